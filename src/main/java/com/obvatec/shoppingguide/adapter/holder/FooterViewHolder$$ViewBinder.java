/*
 * Connects a FooterViewHolder to the ten views that its state methods toggle. bind looks up each
 * required view in the source by resource id, casts it to the declared type of the matching holder
 * field and assigns it; unbind sets all ten fields back to null. The views fall into the footer's
 * blocks: a loading block with a progress bar and prompt, an error block with an icon and text,
 * and three end-of-list blocks, one of which carries its own text.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the layout passed as source must contain each of these ids; the
     * string argument names the field in the error raised when one is missing.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //linear_foot_view_loading
        view = (View) finder.findRequiredView(source, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
        // The view is cast to LinearLayout, the field's type, so a view of another class at this
        // id fails here during binding.
        target.linear_foot_view_loading = finder.castView(view, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
        //progress
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        // tv_load_prompt
        view = (View) finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        //linear_foot_view_error
        view = (View) finder.findRequiredView(source, R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
        target.linear_foot_view_error = finder.castView(view, R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
        //iv_error_net
        view = (View) finder.findRequiredView(source, R.id.iv_error_net, "field 'iv_error_net'");
        target.iv_error_net = finder.castView(view, R.id.iv_error_net, "field 'iv_error_net'");
        //tv_load_error
        view = (View) finder.findRequiredView(source, R.id.tv_load_error, "field 'tv_load_error'");
        target.tv_load_error = finder.castView(view, R.id.tv_load_error, "field 'tv_load_error'");
        //linear_foot_view_end_normal
        view = (View) finder.findRequiredView(source, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
        target.linear_foot_view_end_normal = finder.castView(view, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
        //tv_load_end_normal
        view = (View) finder.findRequiredView(source, R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
        target.tv_load_end_normal = finder.castView(view, R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
        // linear_foot_view_end_every_rush
        view = (View) finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
        target.linear_foot_view_end_every_rush = finder.castView(view, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
        // linear_foot_view_end_every_rush_new_year
        view = (View) finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush_new_year, "field 'linear_foot_view_end_every_rush_new_year'");
        target.linear_foot_view_end_every_rush_new_year = finder.castView(view, R.id.linear_foot_view_end_every_rush_new_year, "field 'linear_foot_view_end_every_rush_new_year'");
    }

    /**
     * Clearing every field lets the holder drop its views; any state method called after this
     * would reach a null field.
     */
    @Override public void unbind(T target) {
        target.linear_foot_view_loading = null;
        target.progress = null;
        target.tv_load_prompt = null;
        target.linear_foot_view_error = null;
        target.iv_error_net = null;
        target.tv_load_error = null;
        target.linear_foot_view_end_normal = null;
        target.tv_load_end_normal = null;
        target.linear_foot_view_end_every_rush = null;
        target.linear_foot_view_end_every_rush_new_year = null;
    }
}

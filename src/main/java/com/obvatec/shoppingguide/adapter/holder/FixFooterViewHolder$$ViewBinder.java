/*
 * Connects a FixFooterViewHolder to its two views: bind finds the required prompt text and
 * progress bar in the source by id, casts each to its field's type and stores it, and unbind
 * clears both fields.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class FixFooterViewHolder$$ViewBinder<T extends FixFooterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //tv_load_prompt
        view = (View) finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        //progress
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");

    }

    /**
     * Clears the same two fields that bind set.
     */
    @Override public void unbind(T target) {
        target.tv_load_prompt = null;
        target.progress = null;

    }
}

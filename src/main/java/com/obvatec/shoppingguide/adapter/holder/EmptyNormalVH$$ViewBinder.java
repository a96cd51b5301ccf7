/*
 * Connects an EmptyNormalVH to its views: bind looks up three required child views of the given
 * source by resource id, casts each to the type of the matching holder field and stores it, and
 * unbind clears the same three fields. The string given to each lookup names the field, and
 * ButterKnife uses it in the error it raises when that view is absent.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class EmptyNormalVH$$ViewBinder<T extends EmptyNormalVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //relative_empty_base
        view = (View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
        //img_empty_reminder
        view = (View) finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.img_empty_reminder = finder.castView(view, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        //tv_empty_reminder
        view = (View) finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    /**
     * Nulls every field that bind set, so the holder no longer refers to the views.
     */
    @Override public void unbind(T target) {
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}

/*
 * Connects an EmptyViewHolder to its single view: bind finds the required relative_empty_base view
 * in the source, casts it to the field's type and stores it, and unbind sets that field back to
 * null.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //relative_empty_base
        view = (View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
    }

    @Override public void unbind(T target) {
        target.relative_empty_base = null;

    }
}

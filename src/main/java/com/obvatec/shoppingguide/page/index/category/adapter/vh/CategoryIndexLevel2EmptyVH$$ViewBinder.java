/*
 * Binds the required v_empty view from the empty row layout into vEmpty as a plain View, with no
 * cast, and sets it to null on unbind.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class CategoryIndexLevel2EmptyVH$$ViewBinder<T extends CategoryIndexLevel2EmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        target.vEmpty = view;
    }

    @Override
    public void unbind(T target) {
        target.vEmpty = null;
    }
}

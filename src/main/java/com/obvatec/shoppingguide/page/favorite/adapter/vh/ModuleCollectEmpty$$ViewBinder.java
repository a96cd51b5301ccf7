/*
 * Connects ModuleCollectEmpty to its layout. bind finds the view with id btn_empty_to_shopping in
 * source and stores it in the holder's field. unbind sets that field back to null, so the holder
 * stops referencing the view.
 */
package com.obvatec.shoppingguide.page.favorite.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModuleCollectEmpty$$ViewBinder<T extends ModuleCollectEmpty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_empty_to_shopping, "field 'btn_empty_to_shopping'");
        target.btn_empty_to_shopping = finder.castView(view, R.id.btn_empty_to_shopping, "field 'btn_empty_to_shopping'");
    }

    @Override
    public void unbind(T target) {
        target.btn_empty_to_shopping = null;
    }
}

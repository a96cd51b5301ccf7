/*
 * Connects GoodsDetailModuleEmptyVH to its layout. bind finds the required frame_empty_base view
 * in the source, casts it to FrameLayout and stores it on the holder. unbind sets that field back
 * to null.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsDetailModuleEmptyVH$$ViewBinder<T extends GoodsDetailModuleEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'");
        target.frame_empty_base = (FrameLayout) finder.castView(view, R.id.frame_empty_base, "field 'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}

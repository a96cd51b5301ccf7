/*
 * Binds the two views of a banner row holder by id. bind looks up each required view in the source
 * and casts it into the target's field. unbind sets both fields back to null so the holder no
 * longer references the views.
 */
package com.obvatec.shoppingguide.page.pin.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class PinModuleBannerVH$$ViewBinder<T extends com.obvatec.shoppingguide.page.pin.adapter.vh.PinModuleBannerVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.linear_pin_banner_base, "field 'linear_pin_banner_base'");
        target.linear_pin_banner_base = finder.castView(view, R.id.linear_pin_banner_base, "field 'linear_pin_banner_base'");
        view = finder.findRequiredView(source, R.id.img_pin_banner, "field 'img_pin_banner'");
        target.img_pin_banner = finder.castView(view, R.id.img_pin_banner, "field 'img_pin_banner'");
    }

    @Override
    public void unbind(T target) {
        target.linear_pin_banner_base = null;
        target.img_pin_banner = null;
    }
}

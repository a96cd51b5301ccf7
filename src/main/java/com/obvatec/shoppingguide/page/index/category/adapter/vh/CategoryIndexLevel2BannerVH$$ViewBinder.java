/*
 * Looks up the required fivCover view from the banner row layout, casts it to ImageView into
 * mAivCover, and clears it on unbind. A missing view fails at bind time.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class CategoryIndexLevel2BannerVH$$ViewBinder<T extends CategoryIndexLevel2BannerVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fivCover, "field 'mAivCover'");
        target.mAivCover = (ImageView) finder.castView(view, R.id.fivCover, "field 'mAivCover'");
    }

    @Override
    public void unbind(T target) {
        target.mAivCover = null;
    }
}

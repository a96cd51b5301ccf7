/*
 * Looks up the required fivCover and tvName views in the icon row layout and casts them into
 * mFivCover and mTvName. Both are cleared on unbind. A missing id, or a view of the wrong class,
 * fails at bind time with a message naming the field.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class CategoryIndexLevel2IconVH$$ViewBinder<T extends CategoryIndexLevel2IconVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fivCover, "field 'mFivCover'");
        target.mFivCover = (ImageView) finder.castView(view, R.id.fivCover, "field 'mFivCover'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tvName, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        target.mFivCover = null;
        target.mTvName = null;
    }
}

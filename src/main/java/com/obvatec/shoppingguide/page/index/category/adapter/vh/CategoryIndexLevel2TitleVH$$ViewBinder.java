/*
 * Looks up the required tvTitle and tvMore views from the title row layout and casts them to
 * TextView into mTvTitle and mTvMore. Both are set to null on unbind, and a missing id or a
 * non-TextView fails at bind time.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class CategoryIndexLevel2TitleVH$$ViewBinder<T extends CategoryIndexLevel2TitleVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvMore, "field 'mTvMore'");
        target.mTvMore = (TextView) finder.castView(view, R.id.tvMore, "field 'mTvMore'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvMore = null;
    }
}

/*
 * Wires the four views of CategoryIndexLevel1VH from its inflated layout by resource id, and
 * clears them again on unbind. bind looks up each id as required, so a layout that lacks one of
 * them fails at bind time with a message naming the field. unbind sets the same four fields back
 * to null.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class CategoryIndexLevel1VH$$ViewBinder<T extends CategoryIndexLevel1VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rlRoot, "field 'mRlRoot'");
        target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rlRoot, "field 'mRlRoot'");

        view = (View) finder.findRequiredView(source, R.id.linear_category_level1_root, "field 'linear_category_level1_root'");
        target.linear_category_level1_root = (LinearLayout) finder.castView(view, R.id.linear_category_level1_root, "field 'linear_category_level1_root'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tvName, "field 'mTvName'");
        // mIvTip is declared as a plain View, so the vIndicator view is stored without a cast and
        // any view class under this id is accepted.
        view = (View) finder.findRequiredView(source, R.id.vIndicator, "field 'mIvTip'");
        target.mIvTip = view;
    }

    @Override
    public void unbind(T target) {
        target.mRlRoot = null;
        target.linear_category_level1_root = null;
        target.mTvName = null;
        target.mIvTip = null;

    }
}

/*
 * Binds GoodsSearchProActivity's four view fields for ButterKnife. bind finds each required view
 * by id under source, casts it and assigns it, and unbind nulls the same four fields.
 */
package com.obvatec.shoppingguide.page.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsSearchProActivity$$ViewBinder<T extends GoodsSearchProActivity>
    implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id or wrong view class throws from findRequiredView or castView and stops at that
     * field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tab =
            (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        target.linearTab =
            (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
        target.linear_left_back =
            (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.viewpager =
            (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    /**
     * Only drops the references; the adapter and listeners set on these views stay attached to
     * them.
     */
    @Override public void unbind(T target) {
        target.tab = null;
        target.linearTab = null;
        target.linear_left_back = null;
        target.viewpager = null;
    }
}

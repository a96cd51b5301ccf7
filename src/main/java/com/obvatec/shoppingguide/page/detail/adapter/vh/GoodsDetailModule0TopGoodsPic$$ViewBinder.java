/*
 * Binds the product picture pager and its indicator container into GoodsDetailModule0TopGoodsPic
 * when that holder calls ButterKnife.bind, and clears both fields in unbind. Each lookup fails
 * with an error naming the field if the id is missing from the inflated layout or the view there
 * is not of the cast type.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.pinniuniu.guide.R;

public class GoodsDetailModule0TopGoodsPic$$ViewBinder<T extends GoodsDetailModule0TopGoodsPic> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.viewpager_goods_details_pic = (HackyViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.viewpager_goods_details_pic, "field 'viewpager_goods_details_pic'"),
                R.id.viewpager_goods_details_pic, "field 'viewpager_goods_details_pic'");

        target.linear_goods_pic_indicator_base = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_goods_pic_indicator_base, "field 'linear_goods_pic_indicator_base'"),
                R.id.linear_goods_pic_indicator_base, "field 'linear_goods_pic_indicator_base'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager_goods_details_pic = null;
        target.linear_goods_pic_indicator_base = null;
    }
}

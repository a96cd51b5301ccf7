/*
 * Implements ButterKnife's ViewBinder for HomeModuleSuperCouponVH. bind looks up each of the
 * holder's eight @Bind view ids in the source and stores the view in the matching field, and
 * unbind sets those same eight fields back to null. The holder's constructor call to
 * ButterKnife.bind is what leads to bind running, so every field is filled before any holder
 * method touches a view.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class HomeModuleSuperCouponVH$$ViewBinder<T extends HomeModuleSuperCouponVH> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView fetches the view by id and fails with the quoted "field
     * '...'" text in its message when the layout lacks that id. castView then casts the view to
     * the field's type, so an id that belongs to a different widget class fails here at bind time
     * rather than later, when the holder first uses the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_home_modules_super_coupon_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_home_modules_super_coupon_base, "field 'linear_home_modules_super_coupon_base'"), R.id.linear_home_modules_super_coupon_base, "field 'linear_home_modules_super_coupon_base'");
        target.linear_super_coupon_title_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_super_coupon_title_base, "field 'linear_super_coupon_title_base'"), R.id.linear_super_coupon_title_base, "field 'linear_super_coupon_title_base'");
        target.tv_super_coupon_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_super_coupon_title, "field 'tv_super_coupon_title'"), R.id.tv_super_coupon_title, "field 'tv_super_coupon_title'");
        target.relative_super_coupon_times_add_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_super_coupon_times_add_base, "field 'relative_super_coupon_times_add_base'"), R.id.relative_super_coupon_times_add_base, "field 'relative_super_coupon_times_add_base'");
        target.tv_super_coupon_get_times_add = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_super_coupon_get_times_add, "field 'tv_super_coupon_get_times_add'"), R.id.tv_super_coupon_get_times_add, "field 'tv_super_coupon_get_times_add'");
        target.tv_super_coupon_get_times = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_super_coupon_get_times, "field 'tv_super_coupon_get_times'"), R.id.tv_super_coupon_get_times, "field 'tv_super_coupon_get_times'");
        target.linear_super_coupon_goods_rec_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_super_coupon_goods_rec_base, "field 'linear_super_coupon_goods_rec_base'"), R.id.linear_super_coupon_goods_rec_base, "field 'linear_super_coupon_goods_rec_base'");
        target.recycler_super_coupon_goods = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_super_coupon_goods, "field 'recycler_super_coupon_goods'"), R.id.recycler_super_coupon_goods, "field 'recycler_super_coupon_goods'");
    }

    @Override
    public void unbind(T target) {
        // Clears all eight references so the holder no longer points at the views. Any field
        // access after this and before another bind finds null.
        target.linear_home_modules_super_coupon_base = null;
        target.linear_super_coupon_title_base = null;
        target.tv_super_coupon_title = null;
        target.relative_super_coupon_times_add_base = null;
        target.tv_super_coupon_get_times_add = null;
        target.tv_super_coupon_get_times = null;
        target.linear_super_coupon_goods_rec_base = null;
        target.recycler_super_coupon_goods = null;
    }
}

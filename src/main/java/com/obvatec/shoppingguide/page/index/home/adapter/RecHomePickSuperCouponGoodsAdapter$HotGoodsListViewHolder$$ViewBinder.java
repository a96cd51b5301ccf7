/*
 * Connects the eleven view fields of the super-coupon goods view holder to the views inside an
 * item layout, in the form ButterKnife uses for classes with @Bind fields. bind is reached from
 * ButterKnife.bind in the holder's constructor. For each field it looks up the view by ID in the
 * source, casts it to the field's declared type and assigns it. unbind sets the same eleven fields
 * back to null so the holder no longer keeps the views.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecHomePickSuperCouponGoodsAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecHomePickSuperCouponGoodsAdapter.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is cast and stored before the next ID
        // is searched.
        View view;
        // findRequiredView fails instead of returning null when the ID is absent from the inflated
        // layout, and the quoted field text appears in that error, so every ID here must exist in
        // the item layout.
        view = finder.findRequiredView(source, R.id.relative_super_coupon_pic_base, "field 'relative_super_coupon_pic_base'");
        // castView converts the found view to the type of the target field, so a layout element of
        // another class under this ID fails at bind time rather than later when the field is used.
        target.relative_super_coupon_pic_base = finder.castView(view, R.id.relative_super_coupon_pic_base, "field 'relative_super_coupon_pic_base'");
        view = finder.findRequiredView(source, R.id.img_super_coupon_pic, "field 'img_super_coupon_pic'");
        target.img_super_coupon_pic = finder.castView(view, R.id.img_super_coupon_pic, "field 'img_super_coupon_pic'");
        view = finder.findRequiredView(source, R.id.linear_super_coupon_goods_status, "field 'linear_super_coupon_goods_status'");
        target.linear_super_coupon_goods_status = finder.castView(view, R.id.linear_super_coupon_goods_status, "field 'linear_super_coupon_goods_status'");
        view = finder.findRequiredView(source, R.id.linear_super_coupon_tag1, "field 'linear_super_coupon_tag1'");
        target.linear_super_coupon_tag1 = finder.castView(view, R.id.linear_super_coupon_tag1, "field 'linear_super_coupon_tag1'");
        view = finder.findRequiredView(source, R.id.tv_super_coupon_tag1_sale_num, "field 'tv_super_coupon_tag1_sale_num'");
        target.tv_super_coupon_tag1_sale_num = finder.castView(view, R.id.tv_super_coupon_tag1_sale_num, "field 'tv_super_coupon_tag1_sale_num'");
        view = finder.findRequiredView(source, R.id.tv_super_coupon_tag1_coupon_value, "field 'tv_super_coupon_tag1_coupon_value'");
        target.tv_super_coupon_tag1_coupon_value = finder.castView(view, R.id.tv_super_coupon_tag1_coupon_value, "field 'tv_super_coupon_tag1_coupon_value'");
        view = finder.findRequiredView(source, R.id.tv_super_coupon_goods_name, "field 'tv_super_coupon_goods_name'");
        target.tv_super_coupon_goods_name = finder.castView(view, R.id.tv_super_coupon_goods_name, "field 'tv_super_coupon_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_super_coupon_money_flag, "field 'tv_super_coupon_money_flag'");
        target.tv_super_coupon_money_flag = finder.castView(view, R.id.tv_super_coupon_money_flag, "field 'tv_super_coupon_money_flag'");
        view = finder.findRequiredView(source, R.id.item_super_coupon_goods_price, "field 'item_super_coupon_goods_price'");
        target.item_super_coupon_goods_price = finder.castView(view, R.id.item_super_coupon_goods_price, "field 'item_super_coupon_goods_price'");
        view = finder.findRequiredView(source, R.id.tv_super_coupon_goods_price_original, "field 'tv_super_coupon_goods_price_original'");
        target.tv_super_coupon_goods_price_original = finder.castView(view, R.id.tv_super_coupon_goods_price_original, "field 'tv_super_coupon_goods_price_original'");
        view = finder.findRequiredView(source, R.id.progress_super_coupon, "field 'progress_super_coupon'");
        target.progress_super_coupon = finder.castView(view, R.id.progress_super_coupon, "field 'progress_super_coupon'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound; after this, bindItem would find
        // null views.
        target.relative_super_coupon_pic_base = null;
        target.img_super_coupon_pic = null;
        target.linear_super_coupon_goods_status = null;
        target.linear_super_coupon_tag1 = null;
        target.tv_super_coupon_tag1_sale_num = null;
        target.tv_super_coupon_tag1_coupon_value = null;
        target.tv_super_coupon_goods_name = null;
        target.tv_super_coupon_money_flag = null;
        target.item_super_coupon_goods_price = null;
        target.tv_super_coupon_goods_price_original = null;
        target.progress_super_coupon = null;
    }
}

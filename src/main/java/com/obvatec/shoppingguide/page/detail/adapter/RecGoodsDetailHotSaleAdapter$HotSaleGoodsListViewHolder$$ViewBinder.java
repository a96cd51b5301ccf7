/*
 * Fills the twelve view fields of a hot-sale card holder from an item view and clears them again.
 * bind looks up each field's view by resource id in the source and casts it to the field's
 * declared type. unbind sets the same twelve fields back to null. ButterKnife.bind on the holder
 * leads here, so every id below must exist in each layout the holder is created from.
 */
package com.obvatec.shoppingguide.page.detail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * T is the hot-sale holder type; the assignments reach its package-private fields directly, which
 * works because this class shares the holder's package.
 */
public class RecGoodsDetailHotSaleAdapter$HotSaleGoodsListViewHolder$$ViewBinder<T extends RecGoodsDetailHotSaleAdapter.HotSaleGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception carrying the quoted description when an id is absent
   * from the source view. castView does the same when the found view is not of the field's type. A
   * layout change therefore surfaces at bind time rather than as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field names and ids differ here and for tv_recycler_goods_price_1, which is bound to the
    // goods-price id; renaming either side must keep this file and the holder's @Bind annotations
    // in step.
    target.item_recycler_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_normal_recycler_linear_video_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'"), R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_recycler_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'"), R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");
    target.tv_recycler_goods_price_original_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'"), R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    target.tv_recycler_goods_price_original = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'"), R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    target.item_normal_recycler_tv_sale_num = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'"), R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_goods_price_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'"), R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    target.tv_recycler_money_flag = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'"), R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
    target.tv_recycler_goods_price_1 = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'tv_recycler_goods_price_1'"), R.id.item_normal_recycler_tv_goods_price, "field 'tv_recycler_goods_price_1'");
    target.linear_recycler_goods_coupon_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'"), R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
    target.tv_recycler_goods_coupon_value = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"), R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
    target.tv_recycler_coupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'"), R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
  }

  /**
   * Clears exactly the fields set in bind, so the holder no longer holds the views; any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.item_recycler_goods_pic = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_recycler_goods_name = null;
    target.tv_recycler_goods_price_original_remind = null;
    target.tv_recycler_goods_price_original = null;
    target.item_normal_recycler_tv_sale_num = null;
    target.item_normal_recycler_tv_goods_price_tag = null;
    target.tv_recycler_money_flag = null;
    target.tv_recycler_goods_price_1 = null;
    target.linear_recycler_goods_coupon_base = null;
    target.tv_recycler_goods_coupon_value = null;
    target.tv_recycler_coupon = null;
  }
}

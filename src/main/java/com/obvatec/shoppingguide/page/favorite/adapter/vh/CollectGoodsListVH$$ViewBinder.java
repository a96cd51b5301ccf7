/*
 * Assigns CollectGoodsListVH's view fields from the views in its row layout for ButterKnife. bind
 * runs when the holder's constructor calls ButterKnife.bind. For each field it finds the view
 * under the resource id named in that field's @Bind annotation and casts it to the field's
 * declared type. unbind sets the same fields back to null. A field with no matching lookup here
 * stays null after binding.
 */
package com.obvatec.shoppingguide.page.favorite.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * The bound type T may be CollectGoodsListVH or a subclass. Fields are written directly, so the
 * holder's bound fields must not be private.
 */
public class CollectGoodsListVH$$ViewBinder<T extends CollectGoodsListVH> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object given to ButterKnife.bind, here the row's item view; the finder searches
   * it for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup in turn.
    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the quoted field.
    // A layout missing any of these views therefore fails when the holder is built, rather than
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.recycler_item_selected, "field 'recycler_item_selected'");
    // castView converts the found view to the field's type; a widget of another class under this
    // id fails here, with the same field description in the error.
    target.recycler_item_selected = finder.castView(view, R.id.recycler_item_selected, "field 'recycler_item_selected'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    // The failure marker that bindStatus shows for invalid goods.
    view = finder.findRequiredView(source, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
    target.item_linear_status_failure = finder.castView(view, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
    view = finder.findRequiredView(source, R.id.linear_recycler_goods_expiry, "field 'linear_recycler_goods_expiry'");
    target.linear_recycler_goods_expiry = finder.castView(view, R.id.linear_recycler_goods_expiry, "field 'linear_recycler_goods_expiry'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_expiry, "field 'tv_recycler_goods_expiry'");
    target.tv_recycler_goods_expiry = finder.castView(view, R.id.tv_recycler_goods_expiry, "field 'tv_recycler_goods_expiry'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");
    target.item_normal_recycler_name_tag = finder.castView(view, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
    target.linear_recycler_goods_coupon_base = finder.castView(view, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
    target.tv_recycler_goods_coupon_value = finder.castView(view, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
    view = finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
    target.tv_recycler_coupon = finder.castView(view, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
    view = finder.findRequiredView(source, R.id.linear_recycler_subtitle_base, "field 'linear_recycler_subtitle_base'");
    target.linear_recycler_subtitle_base = finder.castView(view, R.id.linear_recycler_subtitle_base, "field 'linear_recycler_subtitle_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_subtitle, "field 'tv_recycler_subtitle'");
    target.tv_recycler_subtitle = finder.castView(view, R.id.tv_recycler_subtitle, "field 'tv_recycler_subtitle'");
    view = finder.findRequiredView(source, R.id.tv_recycler_price_tag, "field 'tv_recycler_price_tag'");
    target.tv_recycler_price_tag = finder.castView(view, R.id.tv_recycler_price_tag, "field 'tv_recycler_price_tag'");
    view = finder.findRequiredView(source, R.id.tv_recycler_price_money_flag, "field 'tv_recycler_price_money_flag'");
    target.tv_recycler_price_money_flag = finder.castView(view, R.id.tv_recycler_price_money_flag, "field 'tv_recycler_price_money_flag'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price'");
    target.tv_recycler_goods_price = finder.castView(view, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price'");
    // The look-same container whose click listener bindItem sets on every bind.
    view = finder.findRequiredView(source, R.id.linear_recycler_look_same, "field 'linear_recycler_look_same'");
    target.linear_recycler_look_same = finder.castView(view, R.id.linear_recycler_look_same, "field 'linear_recycler_look_same'");
    view = finder.findRequiredView(source, R.id.linear_original_price_sale, "field 'linear_original_price_sale'");
    target.linear_original_price_sale = finder.castView(view, R.id.linear_original_price_sale, "field 'linear_original_price_sale'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    target.tv_recycler_goods_price_original_remind = finder.castView(view, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    target.tv_recycler_goods_price_original = finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    // This id, tv_recycler_sale_num, differs from the field name; the description string names the
    // field, so errors point at item_normal_recycler_tv_sale_num.
    view = finder.findRequiredView(source, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_sale_num = finder.castView(view, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
  }

  /**
   * Clears every field that bind assigned. After this, a bindItem call on the holder throws
   * NullPointerException at its first view access.
   */
  @Override public void unbind(T target) {
    target.recycler_item_selected = null;
    target.item_recycler_goods_pic = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_linear_status_failure = null;
    target.linear_recycler_goods_expiry = null;
    target.tv_recycler_goods_expiry = null;
    target.item_normal_recycler_name_tag = null;
    target.item_recycler_goods_name = null;
    target.linear_recycler_goods_coupon_base = null;
    target.tv_recycler_goods_coupon_value = null;
    target.tv_recycler_coupon = null;
    target.linear_recycler_subtitle_base = null;
    target.tv_recycler_subtitle = null;
    target.tv_recycler_price_tag = null;
    target.tv_recycler_price_money_flag = null;
    target.tv_recycler_goods_price = null;
    target.linear_recycler_look_same = null;
    target.linear_original_price_sale = null;
    target.tv_recycler_goods_price_original_remind = null;
    target.tv_recycler_goods_price_original = null;
    target.item_normal_recycler_tv_sale_num = null;
  }
}

/*
 * Wires each view field of the discount list row holder to its view in a row layout, and clears
 * those fields again. ButterKnife.bind on a DiscountListVH reaches bind here with the inflated
 * item view as source. Each field is filled by a find-then-cast pair, so a missing id or a view of
 * the wrong class stops binding at that field. unbind sets the same twenty fields back to null and
 * does nothing else, so the holder must not touch its views afterwards until it is bound again.
 */
package com.obvatec.shoppingguide.page.discount.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * The type bound lets one binder serve DiscountListVH and any subclass of it. It can assign the
 * holder's fields directly because they are package-private in a class of this package.
 */
public class RecDiscountListAdapter$DiscountListVH$$ViewBinder<T extends RecDiscountListAdapter.DiscountListVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from the DiscountListVH constructor, which reads the goods name's layout params
     * straight afterwards, so item_recycler_goods_name must be assigned here first. The string
     * given with each call names the field in the error ButterKnife raises when the view is absent
     * or has another type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is not found, so every
        // one of these views is mandatory in the row layout. castView then converts the view to
        // the field's declared type, which is LinearLayout for this one.
        view = finder.findRequiredView(source, R.id.item_recycle_news, "field 'item_recycle_news'");
        target.item_recycle_news = finder.castView(view, R.id.item_recycle_news, "field 'item_recycle_news'");
        view = finder.findRequiredView(source, R.id.item_recycle_base2, "field 'item_recycle_base2'");
        target.item_recycle_base2 = finder.castView(view, R.id.item_recycle_base2, "field 'item_recycle_base2'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        // The countdown group: a base container, plus one container and one text each for hours,
        // minutes and seconds. The holder shows, hides and fills these on each timer tick.
        view = finder.findRequiredView(source, R.id.linear_recycler_countdown_base, "field 'linear_recycler_countdown_base'");
        target.linear_recycler_countdown_base = finder.castView(view, R.id.linear_recycler_countdown_base, "field 'linear_recycler_countdown_base'");
        view = finder.findRequiredView(source, R.id.linear_recycler_countdown_hour, "field 'linear_recycler_countdown_hour'");
        target.linear_recycler_countdown_hour = finder.castView(view, R.id.linear_recycler_countdown_hour, "field 'linear_recycler_countdown_hour'");
        view = finder.findRequiredView(source, R.id.tv_recycler_countdown_hour, "field 'tv_recycler_countdown_hour'");
        target.tv_recycler_countdown_hour = finder.castView(view, R.id.tv_recycler_countdown_hour, "field 'tv_recycler_countdown_hour'");
        view = finder.findRequiredView(source, R.id.linear_recycler_countdown_minute, "field 'linear_recycler_countdown_minute'");
        target.linear_recycler_countdown_minute = finder.castView(view, R.id.linear_recycler_countdown_minute, "field 'linear_recycler_countdown_minute'");
        view = finder.findRequiredView(source, R.id.tv_recycler_countdown_minute, "field 'tv_recycler_countdown_minute'");
        target.tv_recycler_countdown_minute = finder.castView(view, R.id.tv_recycler_countdown_minute, "field 'tv_recycler_countdown_minute'");
        view = finder.findRequiredView(source, R.id.linear_recycler_countdown_second, "field 'linear_recycler_countdown_second'");
        target.linear_recycler_countdown_second = finder.castView(view, R.id.linear_recycler_countdown_second, "field 'linear_recycler_countdown_second'");
        view = finder.findRequiredView(source, R.id.tv_recycler_countdown_second, "field 'tv_recycler_countdown_second'");
        target.tv_recycler_countdown_second = finder.castView(view, R.id.tv_recycler_countdown_second, "field 'tv_recycler_countdown_second'");
        // Activity badge views. The holder sets their backgrounds by activity type or hides the
        // base container.
        view = finder.findRequiredView(source, R.id.linear_recycler_hd_pic_base, "field 'linear_recycler_hd_pic_base'");
        target.linear_recycler_hd_pic_base = finder.castView(view, R.id.linear_recycler_hd_pic_base, "field 'linear_recycler_hd_pic_base'");
        view = finder.findRequiredView(source, R.id.img_recycler_hd_pic, "field 'img_recycler_hd_pic'");
        target.img_recycler_hd_pic = finder.castView(view, R.id.img_recycler_hd_pic, "field 'img_recycler_hd_pic'");
        view = finder.findRequiredView(source, R.id.linear_recycler_hd_price_base, "field 'linear_recycler_hd_price_base'");
        target.linear_recycler_hd_price_base = finder.castView(view, R.id.linear_recycler_hd_price_base, "field 'linear_recycler_hd_price_base'");
        // Price, sales and coupon texts, filled once per bind with formatted numbers.
        view = finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        target.tv_recycler_money_flag = finder.castView(view, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        view = finder.findRequiredView(source, R.id.tv_recycler_hd_price, "field 'tv_recycler_hd_price'");
        target.tv_recycler_hd_price = finder.castView(view, R.id.tv_recycler_hd_price, "field 'tv_recycler_hd_price'");
        view = finder.findRequiredView(source, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        target.tv_recycler_sold_volume = finder.castView(view, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'");
        target.tv_recycler_goods_price_1 = finder.castView(view, R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_goods_coupon_value = finder.castView(view, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
    }

    /**
     * Clears the same twenty fields that bind sets. The holder's timer is not touched here; the
     * adapter's detach callback is what stops it.
     */
    @Override public void unbind(T target) {
        target.item_recycle_news = null;
        target.item_recycle_base2 = null;
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_recycler_goods_name = null;
        target.linear_recycler_countdown_base = null;
        target.linear_recycler_countdown_hour = null;
        target.tv_recycler_countdown_hour = null;
        target.linear_recycler_countdown_minute = null;
        target.tv_recycler_countdown_minute = null;
        target.linear_recycler_countdown_second = null;
        target.tv_recycler_countdown_second = null;
        target.linear_recycler_hd_pic_base = null;
        target.img_recycler_hd_pic = null;
        target.linear_recycler_hd_price_base = null;
        target.tv_recycler_money_flag = null;
        target.tv_recycler_hd_price = null;
        target.tv_recycler_sold_volume = null;
        target.tv_recycler_goods_price_1 = null;
        target.tv_recycler_goods_coupon_value = null;
    }
}

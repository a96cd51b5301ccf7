/*
 * Connects ModuleStoreGoodsVH to its layout. For each field, bind finds the view and then casts
 * it. findRequiredView looks up the id in the source and fails, naming the quoted field, when the
 * view is absent. castView checks the view against the field's declared type before it is
 * assigned. unbind nulls the same eleven fields, so the holder no longer references the views.
 * Each field is package-private on the target, so this binder, in the same package, can write it
 * directly.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModuleStoreGoodsVH$$ViewBinder<T extends ModuleStoreGoodsVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is kept only until the matching
        // castView call assigns it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = (ImageView) finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        // The video tag is cast as a LinearLayout. If the layout holds another view type at this
        // id, castView fails at bind time, not later when the tag is shown or hidden.
        view = (View) finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_linear_video_tag = (LinearLayout) finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        view = (View) finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = (TextView) finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        view = (View) finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        target.linear_recycler_goods_coupon_base = (LinearLayout) finder.castView(view, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_goods_coupon_value = (TextView) finder.castView(view, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        target.tv_recycler_coupon = (TextView) finder.castView(view, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        view = (View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
        target.item_normal_recycler_tv_goods_price_tag = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
        // The id and the field name differ here: R.id.tv_recycler_goods_price fills
        // tv_recycler_goods_price_1. The quoted text names the Java field, not the id, so an error
        // points at the field.
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price_1'");
        target.tv_recycler_goods_price_1 = (TextView) finder.castView(view, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price_1'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
        target.tv_recycler_goods_price_original_remind = (TextView) finder.castView(view, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        target.tv_recycler_goods_price_original = (TextView) finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        // The names differ here too: R.id.tv_recycler_sale_num is assigned to
        // item_normal_recycler_tv_sale_num.
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
        target.item_normal_recycler_tv_sale_num = (TextView) finder.castView(view, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        // unbind only drops the references and does not change the views themselves. Reading any
        // of these fields after this point gives null.
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_recycler_goods_name = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;
        target.item_normal_recycler_tv_goods_price_tag = null;
        target.tv_recycler_goods_price_1 = null;
        target.tv_recycler_goods_price_original_remind = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_sale_num = null;
    }
}

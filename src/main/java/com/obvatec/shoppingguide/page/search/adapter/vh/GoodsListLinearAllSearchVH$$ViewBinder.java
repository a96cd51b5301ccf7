/*
 * Connects each view field of GoodsListLinearAllSearchVH to the view with the matching resource id
 * under the given source, and clears those fields again on unbind. bind looks up every id as a
 * required view and casts it to the field's declared type. A layout that lacks any of these
 * fourteen ids, or holds a different widget type at one of them, therefore fails while binding
 * rather than at first use. unbind sets the same fields to null so the holder stops referencing
 * the row's views.
 */
package com.obvatec.shoppingguide.page.search.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsListLinearAllSearchVH$$ViewBinder<T extends GoodsListLinearAllSearchVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the Java field, not the id, so a binding failure
     * points at the field to check even where the two names differ.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.item_recycler_goods_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_normal_recycler_linear_video_tag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'"), R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_name_tag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'"), R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");
        target.item_recycler_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'"), R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.linear_recycler_goods_coupon_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'"), R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        target.tv_recycler_goods_coupon_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"), R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_coupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'"), R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        target.linear_recycler_subtitle_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_subtitle_base, "field 'linear_recycler_subtitle_base'"), R.id.linear_recycler_subtitle_base, "field 'linear_recycler_subtitle_base'");
        target.tv_recycler_subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_subtitle, "field 'tv_recycler_subtitle'"), R.id.tv_recycler_subtitle, "field 'tv_recycler_subtitle'");
        target.item_normal_recycler_tv_goods_price_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'"), R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
        // Field and id names differ here: tv_recycler_goods_price_1 takes
        // R.id.tv_recycler_goods_price. Renaming either side means changing this line and the
        // @Bind annotation on the holder together.
        target.tv_recycler_goods_price_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price_1'"), R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price_1'");
        target.tv_recycler_goods_price_original_remind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'"), R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
        target.tv_recycler_goods_price_original = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'"), R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        // Another name mismatch: item_normal_recycler_tv_sale_num is paired with
        // R.id.tv_recycler_sale_num, so the pairing rests on the id and not on the field name.
        target.item_normal_recycler_tv_sale_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'"), R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. A field added to bind must also
     * be nulled here, or the holder keeps holding that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_normal_recycler_name_tag = null;
        target.item_recycler_goods_name = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;
        target.linear_recycler_subtitle_base = null;
        target.tv_recycler_subtitle = null;
        target.item_normal_recycler_tv_goods_price_tag = null;
        target.tv_recycler_goods_price_1 = null;
        target.tv_recycler_goods_price_original_remind = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_sale_num = null;

    }
}

/*
 * Binds the fields of HalfFareNewListVH to views of a row layout: bind looks up each of the 18
 * fields' views by resource id inside the given source and assigns them, and unbind clears the
 * same 18 fields. ButterKnife.bind in the holder's constructor reaches this class, so the holder's
 * views exist from that call on. The target fields are package-private, which is why this class
 * has to sit in the holder's package.
 */
package com.obvatec.shoppingguide.page.mrbj.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * T is bounded by the holder type so each assignment writes straight into its fields.
 */
public class HalfFareNewListVH$$ViewBinder<T extends HalfFareNewListVH> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the item view handed to ButterKnife.bind, and the finder resolves every id inside
     * it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the line
        // right after it.
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent, so
        // every id listed here must exist in the inflated row; none of these bindings is optional.
        view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'imgGoodsPic'");
        // castView hands back the view typed as the receiving field, here ImageView, so the layout
        // element with this id has to be of that type.
        target.imgGoodsPic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'imgGoodsPic'");
        view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'linearVideoTag'");
        target.linearVideoTag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'linearVideoTag'");
        // The quoted description repeats the field name as it stands and only shows up in the
        // error text when a lookup fails.
        view = finder.findRequiredView(source, R.id.item_img_recycler_goods_tag1, "field 'item_img_recycler_goods_tag1'");
        target.item_img_recycler_goods_tag1 = finder.castView(view, R.id.item_img_recycler_goods_tag1, "field 'item_img_recycler_goods_tag1'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.item_recycler_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.item_linear_recycler_goods_tag, "field 'item_linear_recycler_goods_tag'");
        target.item_linear_recycler_goods_tag = finder.castView(view, R.id.item_linear_recycler_goods_tag, "field 'item_linear_recycler_goods_tag'");
        view = finder.findRequiredView(source, R.id.item_linear_recycler_goods_tag_2_base, "field 'item_linear_recycler_goods_tag_2_base'");
        target.item_linear_recycler_goods_tag_2_base = finder.castView(view, R.id.item_linear_recycler_goods_tag_2_base, "field 'item_linear_recycler_goods_tag_2_base'");
        view = finder.findRequiredView(source, R.id.item_tv_recycler_goods_tag2, "field 'item_tv_recycler_goods_tag2'");
        target.item_tv_recycler_goods_tag2 = finder.castView(view, R.id.item_tv_recycler_goods_tag2, "field 'item_tv_recycler_goods_tag2'");
        // Lookups follow the holder's field order; a new annotated field in the holder needs a
        // matching find-and-cast pair here and a null assignment in unbind.
        view = finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        target.linear_recycler_goods_coupon_base = finder.castView(view, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_goods_coupon_value = finder.castView(view, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        view = finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        target.tv_recycler_coupon = finder.castView(view, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        view = finder.findRequiredView(source, R.id.item_tv_recycler_goods_intro, "field 'item_tv_recycler_goods_intro'");
        target.item_tv_recycler_goods_intro = finder.castView(view, R.id.item_tv_recycler_goods_intro, "field 'item_tv_recycler_goods_intro'");
        view = finder.findRequiredView(source, R.id.linear_recycler_sold_volume_base, "field 'linear_recycler_sold_volume_base'");
        target.linear_recycler_sold_volume_base = finder.castView(view, R.id.linear_recycler_sold_volume_base, "field 'linear_recycler_sold_volume_base'");
        view = finder.findRequiredView(source, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        target.tv_recycler_sold_volume = finder.castView(view, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        view = finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        target.tv_recycler_money_flag = finder.castView(view, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'");
        target.tv_recycler_goods_price_1 = finder.castView(view, R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'");
        view = finder.findRequiredView(source, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
        target.linear_recycler_goods_status = finder.castView(view, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
        target.tv_recycler_goods_status = finder.castView(view, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
        // Last binding; once it returns, every field that bindData touches is set.
        view = finder.findRequiredView(source, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
        target.img_recycler_goods_status_ing = finder.castView(view, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
    }

    /**
     * Sets all 18 fields back to null so the holder drops its references to the row views;
     * bindData must not run afterwards, since each of its steps dereferences one of these fields.
     */
    @Override public void unbind(T target) {
        target.imgGoodsPic = null;
        target.linearVideoTag = null;
        target.item_img_recycler_goods_tag1 = null;
        target.tvGoodsName = null;
        target.item_linear_recycler_goods_tag = null;
        target.item_linear_recycler_goods_tag_2_base = null;
        target.item_tv_recycler_goods_tag2 = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;
        target.item_tv_recycler_goods_intro = null;
        target.linear_recycler_sold_volume_base = null;
        target.tv_recycler_sold_volume = null;
        target.tv_recycler_money_flag = null;
        target.tv_recycler_goods_price_1 = null;
        target.linear_recycler_goods_status = null;
        target.tv_recycler_goods_status = null;
        target.img_recycler_goods_status_ing = null;
    }
}

/*
 * Copies the views of one goods row into the fields of a ModuleGoodsVH, and releases them again.
 * bind looks up each of seventeen ids in the source view and stores the cast view in the matching
 * field. unbind sets the same seventeen fields back to null. ButterKnife.bind in the holder's
 * constructor reaches bind, so the fields are filled before any bindData call reads them.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter.vh;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * The type parameter lets this binder fill ModuleGoodsVH or any subclass of it. It writes the
 * fields directly, which compiles only because those fields have package access and the binder
 * sits in the same package.
 */
public class ModuleGoodsVH$$ViewBinder<T extends ModuleGoodsVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Every line follows one pattern: findRequiredView fetches the view by id from source, and
     * castView casts it to the field's declared type. The quoted field description is what
     * ButterKnife puts in its exception when a view is missing or has the wrong type, so a layout
     * lacking any of these ids fails here rather than later in bindData.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.item_recycler_goods_pic = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_normal_recycler_linear_video_tag = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'"), R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        // The tag container and its text view work as a pair: bindData sets the container's
        // background and visibility, and the label on the text view.
        target.linear_recycler_tag1_base = finder.castView(finder.findRequiredView(source, R.id.linear_recycler_tag1_base, "field 'linear_recycler_tag1_base'"), R.id.linear_recycler_tag1_base, "field 'linear_recycler_tag1_base'");
        target.tv_recycler_tag1 = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_tag1, "field 'tv_recycler_tag1'"), R.id.tv_recycler_tag1, "field 'tv_recycler_tag1'");
        target.item_recycler_goods_name = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'"), R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_tv_recycler_goods_intro = finder.castView(finder.findRequiredView(source, R.id.item_tv_recycler_goods_intro, "field 'item_tv_recycler_goods_intro'"), R.id.item_tv_recycler_goods_intro, "field 'item_tv_recycler_goods_intro'");
        // The coupon container gets its background from bindData, and the two coupon text views
        // get their colours, in both the not-started and started cases.
        target.linear_recycler_goods_coupon_base = finder.castView(finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'"), R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        target.tv_recycler_goods_coupon_value = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"), R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_coupon = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'"), R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        target.linear_recycler_sold_volume_base = finder.castView(finder.findRequiredView(source, R.id.linear_recycler_sold_volume_base, "field 'linear_recycler_sold_volume_base'"), R.id.linear_recycler_sold_volume_base, "field 'linear_recycler_sold_volume_base'");
        target.tv_recycler_sold_volume = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'"), R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        target.tv_recycler_money_flag = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'"), R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        target.tv_recycler_goods_price_1 = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'"), R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'");
        target.tv_recycler_goods_price_tag = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_goods_price_tag, "field 'tv_recycler_goods_price_tag'"), R.id.tv_recycler_goods_price_tag, "field 'tv_recycler_goods_price_tag'");
        // The status container and its text view are likewise set together in bindData: the
        // container gets a background drawable and the text view gets the button label.
        target.linear_recycler_goods_status = finder.castView(finder.findRequiredView(source, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'"), R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
        target.tv_recycler_goods_status = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'"), R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
        target.img_recycler_goods_status_ing = finder.castView(finder.findRequiredView(source, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'"), R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
    }

    /**
     * Clears every field that bind set, so the holder stops referencing the row's views. After
     * this runs, bindData would dereference null fields, so it must not be called on an unbound
     * target.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.linear_recycler_tag1_base = null;
        target.tv_recycler_tag1 = null;
        target.item_recycler_goods_name = null;
        target.item_tv_recycler_goods_intro = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;
        target.linear_recycler_sold_volume_base = null;
        target.tv_recycler_sold_volume = null;
        target.tv_recycler_money_flag = null;
        target.tv_recycler_goods_price_1 = null;
        target.tv_recycler_goods_price_tag = null;
        target.linear_recycler_goods_status = null;
        target.tv_recycler_goods_status = null;
        target.img_recycler_goods_status_ing = null;
    }
}

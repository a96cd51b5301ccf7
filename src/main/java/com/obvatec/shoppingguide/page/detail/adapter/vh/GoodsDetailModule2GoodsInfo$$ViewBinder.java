/*
 * Connects the goods-info view holder's thirteen view fields to the views in its row layout. bind
 * walks the ids in a fixed order, looking each one up in the source view and casting it into the
 * field of the same name, and unbind is the reverse step that clears all thirteen fields again.
 * The binder keeps no fields of its own; everything it touches lives on the target holder passed
 * in.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsDetailModule2GoodsInfo$$ViewBinder<T extends GoodsDetailModule2GoodsInfo> implements ButterKnife.ViewBinder<T> {
    /**
     * All lookups are required: if the inflated layout lacks any of these ids, binding stops with
     * an error naming the field from its description string, and the fields already assigned
     * before that point stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each found view is cast straight into its
        // field before the next id is searched.
        View view;
        view = finder.findRequiredView(source, R.id.linear_top_goods_from_tag, "field 'linear_top_goods_from_tag'");
        target.linear_top_goods_from_tag = finder.castView(view, R.id.linear_top_goods_from_tag, "field 'linear_top_goods_from_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_from_tag, "field 'tv_top_goods_from_tag'");
        target.tv_top_goods_from_tag = finder.castView(view, R.id.tv_top_goods_from_tag, "field 'tv_top_goods_from_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_name, "field 'tv_top_goods_name'");
        target.tv_top_goods_name = finder.castView(view, R.id.tv_top_goods_name, "field 'tv_top_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_price_tag, "field 'tv_top_goods_price_tag'");
        target.tv_top_goods_price_tag = finder.castView(view, R.id.tv_top_goods_price_tag, "field 'tv_top_goods_price_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_price, "field 'tv_top_goods_price'");
        target.tv_top_goods_price = finder.castView(view, R.id.tv_top_goods_price, "field 'tv_top_goods_price'");
        view = finder.findRequiredView(source, R.id.tv_top_sales_volume, "field 'tv_top_sales_volume'");
        target.tv_top_sales_volume = finder.castView(view, R.id.tv_top_sales_volume, "field 'tv_top_sales_volume'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_original_price_tag, "field 'tv_top_goods_original_price_tag'");
        target.tv_top_goods_original_price_tag = finder.castView(view, R.id.tv_top_goods_original_price_tag, "field 'tv_top_goods_original_price_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_original_price, "field 'tv_top_goods_original_price'");
        target.tv_top_goods_original_price = finder.castView(view, R.id.tv_top_goods_original_price, "field 'tv_top_goods_original_price'");
        // The flow layout is cast to the field's tag-flow type, so this id must belong to a view
        // of that class in the layout or the cast fails.
        view = finder.findRequiredView(source, R.id.flow_layout_top_goods_tag, "field 'flow_layout_top_goods_tag'");
        target.flow_layout_top_goods_tag = finder.castView(view, R.id.flow_layout_top_goods_tag, "field 'flow_layout_top_goods_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_coupon, "field 'tv_top_goods_coupon'");
        target.tv_top_goods_coupon = finder.castView(view, R.id.tv_top_goods_coupon, "field 'tv_top_goods_coupon'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_coupon_deadline, "field 'tv_top_goods_coupon_deadline'");
        target.tv_top_goods_coupon_deadline = finder.castView(view, R.id.tv_top_goods_coupon_deadline, "field 'tv_top_goods_coupon_deadline'");
        view = finder.findRequiredView(source, R.id.tv_top_get_coupon, "field 'tv_top_get_coupon'");
        target.tv_top_get_coupon = finder.castView(view, R.id.tv_top_get_coupon, "field 'tv_top_get_coupon'");
        view = finder.findRequiredView(source, R.id.tv_top_editor, "field 'tv_top_editor'");
        target.tv_top_editor = finder.castView(view, R.id.tv_top_editor, "field 'tv_top_editor'");
    }

    /**
     * Nulls all thirteen fields, the same set bind assigns, so the holder drops its references to
     * the row's views.
     */
    @Override
    public void unbind(T target) {
        target.linear_top_goods_from_tag = null;
        target.tv_top_goods_from_tag = null;
        target.tv_top_goods_name = null;
        target.tv_top_goods_price_tag = null;
        target.tv_top_goods_price = null;
        target.tv_top_sales_volume = null;
        target.tv_top_goods_original_price_tag = null;
        target.tv_top_goods_original_price = null;
        target.flow_layout_top_goods_tag = null;
        target.tv_top_goods_coupon = null;
        target.tv_top_goods_coupon_deadline = null;
        target.tv_top_get_coupon = null;
        target.tv_top_editor = null;
    }
}

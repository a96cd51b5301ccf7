/*
 * Connects the label view holder's five view fields to the views in its row layout: bind looks up
 * each id in the source view and casts the result into the matching field, and unbind clears them
 * again.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsDetailModule1GoodsLab$$ViewBinder<T extends GoodsDetailModule1GoodsLab> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking one of these ids makes binding fail with a
     * message naming the field from its description string; the cast then fits the found view to
     * the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative_goods_detail_lab, "field 'relative_goods_detail_lab'");
        target.relative_goods_detail_lab = finder.castView(view, R.id.relative_goods_detail_lab, "field 'relative_goods_detail_lab'");
        view = finder.findRequiredView(source, R.id.iv_goods_detail_lab_bac, "field 'iv_goods_detail_lab_bac'");
        target.iv_goods_detail_lab_bac = finder.castView(view, R.id.iv_goods_detail_lab_bac, "field 'iv_goods_detail_lab_bac'");
        view = finder.findRequiredView(source, R.id.iv_goods_detail_lab_icon, "field 'iv_goods_detail_lab_icon'");
        target.iv_goods_detail_lab_icon = finder.castView(view, R.id.iv_goods_detail_lab_icon, "field 'iv_goods_detail_lab_icon'");
        view = finder.findRequiredView(source, R.id.tv_goods_detail_lab_remind, "field 'tv_goods_detail_lab_remind'");
        target.tv_goods_detail_lab_remind = finder.castView(view, R.id.tv_goods_detail_lab_remind, "field 'tv_goods_detail_lab_remind'");
        view = finder.findRequiredView(source, R.id.linear_goods_detail_lab_right_base, "field 'linear_goods_detail_lab_right_base'");
        target.linear_goods_detail_lab_right_base = finder.castView(view, R.id.linear_goods_detail_lab_right_base, "field 'linear_goods_detail_lab_right_base'");
    }

    /**
     * Sets every bound field back to null so the holder no longer refers to the row's views once
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.relative_goods_detail_lab = null;
        target.iv_goods_detail_lab_bac = null;
        target.iv_goods_detail_lab_icon = null;
        target.tv_goods_detail_lab_remind = null;
        target.linear_goods_detail_lab_right_base = null;
    }
}

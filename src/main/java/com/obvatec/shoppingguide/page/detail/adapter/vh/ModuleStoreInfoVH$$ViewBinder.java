/*
 * Connects ModuleStoreInfoVH to its layout. bind finds ten required views by id in the source,
 * checks each against its field's type with castView, and writes it into the holder's
 * package-private field. unbind clears the same ten fields. The views form a store header (logo,
 * name, type badge, store-goods container) and three score rows, each a text view followed by its
 * trend icon. A missing id or a view of the wrong type makes bind fail, and the message quotes the
 * field name.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModuleStoreInfoVH$$ViewBinder<T extends ModuleStoreInfoVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused; each found view lives only until the cast on the next line
        // assigns it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'");
        target.iv_goods_detail_store_icon = (ImageView) finder.castView(view, R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'");
        target.tv_goods_detail_store_name = (TextView) finder.castView(view, R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'");
        view = (View) finder.findRequiredView(source, R.id.iv_goods_detail_store_type_icon, "field 'iv_goods_detail_store_type_icon'");
        target.iv_goods_detail_store_type_icon = (ImageView) finder.castView(view, R.id.iv_goods_detail_store_type_icon, "field 'iv_goods_detail_store_type_icon'");
        // This container is cast to LinearLayout, so any other view type at this id makes castView
        // fail at bind time.
        view = (View) finder.findRequiredView(source, R.id.linear_goods_detail_to_store_goods_list, "field 'linear_goods_detail_to_store_goods_list'");
        target.linear_goods_detail_to_store_goods_list = (LinearLayout) finder.castView(view, R.id.linear_goods_detail_to_store_goods_list, "field 'linear_goods_detail_to_store_goods_list'");
        // The describe, service and logistics rows follow the same pattern, text then icon.
        // ModuleStoreInfoVH sets each pair together from a score and a level.
        view = (View) finder.findRequiredView(source, R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'");
        target.tv_goods_detail_store_kps_describe = (TextView) finder.castView(view, R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'");
        view = (View) finder.findRequiredView(source, R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'");
        target.iv_goods_detail_store_kps_describe_icon = (ImageView) finder.castView(view, R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'");
        target.tv_goods_detail_store_kps_service = (TextView) finder.castView(view, R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'");
        view = (View) finder.findRequiredView(source, R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'");
        target.iv_goods_detail_store_kps_service_icon = (ImageView) finder.castView(view, R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'");
        target.tv_goods_detail_store_kps_logistics = (TextView) finder.castView(view, R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'");
        view = (View) finder.findRequiredView(source, R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'");
        target.iv_goods_detail_store_kps_logistics_icon = (ImageView) finder.castView(view, R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field here is null, so ModuleStoreInfoVH.bindData must not run again
        // until the holder is bound afresh.
        target.iv_goods_detail_store_icon = null;
        target.tv_goods_detail_store_name = null;
        target.iv_goods_detail_store_type_icon = null;
        target.linear_goods_detail_to_store_goods_list = null;
        target.tv_goods_detail_store_kps_describe = null;
        target.iv_goods_detail_store_kps_describe_icon = null;
        target.tv_goods_detail_store_kps_service = null;
        target.iv_goods_detail_store_kps_service_icon = null;
        target.tv_goods_detail_store_kps_logistics = null;
        target.iv_goods_detail_store_kps_logistics_icon = null;
    }
}

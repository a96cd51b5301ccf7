/*
 * Connects the store-section row holder to its layout. bind looks up eleven views by resource id
 * in the source, casts each to its field's type and stores it in the matching field of the target;
 * unbind clears the same eleven fields. With ButterKnife, findRequiredView throws when an id is
 * missing from the source, and castView fails when the view's class does not match the field, so
 * the layout and the field types must stay in step. bind must run before the holder's fields are
 * read, and after unbind they are null.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * The type parameter lets one binder serve the store holder and any subclass of it, since only the
 * holder's own fields are touched.
 */
public class GoodsDetailModule3GoodsStore$$ViewBinder<T extends GoodsDetailModule3GoodsStore> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line passes the id twice, along with a description of the field. The description names
    // the field in the error ButterKnife raises when the view is missing or has the wrong type, so
    // it must follow any rename of the field.
    target.linear_goods_detail_store_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_goods_detail_store_base, "field 'linear_goods_detail_store_base'"), R.id.linear_goods_detail_store_base, "field 'linear_goods_detail_store_base'");
    target.iv_goods_detail_store_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'"), R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'");
    target.tv_goods_detail_store_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'"), R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'");
    target.iv_goods_detail_store_type_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_detail_store_type_icon, "field 'iv_goods_detail_store_type_icon'"), R.id.iv_goods_detail_store_type_icon, "field 'iv_goods_detail_store_type_icon'");
    target.linear_goods_detail_to_store_goods_list = finder.castView((View) finder.findRequiredView(source, R.id.linear_goods_detail_to_store_goods_list, "field 'linear_goods_detail_to_store_goods_list'"), R.id.linear_goods_detail_to_store_goods_list, "field 'linear_goods_detail_to_store_goods_list'");
    target.tv_goods_detail_store_kps_describe = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'"), R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'");
    target.iv_goods_detail_store_kps_describe_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'"), R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'");
    target.tv_goods_detail_store_kps_service = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'"), R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'");
    target.iv_goods_detail_store_kps_service_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'"), R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'");
    target.tv_goods_detail_store_kps_logistics = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'"), R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'");
    target.iv_goods_detail_store_kps_logistics_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'"), R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is set back to null here, which drops the holder's references to the
    // views. Any binding added above needs a matching line here.
    target.linear_goods_detail_store_base = null;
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

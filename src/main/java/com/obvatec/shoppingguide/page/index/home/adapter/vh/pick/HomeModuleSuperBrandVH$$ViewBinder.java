/*
 * Binds and releases the eight views a HomeModuleSuperBrandVH uses. bind looks each one up by
 * resource id in the source and assigns it to the target field of the same name. unbind nulls all
 * eight fields so the holder drops its view references.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each call passes the field's description, which findRequiredView and castView put into the
   * error raised when the id is missing from the source or the view is not the cast type. Binding
   * stops at the first failing lookup, so fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.linear_home_modules_super_brand_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'"), R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    target.linear_super_brand_bac = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'"), R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    target.img_super_brand_bac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'"), R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    target.img_super_brand_store_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'"), R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    target.tv_super_brand_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'"), R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    target.tv_super_brand_subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'"), R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    target.linear_super_brand_goods_rec_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'"), R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    target.recycler_super_bran_goods = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'"), R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
  }

  /**
   * Nulls every field that bind assigned; after this the holder must not touch these views until
   * it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.linear_home_modules_super_brand_base = null;
    target.linear_super_brand_bac = null;
    target.img_super_brand_bac = null;
    target.img_super_brand_store_icon = null;
    target.tv_super_brand_title = null;
    target.tv_super_brand_subtitle = null;
    target.linear_super_brand_goods_rec_base = null;
    target.recycler_super_bran_goods = null;
  }
}

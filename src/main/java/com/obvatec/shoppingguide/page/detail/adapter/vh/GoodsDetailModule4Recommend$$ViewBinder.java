/*
 * Connects the recommendation row holder to its layout. bind looks up two required views by id and
 * stores them in its fields, and unbind clears both fields.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsDetailModule4Recommend$$ViewBinder<T extends GoodsDetailModule4Recommend> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_goods_detail_recommend_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_goods_detail_recommend_base, "field 'linear_goods_detail_recommend_base'"), R.id.linear_goods_detail_recommend_base, "field 'linear_goods_detail_recommend_base'");
    // The field recommendRecycler is filled from the id recycler_goods_detail_recommend; the names
    // differ, so renaming either needs care here.
    target.recommendRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler_goods_detail_recommend, "field 'recommendRecycler'"), R.id.recycler_goods_detail_recommend, "field 'recommendRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.linear_goods_detail_recommend_base = null;
    target.recommendRecycler = null;
  }
}

/*
 * Wires the eight views of one hot-goods row into the matching HotGoodsListViewHolder fields, and
 * releases them again on unbind. The holder's constructor calls ButterKnife.bind(this, view),
 * which runs bind with the row's root view as source. bindData relies on those fields being set at
 * that point. findRequiredView fails with an error naming the quoted field if the inflated layout
 * lacks that id. unbind is the inverse step and leaves every field null.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pinniuniu.guide.R;

public class RecHotNewAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecHotNewAdapter.HotGoodsListViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of calls looks up the id under source and then casts the view to the field's
   * declared type, such as ImageView, LinearLayout or TextView. The quoted text serves only to
   * name the field in a failure message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
    target.imageGoodsPic = finder.castView(view, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
    view = finder.findRequiredView(source, R.id.linear_recycler_ddq_recommend_tag_base, "field 'linear_recycler_ddq_recommend_tag_base'");
    target.linear_recycler_ddq_recommend_tag_base = finder.castView(view, R.id.linear_recycler_ddq_recommend_tag_base, "field 'linear_recycler_ddq_recommend_tag_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_ddq_recommend_tag, "field 'tv_recycler_ddq_recommend_tag'");
    target.tv_recycler_ddq_recommend_tag = finder.castView(view, R.id.tv_recycler_ddq_recommend_tag, "field 'tv_recycler_ddq_recommend_tag'");
    view = finder.findRequiredView(source, R.id.linear_recycler_ddq_trending_tag_base, "field 'linear_recycler_ddq_trending_tag_base'");
    target.linear_recycler_ddq_trending_tag_base = finder.castView(view, R.id.linear_recycler_ddq_trending_tag_base, "field 'linear_recycler_ddq_trending_tag_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_ddq_trending_tag, "field 'tv_recycler_ddq_trending_tag'");
    target.tv_recycler_ddq_trending_tag = finder.castView(view, R.id.tv_recycler_ddq_trending_tag, "field 'tv_recycler_ddq_trending_tag'");
    view = finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
    target.tv_recycler_money_flag = finder.castView(view, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
    view = finder.findRequiredView(source, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
  }

  /**
   * Clears exactly the eight fields that bind assigned, so the holder stops referencing the row's
   * views; any use after this point sees null.
   */
  @Override public void unbind(T target) {
    target.imageGoodsPic = null;
    target.linear_recycler_ddq_recommend_tag_base = null;
    target.tv_recycler_ddq_recommend_tag = null;
    target.linear_recycler_ddq_trending_tag_base = null;
    target.tv_recycler_ddq_trending_tag = null;
    target.tv_recycler_money_flag = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
  }
}

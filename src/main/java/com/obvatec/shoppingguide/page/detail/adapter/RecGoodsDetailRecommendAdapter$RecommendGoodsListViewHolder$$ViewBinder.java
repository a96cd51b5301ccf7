/*
 * Wires the five views of one recommended-goods row into RecommendGoodsListViewHolder, and
 * releases them again. bind runs when the holder's constructor calls ButterKnife.bind. It looks up
 * each view by resource id in the inflated row, casts it and stores it in the matching holder
 * field. unbind clears the same fields.
 */
package com.obvatec.shoppingguide.page.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecGoodsDetailRecommendAdapter$RecommendGoodsListViewHolder$$ViewBinder<T extends RecGoodsDetailRecommendAdapter.RecommendGoodsListViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing from the
        // row layout, so every id listed here must exist in the inflated item layout. castView
        // fails the same way if the view found there is not the declared widget type.
        target.imageGoodsPic = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'"),
                R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");

        target.tvGoodsName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_news_tv_goods_name, "field 'tvGoodsName'"),
                R.id.item_news_tv_goods_name, "field 'tvGoodsName'");

        target.tv_recycler_goods_coupon_value = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"),
                R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");

        target.tv_recycler_money_flag = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'"),
                R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");

        target.tvGoodsPrice = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_news_goods_price, "field 'tvGoodsPrice'"),
                R.id.item_news_goods_price, "field 'tvGoodsPrice'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are set back to null, the holder no longer refers to the row views,
        // and any code that reads them after unbind gets null.
        target.imageGoodsPic = null;
        target.tvGoodsName = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_money_flag = null;
        target.tvGoodsPrice = null;
    }
}

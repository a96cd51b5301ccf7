/*
 * Connects the five view fields of the hot/new goods view holder to views in its item layout by ID
 * for ButterKnife. Binding fails with the quoted field name when a view is missing or has the
 * wrong type, and unbind sets all five fields back to null.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecHotNewAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecHotNewAdapter.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted names are the holder's field names and the IDs come from the item layout, so
        // renaming a field or an ID means this binder must change with it.
        view = finder.findRequiredView(source, R.id.img_home_modules_hot_new_goods_pic, "field 'imageGoodsPic'");
        target.imageGoodsPic = finder.castView(view, R.id.img_home_modules_hot_new_goods_pic, "field 'imageGoodsPic'");
        view = finder.findRequiredView(source, R.id.tv_home_modules_hot_new_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_home_modules_hot_new_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_home_modules_hot_new_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_home_modules_hot_new_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_home_modules_hot_new_price_tag, "field 'tvGoodsPriceTag'");
        target.tvGoodsPriceTag = finder.castView(view, R.id.tv_home_modules_hot_new_price_tag, "field 'tvGoodsPriceTag'");
        view = finder.findRequiredView(source, R.id.tv_home_modules_hot_new_goods_tag, "field 'tvGoodsTag'");
        target.tvGoodsTag = finder.castView(view, R.id.tv_home_modules_hot_new_goods_tag, "field 'tvGoodsTag'");
    }

    @Override
    public void unbind(T target) {
        target.imageGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsPriceTag = null;
        target.tvGoodsTag = null;
    }
}

/*
 * Business contract for goods-list sort rules: rules are saved one at a time, read as a list, and
 * updated or deleted by a where string.
 */
package com.obvatec.shoppingguide.biz.contract;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;

import java.util.ArrayList;

/**
 * 描述：商品列表排序规则
 */
public interface IGoodsListOrderByBiz {

    int delete(String where);

    ArrayList<Goods_List_Order_By> findAll(String where, String order);

    void update(ContentValues values, String where);

    void save(Goods_List_Order_By goodsOrder);
}

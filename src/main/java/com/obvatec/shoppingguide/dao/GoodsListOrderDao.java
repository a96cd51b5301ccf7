/*
 * Declares storage for goods-list sort rules: insert one rule, query by classify and type id,
 * update by type id through ContentValues, and count per classify.
 */
package com.obvatec.shoppingguide.dao;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;

import java.util.ArrayList;

/**
 * 描述：商品列表排序规则
 */
public interface GoodsListOrderDao {

    void insertOrder(Goods_List_Order_By entity);

    ArrayList<Goods_List_Order_By> queryOrders(String classify, String type_id);

    void updateOrder(ContentValues contentValues, String type_id);

    int countByType(String classify);

}

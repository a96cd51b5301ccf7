/*
 * Declares storage for Goods_List_Order_By rows: an insert, an update from ContentValues and a
 * where clause, a delete taking sKey1, and a query by sKey1 and sKey1Value.
 */
package com.obvatec.shoppingguide.dao2.inter;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;

import java.util.ArrayList;

public interface GoodsListOrderByDao {
    void update(
            ContentValues upData, String whereSql);

    void insert(
            Goods_List_Order_By dataBean);

    int delete(
            String sKey1
    );

    ArrayList<Goods_List_Order_By> query(
            String sKey1, String sKey1Value);
}

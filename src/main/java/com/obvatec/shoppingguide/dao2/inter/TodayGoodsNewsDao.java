/*
 * Declares Today_Goods_News storage: a list insert, an int-returning deleteAll and a query by
 * sKey1 and sKey1Value.
 */
package com.obvatec.shoppingguide.dao2.inter;

import com.obvatec.shoppingguide.model.db.Today_Goods_News;

import java.util.ArrayList;
import java.util.List;

public interface TodayGoodsNewsDao {
    int deleteAll();

    ArrayList<Today_Goods_News> query(
            String sKey1, String sKey1Value);

    void insertAll(List<Today_Goods_News> insertData);

}

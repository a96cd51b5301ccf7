/*
 * Declares storage for three filter tables: price ranges, goods sources and goods properties. Each
 * table has an insert, an int-returning delete and a query by sKey2. Price ranges are inserted one
 * at a time, while the other two tables take lists. Only price ranges and goods sources have an
 * update, which takes ContentValues and a where clause.
 */
package com.obvatec.shoppingguide.dao2.inter;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.obvatec.shoppingguide.model.db.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

public interface FilterDao {
    void updatePriceRange(
            ContentValues upData, String whereSql);

    void insertPriceRange(
            Filter_Price_Rang filterPriceRang);

    int deletePriceRanges();

    ArrayList<Filter_Price_Rang> queryPriceRanges(
            String sKey2);

    void insertGoodsSources(
            List<Filter_Goods_Source> insertData);

    int deleteGoodsSources();

    ArrayList<Filter_Goods_Source> queryGoodsSources(
            String sKey2);

    void updateGoodsSource(
            ContentValues upData, String whereSql);

    void insertGoodsProperties(
            List<Filter_Goods_Property> insertData);

    int deleteGoodsProperties();

    ArrayList<Filter_Goods_Property> queryGoodsProperties(
            String sKey2);
}

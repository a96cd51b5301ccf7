/*
 * Declares storage for the filter bar's data in three groups: one price range, a list of goods
 * sources and a list of goods properties. Each group has insert and read methods. Price range and
 * sources also accept updates as ContentValues keyed by a string, and sources and properties each
 * have a count method.
 */
package com.obvatec.shoppingguide.dao;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.obvatec.shoppingguide.model.db.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：筛选栏
 */
public interface FilterDao {

    void insertPriceRange(Filter_Price_Rang entity);

    Filter_Price_Rang getPriceRange();

    void updatePriceRange(ContentValues contentValues, String ad_position);

    void insertGoodsSources(List<Filter_Goods_Source> entities);

    ArrayList<Filter_Goods_Source> getGoodsSources();

    void updateGoodsSources(ContentValues contentValues, String source_id);

    void insertGoodsProperties(List<Filter_Goods_Property> entities);

    ArrayList<Filter_Goods_Property> getGoodsProperties();

    int getSourceCount();

    int getPropertyCount();

}

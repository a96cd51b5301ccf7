/*
 * Database-side operations for the filter bar. Price range, sources and properties each have their
 * own delete, insert and ordered query, and sources and properties can also be updated by
 * condition. Unlike FilterDao, this interface returns the price range as a list and has no single
 * delete-all.
 */
package com.obvatec.shoppingguide.dao.api;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.obvatec.shoppingguide.model.db.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：筛选栏 DB
 */
public interface FilterService {

    int deletePriceRange();

    ArrayList<Filter_Price_Rang> queryPriceRange(String orderBy);

    void updateSource(ContentValues values, String updateSearchName);

    void insertPriceRange(Filter_Price_Rang price);

    void insertSources(List<Filter_Goods_Source> list);

    int deleteSources();

    ArrayList<Filter_Goods_Source> querySource(String orderBy);

    void updateProperty(ContentValues values, String updateSearchName);

    void insertProperties(List<Filter_Goods_Property> list);

    int deleteProperties();

    ArrayList<Filter_Goods_Property> queryProperty(String orderBy);
}

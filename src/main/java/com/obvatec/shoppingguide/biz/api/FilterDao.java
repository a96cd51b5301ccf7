/*
 * Business-side access to filter-bar data in three groups: one price range, goods sources and
 * goods properties. Sources and properties can also be updated with ContentValues and a where
 * string.
 */
package com.obvatec.shoppingguide.biz.api;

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

    int deleteAll();

    int deletePriceRange();

    void insertPriceRange(Filter_Price_Rang price);

    /**
     * Returns a single range object, while sources and properties are read as lists.
     */
    Filter_Price_Rang getPriceRange();

    void insertSources(List<Filter_Goods_Source> sources);

    ArrayList<Filter_Goods_Source> getSources();

    void updateSource(ContentValues values, String where);

    void insertProperties(List<Filter_Goods_Property> propertys);

    ArrayList<Filter_Goods_Property> getProperties();

    void updateProperty(ContentValues values, String where);
}

/*
 * Stores goods filter options in three tables through a FilterService: a price range, goods
 * sources and goods properties. The read methods catch exceptions and return an empty object or
 * list instead. deleteAll clears all three tables and adds up their deleted counts.
 */
package com.obvatec.shoppingguide.biz;

import android.content.ContentValues;

import com.obvatec.shoppingguide.biz.api.FilterDao;
import com.obvatec.shoppingguide.dao2.GoodsFilterDaoImpl;
import com.obvatec.shoppingguide.dao.api.FilterService;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.obvatec.shoppingguide.model.db.Filter_Price_Rang;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterBiz implements FilterDao {

    private FilterService goodsFilterService = new GoodsFilterDaoImpl();

    @Override
    public Filter_Price_Rang getPriceRange() {
        // The first row ordered by id is taken as the price range. An empty table makes get(0)
        // throw, and that falls back to a new Filter_Price_Rang whose fields hold their defaults.
        Filter_Price_Rang price;
        try {
            price = goodsFilterService.queryPriceRange("id").get(0);
        } catch (Exception e) {
            price = new Filter_Price_Rang();
        }
        LogUtil.logDebug("GoodsFilterBiz_findPriceRange---->" + price.getPrice_high());
        return price;
    }

    @Override
    public void updateSource(ContentValues values, String where) {
        goodsFilterService.updateSource(values, where);
    }

    @Override
    public void insertPriceRange(Filter_Price_Rang price) {
        goodsFilterService.insertPriceRange(price);
    }

    @Override
    public void insertSources(List<Filter_Goods_Source> sources) {
        goodsFilterService.insertSources(sources);
    }

    @Override
    public ArrayList<Filter_Goods_Source> getSources() {
        ArrayList<Filter_Goods_Source> sources;
        try {
            // An exception from the query becomes an empty list instead of reaching the caller;
            // getProperties below follows the same rule.
            sources = goodsFilterService.querySource("id");
        } catch (Exception e) {
            sources = new ArrayList<>();
        }
        return sources;
    }

    @Override
    public void updateProperty(ContentValues values, String where) {
        goodsFilterService.updateProperty(values, where);
    }

    @Override
    public void insertProperties(List<Filter_Goods_Property> propertys) {
        goodsFilterService.insertProperties(propertys);
    }

    @Override
    public ArrayList<Filter_Goods_Property> getProperties() {
        ArrayList<Filter_Goods_Property> propertys;
        try {
            propertys = goodsFilterService.queryProperty("id");
        } catch (Exception e) {
            propertys = new ArrayList<>();
        }
        return propertys;
    }

    @Override
    public int deleteAll() {
        // The three deletes run left to right and their counts are summed, e.g. 1 price range, 4
        // sources and 6 properties return 11.
        return goodsFilterService.deletePriceRange() + goodsFilterService.deleteSources() + goodsFilterService.deleteProperties();
    }

    @Override
    public int deletePriceRange() {
        return goodsFilterService.deletePriceRange();
    }
}

/*
 * Maintains three LitePal tables of goods filter options: price ranges, sources and properties.
 * Each table has clear and save methods plus a query that selects all columns of every row in the
 * given order, and sources and properties also accept updates by condition. Clear methods return
 * the deleted-row count, or 101 on failure. Queries return an empty list on failure and log the
 * resulting size. Of the bulk saves, only insertSources catches exceptions.
 */
package com.obvatec.shoppingguide.dao2;

import android.content.ContentValues;

import com.obvatec.shoppingguide.dao.api.FilterService;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.obvatec.shoppingguide.model.db.Filter_Price_Rang;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodsFilterDaoImpl implements FilterService {

    /**
     * 清空表
     *
     * @return
     */
    @Override
    public int deletePriceRange() {
        // 101 is returned only when deleteAll throws.
        int count = 101;
        try {
            count = DataSupport.deleteAll(Filter_Price_Rang.class);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsFilterDao_deleteAllPriceRange-pal_error-throwable-->" + t.toString());
        }
        return count;
    }

    /**
     * 获取筛选条件价格区间
     *
     * @param orderBy
     * @return
     */
    @Override
    public ArrayList<Filter_Price_Rang> queryPriceRange(String orderBy) {
        ArrayList<Filter_Price_Rang> list;
        try {
            // select("*") with no where clause fetches every row, and orderBy alone decides their
            // order.
            list = (ArrayList<Filter_Price_Rang>) DataSupport.select("*").order(orderBy).find(Filter_Price_Rang.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("GoodsFilterDao_findPriceRange-pal_error-throwable-->" + t.toString());
        }
        // Logged after the try, so a failed query shows size 0.
        LogUtil.logDebug("GoodsFilterDao_findPriceRange--size->" + list.size());
        return list;
    }

    @Override
    public void updateSource(ContentValues values, String updateSearchName) {
        try {
            // Every source row matching updateSearchName gets the column values in values; the
            // affected count is ignored.
            DataSupport.updateAll(Filter_Goods_Source.class, values, updateSearchName);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsFilterDao_updateGoodsSource-pal_error-throwable--" + t.toString());
        }
    }

    @Override
    public void insertPriceRange(Filter_Price_Rang list) {
        // Saves one range per call: despite the parameter name, the argument is a single
        // Filter_Price_Rang.
        list.save();
    }

    /**
     * 保存筛选条件来源
     */
    @Override
    public void insertSources(List<Filter_Goods_Source> list) {
        try {
            // A failure while saving the list is logged and not rethrown. insertProperties below
            // lets the same kind of failure propagate.
            DataSupport.saveAll(list);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsFilterDao_saveAllGoodsSource-pal_error-throwable-->" + t.toString());
        }
    }

    /**
     * 清空筛选条件来源
     *
     * @return
     */
    @Override
    public int deleteSources() {
        int count = 101;
        try {
            // The catch has no log line, so a failed clear shows only through the 101 return
            // value.
            count = DataSupport.deleteAll(Filter_Goods_Source.class);
        } catch (Throwable t) {

        }
        return count;
    }

    /**
     * 获取全部数据
     *
     * @param orderBy
     * @return
     */
    @Override
    public ArrayList<Filter_Goods_Source> querySource(String orderBy) {
        ArrayList<Filter_Goods_Source> list;
        try {
            list = (ArrayList<Filter_Goods_Source>) DataSupport.select("*").order(orderBy).find(Filter_Goods_Source.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("GoodsFilterDao_findAllGoodsSource-pal_error-throwable--" + t.toString());
        }
        LogUtil.logDebug("GoodsFilterDao_findAllGoodsSource--size->" + list.size());
        return list;
    }

    @Override
    public void updateProperty(ContentValues values, String updateSearchName) {
        try {
            DataSupport.updateAll(Filter_Goods_Property.class, values, updateSearchName);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsFilterDao_updateGoodsProperty-pal_error-throwable--" + t.toString());
        }
    }

    @Override
    public void insertProperties(List<Filter_Goods_Property> list) {
        // Not wrapped in try, unlike insertSources.
        DataSupport.saveAll(list);
    }

    @Override
    public int deleteProperties() {
        int count = 101;
        try {
            // Same contract as the other clear methods: the deleted-row count, or 101 if deleteAll
            // throws.
            count = DataSupport.deleteAll(Filter_Goods_Property.class);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsFilterDao_deleteAllGoodsProperty-pal_error-throwable--" + t.toString());
        }
        return count;
    }

    /**
     * 获取全部数据
     *
     * @param orderBy
     * @return
     */
    @Override
    public ArrayList<Filter_Goods_Property> queryProperty(String orderBy) {
        ArrayList<Filter_Goods_Property> list;
        try {
            // The same full-table, caller-ordered query as querySource, applied to the property
            // table.
            list = (ArrayList<Filter_Goods_Property>) DataSupport.select("*").order(orderBy).find(Filter_Goods_Property.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("GoodsFilterDao_findAllGoodsProperty-pal_error-throwable--" + t.toString());
        }
        LogUtil.logDebug("GoodsFilterDao_findAllGoodsProperty--size->" + list.size());
        return list;
    }

}

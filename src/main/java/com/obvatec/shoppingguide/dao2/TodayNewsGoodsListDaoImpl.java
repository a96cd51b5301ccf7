/*
 * Implements TodayNewsGoodsListDao for the Today_Goods_News table over LitePal. A failure in
 * deleteAll turns into the status 101, and a failure in query turns into an empty list; both are
 * only logged at debug level. insertAll lets exceptions from saveAll propagate.
 */
package com.obvatec.shoppingguide.dao2;

import com.obvatec.shoppingguide.dao2.api.TodayNewsGoodsListDao;
import com.obvatec.shoppingguide.model.db.Today_Goods_News;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Function: 今日上新-每日上新 商品列表数据
 */

public class TodayNewsGoodsListDaoImpl implements TodayNewsGoodsListDao {
    @Override
    public int deleteAll() {
        int deleteStatus;

        try {
            deleteStatus = DataSupport.deleteAll(Today_Goods_News.class);
        } catch (Throwable throwable) {
            // 101 replaces the row count when deleteAll throws, the same value the other DAOs here
            // use.
            deleteStatus = 101;
            LogUtil.logDebug("TodayNewsGoodsListDao_deleteTodayNewsGoods-pal_error-throwable-->" + throwable.toString());
        }

        return deleteStatus;
    }

    @Override
    public ArrayList<Today_Goods_News> query(String condition, String sort) {
        ArrayList<Today_Goods_News> db_today_goods_news;
        try {
            db_today_goods_news = (ArrayList<Today_Goods_News>) DataSupport.where(condition)
                    .order(sort)
                    .find(Today_Goods_News.class);
        } catch (Throwable throwable) {
            // Failure gives a fresh empty list rather than null.
            db_today_goods_news = new ArrayList<>();
            LogUtil.logDebug("TodayNewsGoodsListDao_findTodayNewsGoods-pal_error-throwable-->" + throwable.toString());
        }

        return db_today_goods_news;
    }

    @Override
    public void insertAll(List<Today_Goods_News> list) {
        // Nothing catches exceptions here, so a failed save reaches the caller.
        DataSupport.saveAll(list);
    }
}

/*
 * Works on the Today_Classify table with the same LitePal pattern. deleteAll returns the removed
 * row count, or 101 on any Throwable. query returns an empty list on failure. insertAll saves the
 * whole list with no catch, so its exceptions reach the caller.
 */
package com.obvatec.shoppingguide.dao2;

import com.obvatec.shoppingguide.dao.api.TodayClassifyService;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Function: 今日上新 - 列表
 */

public class TodayClassifyDaoImpl implements TodayClassifyService {

    @Override
    public int deleteAll() {
        int deleteStatus;
        try {
            deleteStatus = DataSupport.deleteAll(Today_Classify.class);
        } catch (Throwable throwable) {
            deleteStatus = 101;
            LogUtil.logDebug("TodayClassifyDao_deleteAllTodayClassify-pal_error--throwable->" + throwable.toString());
        }

        return deleteStatus;
    }

    @Override
    public ArrayList<Today_Classify> query(String condition, String sort) {
        ArrayList<Today_Classify> db_today_classify;
        try {
            // With a single string, where() gets no placeholder arguments, so any values must
            // already be written into the condition text. sort goes straight to ORDER BY.
            db_today_classify = (ArrayList<Today_Classify>) DataSupport.where(condition)
                    .order(sort)
                    .find(Today_Classify.class);
        } catch (Throwable throwable) {
            db_today_classify = new ArrayList<>();
            LogUtil.logDebug("TodayClassifyDao_findTodayClassify-pal_error--throwable->" + throwable.toString());
        }

        return db_today_classify;
    }

    @Override
    public void insertAll(List<Today_Classify> list) {
        // saveAll receives every element of list in one call.
        DataSupport.saveAll(list);
    }
}

/*
 * Maps StartPageService calls onto LitePal's static DataSupport methods for the Start_Page table.
 * Delete, query and update catch any Throwable, log it and fall back to a fixed value, so those
 * failures never reach the caller. insertAll has no such guard.
 */
package com.obvatec.shoppingguide.dao2;

import android.content.ContentValues;

import com.obvatec.shoppingguide.dao.api.StartPageService;
import com.obvatec.shoppingguide.model.db.Start_Page;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Function: 启动引导页 DB
 */

public class StartPageDaoImpl implements StartPageService {
    @Override
    public int deleteAll() {
        int deleteStatus;

        try {
            // On success this is LitePal's count of removed rows, so an empty table yields 0.
            deleteStatus = DataSupport.deleteAll(Start_Page.class);
        } catch (Throwable throwable) {
            // 101 marks a failed delete and takes the place of a row count.
            deleteStatus = 101;
            LogUtil.logDebug("StartPageDao_deleteAllStartPage-pal_error-throwable-->" + throwable.toString());
        }

        return deleteStatus;
    }

    @Override
    public ArrayList<Start_Page> query(String condition, String sort) {
        ArrayList<Start_Page> db_start_page;
        try {
            // condition becomes the whole WHERE clause with no bound arguments. Any throw here,
            // including a failed cast, yields an empty list.
            db_start_page = (ArrayList<Start_Page>) DataSupport.where(condition)
                    .order(sort)
                    .find(Start_Page.class);
        } catch (Throwable throwable) {
            db_start_page = new ArrayList<>();
            LogUtil.logDebug("StartPageDao_findStartPage-pal_error-throwable-->" + throwable.toString());
        }

        return db_start_page;
    }

    @Override
    public void insertAll(List<Start_Page> provinceList) {
        DataSupport.saveAll(provinceList);
    }

    @Override
    public void update(ContentValues values, String condition) {
        try {
            // The row count from updateAll is dropped, so callers cannot tell whether any row
            // matched.
            DataSupport.updateAll(Start_Page.class, values, condition);
        } catch (Throwable throwable) {
            LogUtil.logDebug("StartPageDao_updateStartPage-pal_error-throwable-->" + throwable.toString());
        }
    }
}

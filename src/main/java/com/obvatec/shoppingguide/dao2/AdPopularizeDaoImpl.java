/*
 * Stores App_Config rows in the local LitePal database for the AppConfigService interface: it
 * clears the table, queries with a where clause and ordering, or saves one row. Delete and query
 * catch any Throwable, log it and return a fallback, while insert lets failures reach the caller.
 */
package com.obvatec.shoppingguide.dao2;

import com.obvatec.shoppingguide.dao.api.AppConfigService;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class AdPopularizeDaoImpl implements AppConfigService {

    /**
     * 清空表
     */
    @Override
    public int deleteAll() {
        // Stays 101 only if deleteAll throws. Otherwise it holds the number of rows removed, so 0
        // means the table was already empty.
        int count = 101;
        try {
            count = DataSupport.deleteAll(App_Config.class);
        } catch (Throwable t) {
            LogUtil.logDebug("AdPopularizeDao_deleteAllAppConfig-pal_error-throwable-->" + t.toString());
        }
        return count;
    }

    @Override
    public ArrayList<App_Config> queryByPage(String searchName, String orderBy) {
        ArrayList<App_Config> list;
        try {
            // searchName is passed as the whole where clause and orderBy as the ordering text. Any
            // failure, including the cast to ArrayList, yields an empty list rather than null.
            list = (ArrayList<App_Config>) DataSupport.where(searchName).order(orderBy).find(App_Config.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("AdPopularizeDao_findAppConfig-pal_error-throwable-->" + t.toString());
        }
        return list;
    }

    /**
     * 保存应用配置
     *
     * @param appConfig
     */
    @Override
    public void insert(App_Config appConfig) {
        appConfig.save();
    }

}

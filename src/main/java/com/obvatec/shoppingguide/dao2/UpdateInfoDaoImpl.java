/*
 * Implements UpdateInfoService for Update_Info_Bean rows through LitePal. deleteAll and query
 * catch any Throwable and fall back to 101 or an empty list. insert saves a single bean directly.
 */
package com.obvatec.shoppingguide.dao2;

import com.obvatec.shoppingguide.dao.api.UpdateInfoService;
import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * Function: 应用更新信息Dao层基础数据
 */

public class UpdateInfoDaoImpl implements UpdateInfoService {
    @Override
    public int deleteAll() {
        int deleteStatus;

        try {
            deleteStatus = DataSupport.deleteAll(Update_Info_Bean.class);
        } catch (Throwable throwable) {
            deleteStatus = 101;
            // This catch logs at error level under a fixed tag, unlike the debug logging in query.
            LogUtil.logError("pal_error", "throwable" + throwable.toString());
        }

        return deleteStatus;
    }

    @Override
    public ArrayList<Update_Info_Bean> query(String condition, String sort) {
        ArrayList<Update_Info_Bean> db_update_info;
        try {
            db_update_info = (ArrayList<Update_Info_Bean>) DataSupport.where(condition)
                    .order(sort)
                    .find(Update_Info_Bean.class);
        } catch (Throwable throwable) {
            db_update_info = new ArrayList<>();
            LogUtil.logDebug("UpdateInfoDao_findUpdateInfo-pal_error-throwable-->" + throwable.toString());
        }

        return db_update_info;
    }

    @Override
    public void insert(Update_Info_Bean update_info_bean) {
        // The bean saves itself with no catch here, so a failure reaches the caller.
        update_info_bean.save();
    }

}

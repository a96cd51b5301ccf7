/*
 * Forwards delete-all, single insert and query of Update_Info_Bean rows to an UpdateInfoService
 * created with the object. The where and order strings pass through unchanged.
 */
package com.obvatec.shoppingguide.biz;

import com.obvatec.shoppingguide.biz.api.UpdateInfoDao;
import com.obvatec.shoppingguide.dao2.UpdateInfoDaoImpl;
import com.obvatec.shoppingguide.dao.api.UpdateInfoService;
import com.obvatec.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;

public class UpdateInfoBiz implements UpdateInfoDao {

    private UpdateInfoService updateInfoService = new UpdateInfoDaoImpl();

    @Override
    public int deleteAll() {
        return updateInfoService.deleteAll();
    }

    @Override
    public void save(Update_Info_Bean update_info_bean) {
        updateInfoService.insert(update_info_bean);
    }

    @Override
    public ArrayList<Update_Info_Bean> findAll(String where, String order) {
        return updateInfoService.query(where, order);
    }
}

/*
 * Business-side access to stored app-update records: clear, save one record, query with where and
 * order strings.
 */
package com.obvatec.shoppingguide.biz.api;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;

/**
 * Description: 更新信息
 */
public interface UpdateInfoDao {

    int deleteAll();

    void save(Update_Info_Bean update_info_bean);

    ArrayList<Update_Info_Bean> findAll(String where, String order);
}

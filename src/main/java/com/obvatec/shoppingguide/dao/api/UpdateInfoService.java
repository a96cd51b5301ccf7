/*
 * Database-side operations for app-update records: clear all, insert one, query by condition and
 * sort strings.
 */
package com.obvatec.shoppingguide.dao.api;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;

/**
 * 描述：应用更新信息 DB
 */
public interface UpdateInfoService {

    int deleteAll();

    ArrayList<Update_Info_Bean> query(String condition, String sort);

    void insert(Update_Info_Bean update_info_bean);
}

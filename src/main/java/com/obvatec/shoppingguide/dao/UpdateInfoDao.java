/*
 * Declares storage for update information: insert one entry, query by app id and phone brand, and
 * count entries.
 */
package com.obvatec.shoppingguide.dao;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;

/**
 * Description: 更新信息
 */
public interface UpdateInfoDao {

    void insert(Update_Info_Bean entity);

    ArrayList<Update_Info_Bean> queryUpdateInfo(String app_id, String mobile_brand);

    int count();

}

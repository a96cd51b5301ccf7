/*
 * Declares storage for app startup configuration rows: insert one, query by app id and phone
 * brand, and count rows.
 */
package com.obvatec.shoppingguide.dao;

import com.obvatec.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

/**
 * 描述：app启动配置信息
 */
public interface AppConfigDao {

    void insert(App_Config app_config);

    ArrayList<App_Config> queryConfig(String app_id, String mobile_brand);

    int count();

}

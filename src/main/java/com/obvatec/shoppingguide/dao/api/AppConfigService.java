/*
 * Database-side counterpart for the startup configuration; reads take a search name and an order
 * string.
 */
package com.obvatec.shoppingguide.dao.api;

import com.obvatec.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

/**
 * 描述：app启动配置信息 DB
 */
public interface AppConfigService {

    int deleteAll();

    ArrayList<App_Config> queryByPage(String searchName, String orderBy);

    void insert(App_Config appConfig);
}

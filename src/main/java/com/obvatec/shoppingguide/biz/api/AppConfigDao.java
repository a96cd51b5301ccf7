/*
 * Business-side access to the stored startup configuration: clear all rows, query with where and
 * order strings, save one.
 */
package com.obvatec.shoppingguide.biz.api;

import com.obvatec.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

/**
 * 描述：app启动配置信息
 */
public interface AppConfigDao {

    int deleteAll();

    ArrayList<App_Config> findAll(String where, String order);

    void save(App_Config appConfig);
}

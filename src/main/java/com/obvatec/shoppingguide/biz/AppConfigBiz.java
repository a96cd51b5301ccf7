/*
 * Passes App_Config reads, inserts and a full delete straight to the AppConfigService held in its
 * field, adding no logic of its own.
 */
package com.obvatec.shoppingguide.biz;

import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.dao2.AdPopularizeDaoImpl;
import com.obvatec.shoppingguide.dao.api.AppConfigService;
import com.obvatec.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

public class AppConfigBiz implements AppConfigDao {

    private AppConfigService appConfigService = new AdPopularizeDaoImpl();

    @Override
    public int deleteAll() {
        return appConfigService.deleteAll();
    }

    @Override
    public ArrayList<App_Config> findAll(String where,String order) {
        // The where and order strings reach queryByPage unchanged, so callers must supply valid
        // SQL fragments.
        return appConfigService.queryByPage(where,order);
    }

    @Override
    public void save(App_Config appConfig) {
        appConfigService.insert(appConfig);
    }
}

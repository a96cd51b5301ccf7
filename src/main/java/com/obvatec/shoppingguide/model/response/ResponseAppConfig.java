/*
 * Server response wrapping a status code and one App_Config, the same model that AppConfigDao and
 * AppConfigService store.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.db.App_Config;

public class ResponseAppConfig {
    private int status;
    private App_Config data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public App_Config getData() {
        return data;
    }

    public void setData(App_Config data) {
        this.data = data;
    }
}

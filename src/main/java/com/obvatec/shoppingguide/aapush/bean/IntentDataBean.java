/*
 * Serializable holder for one jump target; PushService fills it from push JSON and reads type and
 * url to pick the page.
 */
package com.obvatec.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 页面跳转数据(推送、广告、模块点击): 类型、地址/参数和标题, 放在 Intent 的 "intentBean" 里传递.
 */
public class IntentDataBean implements Serializable {
    /**
     * PushService.open handles 1, 5 and 4 specially and rewrites an unmatched 4 to 3.
     */
    private int type;
    private String url;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds two key strings, each stored and returned unchanged through its getter and setter; both
 * stay null until set.
 */
package com.obvatec.shoppingguide.model;

/**
 * 百度统计appkey
 */

public class BaiDuInfo {

    private String appkey;
    private String counter_appkey;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getCounter_appkey() {
        return counter_appkey;
    }

    public void setCounter_appkey(String counter_appkey) {
        this.counter_appkey = counter_appkey;
    }
}

/*
 * Top-level home configuration record: an ordered list of module entries, a version string and the
 * global section. It only stores and returns these references, so a list passed to setConfig_list
 * is kept as the same object, not copied.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 功能：首页导航（config_list）导航数据
 */
public class HomePageConfigBean {

    private List<HomePageModulesListBean> config_list;//	首页模块配置
    private String config_version;// 首页模块配置版本
    private GlobalConfigBean global;// 全局配置，全局数据

    public List<HomePageModulesListBean> getConfig_list() {
        return config_list;
    }

    public String getConfig_version() {
        return config_version;
    }

    public GlobalConfigBean getGlobal() {
        return global;
    }

    public void setConfig_list(List<HomePageModulesListBean> config_list) {
        this.config_list = config_list;
    }

    public void setConfig_version(String config_version) {
        this.config_version = config_version;
    }

    public void setGlobal(GlobalConfigBean global) {
        this.global = global;
    }
}

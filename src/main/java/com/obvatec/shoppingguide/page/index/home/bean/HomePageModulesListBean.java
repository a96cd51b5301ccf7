/*
 * Describes one home page module by pairing its name and type strings with a
 * HomePageModulesInfoBean of display settings and a list of HomePageModulesDataBean entries.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页模块 模块实体类
 */

public class HomePageModulesListBean {
    /**
     * Unlike the info bean, no field here has a default. module_data, module_info and both strings
     * stay null until their setters run, so readers must check for null before use.
     */
    private List<HomePageModulesDataBean> module_data;
    private HomePageModulesInfoBean module_info;
    private String module_name;
    private String module_type;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}

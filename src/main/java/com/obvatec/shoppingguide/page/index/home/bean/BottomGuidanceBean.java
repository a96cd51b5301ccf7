/*
 * Holds one bottom-navigation module as two parts: its module info and the list of per-item data
 * records. The class has no logic, so each getter returns whatever was last set, or null before
 * that.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

import java.util.List;

/**  底部导航实体
 * */
public class BottomGuidanceBean {
    //模块信息
    private HomePageModulesInfoBean module_info;
    //模块数据
    private List<BottomGuidanceDataBean> module_data;

    public List<BottomGuidanceDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public void setModule_data(List<BottomGuidanceDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }
}

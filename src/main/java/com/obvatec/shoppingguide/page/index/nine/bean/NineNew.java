/*
 * Holds two lists, one of NineNewTabBean category entries and one of NineNewNavigationBean
 * navigation entries; each setter stores the given list reference and each getter returns it
 * unchanged, null until set.
 */
package com.obvatec.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * 描述：上新tab
 */
public class NineNew {

    private List<NineNewTabBean> category;

    private List<NineNewNavigationBean> navigation;

    public List<NineNewTabBean> getCategory() {
        return category;
    }

    public List<NineNewNavigationBean> getNavigation() {
        return navigation;
    }

    public void setCategory(List<NineNewTabBean> category) {
        this.category = category;
    }

    public void setNavigation(List<NineNewNavigationBean> navigation) {
        this.navigation = navigation;
    }
}

/*
 * Wraps a list of DetailRecommendBean entries. setRecommends stores the caller's list object, and
 * getRecommends returns that same object, or null until it is set.
 */
package com.obvatec.shoppingguide.page.detail.model;

import com.obvatec.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

public class DetailRecommendHolder {
    private List<DetailRecommendBean> recommends;

    public List<DetailRecommendBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<DetailRecommendBean> recommends) {
        this.recommends = recommends;
    }
}

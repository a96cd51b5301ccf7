/*
 * Carries just the recommend and sales lists, with the same element types as GoodsDetailNewBean;
 * setters keep the given list references without copying.
 */
package com.obvatec.shoppingguide.page.detail.bean;

import java.util.List;

public class RecommendHotBean {

    List<DetailRecommendBean> recommend;
    List<DetailSalesBean> sales;

    public List<DetailRecommendBean> getRecommend() {
        return recommend;
    }

    public List<DetailSalesBean> getSales() {
        return sales;
    }

    public void setRecommend(List<DetailRecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setSales(List<DetailSalesBean> sales) {
        this.sales = sales;
    }
}

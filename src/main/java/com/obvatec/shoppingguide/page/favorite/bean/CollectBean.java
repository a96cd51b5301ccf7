/*
 * Holds the favorites list response as three separate goods lists: expired items, recommended
 * items and still-valid items. Each list is a plain field with a getter and setter, and it stays
 * null until its setter runs.
 */
package com.obvatec.shoppingguide.page.favorite.bean;

import java.util.List;

/**
 * 内容摘要： 收藏列表返回的Json bean
 */
public class CollectBean {
    /**
     * 过期商品
     */
    private List<CollectGoodsBean> invalid;
    /**
     * 推荐商品
     */
    private List<CollectGoodsBean> recommend;
    /**
     * 有效商品
     */
    private List<CollectGoodsBean> valid;

    public List<CollectGoodsBean> getInvalid() {
        return invalid;
    }

    public List<CollectGoodsBean> getRecommend() {
        return recommend;
    }

    public List<CollectGoodsBean> getValid() {
        return valid;
    }

    public void setInvalid(List<CollectGoodsBean> invalid) {
        this.invalid = invalid;
    }

    public void setRecommend(List<CollectGoodsBean> recommend) {
        this.recommend = recommend;
    }

    public void setValid(List<CollectGoodsBean> valid) {
        this.valid = valid;
    }
}

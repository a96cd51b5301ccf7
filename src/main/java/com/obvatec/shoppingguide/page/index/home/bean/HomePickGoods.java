/*
 * Carries a list of NormGoodsBean goods together with a saving value held as a long; both are set
 * and read without any processing.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

import com.obvatec.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 首页推荐商品 响应实体类
 * 描述：首页推荐商品Bean
 */
public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;
    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

}

/*
 * Wraps a list of DetailPicBean entries; getPics returns the same list object passed to setPics,
 * and null until then.
 */
package com.obvatec.shoppingguide.page.detail.model;

import com.obvatec.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

public class DetailPicHolder {
    private List<DetailPicBean> pics;

    public List<DetailPicBean> getPics() {
        return pics;
    }

    public void setPics(List<DetailPicBean> pics) {
        this.pics = pics;
    }
}

/*
 * Holds a reply whose data is a list of DetailPicBean, each carrying a url, width and height. The
 * list reference is stored and returned unchanged.
 */
package com.obvatec.shoppingguide.page.detail.bean;

import java.util.List;

public class ResponseGoodsDetailPic {
    private int status;
    private List<DetailPicBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DetailPicBean> getData() {
        return data;
    }

    public void setData(List<DetailPicBean> data) {
        this.data = data;
    }
}

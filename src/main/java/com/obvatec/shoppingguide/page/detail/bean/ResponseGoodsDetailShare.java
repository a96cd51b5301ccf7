/*
 * Holds a reply with an int status and one DetailShareBean payload, exposed through plain
 * accessors. data is null until setData is called.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class ResponseGoodsDetailShare {
    private int status;
    private DetailShareBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DetailShareBean getData() {
        return data;
    }

    public void setData(DetailShareBean data) {
        this.data = data;
    }
}

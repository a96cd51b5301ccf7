/*
 * Holds a reply with an int status and a list of FootGoodsServer rows, stored and returned by
 * reference.
 */
package com.obvatec.shoppingguide.page.footprint.bean;

import java.util.List;

public class ResponseFootGoods {
    private int status;
    private List<FootGoodsServer> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<FootGoodsServer> getData() {
        return data;
    }

    public void setData(List<FootGoodsServer> data) {
        this.data = data;
    }
}

/*
 * Envelope for the all-source search: a status, a total and a list of GoodsSearchAllBean results,
 * each held in a plain field with a getter and setter.
 */
package com.obvatec.shoppingguide.page.search.bean;

import java.util.List;

public class ResponseSearchGoodsAll {
    private int status;
    private int total;
    private List<GoodsSearchAllBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsSearchAllBean> getData() {
        return data;
    }

    public void setData(List<GoodsSearchAllBean> data) {
        this.data = data;
    }
}

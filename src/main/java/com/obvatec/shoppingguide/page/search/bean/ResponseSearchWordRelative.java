/*
 * Envelope for suggested words: a status code and a list of GoodsSearchWordRelativeBean items,
 * each carrying one val string.
 */
package com.obvatec.shoppingguide.page.search.bean;

import java.util.List;

public class ResponseSearchWordRelative {
    private int status;
    private List<GoodsSearchWordRelativeBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GoodsSearchWordRelativeBean> getData() {
        return data;
    }

    public void setData(List<GoodsSearchWordRelativeBean> data) {
        this.data = data;
    }
}

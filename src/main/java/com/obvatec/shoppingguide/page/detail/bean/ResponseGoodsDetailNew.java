/*
 * Holds a goods-detail reply: an int status, a long server_time and a GoodsDetailNewBean payload
 * under data. Each field is a plain getter/setter pair with no checking, and data stays null until
 * setData is called.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class ResponseGoodsDetailNew {
    private int status;
    private long server_time;
    private GoodsDetailNewBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public GoodsDetailNewBean getData() {
        return data;
    }

    public void setData(GoodsDetailNewBean data) {
        this.data = data;
    }
}

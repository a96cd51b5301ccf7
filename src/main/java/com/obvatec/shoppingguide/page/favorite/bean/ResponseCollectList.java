/*
 * Holds a reply with an int status and one CollectBean payload. data is null until setData is
 * called.
 */
package com.obvatec.shoppingguide.page.favorite.bean;

public class ResponseCollectList {
    private int status;
    private CollectBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CollectBean getData() {
        return data;
    }

    public void setData(CollectBean data) {
        this.data = data;
    }
}

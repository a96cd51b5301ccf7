/*
 * Server response pairing an int status with one BaiDuInfo object as data; both are plain fields
 * with getters and setters.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.BaiDuInfo;

public class ResponseBaiDu {
    private int status;
    private BaiDuInfo data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BaiDuInfo getData() {
        return data;
    }

    public void setData(BaiDuInfo data) {
        this.data = data;
    }
}

/*
 * Server response pairing an int status with one CommonData object as data; data stays null until
 * set.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.CommonData;

public class ResponseCommonData {
    private int status;
    private CommonData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CommonData getData() {
        return data;
    }

    public void setData(CommonData data) {
        this.data = data;
    }
}

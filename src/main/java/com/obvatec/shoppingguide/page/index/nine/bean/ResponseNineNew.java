/*
 * Response holder pairing an int status with a single NineNew payload. Plain getters and setters.
 */
package com.obvatec.shoppingguide.page.index.nine.bean;

public class ResponseNineNew {
    private int status;
    private NineNew data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public NineNew getData() {
        return data;
    }

    public void setData(NineNew data) {
        this.data = data;
    }
}

/*
 * Envelope with a status code, a total count and a SnapUpData payload, held in plain fields behind
 * getters and setters.
 */
package com.obvatec.shoppingguide.page.rank.bean;

public class ResponseSnapUpNew {
    private int status;
    private int total;
    private SnapUpData data;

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

    public SnapUpData getData() {
        return data;
    }

    public void setData(SnapUpData data) {
        this.data = data;
    }
}

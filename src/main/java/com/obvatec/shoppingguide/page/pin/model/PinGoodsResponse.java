/*
 * Envelope for a page of PinGoods: a status, a total count, a server time value and the item list,
 * each held in a plain field.
 */
package com.obvatec.shoppingguide.page.pin.model;

import java.util.List;

public class PinGoodsResponse {
    private int status;
    private int total;
    private long serverTime;
    /**
     * Stays null unless set; no default list is created.
     */
    private List<PinGoods> list;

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

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public List<PinGoods> getList() {
        return list;
    }

    public void setList(List<PinGoods> list) {
        this.list = list;
    }
}

/*
 * Holds a reply with a status, a total, a long server_time and a list of DiscountGoodsData.
 */
package com.obvatec.shoppingguide.page.discount.bean;

import java.util.List;

public class ResponseDiscountGoods {
    private int status;
    /**
     * total is a separate field from the list, and nothing here ties it to data.size(). It
     * defaults to 0 when unset.
     */
    private int total;
    /**
     * Stored as a long, so large time values fit without overflow.
     */
    private long server_time;
    private List<DiscountGoodsData> data;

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

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<DiscountGoodsData> getData() {
        return data;
    }

    public void setData(List<DiscountGoodsData> data) {
        this.data = data;
    }
}

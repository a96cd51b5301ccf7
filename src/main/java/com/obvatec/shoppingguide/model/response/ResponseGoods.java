/*
 * One server response for a goods list: status, total, page number, a cac_id string, server_time
 * and the goods as NormGoodsBean items.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.NormGoodsBean;
import java.util.List;

public class ResponseGoods {
    private int status;
    /**
     * Kept apart from data; nothing in this class ties total to the size of the list.
     */
    private int total;
    private int page;
    private String cac_id;
    /**
     * Stored as a long, so values beyond the int range fit.
     */
    private long server_time;
    private List<NormGoodsBean> data;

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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}

/*
 * Response holder with an int status and total, a cac_id string, and data as a list of
 * NineNewListDataBean items rather than a single object. Plain getters and setters, so the list
 * stays null unless set.
 */
package com.obvatec.shoppingguide.page.index.nine.bean;

import java.util.List;

public class ResponseNineListNew {
    private int status;
    private int total;
    private String cac_id;
    private List<NineNewListDataBean> data;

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

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public List<NineNewListDataBean> getData() {
        return data;
    }

    public void setData(List<NineNewListDataBean> data) {
        this.data = data;
    }
}

/*
 * Response holder for a goods list: an int status and total, a cac_id string, and a nested
 * DataBean with a saving string and a list of NormGoodsBean items. Plain getters and setters with
 * no checks, so unset fields keep Java's defaults of 0 or null.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

import com.obvatec.shoppingguide.model.NormGoodsBean;
import java.util.List;

public class ResponseHomePickGoods {
    private int status;
    private int total;
    private String cac_id;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload nested under data; both of its fields stay null unless set.
     */
    public static class DataBean {
        private String saving;
        private List<NormGoodsBean> list;

        public String getSaving() {
            return saving;
        }

        public void setSaving(String saving) {
            this.saving = saving;
        }

        public List<NormGoodsBean> getList() {
            return list;
        }

        public void setList(List<NormGoodsBean> list) {
            this.list = list;
        }
    }
}

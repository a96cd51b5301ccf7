/*
 * Envelope for goods search results: status, total, a cac_id string and a nested DataBean that
 * holds two separate NormGoodsBean lists, data and data_dim. Every field is a plain getter and
 * setter pair with no logic.
 */
package com.obvatec.shoppingguide.page.search.bean;

import com.obvatec.shoppingguide.model.NormGoodsBean;
import java.util.List;

public class ResponseSearchGoods {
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
     * Nested payload whose two lists are independent; each stays null unless set.
     */
    public static class DataBean {
        private List<NormGoodsBean> data;
        private List<NormGoodsBean> data_dim;

        public List<NormGoodsBean> getData() {
            return data;
        }

        public void setData(List<NormGoodsBean> data) {
            this.data = data;
        }

        public List<NormGoodsBean> getData_dim() {
            return data_dim;
        }

        public void setData_dim(List<NormGoodsBean> data_dim) {
            this.data_dim = data_dim;
        }
    }
}

/*
 * Server response for ad promotion: an int status and a data object holding one info bean and a
 * list of list-item beans.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.obvatec.shoppingguide.model.AdPopularizeListBean;
import java.util.List;

public class ResponseAdPopularize {
    private int status;
    private AdPopularizeDataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AdPopularizeDataBean getData() {
        return data;
    }

    public void setData(AdPopularizeDataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a ResponseAdPopularize instance; its info
     * and list fields stay null until set.
     */
    public static class AdPopularizeDataBean {
        private AdPopularizeInfoBean info;
        private List<AdPopularizeListBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public void setInfo(AdPopularizeInfoBean info) {
            this.info = info;
        }

        public List<AdPopularizeListBean> getList() {
            return list;
        }

        public void setList(List<AdPopularizeListBean> list) {
            this.list = list;
        }
    }
}

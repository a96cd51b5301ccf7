/*
 * Server response whose data holds only a url, in the nested static DataBean. Both status and data
 * are plain fields, and data stays null until set.
 */
package com.obvatec.shoppingguide.model.response;

public class ResponseEveryRushIntentData {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

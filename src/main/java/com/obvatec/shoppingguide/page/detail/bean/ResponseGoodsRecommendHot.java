/*
 * Holds a reply with an int status and one RecommendHotBean payload. Accessors do no validation,
 * and data stays null until set.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class ResponseGoodsRecommendHot {
    private int status;
    private RecommendHotBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RecommendHotBean getData() {
        return data;
    }

    public void setData(RecommendHotBean data) {
        this.data = data;
    }
}

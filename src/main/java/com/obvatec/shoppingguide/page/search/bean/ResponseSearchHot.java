/*
 * Envelope for hot search words: a status code and a list of Goods_Search_Hot_New entries, held in
 * plain fields behind getters and setters.
 */
package com.obvatec.shoppingguide.page.search.bean;

import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import java.util.List;

public class ResponseSearchHot {
    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }

    public void setData(List<Goods_Search_Hot_New> data) {
        this.data = data;
    }
}

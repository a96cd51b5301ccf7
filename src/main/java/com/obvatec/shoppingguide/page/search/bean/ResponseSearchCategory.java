/*
 * Envelope for search categories: a status code and a list of Goods_Search_Category entries, held
 * in plain fields behind getters and setters.
 */
package com.obvatec.shoppingguide.page.search.bean;

import com.obvatec.shoppingguide.model.db.Goods_Search_Category;
import java.util.List;

public class ResponseSearchCategory {
    private int status;
    private List<Goods_Search_Category> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Goods_Search_Category> getData() {
        return data;
    }

    public void setData(List<Goods_Search_Category> data) {
        this.data = data;
    }
}

/*
 * Holds one page of list results: the total, the page number, a title and the goods items. The
 * values are only read through getters.
 */
package com.obvatec.shoppingguide.page.list.bean;

import java.util.List;

public class GoodsListData {

    private int total;
    private int page;
    private String title;
    private List<GoodsItem> items;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public List<GoodsItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}

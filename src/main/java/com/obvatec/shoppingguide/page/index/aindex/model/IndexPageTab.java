/*
 * Plain holder for one pager tab: its type string, which IndexFragmentAdapter matches to pick the
 * page fragment, and the title shown for that page.
 */
package com.obvatec.shoppingguide.page.index.aindex.model;

public class IndexPageTab {
    // 页面类型：HomePage、Nine、CategoryPage、Collection、OwnPage、DdqList
    String type;
    String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

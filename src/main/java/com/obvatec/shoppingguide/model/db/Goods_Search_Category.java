/*
 * LitePal model for a search-page category with describe, name and type. Extending DataSupport
 * gives it LitePal's save and query methods, with the private fields stored as columns.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索页分类
 */

public class Goods_Search_Category extends DataSupport {

    private String describe;
    private String name;
    private int type;

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}

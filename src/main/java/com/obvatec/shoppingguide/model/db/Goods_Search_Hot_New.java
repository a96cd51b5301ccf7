/*
 * LitePal model for one hot search word. It is also Serializable, so it can be put into an Intent
 * or Bundle. GoodsSearchDao and GoodsSearchService save and read lists of it.
 */
package com.obvatec.shoppingguide.model.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 热门搜索词
 */

public class Goods_Search_Hot_New extends DataSupport implements Serializable {

    /**
     * The int fields act, assign, column and type default to 0 until set; name, describe and url
     * stay null until set.
     */
    private int act;
    private int assign;
    private int column;
    private String describe;
    private String name;
    private int type;
    private String url;

    public int getAct() {
        return act;
    }

    public int getAssign() {
        return assign;
    }

    public int getColumn() {
        return column;
    }

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setColumn(int column) {
        this.column = column;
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

    public void setUrl(String url) {
        this.url = url;
    }
}

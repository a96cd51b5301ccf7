/*
 * Keeps one search history entry as a LitePal row: the keyword, when it was searched, the result
 * count, and free-form tag and remark strings.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史
 */

public class Goods_Search_History extends DataSupport {

    /**
     * Nothing in this class makes keyword unique, so saving a new instance for a word already
     * stored adds a second row unless the caller deletes the old one.
     */
    private String keyword;
    private String remark;
    /**
     * result_num and search_time are strings, so any numeric or time ordering needs parsing by the
     * caller; as text "9" sorts after "10".
     */
    private String result_num;
    private String search_time;
    private String tag;

    public String getKeyword() {
        return keyword;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult_num() {
        return result_num;
    }

    public String getSearch_time() {
        return search_time;
    }

    public String getTag() {
        return tag;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult_num(String result_num) {
        this.result_num = result_num;
    }

    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

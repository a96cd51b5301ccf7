/*
 * Persists one category as a LitePal row with its int cid, a title, icon and app_pic image
 * strings, and subclass held as a single string.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 分类
 */

public class Today_Classify extends DataSupport {

    private String app_pic;
    /**
     * cid is the category's own id, distinct from the row id DataSupport assigns.
     */
    private int cid;
    private String icon;
    /**
     * subclass is one String rather than a list, so any nested entries must be encoded and decoded
     * by the caller.
     */
    private String subclass;
    private String title;

    public String getApp_pic() {
        return app_pic;
    }

    public int getCid() {
        return cid;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubclass() {
        return subclass;
    }

    public String getTitle() {
        return title;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

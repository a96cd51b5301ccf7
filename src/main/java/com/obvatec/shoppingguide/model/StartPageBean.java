/*
 * Holds the fields of a launch page entry, namely image, url, type, priority, page id and two
 * opaque strings, each read and written directly without checks.
 */
package com.obvatec.shoppingguide.model;

/**
 * 启动页面的bean
 */
public class StartPageBean {

    private String image;
    /**
     * type and page_id default to 0 when unset.
     */
    private int type;
    private String url;
    /**
     * priority is a plain int defaulting to 0; nothing here sorts or compares entries by it.
     */
    private int priority;
    private int page_id;
    private String ci;
    private String cn;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}

/*
 * Stores one start page entry as a LitePal row: an image and target url with a type, a priority, a
 * save time and two counters for shows and clicks. The class only holds values; any selection by
 * priority or any counting happens outside it, through the setters.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 启动页数据
 */

public class Start_Page extends DataSupport {

    private String ci;
    /**
     * click_times and show_times are plain ints with no increment method, so a caller must read,
     * add one, set and then save for a new count to persist.
     */
    private int click_times;
    private String cn;
    private String image;
    private int page_id;
    /**
     * priority is a bare int; this class defines no ordering, so how it ranks entries is up to
     * whoever queries the table.
     */
    private int priority;
    private String save_time;
    private int show_times;
    private int type;
    private String url;

    public String getCi() {
        return ci;
    }

    public int getClick_times() {
        return click_times;
    }

    public String getCn() {
        return cn;
    }

    public String getImage() {
        return image;
    }

    public int getPage_id() {
        return page_id;
    }

    public int getPriority() {
        return priority;
    }

    public String getSave_time() {
        return save_time;
    }

    public int getShow_times() {
        return show_times;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setClick_times(int click_times) {
        this.click_times = click_times;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSave_time(String save_time) {
        this.save_time = save_time;
    }

    public void setShow_times(int show_times) {
        this.show_times = show_times;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

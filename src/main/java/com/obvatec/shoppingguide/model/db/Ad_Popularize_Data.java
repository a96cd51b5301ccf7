/*
 * Holds one promotional ad record as a LitePal row: extending DataSupport lets each instance be
 * saved and queried, with the private fields as columns and plain getters and setters as the only
 * logic. No setter checks or converts its argument, so whatever the caller stores is what gets
 * persisted.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 推广广告数据
 */

public class Ad_Popularize_Data extends DataSupport {

    /**
     * The ad's own identifier is a long, separate from the row id that DataSupport manages;
     * nothing in this class makes ad_id unique, so saving two new instances with one ad_id gives
     * two rows.
     */
    private long ad_id;
    private int ad_type;
    private String content;
    private int content_type;
    private int img_height;
    private String img_url;
    /**
     * ad_type, content_type and open_type are raw int codes with no range check, so any int can be
     * stored, and an unset one reads as 0.
     */
    private int img_width;
    private int open_type;
    private long server_time;
    private int show_time;
    private String title;

    public long getAd_id() {
        return ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public String getContent() {
        return content;
    }

    public int getContent_type() {
        return content_type;
    }

    public int getImg_height() {
        return img_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getOpen_type() {
        return open_type;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getShow_time() {
        return show_time;
    }

    public String getTitle() {
        return title;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

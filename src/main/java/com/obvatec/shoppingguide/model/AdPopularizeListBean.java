/*
 * Mutable holder for one ad entry with an id, text, type codes, an image URL and image size, each
 * behind a direct getter and setter.
 */
package com.obvatec.shoppingguide.model;

public class AdPopularizeListBean {

    /**
     * ad_id is a long and defaults to 0 until set.
     */
    private long ad_id;
    private String content;
    private int content_type;
    private String title;
    private int open_type;
    private String img_url;
    /**
     * Height has no initializer and starts at 0 while width starts at 720, so a fresh object gives
     * height/width = 0/720 = 0 until setImg_height supplies a value.
     */
    private int img_height;
    private int img_width = 720;

    public long getAd_id() {
        return ad_id;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }
}

/*
 * Plain data holder for one flash item: seven private fields, each exposed through a getter and
 * setter that read or write it directly with no checks or conversions.
 */
package com.obvatec.shoppingguide.model;

public class AdNewsFlashBean {

    private String content;
    /**
     * The int fields open_type and content_type start at 0 until a setter runs, so 0 also stands
     * for an unset value.
     */
    private int open_type;
    private int content_type;
    private String title;
    private String flash_content;
    private String flash_title;
    /**
     * The id is a long, and it defaults to 0 when never set.
     */
    private long ad_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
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

    public String getFlash_content() {
        return flash_content;
    }

    public void setFlash_content(String flash_content) {
        this.flash_content = flash_content;
    }

    public String getFlash_title() {
        return flash_title;
    }

    public void setFlash_title(String flash_title) {
        this.flash_title = flash_title;
    }

    public long getAd_id() {
        return ad_id;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }
}

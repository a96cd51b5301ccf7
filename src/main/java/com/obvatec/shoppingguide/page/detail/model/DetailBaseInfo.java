/*
 * Holds one detail entry's title, link, image, description, numeric type, selection flag and tag.
 * Each getter returns the stored value as is, with no copying or validation, and fields keep their
 * Java defaults (null, zero, false) until their setters run.
 */
package com.obvatec.shoppingguide.page.detail.model;

public class DetailBaseInfo {
    private String title;
    private String url;
    private String image;
    private String desc;
    /**
     * type is a plain int, and no values are checked or limited here.
     */
    private int type;
    private boolean selected;
    private String tag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTag() {
        return tag;
    }
}

/*
 * Holds a single share text string, which stays null until setShare_text stores a value.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class DetailShareBean {
    private String share_text;

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }
}

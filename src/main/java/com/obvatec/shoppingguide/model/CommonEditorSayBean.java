/*
 * Plain holder for a single url string, with no checks.
 */
package com.obvatec.shoppingguide.model;

public class CommonEditorSayBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

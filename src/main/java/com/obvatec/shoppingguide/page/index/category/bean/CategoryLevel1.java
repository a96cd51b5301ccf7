/*
 * Holds one top-level category as an int c_id and a title. CategoryLevel1Adapter uses the title as
 * a tab label.
 */
package com.obvatec.shoppingguide.page.index.category.bean;

public class CategoryLevel1 {
    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

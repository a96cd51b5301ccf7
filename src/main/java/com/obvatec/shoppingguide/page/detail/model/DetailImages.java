/*
 * Wraps one list of image strings, stored and returned as the same list object.
 */
package com.obvatec.shoppingguide.page.detail.model;

import java.util.List;

public class DetailImages {
    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}

/*
 * Wraps a single DetailLabelBean, returned exactly as it was set, or null before any setter call.
 */
package com.obvatec.shoppingguide.page.detail.model;

import com.obvatec.shoppingguide.page.detail.bean.DetailLabelBean;

public class DetailLabelHolder {
    private DetailLabelBean label;

    public DetailLabelBean getLabel() {
        return label;
    }

    public void setLabel(DetailLabelBean label) {
        this.label = label;
    }
}

/*
 * Wraps a single DetailStoreBean, returned exactly as set, or null before any setter call.
 */
package com.obvatec.shoppingguide.page.detail.model;

import com.obvatec.shoppingguide.page.detail.bean.DetailStoreBean;

public class DetailStoreHolder {
    private DetailStoreBean store;

    public DetailStoreBean getStore() {
        return store;
    }

    public void setStore(DetailStoreBean store) {
        this.store = store;
    }
}

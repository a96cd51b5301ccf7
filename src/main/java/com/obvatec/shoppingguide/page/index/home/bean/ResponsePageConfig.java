/*
 * Response holder pairing an int status with a HomePageConfigBean payload. Plain getters and
 * setters, with no checks.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

public class ResponsePageConfig {
    private int status;
    private HomePageConfigBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HomePageConfigBean getData() {
        return data;
    }

    public void setData(HomePageConfigBean data) {
        this.data = data;
    }
}

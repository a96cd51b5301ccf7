package com.obvatec.shoppingguide.page.footprint.presenter;

/**
 * 页面状态监听器
 */
public interface PageStateListener {

    /**
     * 设置页面状态
     */
    void setState(int state);

    /**
     * 重置页面状态
     */
    void resetState();

}

package com.obvatec.shoppingguide.callback;

/**
 * Tab状态变化监听
 */

public interface TabListener {

    /**
     * Tab被选中回调
     */
    void onTabSelected();

    /**
     * Tab不被选中回调
     */
    void onTabHide();

    /**
     * Tab从不可见变为可见
     */
    void onTabShow();

}

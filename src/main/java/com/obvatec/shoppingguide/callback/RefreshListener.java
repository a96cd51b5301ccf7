package com.obvatec.shoppingguide.callback;

/**
 * 刷新监听
 */

public interface RefreshListener {

    /**
     * 刷新时调用
     */
    void onRefresh();

}

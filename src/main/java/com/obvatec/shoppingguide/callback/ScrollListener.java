package com.obvatec.shoppingguide.callback;

/**
 * 滑动监听
 */

public interface ScrollListener {

    /**
     * 开始滑动的回调
     */
    void onScrollStart();

    /**
     * 停止滑动的回调
     */
    void onScrollEnd();

}

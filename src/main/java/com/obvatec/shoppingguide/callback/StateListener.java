package com.obvatec.shoppingguide.callback;

/**
 * 状态变换监听
 */

public interface StateListener {

    /**
     * 空闲时回调
     */
    void onStateIdle();

    /**
     * 加载时回调
     */
    void onStateLoading();

    /**
     * 错误时回调
     */
    void onStateError();

}

package com.obvatec.shoppingguide.callback;

/**
 * 页面滑动监听
 */

public interface PageListener {

    /**
     * 滑动到指定页面
     *
     * @param position 指定当前页
     */
    void onPageSelected(int position);

    /**
     * Unlike onPageSelected this takes no position, so implementations reset from their own state.
     */
    void onPageReset();
}

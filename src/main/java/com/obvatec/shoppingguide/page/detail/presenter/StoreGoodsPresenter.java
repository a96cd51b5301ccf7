/*
 * Presenter contract: setUp prepares the list, then loadPage fetches its data.
 */
package com.obvatec.shoppingguide.page.detail.presenter;

public interface StoreGoodsPresenter {
    //初始化启动设置
    void setUp();
    //加载数据
    void loadPage(int firstLoad);
}

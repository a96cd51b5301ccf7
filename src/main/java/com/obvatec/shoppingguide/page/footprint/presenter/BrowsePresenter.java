package com.obvatec.shoppingguide.page.footprint.presenter;

/**
 * 浏览商品管理LoadPresenter
 */
public interface BrowsePresenter {

    /**
     * 加载数据
     */
    void loadData(int request);

    /**
     * 确认删除
     */
    void confirmClearAll();

}

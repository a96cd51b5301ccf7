package com.obvatec.shoppingguide.page.mrbj.presenter;

/**
 * P视图层：半价商品列表
 */
public interface HalfFareGoodsListView {
    /**
     * 刷新
     */
    void refresh();

    /**
     * 初次加载
     */
    void loadFirstPage(int actionId);

    /**
     * 页面位置改变
     */
    void onPositionChanged(int currentPos);
}

package com.obvatec.shoppingguide.page.detail.presenter;

/**
 * Load lifecycle callbacks; none of them takes arguments, so any state belongs to the implementer.
 */
public interface StoreGoodsListener {
    //开始加载数据
    void onLoadStart();
    //加载完毕
    void onLoadComplete();
    //数据加载异常
    void onLoadError();
    //重新加载数据
    void onRetry();
    //数据刷新
    void onRefresh();

    //加载更多
    void onLoadMore();
}

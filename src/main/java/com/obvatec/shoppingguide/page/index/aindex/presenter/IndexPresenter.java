/*
 * Declares eight home-page operations that a view layer calls. This interface imposes no call
 * order; any sequencing is left to implementations and callers.
 */
package com.obvatec.shoppingguide.page.index.aindex.presenter;

/**
 * 功能描述:首页业务接口
 */
public interface IndexPresenter {

    void handleLaunchIntent();

    void initView();

    void loadHomePageData();

    void loadAdPop();

    void loadTimingPop();

    void checkAppUpdate();

    void reportUserVisit();

    void initBaiduSdk();
}

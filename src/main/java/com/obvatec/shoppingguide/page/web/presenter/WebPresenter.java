package com.obvatec.shoppingguide.page.web.presenter;

/**
 * 管理显示网页时的各项操作的Presenter
 */
public interface WebPresenter {

    /**
     * 初始化WebView（配置WebView并设置WebViewClient和WebChromeClient）
     */
    public void init();

    /**
     * 加载网页
     */
    public void load();

    /**
     * 刷新网页
     */
    public void reload2();

}

package com.obvatec.shoppingguide.page.web.presenter;

/**
 * 管理显示网页时的各项操作的Presenter
 */
public interface ButtonWebPresenter {

    /**
     * 初始化WebView
     */
    public void init();

    /**
     * 加载网页
     */
    public void load();

    /**
     * 刷新网页
     */
    public void reload4();

}

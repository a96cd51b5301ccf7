/*
 * Operations the editor page calls: set up its WebView, fetch and load the page, and refresh.
 */
package com.obvatec.shoppingguide.page.index.editor.presenter;

/**
 * 小编说页面业务接口
 */
public interface EditorSayPresenter {

    void initWebView();

    void loadUrl2();

    void refresh();
}

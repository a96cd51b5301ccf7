/*
 * Contract for a web page host that also has a bottom bar with an action button, letting a
 * presenter reach the activity, its intent, the web view, the bottom and container layouts and the
 * title view.
 */
package com.obvatec.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 显示网页的通用页面
 */
public interface WebPageButtonView {

    /**
     * @return 当前Activity
     */
    public Activity getActivity();

    /**
     * @return 当前Activity的Intent
     */
    public Intent getPageIntent();

    /**
     * @return AdvancedWebView对象
     */
    public AdvancedWebView getWebView();

    public LinearLayout getBottomLayout();

    public Button getActionButton();

    public LinearLayout getContainerLayout();

    public TextView getTitleView();

}

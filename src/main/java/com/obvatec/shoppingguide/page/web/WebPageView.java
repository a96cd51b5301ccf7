/*
 * Host contract used by WebViewPresenter: the presenter reads the address and type extras from
 * getPageIntent in its constructor, drives getProgressBar and getTitleView from web view
 * callbacks, and fills getReloadImage and hides getClickLayout on each load.
 */
package com.obvatec.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 显示网页的通用页面
 */
public interface WebPageView {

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

    public ProgressBar getProgressBar();

    public TextView getTitleView();

    public LinearLayout getClickLayout();

    public ImageView getReloadImage();

}

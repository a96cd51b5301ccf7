/*
 * Contract a native web page host implements so its presenter can reach the activity, launch
 * intent, web view, pull-to-refresh layout, progress bar, reload image and the click and reload
 * layouts; WebViewNativeActivity implements it and passes itself to NativeWebPresenterImpl.
 */
package com.obvatec.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * 显示网页的通用页面
 */
public interface NativeWebPageView {
    public ImageView getImageWebReload();

    /**
     * @return 当前Activity
     */
    public Activity getActivity();

    /**
     * @return 当前Activity的Intent
     */
    public Intent getPageIntent();

    /**
     * Pull-to-refresh container around the web view; the activity registers itself as its refresh
     * listener, so a pull calls the presenter's load.
     */
    public SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * @return AdvancedWebView对象
     */
    public AdvancedWebView getWebView();

    public ProgressBar getProgressBar();

    public LinearLayout getWebTvClickLayout();

    public TextView getWebClickTitleView();

    public LinearLayout getReloadLayout();

}

/*
 * Host contract with the same seven accessors as WebPageView, giving access to the activity, its
 * launch intent, the web view, progress bar, title view, click layout and reload image.
 */
package com.obvatec.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

public interface WebViewHost {

    public Activity getActivity();

    public Intent getPageIntent();

    public AdvancedWebView getWebView();

    public ProgressBar getProgressBar();

    public TextView getTitleView();

    public LinearLayout getClickLayout();

    public ImageView getReloadImage();

}

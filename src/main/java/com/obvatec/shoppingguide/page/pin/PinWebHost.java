/*
 * Declares the activity and views a web page host exposes: error, loading and swipe layouts, web
 * view, progress bar, title text and image, and reload button; PinWebActivity returns its bound
 * fields for each.
 */
package com.obvatec.shoppingguide.page.pin;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface PinWebHost {

	Activity getActivity();

	LinearLayout getErrorLayout();

	LinearLayout getLoadingLayout();

	SwipeToLoadLayout getSwipeLayout();

	AdvancedWebView getWebView();

	ProgressBar getProgressBar();

	TextView getTitleView();

	ImageView getTitleImage();

	Button getReloadButton();

}

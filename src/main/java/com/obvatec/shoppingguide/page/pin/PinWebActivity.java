/*
 * Shows a web page inside a pull-to-refresh layout, with a PinWebPresenter that receives this
 * activity as its PinWebHost. ButterKnife fills the views in onCreate, initPresenter creates the
 * presenter and initView starts it, and each pull on the swipe layout asks it to load the page
 * again. The back key walks web history before closing, and each resume reports a page view to
 * TrackUtil.
 */
package com.obvatec.shoppingguide.page.pin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.page.pin.presenter.PinWebContract;
import com.obvatec.shoppingguide.page.pin.presenter.PinWebPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

public class PinWebActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, PinWebHost {
	@Bind(R.id.linear_pin_web_back)
	LinearLayout linear_pin_web_back;
	@Bind(R.id.tv_pin_web_title)
	TextView tv_pin_web_title;
	@Bind(R.id.img_pin_web_title)
	ImageView img_pin_web_title;

	@Bind(R.id.progress_webview_ad)
	ProgressBar progressWebViewAd;
	@Bind(R.id.swipe_target)
	AdvancedWebView webviewNative;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	// 错误提醒
	@Bind(R.id.image_error_reminder)
	ImageView imageErrorReminder;
	@Bind(R.id.tv_error_reminder)
	TextView tvErrorReminder;
	@Bind(R.id.btn_error_reload)
	Button btnErrorReload;
	@Bind(R.id.linear_error_reload)
	LinearLayout linearErrorReload;
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;


	/**
	 * Set in initPresenter and used by initView and onRefresh, so initPresenter must run before
	 * either or they throw NullPointerException.
	 */
	private PinWebContract presenter;

	@Override
	protected void initExtras() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields; until this runs the PinWebHost getters return null and the
		// listener setup in initView would fail.
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pin_web;
	}

	@Override
	public void initPresenter() {
		presenter = new PinWebPresenter(this);
	}

	@Override
	protected void clearUrl() {
		pageUrl = "";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		webviewNative.destroy();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		mSwipeToLoadLayout.setOnRefreshListener(this);
		// Starts the presenter, which was handed this activity as its host in initPresenter.
		presenter.init();
		linear_pin_web_back.setOnClickListener(this);
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public AdvancedWebView getWebView() {
		return webviewNative;
	}

	@Override
	public ProgressBar getProgressBar() {
		return progressWebViewAd;
	}

	@Override
	public TextView getTitleView() {
		return tv_pin_web_title;
	}

	@Override
	public ImageView getTitleImage() {
		return img_pin_web_title;
	}

	@Override
	public LinearLayout getErrorLayout() {
		return linearErrorReload;
	}

	@Override
	public Button getReloadButton() {
		return btnErrorReload;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linear_pin_web_back:
				closePage();
				break;
			default:
				break;
		}
	}

	// 刷新
	@Override
	public void onRefresh() {
		presenter.loadWebPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page view under a fixed page name each time the activity returns to the
		// foreground, not only on first open.
		TrackUtil.trackPage(getApplicationContext(), "\u805a\u5212\u7b97\u62fc\u56e2");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void closePage() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web view's history while there is any, consuming the key; with no
		// history, or for other keys, the base class handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK && webviewNative.canGoBack()) {
			handleBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * back key
	 */
	private void handleBack() {
		// onKeyDown only calls this when canGoBack is true, so from there the web view goes back;
		// the closePage branch covers a call when no history is left.
		if (webviewNative.canGoBack()) {
			webviewNative.goBack();
		} else {
			closePage();
		}
	}

}

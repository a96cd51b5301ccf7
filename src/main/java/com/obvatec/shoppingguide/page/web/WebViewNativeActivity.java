/*
 * Activity that shows a web page inside a pull-to-refresh layout, with a title bar and back,
 * reload and refresh buttons. It implements NativeWebPageView and hands itself to
 * NativeWebPresenterImpl, which reaches the views through the getters; intent and cacheKey are
 * inherited from BaseActivity. init reads the title extra, wires the listeners and runs
 * presenter.init then presenter.load; a pull or the reload button calls load again, and the
 * refresh button calls reload3. The hardware back key walks web history before leaving, and the
 * title "客服服务" brackets the page with StatService start and end events.
 */
package com.obvatec.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.web.presenter.ActivityWebPresenter;
import com.obvatec.shoppingguide.page.web.presenter.NativeWebPresenterImpl;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

public class WebViewNativeActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, NativeWebPageView {

    @Bind(R.id.linear_web_back)
    LinearLayout linearWebBack;
    @Bind(R.id.tv_web_title)
    TextView tvWebTitle;
    @Bind(R.id.linear_web_refresh)
    LinearLayout linearWebRefresh;
    @Bind(R.id.linear_web_reload)
    LinearLayout linearWebReload;
    @Bind(R.id.linear_web_tv_click)
    LinearLayout linear_web_tv_click;
    @Bind(R.id.tv_web_click_title)
    TextView tv_web_click_title;
    @Bind(R.id.image_web_reload)
    ImageView imageWebReload;
    @Bind(R.id.progress_webview_ad)
    ProgressBar progressWebViewAd;
    @Bind(R.id.swipe_target)
    AdvancedWebView webviewNative;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Created in initPresenter; init dereferences it, so init relies on initPresenter having run
     * first.
     */
    private ActivityWebPresenter presenter;

    /**
     * Replaced in init by the intent_title extra and kept so onPause and onResume can compare it
     * with the support page title.
     */
    private String title = "Title";

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initCacheKey() {
        // Key is an underscore plus the page address, for example address "addr" gives "_addr";
        // with no address extra, string concatenation yields "_null".
        cacheKey = "_" + intent.getStringExtra("intent_webview_address");
    }


    /**
     * handleBack steps back one entry in web history when there is one, and otherwise finishes the
     * activity.
     */
    private void handleBack() {
        if (webviewNative.canGoBack()) {
            webviewNative.goBack();
        } else {
            closePage();
        }
    }

    @Override
    public ImageView getImageWebReload() {
        return imageWebReload;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        tvWebTitle.setText(title);

        // Pulling down calls onRefresh, which loads the page again through the presenter.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        linearWebBack.setOnClickListener(this);
        linearWebReload.setOnClickListener(this);
        linearWebRefresh.setOnClickListener(this);

        // Runs presenter setup before the first load, in the order the ActivityWebPresenter
        // interface gives as init then load.
        presenter.init();
        presenter.load();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_native;
    }


    @Override
    public void initPresenter() {
        presenter = new NativeWebPresenterImpl(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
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
    public void onRefresh() {
        presenter.load();
    }

    @Override
    public LinearLayout getWebTvClickLayout() {
        return linear_web_tv_click;
    }

    @Override
    public TextView getWebClickTitleView() {
        return tv_web_click_title;
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearWebReload;
    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The reload layout calls load, the same path as a pull, while the refresh layout calls
        // reload3; the back layout finishes at once without walking web history, unlike the back
        // key.
        switch (v.getId()) {
            case R.id.linear_web_back:
                closePage();
                break;
            case R.id.linear_web_reload:
                presenter.load();
                break;
            case R.id.linear_web_refresh:
                presenter.reload3();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the ten @Bind fields through the generated binder, finding each view in this
        // activity's layout by id.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the web view after the base teardown so it is released together with the page.
        webviewNative.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consumes the back key only when web history exists, and handleBack then always
                // goes back; otherwise the default key handling runs.
                if (webviewNative.canGoBack()) {
                    handleBack();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The support page title maps to the statistics page name "我的-联系客服"; onResume starts and
        // onPause ends that page, so both checks must compare with the same title string.
        if (title.equals("客服服务")) {
            StatService.onPageEnd(getApplicationContext(), "我的-联系客服");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (title.equals("客服服务")) {
            StatService.onPageStart(getApplicationContext(), "我的-联系客服");
        }
    }
}

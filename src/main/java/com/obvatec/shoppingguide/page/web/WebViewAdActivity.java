/*
 * Shows one web page in an AdvancedWebView and hands its views to a WebViewPresenter through the
 * WebPageView getters, the presenter being built with this activity. initView looks up the web
 * view and title by hand, routes clicks on the close, reload and refresh layouts to onClick, and
 * then calls the presenter's init and load. A back press with page history steps back in the web
 * view, and onDestroy destroys the web view.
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

import com.obvatec.shoppingguide.page.web.presenter.WebPresenter;
import com.obvatec.shoppingguide.page.web.presenter.WebViewPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * @describe 能回退的WebView
 */

public class WebViewAdActivity extends BaseActivity implements
                                                    View
                                                            .OnClickListener,
                                                    WebPageView {
    @Bind(R.id.image_web_reload)
    ImageView          imageWebReload;
    @Bind(R.id.linear_web_close)
    LinearLayout       linearWebClose;
    @Bind(R.id.linear_web_refresh)
    LinearLayout       linearWebRefresh;
    @Bind(R.id.linear_web_reload)
    LinearLayout       linearWebReload;
    /**
     * webView and titleView are found in initView, not bound, so they are null before it runs; the
     * web view id here is ad_webview_ad, distinct from the plain screen's ad_webview.
     */
    private AdvancedWebView    webView;
    private TextView        titleView;
    /**
     * Held as the WebPresenter interface while the object made in initPresenter is a
     * WebViewPresenter, so only methods of WebPresenter are reachable here.
     */
    private WebPresenter presenter;

    @Bind(R.id.progress_webview_ad)
    ProgressBar progressWebViewAd;

    /**
     * Steps back one page when the web view has history and otherwise finishes the activity
     * through closePage.
     */
    private void goBackOrClose() {
        if (webView.canGoBack() == true) {
            webView.goBack();
        } else {
            closePage();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // findViewById returns null for an id not in the layout, so a missing view here surfaces
        // only when the field is first used.
        titleView = (TextView) findViewById(R.id.tv_web_title);
        webView = (AdvancedWebView) findViewById(R.id.ad_webview_ad);

        linearWebClose.setOnClickListener(this);
        linearWebReload.setOnClickListener(this);
        linearWebRefresh.setOnClickListener(this);

        // These calls need presenter, which only initPresenter assigns, so initPresenter must run
        // before initView.
        presenter.init();
        presenter.load();

    }

    @Override
    public Intent getPageIntent() {
        return pageIntent;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressWebViewAd;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public LinearLayout getClickLayout() {
        // Returns the reload layout, whose clicks onClick sends to presenter.load().
        return linearWebReload;
    }

    @Override
    public ImageView getReloadImage() {
        return imageWebReload;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_ad;
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewPresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    public void closePage() {
        finish();
    }

    @Override
    protected void initPageTag() {
        // An extra of abc gives the tag _abc; when intent_webview_address is missing the null from
        // getStringExtra makes the tag _null.
        pageTag = "_" + pageIntent.getStringExtra("intent_webview_address");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_web_close:// 关闭页面
                closePage();
                break;
            case R.id.linear_web_reload:// 重新加载
                presenter.load();
                break;
            case R.id.linear_web_refresh:
                // 刷新页面
                presenter.reload2();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the @Bind fields are still null during anything
        // super.onCreate does.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the web view after base teardown; webView is assigned only in initView, so this
        // depends on initView having run.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // A back press is consumed only when there is history, which means goBackOrClose goes back
        // on this path; back with no history and every other key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            goBackOrClose();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}

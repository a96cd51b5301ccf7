/*
 * Presenter that configures a host's AdvancedWebView and loads the address from the launch intent.
 * The constructor reads intent_webview_address and intent_type (default 30000) from the host's
 * intent. init sets the user agent, enables JavaScript, registers the "bridge" JS bridge, and
 * installs a WebViewClient and a JSBridgeWebChromeClient that drive the host's progress bar and
 * title and move full-screen views into the activity's decor view. load picks a reload image by
 * type, hides the click layout and loads the formatted address. customView, customViewContainer
 * and customViewCallback hold the full-screen state shared by showCustomView and hideCustomView.
 */
package com.obvatec.shoppingguide.page.web.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.obvatec.shoppingguide.page.web.WebPageView;
import com.obvatec.shoppingguide.util.WebPageTracker;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.jsbridge.JSBridge;
import com.obvatec.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.obvatec.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.obvatec.shoppingguide.util.net.UrlUtil;
import com.obvatec.shoppingguide.util.net.UserAgentUtil;
import com.pinniuniu.guide.R;

/**
 * 负责展示网页时的Presenter
 */
public class WebViewPresenter implements WebPresenter {

    private WebSettings webSettings;
    private Context context;
    private Activity activity;
    /**
     * Page kind from the intent_type extra, 30000 when absent; in load, only 30001 to 30004 choose
     * a reload image.
     */
    private int type;


    /**
     * 全屏显示时的自定义View、其容器及回调
     */
    private View customView;
    /**
     * Black, touch-swallowing wrapper added to the decor view while a full-screen view is shown,
     * and null otherwise.
     */
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * 协助WebView加载任务的作为Host的Activity
     */
    private WebPageView webPage;

    /**
     * Both extras are read once here, so load always opens the address present at construction
     * time.
     */
    public WebViewPresenter(WebPageView host) {
        this.webPage = host;
        this.activity = host.getActivity();
        context = host.getActivity().getApplicationContext();
        address = host.getPageIntent().getStringExtra("intent_webview_address");
        type = host.getPageIntent().getIntExtra("intent_type", 30000);
    }

    /**
     * 存放网页地址，加载时使用
     */
    private String address;

    /**
     * Called from the chrome client's onShowCustomView. When a view is already shown, the new
     * callback is told it is hidden right away and nothing is added; otherwise the view fills a
     * TouchBlockingFrameLayout laid over the whole window.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        if (customView != null) {
            // 不能同时启动两个WebChromeClient.CustomViewCallback,因此在使用前首先判断是否已启动。
            callback.onCustomViewHidden();
            return;
        }

        // Casts the decor view to FrameLayout; a decor view of another class would throw
        // ClassCastException here.
        FrameLayout decor = (FrameLayout) webPage.getActivity().getWindow().getDecorView();
        customViewContainer = new TouchBlockingFrameLayout(context);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);

        customView = view;
        customViewCallback = callback;

    }

    /**
     * Returns at once when no view is shown, so a repeated hide does nothing; otherwise it removes
     * the container, clears the view state and then reports the hide through the stored callback.
     */
    private void hideCustomView() {

        if (customView == null) {
            return;
        }

        FrameLayout decor = (FrameLayout) webPage.getActivity().getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

    }

    /**
     * A utility class to intercept touch event.<br>
     * Make sure no interaction between users and WebView when a page is played
     * in full screen.
     */
    static class TouchBlockingFrameLayout extends FrameLayout {

        public TouchBlockingFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true claims every touch that reaches the container itself, so none passes
            // to the web view underneath while full screen is shown.
            return true;
        }
    }


    @Override
    public void init() {
        webSettings = webPage.getWebView().getSettings();
        // UserAgentUtil derives the new agent from the web view's current default string, so the
        // result varies with the device's stock agent.
        webSettings.setUserAgentString(UserAgentUtil.getUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);

        // Registers BridgeImpl under the name "bridge" with this activity before any client is
        // installed or any page loads.
        JSBridge.register(activity, "bridge", BridgeImpl.class);

        webPage.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                LogUtil.logDebug("WebViewAcAdPresenter_initWebView_onPageFinished--UserAgentString-->" + webPage.getWebView().getSettings().getUserAgentString());
                webPage.getProgressBar().setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webPage.getProgressBar().setVisibility(View.VISIBLE);
                // view.getTitle() here can still be the previous page's title; onReceivedTitle
                // below replaces it when the new title arrives.
                webPage.getTitleView().setText(view.getTitle());
                WebPageTracker.onPageStarted(activity, url, type, webPage.getWebView(), webPage.getClickLayout());
            }

            // Returning true means the web view never navigates by itself: http and https links
            // are loaded explicitly into the same view, tel: opens the dialer, and any other
            // scheme, such as "mailto:", goes to ACTION_VIEW. A failing startActivity, for example
            // when no app handles the scheme, is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent intent = null;

                if (url.startsWith("tel:")) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.logDebug("WebViewAcAdPresenter_initWebView_shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    LogUtil.logDebug("WebViewAcAdPresenter_initWebView_shouldOverrideUrlLoading-intent-scheme-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.logDebug("WebViewAcAdPresenter_initWebView_shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                }

                return true;

            }

        });

        webPage.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {

            /*
             * 全屏显示所需要处理的Callback
             */
            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty full-size frame as the loading view, so nothing is drawn while
                // a video loads.
                FrameLayout loading = new FrameLayout(context);
                loading.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return loading;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress runs from 0 to 100; the bar is made visible in onPageStarted and hidden
                // in onPageFinished, so these values only show between the two.
                webPage.getProgressBar().setProgress(newProgress);

            }

            @Override
            public void onReceivedTitle(WebView web_view, String title) {

                super.onReceivedTitle(web_view, title);
                webPage.getTitleView().setText(title);

            }

        });

    }

    @Override
    public void load() {
        // For example, intent_type 30002 loads mine_order into the reload image; any other type,
        // including the default 30000, leaves the image unchanged.
        if (type == 30001) {
            Glide.with(context).load(R.drawable.mine_cart).centerCrop().crossFade().into(webPage.getReloadImage());
        } else if (type == 30002) {
            Glide.with(context).load(R.drawable.mine_order).centerCrop().crossFade().into(webPage.getReloadImage());
        } else if (type == 30003) {
            Glide.with(context).load(R.drawable.mine_logistics).centerCrop().crossFade().into(webPage.getReloadImage());
        } else if (type == 30004) {
            Glide.with(context).load(R.drawable.mine_return).centerCrop().crossFade().into(webPage.getReloadImage());
        }
        // The click layout is hidden before each load; onPageStarted also hands it to
        // WebPageTracker.
        webPage.getClickLayout().setVisibility(View.GONE);
        webPage.getWebView().loadUrl(UrlUtil.formatUrl(address));
        LogUtil.logDebug("WebViewAcAdPresenter_loadUrl--address-->" + address);
    }

    /**
     * Reloads whatever the web view currently shows, which after link navigation may differ from
     * address; load instead returns to address.
     */
    @Override
    public void reload2() {
        webPage.getWebView().reload();
    }

}

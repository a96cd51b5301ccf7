/*
 * Shows a web page inside a WebPageButtonView. The constructor reads the address and extras from
 * the page intent. init() sets up the WebView's user agent, JavaScript, the "bridge" JS bridge and
 * both client callbacks, and load() then opens the formatted address, so init() must run first or
 * the loading and error handlers will not see that page. A page start shows a loading container,
 * and a page finish or a received title hides it. Main-frame errors, or a title containing "404",
 * "500" or "Error", reveal a bottom layout whose button reloads. Non-web links go to other
 * activities, and fullscreen video runs in a black, touch-absorbing overlay on the window's decor
 * view.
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.web.WebPageButtonView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.jsbridge.JSBridge;
import com.obvatec.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.obvatec.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.obvatec.shoppingguide.util.net.UrlUtil;
import com.obvatec.shoppingguide.util.net.UserAgentUtil;


public class AllWebPresenterImpl implements
        SimpleWebPresenter {

    /**
     * Settings of the presenter's WebView, captured in init().
     */
    private WebSettings webSettings;
    private WebPageButtonView presenterView;
    private Context context;
    private Activity activity;

    /**
     * Non-null exactly while a fullscreen view from the page is attached, which is how
     * showCustomView and hideCustomView tell whether one is showing.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by every instance; used both to fit the video view into its container and to fit the
     * container into the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Raw address from the intent, only passed through UrlUtil.formatUrl when load() runs.
     */
    private String address;

    /**
     * Falls back to 30000 when the intent carries no "intent_type" extra.
     */
    private int type;
    /**
     * Null when the intent has no "intentBean" extra, since casting null yields null.
     */
    private IntentDataBean intentBean;

    public AllWebPresenterImpl(WebPageButtonView pageView) {
        this.presenterView = pageView;
        activity = pageView.getActivity();
        // The application context creates the overlay and placeholder views, while the activity is
        // kept for startActivity calls and bridge registration.
        context = pageView.getActivity().getApplicationContext();
        address = pageView.getPageIntent().getStringExtra("intent_webview_address");
        type = pageView.getPageIntent().getIntExtra("intent_type", 30000);
        intentBean = (IntentDataBean) pageView.getPageIntent().getSerializableExtra("intentBean");
    }

    @Override
    public void init() {
        presenterView.getWebView().setVerticalScrollBarEnabled(false);
        webSettings = presenterView.getWebView().getSettings();
        // Passes the WebView's current default user agent through UserAgentUtil and installs
        // whatever string it returns.
        webSettings.setUserAgentString(UserAgentUtil.getUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        // Registers BridgeImpl with JSBridge under the name "bridge", bound to this activity.
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        presenterView.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    }catch (Throwable e){
                        LogUtil.logDebug("WebViewAcNativePresenter-initWebView-shouldOverrideUrlLoading--throwable-->"+e.toString());
                    }
                } else {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        LogUtil.logDebug("WebViewAcNativePresenter-initWebView-shouldOverrideUrlLoading-intent-Scheme-->" + intent.getScheme());
                        try {
                            activity.startActivity(intent);
                        }catch (Throwable e){
                            LogUtil.logDebug("WebViewAcNativePresenter-initWebView-shouldOverrideUrlLoading--throwable-->"+e.toString());
                        }
                    }
                }
                return true;

            }
        });

        presenterView.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {

            //全屏播放配置
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                hideLoading();
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    showErrorPage();
                }
            }
        });

    }


    @Override
    public void load() {
        LogUtil.logDebug("WebViewAllAcPresenter---loadUrl--address-->" + address);
        presenterView.getWebView().loadUrl(UrlUtil.formatUrl(address));
    }

    /**
     * Keeps the bottom layout visible until the next page start hides it. setOnClickListener
     * replaces the listener each time, so repeated errors leave one reload action, not a stack of
     * them.
     */
    public void showErrorPage() {
        hideLoading();

        presenterView.getBottomLayout().setVisibility(View.VISIBLE);
        presenterView.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenterView.getWebView().reload();
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Casts the decor view to FrameLayout so the overlay can cover the whole window, including
        // the WebView.
        FrameLayout decor = (FrameLayout) presenterView.getActivity().getWindow().getDecorView();

        customViewContainer = new TouchBlockLayout(context);
        customViewContainer.addView(view, FULL_SCREEN_LAYOUT_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_LAYOUT_PARAMS);
        customView = view;
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing when no fullscreen view is showing.
        if (customView == null) {
            return;
        }
        FrameLayout decor = (FrameLayout) presenterView.getActivity().getWindow().getDecorView();
        decor.removeView(customViewContainer);
        // Fields are cleared before the WebView is notified, so the next onShowCustomView is
        // accepted.
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    /**
     * Black backdrop behind fullscreen video. Returning true from onTouchEvent consumes any touch
     * its children leave unhandled, so it never reaches views underneath.
     */
    static class TouchBlockLayout extends FrameLayout {
        public TouchBlockLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return true;
        }
    }

    private void showLoading() {
        // Hides the error layout left by a previous failure and puts the loading text in the title
        // view before showing the loading container.
        presenterView.getBottomLayout().setVisibility(View.GONE);
        presenterView.getTitleView().setText("正在加载...");
        presenterView.getContainerLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        presenterView.getContainerLayout().setVisibility(View.GONE);
    }
}

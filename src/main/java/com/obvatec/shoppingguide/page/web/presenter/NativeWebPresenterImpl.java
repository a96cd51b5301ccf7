/*
 * Shows a web page inside a NativeWebPageView with a progress bar, pull-to-refresh and a reload
 * layout. The constructor reads the address, a page type and an optional IntentDataBean from the
 * page intent. init() first sets up the clickable title from that bean, then the user agent,
 * JavaScript, the "bridge" JS bridge and both client callbacks, so it must run before load() for
 * those handlers to see the page. load() picks a reload image by page type, hides the reload
 * layout and opens the formatted address. Each page start goes to WebPageTracker with the type and
 * reload layout, and fullscreen video runs in a black, touch-absorbing overlay on the window's
 * decor view.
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
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.web.NativeWebPageView;
import com.obvatec.shoppingguide.util.WebPageTracker;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.jsbridge.JSBridge;
import com.obvatec.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.obvatec.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.net.UrlUtil;
import com.obvatec.shoppingguide.util.net.UserAgentUtil;
import com.pinniuniu.guide.R;


public class NativeWebPresenterImpl implements
        ActivityWebPresenter {

    /**
     * Settings of the presenter's WebView, captured in init().
     */
    private WebSettings webSettings;
    private NativeWebPageView presenterView;
    private Context context;
    private Activity activity;

    /**
     * Non-null exactly while a fullscreen view from the page is attached; used as the showing
     * flag.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by every instance; fits the video view into its container and the container into the
     * decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Raw address from the intent, formatted by UrlUtil only when load() runs.
     */
    private String address;

    /**
     * Selects the reload image in load() and is passed to WebPageTracker; defaults to 30000 when
     * the extra is absent.
     */
    private int type;
    /**
     * Null when the intent has no "intentBean" extra; setupTitle then leaves the title layout
     * untouched.
     */
    private IntentDataBean intentBean;

    public NativeWebPresenterImpl(NativeWebPageView pageView) {
        this.presenterView = pageView;
        activity = pageView.getActivity();
        // The application context builds the overlay and placeholder views and feeds Glide; the
        // activity is kept for launching intents and bridge registration.
        context = pageView.getActivity().getApplicationContext();
        address = pageView.getPageIntent().getStringExtra("intent_webview_address");
        type = pageView.getPageIntent().getIntExtra("intent_type", 30000);
        intentBean = (IntentDataBean) pageView.getPageIntent().getSerializableExtra("intentBean");
    }

    @Override
    public void init() {
        // Runs before the WebView setup so the title layout reflects the intent bean even if
        // loading fails.
        setupTitle();
        webSettings = presenterView.getWebView().getSettings();
        // Passes the WebView's current default user agent through UserAgentUtil and installs the
        // returned string.
        webSettings.setUserAgentString(UserAgentUtil.getUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        // Registers BridgeImpl with JSBridge under the name "bridge", bound to this activity.
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        presenterView.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.logDebug("WebViewAcNativePresenter_initWebView_onPageFinished--UserAgentString-->" + presenterView.getWebView().getSettings().getUserAgentString());
                presenterView.getProgressBar().setVisibility(View.GONE);
                // Ends the pull-to-refresh spinner once any page finishes; otherwise a pull would
                // leave it spinning.
                presenterView.getSwipeToLoadLayout().setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenterView.getProgressBar().setVisibility(View.VISIBLE);
                // Called on every page start, including links reloaded through
                // shouldOverrideUrlLoading. It hands WebPageTracker the URL, this presenter's
                // type, the WebView and the reload layout.
                WebPageTracker.onPageStarted(activity, url, NativeWebPresenterImpl.this.type, presenterView.getWebView(), presenterView.getReloadLayout());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        LogUtil.logDebug("WebViewAcNativePresenter_initWebView_shouldOverrideUrlLoading--throwable-->" + e.toString());
                    }
                } else {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        LogUtil.logDebug("WebViewAcNativePresenter_initWebView_shouldOverrideUrlLoading-intent-Scheme-->" + intent.getScheme());
                        try {
                            activity.startActivity(intent);
                        } catch (Throwable e) {
                            LogUtil.logDebug("WebViewAcNativePresenter_initWebView_shouldOverrideUrlLoading--throwable-->" + e.toString());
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
                // newProgress runs from 0 to 100, and the bar shows it directly.
                presenterView.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

    }


    @Override
    public void load() {
        if (type == 30001) {
            Glide.with(context).load(Integer.valueOf(R.drawable.mine_cart)).centerCrop().crossFade().into(presenterView.getImageWebReload());
        } else if (type == 30002) {
            Glide.with(context).load(Integer.valueOf(R.drawable.mine_order)).centerCrop().crossFade().into(presenterView.getImageWebReload());
        } else if (type == 30003) {
            Glide.with(context).load(Integer.valueOf(R.drawable.mine_logistics)).centerCrop().crossFade().into(presenterView.getImageWebReload());
        } else if (type == 30004) {
            Glide.with(context).load(Integer.valueOf(R.drawable.mine_return)).centerCrop().crossFade().into(presenterView.getImageWebReload());
        }

        // The reload layout is hidden before every fresh load; WebPageTracker receives it again on
        // each page start.
        presenterView.getReloadLayout().setVisibility(View.GONE);
        presenterView.getWebView().loadUrl(UrlUtil.formatUrl(address));
    }

    @Override
    public void reload3() {
        presenterView.getWebView().reload();
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Casts the decor view to FrameLayout so the overlay can cover the whole window.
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
     * Black backdrop behind fullscreen video. Returning true from onTouchEvent consumes touches
     * its children leave unhandled, so they never reach the page beneath.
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

    private void setupTitle() {
        // Without an intent bean, the title layout keeps whatever visibility and listener the view
        // gave it.
        if (intentBean != null) {
            presenterView.getWebTvClickLayout().setVisibility(View.VISIBLE);
            // Any exception from reading or setting the title is ignored, so the layout still
            // shows, just without that text.
            try {
                String title = intentBean.getTitle();
                presenterView.getWebClickTitleView().setText(title);
            } catch (Throwable e) {

            }
            presenterView.getWebTvClickLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the title re-dispatches the same bean that opened this page, through
                    // PushIntentDispatcher, with this activity.
                    PushIntentDispatcher.dispatch(intentBean, activity);
                }
            });
        }
    }
}

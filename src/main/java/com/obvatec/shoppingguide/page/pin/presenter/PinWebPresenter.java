/*
 * Loads a configuration entry from the server and shows the page it names in the host's WebView,
 * with a title image or title text. init starts the config request and sets up the WebView. If the
 * request succeeds, bindPinInfo stores the url, title and picture and calls loadWebPage; otherwise
 * a retry layout reruns the request. The WebView client drives the progress bar and swipe spinner
 * and passes click-tracking links to an external opener. The chrome client moves full-screen video
 * into a black container on the window's decor view.
 */
package com.obvatec.shoppingguide.page.pin.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.obvatec.shoppingguide.model.CommonPinBean;
import com.obvatec.shoppingguide.model.response.ResponseCommonData;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.pin.PinWebHost;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;
import com.obvatec.shoppingguide.util.net.UrlUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PinWebPresenter implements PinWebContract {
    private PinWebHost view;
    /**
     * Group entry taken from the config response; while it is null, bindPinInfo loads nothing.
     */
    CommonPinBean pinBean;
    private View customView;
    private FrameLayout fullScreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used for both the video view and its container.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private Context appContext;
    private WebSettings webSettings;
    private String title;
    private Activity activity;
    private String pic;
    private String url;


    public PinWebPresenter(PinWebHost view) {
        this.view = view;
        this.activity = this.view.getActivity();
        this.appContext = this.view.getActivity().getApplicationContext();
    }

    /**
     * Only one full-screen view is kept; a second request made while one is showing is closed at
     * once through its own callback. The view and callback are recorded so that hideCustomView can
     * undo this.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) this.view.getActivity().getWindow().getDecorView();
        fullScreenContainer = new FullScreenContainer(appContext);
        fullScreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(fullScreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        this.customViewCallback = customViewCallback;
    }

    static class FullScreenContainer extends FrameLayout {
        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Consuming every touch stops taps from reaching the page beneath the full-screen view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    private void openTaobao(String url) {
        LogUtil.logDebug("PinWebPresenter---intentTaobao---url->" + url);
        TaobaoOpener.openByUrl(activity, url, 30000);
    }


    private void showLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }


    /**
     * Shows the loading layout and requests the init route. On the main thread it either binds the
     * group entry or shows the retry layout; a null response, a non-zero status and a network
     * failure all end in retry.
     */
    private void loadAppConfig() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/index-init"));
        ApiClient.create("http://api.shopguide.example/")
         .getCommonData(RequestBodyAssembler.buildRequestBody(params, activity))
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Action1<ResponseCommonData>() {
             @Override
             public void call(ResponseCommonData responseConfig) {
                 hideLoading();
                 if (responseConfig != null) {
                     if (responseConfig.getStatus() == 0) {
                         pinBean = responseConfig.getData().getJhs_group();
                         bindPinInfo();
                     } else {
                         showRetry();
                     }
                 } else {
                     showRetry();
                 }
             }
         }, new Action1<Throwable>() {
             @Override
             public void call(Throwable throwable) {
                 hideLoading();
                 LogUtil.logDebug("PinWebPresenter--getAppConfigData--call--HTTP_ERROR-->异常");
                 throwable.printStackTrace();
                 showRetry();
             }
         });
    }


    private void bindPinInfo() {
        if (pinBean != null) {
            url = pinBean.getUrl();
            title = pinBean.getTitle();
            pic = pinBean.getPic();
            // With no picture, the text title is shown and the image is hidden but keeps its
            // space; with a picture, only the image is loaded and the text is left as it was.
            if (TextUtils.isEmpty(pic)) {
                view.getTitleView().setText(title);
                view.getTitleImage().setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.loadImage(appContext, pic, view.getTitleImage());
            }
            loadWebPage();
        }

    }


    private void setupWebView() {
        webSettings = view.getWebView().getSettings();
        // 使用阿里百川 SDK 的 UA
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 6.0.1; Redmi 3S Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/51.0.2704.81 Mobile Safari/537.36 tae_sdk_3.1.1.20 AliApp(BC/3.1.1.20) AliBaichuan(2014_0_YOUR_APP_KEY@baichuan_android_3.1.1.20/1.0.0)");
        webSettings.setJavaScriptEnabled(true);
        view.getWebView().setHorizontalScrollBarEnabled(false);//水平不显示
        view.getWebView().setScrollContainer(false);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PinWebPresenter.this.view.getProgressBar().setVisibility(View.GONE);
                PinWebPresenter.this.view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                PinWebPresenter.this.view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 淘宝推广链接交给淘宝打开，其余链接不在此 WebView 内跳转
                if (url.startsWith("//s.click.taobao.com") || url.startsWith("https://s.click.taobao.com") || url.startsWith("http://s.click.taobao.com")) {
                    openTaobao(url);
                    return true;
                }
                return true;
            }
        });

        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {

                FrameLayout frameLayout = new FrameLayout(appContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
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
                // newProgress runs from 0 to 100, which matches the bar's default maximum.
                PinWebPresenter.this.view.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String url) {
                super.onReceivedTitle(view, url);
            }

        });
    }

    /**
     * Does nothing when no custom view is showing. Otherwise it removes the container and clears
     * the container and view fields before notifying the callback, so a new full-screen request is
     * accepted afterwards.
     */
    private void hideCustomView() {
        if (customView != null) {
            FrameLayout decor = (FrameLayout) view.getActivity().getWindow().getDecorView();
            decor.removeView(fullScreenContainer);
            fullScreenContainer = null;
            customView = null;
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void init() {
        // The request result is delivered on a later main-thread pass, so setupWebView has already
        // configured the WebView by the time bindPinInfo loads the page.
        loadAppConfig();
        setupWebView();
    }

    @Override
    public void loadWebPage() {
        // Loads whatever url bindPinInfo last stored, formatted by UrlUtil.
        view.getWebView().loadUrl(UrlUtil.formatUrl(url));
    }


    /**
     * Each call shows the error layout and rebinds the reload button, which hides the layout and
     * reruns loadAppConfig.
     */
    public void showRetry() {
        if (view.getErrorLayout() != null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.getErrorLayout().setVisibility(View.GONE);
                    loadAppConfig();
                }
            });
        }
    }

}

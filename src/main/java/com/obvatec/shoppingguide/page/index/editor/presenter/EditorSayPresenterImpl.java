/*
 * Fetches a page address from the home/index-init API call and shows it in the view's WebView,
 * with a progress bar, pull-to-refresh and a retry panel. initWebView must run first so the
 * WebView has its clients and the reload button is wired. loadUrl2 then posts the request on an IO
 * thread and handles the reply on the main thread. The fetched address is kept in url. refresh
 * reloads the WebView when url is set and fetches again when it is empty. Every failure path ends
 * in showRetry.
 */
package com.obvatec.shoppingguide.page.index.editor.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvatec.shoppingguide.model.CommonEditorSayBean;
import com.obvatec.shoppingguide.model.response.ResponseCommonData;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.editor.EditorView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;
import com.obvatec.shoppingguide.util.net.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 小编说：从 home/index-init 取小编说地址，在 WebView 中打开，下拉刷新重新加载
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private EditorView view;
    private Activity activity;
    /**
     * Stays null until a reply with a non-empty address arrives; refresh uses it to choose between
     * a reload and a new fetch.
     */
    private String url;

    public EditorSayPresenterImpl(EditorView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void initWebView() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                super.onPageStarted(webView, pageUrl, favicon);
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                view.getProgressBar().setVisibility(View.GONE);
                // The pull-to-refresh spinner stops only here, when the page finishes loading, so
                // a refresh keeps spinning until the reload completes.
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                // Links containing s.click.taobao.com go to TaobaoOpener instead of loading in the
                // WebView. Returning true cancels the WebView's own navigation.
                if (pageUrl.contains("s.click.taobao.com")) {
                    TaobaoOpener.openByUrl(activity, pageUrl, 30000);
                    return true;
                }
                return false;
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl2();
            }
        });
    }

    @Override
    public void loadUrl2() {
        // Hides the retry panel before each request, so a retry click clears the old error view.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/index-init"));
        ApiClient.create("http://api.shopguide.example/")
                .getCommonData(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCommonData>() {
                    @Override
                    public void call(ResponseCommonData response) {
                        // A null response, or any status other than 0, counts as failure and shows
                        // the retry panel.
                        CommonEditorSayBean editorSay = response != null && response.getStatus() == 0 ? response.getData().getEditor_say() : null;
                        if (editorSay != null && !TextUtils.isEmpty(editorSay.getUrl())) {
                            url = editorSay.getUrl();
                            view.getWebView().loadUrl(UrlUtil.formatUrl(url));
                        } else {
                            showRetry();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parsing errors are logged and then handled like an empty
                        // reply.
                        LogUtil.logDebug("EditorSayPresenter--loadUrl--call--HTTP_ERROR-->" + throwable.toString());
                        showRetry();
                    }
                });
    }

    @Override
    public void refresh() {
        if (TextUtils.isEmpty(url)) {
            loadUrl2();
        } else {
            view.getWebView().reload();
        }
    }

    /**
     * Stops both the spinner and the progress bar so neither keeps running after a failure. Then
     * shows the retry panel, whose button calls loadUrl2 again.
     */
    private void showRetry() {
        view.getSwipeLayout().setRefreshing(false);
        view.getProgressBar().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
    }
}

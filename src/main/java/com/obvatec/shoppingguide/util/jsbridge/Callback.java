/*
 * Returns a native result to the page by posting a JSBridge.onFinish call, tagged with the
 * request's callback port, to the main thread. The WebView is held weakly, so a result that
 * arrives after the view is gone is dropped.
 */
package com.obvatec.shoppingguide.util.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 原生方法执行完把结果回给页面: 调用 JS 端 JSBridge.onFinish(回调号, 结果).
 */
public class Callback {
    /**
     * One shared main-thread handler: apply may be called from any thread, but loadUrl runs on the
     * main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final WeakReference<WebView> webViewRef;
    private final String port;

    public Callback(WebView webView, String port) {
        this.webViewRef = new WeakReference<>(webView);
        this.port = port;
    }

    public void apply(JSONObject result) {
        // The port is quoted as a JS string, and the JSONObject's text is inlined as an object
        // literal argument.
        final String js = "javascript:JSBridge.onFinish('" + port + "', " + result + ");";
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                WebView webView = webViewRef.get();
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }
}

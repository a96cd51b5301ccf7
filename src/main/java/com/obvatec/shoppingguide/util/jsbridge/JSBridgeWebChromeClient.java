/*
 * Routes every JavaScript prompt() in the WebView to JSBridge.callJava instead of showing a
 * dialog.
 */
package com.obvatec.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 功能：拦截JS的prompt调用，交给JSBridge分发到原生方法，并把结果返回给JS
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        // Confirming with the bridge's string makes it prompt()'s return value in JS; returning
        // true marks the prompt handled.
        result.confirm(JSBridge.callJava(view, message));
        return true;
    }
}

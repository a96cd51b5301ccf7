/*
 * Holds native handlers that JavaScript reaches through the bridge, each given the page Activity,
 * its WebView, the JSON payload and a callback, and each starts navigation from the payload.
 * intentCommon builds a type, url and title bean and leaves the destination choice to
 * PushIntentDispatcher, while intentDetail opens a goods detail page through GoodsDetailLauncher
 * or a web page in WebViewAdActivity.
 */
package com.obvatec.shoppingguide.util.jsbridge.impl;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.jsbridge.Callback;
import com.obvatec.shoppingguide.util.jsbridge.IBridge;

import org.json.JSONObject;

public class BridgeImpl implements IBridge {
    /**
     * 功能：JS调起原生方法→统一类型、值的调起方法
     * 参数(activity, webView, data, callback)分别为  当前页面Activity、当前页面的webView、JS传递给原生的数据、JS回调
     */
    public static void intentCommon(Activity activity, WebView webView, JSONObject data, Callback
            callback) {
        // optInt and optString do not throw on a missing key: an absent jump_type becomes 0 and an
        // absent jump_value or title becomes an empty string.
        int jumpType = data.optInt("jump_type");
        String jumpValue = data.optString("jump_value");
        String jumpTitle = data.optString("title");

        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setType(jumpType);
        intentDataBean.setUrl(jumpValue);
        intentDataBean.setTitle(jumpTitle);

        // The dispatcher picks the destination from the type, with jump_value carried as the url.
        PushIntentDispatcher.dispatch(intentDataBean, activity);
    }


    /**
     * 功能：JS调起商品详情页或H5页面，没有intentData时按id打开商品详情
     */
    public static void intentDetail(Activity activity, WebView webView, JSONObject data, Callback
            callback) {
        String id = data.optString("id");
        String intentData = data.optString("intentData");
        int type = data.optInt("type");     //1为详情页，2为h5页
        // A non-empty intentData takes precedence over id, and type decides what it names; a
        // missing type gives 0, which matches neither branch, so nothing opens.
        if (intentData != null && !intentData.isEmpty()) {
            if (type == 1) {
                IntentGoodsDetailBean o = new IntentGoodsDetailBean();
                o.setId(intentData);
                o.setFromType(20011);
                GoodsDetailLauncher.open(activity, o);
            } else if (type == 2) {
                // For type 2 intentData is a web address, opened in WebViewAdActivity.
                Intent intent = new Intent(activity, WebViewAdActivity.class);
                intent.putExtra("intent_webview_address", intentData);
                intent.putExtra("intent_type", 30000);
                activity.startActivity(intent);
            }
        } else {
            // Without intentData, id is used as the goods id, with the same from-type as the type
            // 1 path.
            IntentGoodsDetailBean o = new IntentGoodsDetailBean();
            o.setId(id);
            o.setFromType(20011);
            GoodsDetailLauncher.open(activity, o);
        }
    }
}

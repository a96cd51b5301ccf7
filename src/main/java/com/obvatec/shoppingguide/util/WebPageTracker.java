/*
 * On each page start, records the URL as a page view and shows the tip layout only when the page
 * type is 30001 to 30004 and the URL contains login; any other case hides it.
 */
package com.obvatec.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * 网页开始加载时: 记下访问的地址; 淘宝"我的"页面(购物车 30001、订单 30002、物流 30003、退货 30004)
 * 跳到登录页时显示本地的提示层, 其它页面时隐藏.
 */
public class WebPageTracker {

    public static void onPageStarted(Activity activity, String url, int type, WebView webView, View tipLayout) {
        if (url == null) {
            return;
        }
        TrackUtil.trackPage(activity, url);
        if (tipLayout != null) {
            // The range is inclusive, so type 30005, or a login URL of any other type, hides the
            // tip.
            boolean minePage = type >= 30001 && type <= 30004;
            tipLayout.setVisibility(minePage && url.contains("login") ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Sends analytics events. Each public method maps a screen action to an event name and a label
 * string and passes them to send, which logs the pair and hands it to AnalyticsAgent.onEvent.
 * Labels with several fields are joined with '|' in a fixed order, so a module click becomes
 * module|position|jumpType|jumpValue.
 */
package com.obvatec.shoppingguide.util;

import android.content.Context;

import com.obvatec.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

/**
 * 埋点: 页面浏览、模块曝光与点击、搜索、商品访问与领券购买, 统一作为自定义事件交给统计 SDK.
 */
public class TrackUtil {

    public static void trackPage(Context context, String page) {
        send(context, "page_view", page);
    }

    public static void trackModuleShow(Context context, String module) {
        send(context, "module_show", module);
    }

    public static void trackModuleClick(Context context, String module, String position, String jumpType,
                                        String jumpValue) {
        // Null fields become the text null inside the joined label, for example home|3|null|null.
        send(context, "module_click", module + "|" + position + "|" + jumpType + "|" + jumpValue);
    }

    public static void trackEvent(Context context, String event) {
        // Events that carry no detail are sent with an empty label.
        send(context, event, "");
    }

    /**
     * The label is the first argument here, the reverse of the order send takes.
     */
    public static void trackEvent(Context context, String label, String event) {
        send(context, event, label);
    }

    public static void trackSearch(Context context, String keyword) {
        send(context, "search", keyword);
    }

    public static void trackGoodsVisit(Context context, String goodsId) {
        send(context, "goods_visit", goodsId);
    }

    public static void trackCouponBuy(Context context, String goods, String priceTag) {
        send(context, "coupon_buy", goods + "|" + priceTag);
    }

    private static void send(Context context, String event, String label) {
        // Without a context, nothing is logged or sent.
        if (context == null) {
            return;
        }
        LogUtil.logDebug("TrackUtil", event + "-->" + label);
        // A null label is sent as an empty string.
        AnalyticsAgent.onEvent(context, event, label == null ? "" : label);
    }
}

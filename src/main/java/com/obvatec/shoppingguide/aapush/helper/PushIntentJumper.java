/*
 * Opens the screen that a tapped notification points to. Each method builds an explicit Intent for
 * one Activity from the push's IntentDataBean, copies into extras the fields that screen needs,
 * adds FLAG_ACTIVITY_NEW_TASK and starts it. The four home-screen methods are identical: each
 * forwards the whole bean under intentBean and marks the launch as coming from a push. The list
 * and web methods copy only the title and, for web pages, the URL. The goods detail method wraps
 * the URL as a goods id in a new bean.
 */
package com.obvatec.shoppingguide.aapush.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.obvatec.shoppingguide.page.rank.SnapUpNewActivity;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.page.web.WebViewNativeActivity;
import com.obvatec.shoppingguide.ui.activity.ForecastGoodsListActivity;

/**
 * 描述：通知栏点击时的跳转处理类
 */

public class PushIntentJumper {

    /**
     * 跳转到首页
     */
    public static void jumpToIndex(Context context, IntentDataBean dataBean) {
        IntentDataBean dataBeans = new IntentDataBean();
        Intent intent = new Intent(context, IndexActivity.class);

        Bundle bundle = new Bundle();
        // The bean travels whole through putSerializable, so IntentDataBean must stay Serializable
        // for this call to accept it.
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);

        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        // NEW_TASK is needed because the context may be a service or receiver rather than an
        // Activity, and Android refuses to start an Activity from such a context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到首页
     */
    public static void jumpToStart(Context context, IntentDataBean dataBean) {
        // Builds exactly the same Intent as jumpToIndex, so any change to one must be copied to
        // jumpToHome and jumpToMain as well.
        IntentDataBean dataBeans = new IntentDataBean();
        Intent intent = new Intent(context, IndexActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);

        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到首页
     */
    public static void jumpToHome(Context context, IntentDataBean dataBean) {
        IntentDataBean dataBeans = new IntentDataBean();
        Intent intent = new Intent(context, IndexActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);

        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到首页
     */
    public static void jumpToMain(Context context, IntentDataBean dataBean) {
        IntentDataBean dataBeans = new IntentDataBean();
        Intent intent = new Intent(context, IndexActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);

        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转至预热商品列表
     */
    public static void jumpToForecastList(Context context, IntentDataBean dataBean) {
        Intent intent = new Intent(context, ForecastGoodsListActivity.class);
        intent.putExtra("intent_type", 20004);
        // A title is copied to both intent_title and intent_tag only when it is non-null and
        // non-empty; otherwise neither extra is set and only the fixed type code goes along.
        if (dataBean.getTitle() != null && !dataBean.getTitle().equals("")) {
            intent.putExtra("intent_title", dataBean.getTitle());
            intent.putExtra("intent_tag", dataBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转至抢购商品列表
     */
    public static void jumpToSnapUp(Context context, IntentDataBean dataBean) {
        Intent intent = new Intent(context, SnapUpNewActivity.class);
        // Follows the same title rule as the forecast list, with its own fixed type code.
        intent.putExtra("intent_type", 20002);
        if (dataBean.getTitle() != null && !dataBean.getTitle().equals("")) {
            intent.putExtra("intent_title", dataBean.getTitle());
            intent.putExtra("intent_tag", dataBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转至半价商品列表
     */
    public static void jumpToHalfFare(Context context, IntentDataBean dataBean) {
        // Unlike the other two list screens, no intent_type extra is sent here.
        Intent intent = new Intent(context, HalfFareNewActivity.class);
        if (dataBean.getTitle() != null && !dataBean.getTitle().equals("")) {
            intent.putExtra("intent_title", dataBean.getTitle());
            intent.putExtra("intent_tag", dataBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转至网页
     */
    public static void jumpToWebNative(Context context, IntentDataBean dataBean) {
        // The URL is passed without checks, so a null URL reaches the web screen as a null extra.
        String w_url = dataBean.getUrl();

        Intent intent = new Intent(context, WebViewNativeActivity.class);
        intent.putExtra("intent_webview_address", w_url);
        intent.putExtra("intent_type", 30000);
        if (dataBean.getTitle() != null && !dataBean.getTitle().equals("")) {
            intent.putExtra("intent_title", dataBean.getTitle());
            intent.putExtra("intent_tag", dataBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转至网页
     */
    public static void jumpToWebAd(Context context, IntentDataBean dataBean) {
        // Matches jumpToWebNative except for the target Activity and the order in which extras are
        // added, which does not change the resulting Intent.
        Intent intent = new Intent(context, WebViewAdActivity.class);
        intent.putExtra("intent_webview_address", dataBean.getUrl());
        if (dataBean.getTitle() != null && !dataBean.getTitle().equals("")) {
            intent.putExtra("intent_title", dataBean.getTitle());
            intent.putExtra("intent_tag", dataBean.getTitle());
        }
        intent.putExtra("intent_type", 30000);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpToGoodsDetail(Context context, IntentDataBean dataBean) {
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        // Here the push's url field carries the goods id, and a fixed fromType code is set on the
        // new detail bean.
        detailBean.setId(dataBean.getUrl());
        detailBean.setFromType(20011);

        PushLog.logDebug("push_notify_jumpType-->" + dataBean.getUrl());

        Intent intents = new Intent(context, GoodsDetailNewActivity.class);
        Bundle bundle = new Bundle();
        // The detail bean, not the push bean, goes under intentBean, so the detail screen receives
        // a different type under the same key the home screen uses.
        bundle.putSerializable("intentBean", detailBean);
        intents.putExtras(bundle);
        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intents);
    }

}

/*
 * Turns a push or pass-through payload (IntentDataBean) into a screen launch from the given
 * activity. dispatch switches on the bean's numeric type to open goods detail, web pages, the home
 * screen, tag-based goods lists or the external-app opener, or to finish the current activity.
 * Type 4 passes the bean's url field to dispatchNamed, which matches it against fixed page names.
 * Several home-like names rewrite the bean's type to 3 and send it to IndexActivity with
 * CLEAR_TOP. The static appConfig is shared state, refreshed from the local config store only when
 * the customer service page is asked for.
 */
package com.obvatec.shoppingguide.util.navigation.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.page.ddq.DdqActivity;
import com.obvatec.shoppingguide.page.discount.DiscountActivity;
import com.obvatec.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.obvatec.shoppingguide.page.list.APIGoodsListActivity;
import com.obvatec.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.obvatec.shoppingguide.page.pin.PinWebActivity;
import com.obvatec.shoppingguide.page.rank.SnapUpNewActivity;
import com.obvatec.shoppingguide.page.search.GoodsSearchProActivity;
import com.obvatec.shoppingguide.page.web.WebViewActivity;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.page.web.WebViewAllActivity;
import com.obvatec.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.obvatec.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.obvatec.shoppingguide.ui.activity.PersonalFbActivity;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;

import java.util.List;

/**
 * @description: 接收push, 接收透传，解析跳转参数，然后跳转相应页面
 */

public class PushIntentDispatcher {
    /**
     * Starts as a fresh App_Config, so the customer-service branch always has an object to read
     * before or without any stored row.
     */
    private static App_Config appConfig = new App_Config();
    /**
     * Replaced with a new AppConfigBiz on every loadAppConfig call.
     */
    private static AppConfigDao configDao;

    /**
     * Keeps the first stored config row as appConfig; when the store returns no rows, the
     * previously held value stays in place.
     */
    private static void loadAppConfig() {
        configDao = new AppConfigBiz();
        // size() is called on the result, so findAll must return a list, not null.
        List<?> appConfigList = configDao.findAll("", "");
        if (appConfigList.size() > 0) {
            appConfig = (App_Config) configDao.findAll("", "").get(0);
        }
    }

    /**
     * Routes on intentBean.getType(); the url field holds a goods id, a URL or a tag depending on
     * the type, and title is read only by types 7, 8, 99 and 100. Any other type, including 2 and
     * 3, does nothing.
     */
    public static void dispatch(IntentDataBean intentBean, Activity activity) {
        int type = intentBean.getType();
        String urlOrTag = intentBean.getUrl();
        String title = intentBean.getTitle();
        switch (type) {
            case 1:// 商详
                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                // For type 1 the url field is the goods id, and fromType is fixed at 20011 for
                // every detail opened this way.
                intentGoodsDetailBean.setId(intentBean.getUrl());
                intentGoodsDetailBean.setFromType(20011);
                GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                break;
            case 4:// 应用内页
                dispatchNamed(urlOrTag, intentBean, activity);
                break;
            case 5:// 打开普通H5
                // Type 5 opens WebViewAdActivity, type 11 WebViewAllActivity and type 10 the
                // external-app path; all three pass webview type 30000.
                Intent intentWebView = new Intent(activity, WebViewAdActivity.class);
                intentWebView.putExtra("intent_webview_address", urlOrTag);
                intentWebView.putExtra("intent_type", 30000);
                activity.startActivity(intentWebView);
                break;
            case 6:// 打开首页
                Intent intentMain = new Intent(activity, IndexActivity.class);
                Bundle bundle = new Bundle();
                // The whole push bean goes to IndexActivity under "intentBean" with its type still
                // 6, and the from-type extra marks a push start. dispatchNamed, by contrast, sets
                // type 3 and marks a normal start.
                bundle.putSerializable("intentBean", intentBean);
                intentMain.putExtras(bundle);
                intentMain.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
                activity.startActivity(intentMain);
                break;
            case 7:// 按照tag显示商品列表
                // Type 7 is the only list route that also passes intent_type (7). Types 8 and 100
                // start NineGatherGoodsListActivity the same way, and 99 uses
                // APIGoodsListActivity.
                Intent intentTagSearch = new Intent(activity, GatherGoodsListActivity.class);
                intentTagSearch.putExtra("intent_tag", urlOrTag);
                intentTagSearch.putExtra("intent_type", 7);
                intentTagSearch.putExtra("intent_title", title);
                activity.startActivity(intentTagSearch);
                break;
            case 8:// 九块九搜索
                Intent infoIntent = new Intent(activity, NineGatherGoodsListActivity.class);
                infoIntent.putExtra("intent_tag", urlOrTag);
                infoIntent.putExtra("intent_title", title);
                activity.startActivity(infoIntent);
                break;
            case 9:// 结束当前页面
                // The only branch that ends the caller; every other branch leaves it open beneath
                // the new screen.
                activity.finish();
                break;
            case 10:// 淘宝客
                TaobaoOpener.openByUrl(activity, urlOrTag, 30000);
                break;
            case 11:// 打开H5
                Intent intentWebAll = new Intent(activity, WebViewAllActivity.class);
                intentWebAll.putExtra("intent_webview_address", urlOrTag);
                intentWebAll.putExtra("intent_type", 30000);
                activity.startActivity(intentWebAll);
                break;
            case 99:// 按tag打开API商品列表
                Intent intentTagSearch2 = new Intent(activity, APIGoodsListActivity.class);
                intentTagSearch2.putExtra("intent_tag", urlOrTag);
                intentTagSearch2.putExtra("intent_title", title);
                activity.startActivity(intentTagSearch2);
                break;
            case 100:// 九块九搜索
                Intent intent100 = new Intent(activity, NineGatherGoodsListActivity.class);
                intent100.putExtra("intent_tag", urlOrTag);
                intent100.putExtra("intent_title", title);
                activity.startActivity(intent100);
                break;
            default:
                break;
        }
    }

    /**
     * Compares urlOrTag with fixed page names in order and starts the first match. A name with no
     * branch, and GoodsFeedback, start nothing. urlOrTag must not be null, because equals is
     * called on it.
     */
    private static void dispatchNamed(String urlOrTag, IntentDataBean intentDataBean, Activity activity) {
        if (urlOrTag.equals("HomePage")) {
            // This changes the caller's own bean, and the bean is put into the extras after the
            // change, so IndexActivity receives type 3 instead of 4. HomePage, Nine, CategoryPage
            // and EditorSay all take this same route.
            intentDataBean.setType(3);
            Intent intent = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            intent.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
            // If IndexActivity is already in the task, CLEAR_TOP closes every activity above it
            // instead of stacking another home screen on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (urlOrTag.equals("HomePage")) {
            intentDataBean.setType(3);
            Intent intentMain = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intentMain.putExtras(bundle);
            intentMain.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentMain);
        } else if (urlOrTag.equals("Nine")) {
            intentDataBean.setType(3);
            // These home routes differ only in the bean's url field, which still holds the matched
            // name when IndexActivity receives it.
            Intent intentNine = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intentNine.putExtras(bundle);
            intentNine.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
            intentNine.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentNine);
        } else if (urlOrTag.equals("CategoryPage")) {
            intentDataBean.setType(3);
            Intent intentMain = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intentMain.putExtras(bundle);
            intentMain.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentMain);
        } else if (urlOrTag.equals("")) {
            Intent intentDdq = new Intent(activity, DdqActivity.class);
            intentDdq.putExtra("intent_title", "");
            intentDdq.putExtra("intent_tag", "");
            activity.startActivity(intentDdq);
        } else if (urlOrTag.equals("EditorSay")) {
            intentDataBean.setType(3);
            Intent intentMain = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intentMain.putExtras(bundle);
            intentMain.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentMain);
        } else if (urlOrTag.equals("")) {
            intentDataBean.setType(3);
            Intent intentMain = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intentMain.putExtras(bundle);
            intentMain.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentMain);
        } else if (urlOrTag.equals("SnapUpList")) {
            Intent intentSnapList = new Intent(activity, SnapUpNewActivity.class);
            // SnapUpList and AdvanceList pass an intent_type (20002 and 20004) along with title
            // and tag extras. HalfPrice, DeepDiscount and JhsGroup pass only title and tag.
            intentSnapList.putExtra("intent_type", 20002);
            intentSnapList.putExtra("intent_title", "");
            intentSnapList.putExtra("intent_tag", "");
            activity.startActivity(intentSnapList);
        } else if (urlOrTag.equals("HalfPrice")) {
            Intent intentHalf = new Intent(activity, HalfFareNewActivity.class);
            intentHalf.putExtra("intent_title", "");
            intentHalf.putExtra("intent_tag", "");
            activity.startActivity(intentHalf);
        } else if (urlOrTag.equals("DeepDiscount")) {
            Intent intentDiscount = new Intent(activity, DiscountActivity.class);
            intentDiscount.putExtra("intent_title", "");
            intentDiscount.putExtra("intent_tag", "");
            activity.startActivity(intentDiscount);
        } else if (urlOrTag.equals("JhsGroup")) {
            Intent intentPin = new Intent(activity, PinWebActivity.class);
            intentPin.putExtra("intent_title", "");
            intentPin.putExtra("intent_tag", "");
            activity.startActivity(intentPin);
        } else if (urlOrTag.equals("GoodsFeedback")) {
            // 商品反馈不做跳转
        } else if (urlOrTag.equals("SyntheticFeedback")) {
            Intent intent = new Intent(activity, PersonalFbActivity.class);
            Bundle bundle = new Bundle();
            // The feedback screen receives intentFrom 0 through a Bundle rather than a direct
            // extra.
            bundle.putInt("intentFrom", 0);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (urlOrTag.equals("SearchPage")) {
            Intent intentSearch = new Intent(activity, GoodsSearchProActivity.class);
            // CLEAR_TOP closes the activities above an existing search screen in the task, so that
            // screen comes back rather than a second copy.
            intentSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentSearch);
        } else if (urlOrTag.equals("CustomerService")) {
            // The config is reloaded from storage on every CustomerService request, so a changed
            // app_server value is picked up. That value becomes the web page address, and when it
            // is null only a toast is shown.
            loadAppConfig();
            if (appConfig.getApp_server() != null) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("intent_webview_address", appConfig.getApp_server());
                intent.putExtra("intent_type", 30000);
                activity.startActivity(intent);
            } else {
                ToastUtils.show("");
            }

        } else if (urlOrTag.equals("BrowsingPage")) {
            // Starts BrowseGoodsActivity with no extras.
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else if (urlOrTag.equals("AdvanceList")) {
            // Like SnapUpList, this passes its own intent_type (20004) together with title and tag
            // extras.
            Intent intentForecast = new Intent(activity, ForecastGoodsListActivity.class);
            intentForecast.putExtra("intent_type", 20004);
            intentForecast.putExtra("intent_title", "");
            intentForecast.putExtra("intent_tag", "");
            activity.startActivity(intentForecast);
        }
    }


}

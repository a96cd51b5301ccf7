/*
 * Drives an about-us screen through two scroll callbacks. The constructor reads one stored
 * App_Config row. onScrollStart uses that row's share-download, about and policy addresses. It
 * renders a QR code for the download address with the rounded app icon in its centre, and makes
 * two lower layouts open WebViewNativeActivity. onScrollEnd opens the share popup. Both callbacks
 * take their widgets from the TopBarView, so its layouts and icon view must exist when they fire.
 */
package com.obvatec.shoppingguide.forecast.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.callback.ScrollListener;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.page.web.WebViewNativeActivity;
import com.obvatec.shoppingguide.ui.activity.view.TopBarView;
import com.obvatec.shoppingguide.ui.widget.popshare.SharePopupWindow;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.QrCodeUtils;
import com.pinniuniu.guide.R;

/**
 * Acts as the view's ScrollListener, so the work happens when scrolling starts and ends rather
 * than at construction.
 */
public class AboutUsPresenter implements ScrollListener {

    // 应用配置信息 model
    private App_Config appConfig = new App_Config();
    // 应用配置信息接口 实例
    private AppConfigDao configDao;

    // 分享下载地址
    String shareDownloadUrl;

    // 关于我们 H5地址
    String aboutUrl;

    // 隐私政策 H5地址
    String policyUrl;

    /**
     * view 对象
     */
    private TopBarView view;
    /**
     * 关于我们 所在的 Activity
     */
    private Activity activity;

    /**
     * view 上下文
     */
    private Context context;

    /**
     * The Activity comes from the view and is kept for starting screens and anchoring the popup.
     * Its application context is used only to decode the icon resource. Configuration is loaded
     * here once, so onScrollStart always sees what was stored at construction time, even if the
     * table changes later.
     */
    public AboutUsPresenter(TopBarView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();

        // 加载APP配置信息
        loadConfig();
    }

    /**
     * 加载 APP 配置信息
     */
    private void loadConfig() {

        // A fresh AppConfigBiz is created on each load; the presenter keeps no other reference to
        // the database.
        configDao = new AppConfigBiz();

        // The same query runs twice: once to test for a row and once to fetch it. Rows are ordered
        // by id and only the first is used. With no stored row, appConfig stays the blank instance
        // from its field initialiser, so later getters read an empty App_Config instead of null.
        if (configDao.findAll("id=id", "id").size() > 0) {
            appConfig = (App_Config) configDao.findAll("id=id", "id").get(0);
        }
    }

    @Override
    public void onScrollStart() {

        // 拿取 IV二维码部分的图标 宽度
        int imgWidth = view.getIconView().getWidth();

        // 拿取 分享下载地址链接地址
        shareDownloadUrl = appConfig.getApp_share_download();

        // The icon width is only logged; the QR bitmap is created from the URL alone.
        LogUtil.logDebug("PersonalAboutUsAcPresenter-imgWidth-->"
                + imgWidth);

        // 拿取 二维码图片
        Bitmap company = QrCodeUtils.createQrCode(shareDownloadUrl);
        // 缩放 应用图标
        Bitmap companyIcon = QrCodeUtils.toRoundedBitmap
                (BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon));
        // 合并 二维码 并 设置中心部分的内容Icon
        Bitmap mergedImages = QrCodeUtils.overlayLogo(company, companyIcon);

        // Visibility depends only on whether createQrCode returned a bitmap. INVISIBLE hides the
        // top layout but keeps its space, so the lower layouts do not shift up. Otherwise the
        // merged QR-and-icon bitmap is shown.
        if (company == null) {
            view.getTopLayout().setVisibility(View.INVISIBLE);
        } else {
            // 显示 IV二维码部分的图标
            view.getTopLayout().setVisibility(View.VISIBLE);
            // 加载二维码的图标集合
            view.getIconView().setImageBitmap(mergedImages);
        }

        // 加载使用帮助H5页
        aboutUrl = appConfig.getAbout();
        // Each onScrollStart call sets a new listener, replacing the old one. aboutUrl is a field
        // read at click time, so the value assigned on the latest scroll is used.
        view.getBottomLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help page with type 30000, the same type the policy link uses.
                Intent intent = new Intent(activity, WebViewNativeActivity.class);
                // 标题
                intent.putExtra("intent_title", "使用帮助");
                // 跳转 页面 路径
                intent.putExtra("intent_webview_address", aboutUrl);
                // 标识 当前 跳转 效果 类型
                intent.putExtra("intent_type", 30000);

                activity.startActivity(intent);
            }
        });

        // 加载隐私政策H5页
        policyUrl = appConfig.getPolicy();
        // The policy click builds a richer intent than the help link: a serializable
        // IntentDataBean under the key "intentBean" goes into a Bundle alongside the title,
        // address and type extras.
        view.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewNativeActivity.class);

                // 传递给 H5 页面的 数据对象
                IntentDataBean intentBean = new IntentDataBean();
                // 相应 html5 页面 标识
                intentBean.setUrl("SyntheticFeedback");
                // 当前 跳转 效果 类型 - 4
                intentBean.setType(4);
                // 标题
                intentBean.setTitle("反馈");

                Bundle bundle = new Bundle();
                bundle.putSerializable("intentBean", intentBean);
                // putExtras merges the bundle first; the plain extras added next sit beside it
                // under their own keys.
                intent.putExtras(bundle);

                // 标题
                intent.putExtra("intent_title", "政策声明");
                // 跳转 页面 路径
                intent.putExtra("intent_webview_address", policyUrl);
                // 标识 当前 跳转 效果 类型
                intent.putExtra("intent_type", 30000);

                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onScrollEnd() {
        // The popup is anchored to the middle layout of the view.
        SharePopupWindow.show(activity, view.getMiddleLayout());
    }
}

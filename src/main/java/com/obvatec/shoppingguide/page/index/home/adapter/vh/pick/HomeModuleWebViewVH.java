/*
 * Shows a home module whose content is an HTML string in a web view, scaled to keep the module's
 * designed proportions at screen width. setModule stores the module and sizes the container and
 * web view in setWebInfo. It then loads the first data entry's HTML through loadData, which
 * configures the WebView, registers the JS bridge and installs clients. Last, it reports the
 * module as shown through TrackUtil.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.net.UserAgentUtil;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.jsbridge.JSBridge;
import com.obvatec.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.obvatec.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

public final class HomeModuleWebViewVH extends RecyclerView.ViewHolder {
    @Bind(R.id.linear_home_modules_web_view_base)
    LinearLayout linear_home_modules_web_view_base;// 水平布局
    @Bind(R.id.web_home_modules_web_view)
    AdvancedWebView web_home_modules_web_view;//webView
    /**
     * Read once in the constructor and used as the target width when scaling the module's height.
     */
    int screenWidth;
    private Context context;
    private Activity activity;
    private HomePageModulesListBean moduleBean;
    private String moduleName;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;
    private WebSettings webSettings;

    public HomeModuleWebViewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        screenWidth = DisplayUtil.getScreenWidth();
    }


    /**
     * 加载webView
     *
     * @param htmlData
     */
    private void loadData(String htmlData) {
        // Settings, bridge and clients are applied again on every load, before loadHtml runs.
        LogUtil.logDebug("HomeModuleWebViewVH--loadData--htmlData-->" + htmlData);
        webSettings = web_home_modules_web_view.getSettings();
        // The custom user agent is built from the WebView's current default string.
        webSettings.setUserAgentString(UserAgentUtil.getUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);
        // Not focusable, so the embedded page cannot take focus.
        web_home_modules_web_view.setFocusable(false);
        // Registers BridgeImpl under the name "bridge" for this activity.
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        // Set the client
        web_home_modules_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true tells the WebView the URL was handled, and nothing else is done
                // with it, so links inside the module do not navigate.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });

        // Set the chrome client
        web_home_modules_web_view.setWebChromeClient(new JSBridgeWebChromeClient() {
            // The empty body replaces the parent's progress handling, while title events still
            // reach the parent.
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
            }

            @Override
            public void onReceivedTitle(final WebView webView, final String title) {
                super.onReceivedTitle(webView, title);
            }
        });
        // loadHtml comes from AdvancedWebView and loads the string as the page content.
        web_home_modules_web_view.loadHtml(htmlData);

    }


    /**
     * 设置web信息
     */
    private void setWebInfo() {
        if (moduleInfo != null) {
            //模块对应高度
            int moduleWidth = moduleInfo.getModule_width();
            int moduleHeight = moduleInfo.getModule_height();
            // Scales the designed height by screen width over module width, then rounds after
            // adding 0.5. Example: screen 1080 and a 750×300 module give scale 1.44 and 432 px,
            // and 432.5 rounds to 433.
            double scale = screenWidth / (moduleWidth * 1.0f);
            int moduleHeightPx = (int) Math.round(moduleHeight * scale + 0.5);
            LogUtil.logDebug("HomeModuleWebViewVH--setWebInfo--moduleWidth-->" + moduleWidth);
            LogUtil.logDebug("HomeModuleWebViewVH--setWebInfo--moduleHeight-->" + moduleHeight);
            // A module height of 0 means wrap content rather than a fixed pixel height.
            moduleHeightPx = moduleHeight == 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : moduleHeightPx;
            //总base大小
            LinearLayout.LayoutParams baseLayPar = (LinearLayout.LayoutParams) linear_home_modules_web_view_base
                    .getLayoutParams();
            // The cast requires the container's parent to use LinearLayout params. The container
            // gets the same height as the web view.
            baseLayPar.width = LinearLayout.LayoutParams.MATCH_PARENT;
            baseLayPar.height = moduleHeightPx;
            //上下边距
            int margin_top = DisplayUtil.dpToPx(moduleInfo.getMargin_top());
            int margin_bottom = DisplayUtil.dpToPx(moduleInfo.getMargin_bottom());
            moduleInfo.getMargin_left();
            moduleInfo.getMargin_right();
            // Only top and bottom margins are applied, converted from dp.
            baseLayPar.setMargins(0, margin_top, 0, margin_bottom);
            linear_home_modules_web_view_base.setLayoutParams(baseLayPar);
            //webview设置
            LinearLayout.LayoutParams webPar = (LinearLayout.LayoutParams) web_home_modules_web_view.getLayoutParams();
            webPar.width = LinearLayout.LayoutParams.MATCH_PARENT;
            webPar.height = moduleHeightPx;
            web_home_modules_web_view.setLayoutParams(webPar);
        }
    }

    /**
     * 加载web
     */
    private void loadWebData() {
        // Only the first data entry's HTML is loaded, and a null or empty list loads nothing.
        if (moduleData != null && moduleData.size() > 0) {
            HomePageModulesDataBean moduleBean = moduleData.get(0);
            if (moduleBean != null) {
                loadData(moduleBean.getWeb_view());
            }
        }
    }

    /**
     * 协助绑定
     */
    public void setModule(HomePageModulesListBean homePageModulesListBean) {
        // Sizes the views before loading the HTML. The module-shown event is tracked on every
        // call, even when there was no HTML to load.
        this.moduleBean = homePageModulesListBean;
        //模块信息
        moduleName = moduleBean.getModule_name();
        moduleInfo = moduleBean.getModule_info();
        //模块数据
        moduleData = moduleBean.getModule_data();

        setWebInfo();
        loadWebData();
        TrackUtil.trackModuleShow(context, moduleName);
    }


}

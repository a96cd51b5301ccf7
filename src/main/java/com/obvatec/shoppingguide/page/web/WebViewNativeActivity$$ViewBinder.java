/*
 * Binds the ten view fields of WebViewNativeActivity to views in its layout by resource id, and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description when the layout lacks that view, then casts the view to the field's declared
 * type. unbind nulls the same ten fields. The activity calls ButterKnife.bind(this) in onCreate,
 * which routes here.
 */
package com.obvatec.shoppingguide.page.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

public class WebViewNativeActivity$$ViewBinder<T extends WebViewNativeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * One local view is reused for every pair of lines. Each field is looked up and cast before
     * the next, so a missing or mistyped view stops binding at that field and leaves later fields
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_web_back, "field 'linearWebBack'");
        target.linearWebBack = finder.castView(view, R.id.linear_web_back, "field 'linearWebBack'");
        view = finder.findRequiredView(source, R.id.tv_web_title, "field 'tvWebTitle'");
        target.tvWebTitle = finder.castView(view, R.id.tv_web_title, "field 'tvWebTitle'");
        view = finder.findRequiredView(source, R.id.linear_web_refresh, "field 'linearWebRefresh'");
        target.linearWebRefresh = finder.castView(view, R.id.linear_web_refresh, "field 'linearWebRefresh'");
        view = finder.findRequiredView(source, R.id.linear_web_reload, "field 'linearWebReload'");
        target.linearWebReload = finder.castView(view, R.id.linear_web_reload, "field 'linearWebReload'");
        // The quoted strings name the target field exactly, so an error for this view reports
        // linear_web_tv_click even though it breaks the camel-case naming of the others.
        view = finder.findRequiredView(source, R.id.linear_web_tv_click, "field 'linear_web_tv_click'");
        target.linear_web_tv_click = finder.castView(view, R.id.linear_web_tv_click, "field 'linear_web_tv_click'");
        view = finder.findRequiredView(source, R.id.tv_web_click_title, "field 'tv_web_click_title'");
        target.tv_web_click_title = finder.castView(view, R.id.tv_web_click_title, "field 'tv_web_click_title'");
        view = finder.findRequiredView(source, R.id.image_web_reload, "field 'imageWebReload'");
        target.imageWebReload = finder.castView(view, R.id.image_web_reload, "field 'imageWebReload'");
        view = finder.findRequiredView(source, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        target.progressWebViewAd = finder.castView(view, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        // The web view is bound through the swipe_target id, not a web-specific one, so renaming
        // that id in the layout changes what this binder finds for webviewNative.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'webviewNative'");
        target.webviewNative = finder.castView(view, R.id.swipe_target, "field 'webviewNative'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    }

    /**
     * Nulls each of the ten fields bind assigned, dropping the target's references to the layout's
     * views; any later use of those fields then throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.linearWebBack = null;
        target.tvWebTitle = null;
        target.linearWebRefresh = null;
        target.linearWebReload = null;
        target.linear_web_tv_click = null;
        target.tv_web_click_title = null;
        target.imageWebReload = null;
        target.progressWebViewAd = null;
        target.webviewNative = null;
        target.mSwipeToLoadLayout = null;
    }
}

/*
 * Wires PinWebActivity's @Bind fields to its layout: bind looks up each of eleven required views
 * by resource id under the source and casts it into the matching field, and unbind sets all eleven
 * fields back to null. ButterKnife.bind(this) in the activity's onCreate is what runs bind, so the
 * fields stay null until then. A missing id or a view of the wrong type makes bind fail with an
 * exception rather than leave a field null.
 */
package com.obvatec.shoppingguide.page.pin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

public class PinWebActivity$$ViewBinder<T extends PinWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field takes two calls, a required lookup by
        // id and then a checked cast, and the quoted text names the field in any failure message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.linear_pin_web_back, "field 'linear_pin_web_back'");
        target.linear_pin_web_back = (LinearLayout) finder.castView(view, R.id.linear_pin_web_back, "field 'linear_pin_web_back'");
        view = (View) finder.findRequiredView(source, R.id.tv_pin_web_title, "field 'tv_pin_web_title'");
        target.tv_pin_web_title = (TextView) finder.castView(view, R.id.tv_pin_web_title, "field 'tv_pin_web_title'");
        view = (View) finder.findRequiredView(source, R.id.img_pin_web_title, "field 'img_pin_web_title'");
        target.img_pin_web_title = (ImageView) finder.castView(view, R.id.img_pin_web_title, "field 'img_pin_web_title'");
        view = (View) finder.findRequiredView(source, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        target.progressWebViewAd = (ProgressBar) finder.castView(view, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        // The web view is found under the swipe_target id, the id SwipeToLoadLayout looks for as
        // its scrolling content, so the layout and the web view are tied together by this id.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'webviewNative'");
        target.webviewNative = (AdvancedWebView) finder.castView(view, R.id.swipe_target, "field 'webviewNative'");
        view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Drops every view reference bind set, in the same order; after this the activity's getters
     * return null, so nothing may touch the views.
     */
    @Override
    public void unbind(T target) {
        target.linear_pin_web_back = null;
        target.tv_pin_web_title = null;
        target.img_pin_web_title = null;
        target.progressWebViewAd = null;
        target.webviewNative = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}

/*
 * Binds the eight view fields of WebViewAllActivity, including the web view itself, and clears
 * them again. bind finds each view by resource id in the source, casts it and stores it, and
 * unbind sets all eight fields back to null.
 */
package com.obvatec.shoppingguide.page.web;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * ButterKnife.bind(this) in WebViewAllActivity locates this class through its $$ViewBinder name,
 * so renaming one requires renaming the other.
 */
public class WebViewAllActivity$$ViewBinder<T extends WebViewAllActivity>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The explicit cast runs on the result of findRequiredView before castView sees it, so a
        // view of another type throws a plain ClassCastException here instead of castView's
        // field-named error.
        target.webviewAll = finder.castView((AdvancedWebView) finder.findRequiredView
                                                        (source, R.id.web_all,
                                                         "field 'webviewAll'"), R.id.web_all, "field 'webviewAll'");
        target.imageErrorReminder = finder.castView((ImageView) finder
                .findRequiredView
                        (source, R.id.image_error_reminder,
                         "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((TextView) finder.findRequiredView
                                                         (source, R.id
                                                                       .tv_error_reminder,
                                                          "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((Button) finder.findRequiredView
                                                        (source, R.id
                                                                      .btn_error_reload,
                                                         "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        // linear_error_reload is the layout the activity returns as its bottom layout, and
        // btn_error_reload becomes its action button.
        target.linearErrorReload = finder.castView((LinearLayout) finder
                .findRequiredView(source,
                                  R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLeftBack = finder.castView((LinearLayout) finder
                .findRequiredView(source,
                                  R.id.linear_left_back, "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
        // linear_loading is returned by the activity as its container layout.
        target.linearLoading = finder.castView((LinearLayout) finder
                .findRequiredView(source,
                                  R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        // The field name and the id differ: the view with id custom_dialog_progress_message is
        // stored in tvLoadingMessage, which the activity hands out as its title view.
        target.tvLoadingMessage = finder.castView((TextView) finder.findRequiredView
                                                          (source, R.id
                                                                        .custom_dialog_progress_message,
                                                           "field 'tvLoadingMessage'"), R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind sets, the web view included; a field added to bind needs a
        // matching line here.
        target.webviewAll = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLeftBack = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;

    }
}

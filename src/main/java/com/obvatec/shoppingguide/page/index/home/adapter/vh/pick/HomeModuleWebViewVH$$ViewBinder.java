/*
 * Fills HomeModuleWebViewVH's two @Bind fields, a LinearLayout container and an AdvancedWebView,
 * from the item view, and nulls them on unbind. findRequiredView fails with the quoted field name
 * when an id is missing, and castView fails when the view has a different type.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

public class HomeModuleWebViewVH$$ViewBinder<T extends HomeModuleWebViewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_home_modules_web_view_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_home_modules_web_view_base, "field 'linear_home_modules_web_view_base'"), R.id.linear_home_modules_web_view_base, "field 'linear_home_modules_web_view_base'");
        target.web_home_modules_web_view = (AdvancedWebView) finder.castView((View) finder.findRequiredView(source, R.id.web_home_modules_web_view, "field 'web_home_modules_web_view'"), R.id.web_home_modules_web_view, "field 'web_home_modules_web_view'");
    }

    @Override
    public void unbind(T target) {
        // After this, both fields stay null until the holder is bound again.
        target.linear_home_modules_web_view_base = null;
        target.web_home_modules_web_view = null;
    }
}

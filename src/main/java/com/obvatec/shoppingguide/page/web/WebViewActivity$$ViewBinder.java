/*
 * Binds the five view fields of WebViewActivity from a view source and clears them again. bind
 * finds each view by its resource id and assigns it to the matching package-private field, and
 * unbind sets those same five fields to null so the activity stops referencing them.
 */
package com.obvatec.shoppingguide.page.web;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * ButterKnife.bind(this) in the activity finds this binder by its Target$$ViewBinder name, so the
 * class name must stay paired with WebViewActivity.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements
                                                                   ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not in the source, and the "field '...'" text
        // names the missing field in that error; castView then converts the view to the field's
        // declared type, so a view of another type also fails here.
        target.linearWebClose = finder.castView(finder.findRequiredView(
                source, R.id.linear_web_close,
                "field 'linearWebClose'"), R.id
                                                            .linear_web_close,
                "field 'linearWebClose'");
        target.linearWebRefresh = finder.castView(finder.findRequiredView
                                                          (source, R.id
                                                                        .linear_web_refresh,
                                                           "field 'linearWebRefresh'"), R.id.linear_web_refresh, "field 'linearWebRefresh'");
        target.linearWebReload = finder.castView(finder.findRequiredView
                                                         (source, R.id
                                                                       .linear_web_reload,
                                                          "field 'linearWebReload'"), R.id.linear_web_reload, "field 'linearWebReload'");
        target.imageWebReload = finder.castView(finder.findRequiredView
                                                        (source, R.id
                                                                      .image_web_reload,
                                                         "field 'imageWebReload'"), R.id.image_web_reload, "field 'imageWebReload'");
        // progress_shop_car must exist in the bound layout, since this bar is the one the activity
        // returns from getProgressBar.
        target.progressShopCar = finder.castView(finder.findRequiredView
                                                         (source, R.id
                                                                       .progress_shop_car,
                                                          "field 'progressShopCar'"), R.id.progress_shop_car, "field 'progressShopCar'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind sets; a field added to bind needs a matching line here.
        target.linearWebClose = null;
        target.linearWebRefresh = null;
        target.linearWebReload = null;
        target.imageWebReload = null;
        target.progressShopCar = null;

    }
}

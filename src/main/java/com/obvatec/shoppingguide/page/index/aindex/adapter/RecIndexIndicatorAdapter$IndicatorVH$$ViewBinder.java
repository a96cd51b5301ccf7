/*
 * Looks up each of the six views of one tab indicator cell by resource id and stores them in the
 * matching IndicatorVH fields. unbind clears the same six fields.
 */
package com.obvatec.shoppingguide.page.index.aindex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecIndexIndicatorAdapter$IndicatorVH$$ViewBinder<T extends RecIndexIndicatorAdapter.IndicatorVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field description if the id is absent from
   * the inflated layout. castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_tab_base, "field 'indexTabBase'");
    target.indexTabBase = finder.castView(view, R.id.index_tab_base, "field 'indexTabBase'");
    view = finder.findRequiredView(source, R.id.img_tab, "field 'imgTabIcon'");
    target.imgTabIcon = finder.castView(view, R.id.img_tab, "field 'imgTabIcon'");
    view = finder.findRequiredView(source, R.id.img_tab_selected, "field 'imgTabIconSelected'");
    target.imgTabIconSelected = finder.castView(view, R.id.img_tab_selected, "field 'imgTabIconSelected'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tvTabTitle'");
    target.tvTabTitle = finder.castView(view, R.id.tv_tab, "field 'tvTabTitle'");
    view = finder.findRequiredView(source, R.id.linear_notification_bg, "field 'linear_notification_bg'");
    target.linear_notification_bg = finder.castView(view, R.id.linear_notification_bg, "field 'linear_notification_bg'");
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'tv_notification'");
    target.tv_notification = finder.castView(view, R.id.tv_notification, "field 'tv_notification'");
  }

  /**
   * Drops the holder's view references so the views are no longer reachable through it.
   */
  @Override public void unbind(T target) {
    target.indexTabBase = null;
    target.imgTabIcon = null;
    target.imgTabIconSelected = null;
    target.tvTabTitle = null;
    target.linear_notification_bg = null;
    target.tv_notification = null;
  }
}

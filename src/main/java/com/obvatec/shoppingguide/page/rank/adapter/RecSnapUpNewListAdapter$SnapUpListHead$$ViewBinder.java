/*
 * Wires the countdown header holder's seven view fields to views in its layout, and clears them
 * again. bind looks up each id in the given source, casts the view to the field's declared type
 * and stores it. unbind sets the same seven fields back to null. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here, so the fields are filled before any countdown tick
 * writes to them.
 */
package com.obvatec.shoppingguide.page.rank.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * The type parameter lets this binder serve the header holder or any subclass of it.
 */
public class RecSnapUpNewListAdapter$SnapUpListHead$$ViewBinder<T extends RecSnapUpNewListAdapter.SnapUpListHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_linear_snap_up_list_countdown_base, "field 'item_linear_snap_up_list_countdown_base'");
    target.item_linear_snap_up_list_countdown_base = finder.castView(view, R.id.item_linear_snap_up_list_countdown_base, "field 'item_linear_snap_up_list_countdown_base'");
    view = finder.findRequiredView(source, R.id.item_linear_snap_up_list_countdown_hour, "field 'item_linear_snap_up_list_countdown_hour'");
    target.item_linear_snap_up_list_countdown_hour = finder.castView(view, R.id.item_linear_snap_up_list_countdown_hour, "field 'item_linear_snap_up_list_countdown_hour'");
    view = finder.findRequiredView(source, R.id.item_tv_snap_up_list_countdown_hour, "field 'item_tv_snap_up_list_countdown_hour'");
    target.item_tv_snap_up_list_countdown_hour = finder.castView(view, R.id.item_tv_snap_up_list_countdown_hour, "field 'item_tv_snap_up_list_countdown_hour'");
    view = finder.findRequiredView(source, R.id.item_linear_snap_up_list_countdown_minute, "field 'item_linear_snap_up_list_countdown_minute'");
    target.item_linear_snap_up_list_countdown_minute = finder.castView(view, R.id.item_linear_snap_up_list_countdown_minute, "field 'item_linear_snap_up_list_countdown_minute'");
    view = finder.findRequiredView(source, R.id.item_tv_snap_up_list_countdown_minute, "field 'item_tv_snap_up_list_countdown_minute'");
    target.item_tv_snap_up_list_countdown_minute = finder.castView(view, R.id.item_tv_snap_up_list_countdown_minute, "field 'item_tv_snap_up_list_countdown_minute'");
    view = finder.findRequiredView(source, R.id.item_linear_snap_up_list_countdown_second, "field 'item_linear_snap_up_list_countdown_second'");
    target.item_linear_snap_up_list_countdown_second = finder.castView(view, R.id.item_linear_snap_up_list_countdown_second, "field 'item_linear_snap_up_list_countdown_second'");
    view = finder.findRequiredView(source, R.id.item_tv_snap_up_list_countdown_second, "field 'item_tv_snap_up_list_countdown_second'");
    target.item_tv_snap_up_list_countdown_second = finder.castView(view, R.id.item_tv_snap_up_list_countdown_second, "field 'item_tv_snap_up_list_countdown_second'");
  }

  /**
   * Clearing the fields drops the holder's references to its views; a countdown tick that ran
   * after this would meet null fields.
   */
  @Override
  public void unbind(T target) {
    target.item_linear_snap_up_list_countdown_base = null;
    target.item_linear_snap_up_list_countdown_hour = null;
    target.item_tv_snap_up_list_countdown_hour = null;
    target.item_linear_snap_up_list_countdown_minute = null;
    target.item_tv_snap_up_list_countdown_minute = null;
    target.item_linear_snap_up_list_countdown_second = null;
    target.item_tv_snap_up_list_countdown_second = null;
  }
}

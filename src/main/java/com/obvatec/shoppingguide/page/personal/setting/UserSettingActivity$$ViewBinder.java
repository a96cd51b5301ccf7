/*
 * ButterKnife binder that looks up six views of the settings screen by id and assigns them to the
 * activity's package-private fields, then clears those fields on unbind. ButterKnife.bind(this) in
 * UserSettingActivity.onCreate reaches this class, so no bound field may be read before that call.
 */
package com.obvatec.shoppingguide.page.personal.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field. castView then casts the found view to the declared type of the field.
    target.linearLeftBack = finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
    target.tvTopTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'"), R.id.tv_top_title, "field 'tvTopTitle'");
    target.linear_setting_edt_pass = finder.castView((View) finder.findRequiredView(source, R.id.linear_setting_edt_pass, "field 'linear_setting_edt_pass'"), R.id.linear_setting_edt_pass, "field 'linear_setting_edt_pass'");
    target.linear_setting_clear_cache = finder.castView((View) finder.findRequiredView(source, R.id.linear_setting_clear_cache, "field 'linear_setting_clear_cache'"), R.id.linear_setting_clear_cache, "field 'linear_setting_clear_cache'");
    target.tv_setting_cache_size = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_cache_size, "field 'tv_setting_cache_size'"), R.id.tv_setting_cache_size, "field 'tv_setting_cache_size'");
    target.tv_setting_logout = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_logout, "field 'tv_setting_logout'"), R.id.tv_setting_logout, "field 'tv_setting_logout'");
  }

  @Override
  public void unbind(T target) {
    // After every field is nulled, the views can be released, and any later read of these fields
    // gets null.
    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.linear_setting_edt_pass = null;
    target.linear_setting_clear_cache = null;
    target.tv_setting_cache_size = null;
    target.tv_setting_logout = null;
  }
}

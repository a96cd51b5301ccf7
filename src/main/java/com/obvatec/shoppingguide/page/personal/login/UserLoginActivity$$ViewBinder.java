/*
 * Connects the login screen's fields to views in its layout and later disconnects them. bind looks
 * up each id in source, checks that it exists, casts it to the field's declared type and stores it
 * on the target. unbind sets the same fields back to null. The fields are written directly, so
 * they must stay non-private and in this package, and a field added to UserLoginActivity without a
 * matching pair of lines here stays null.
 */
package com.obvatec.shoppingguide.page.personal.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.pinniuniu.guide.R;

/**
 * Typed on any T extending UserLoginActivity, so a subclass of the activity can reuse this binder
 * for the inherited fields.
 */
public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in the order written. findRequiredView throws if an id is missing, naming the
   * field from the description string, so fields before the missing one are set and the rest stay
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored on the target right after it
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    // castView casts to the field's type and throws with the same description if the layout holds
    // another class under this id, for example a TextView where a LinearLayout is expected.
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.linear_logo_base, "field 'linear_logo_base'");
    target.linear_logo_base = finder.castView(view, R.id.linear_logo_base, "field 'linear_logo_base'");
    view = finder.findRequiredView(source, R.id.img_app_icon, "field 'img_app_icon'");
    target.img_app_icon = finder.castView(view, R.id.img_app_icon, "field 'img_app_icon'");
    view = finder.findRequiredView(source, R.id.view_phone_line, "field 'view_phone_line'");
    // No castView here because the field is declared as plain View, so any found view fits without
    // a cast.
    target.view_phone_line = view;
    view = finder.findRequiredView(source, R.id.tv_phone_error, "field 'tv_phone_error'");
    target.tv_phone_error = finder.castView(view, R.id.tv_phone_error, "field 'tv_phone_error'");
    view = finder.findRequiredView(source, R.id.view_code_line, "field 'view_code_line'");
    target.view_code_line = view;
    view = finder.findRequiredView(source, R.id.tv_code_error, "field 'tv_code_error'");
    target.tv_code_error = finder.castView(view, R.id.tv_code_error, "field 'tv_code_error'");
    view = finder.findRequiredView(source, R.id.view_pass_line, "field 'view_pass_line'");
    target.view_pass_line = view;
    view = finder.findRequiredView(source, R.id.tv_pass_error, "field 'tv_pass_error'");
    target.tv_pass_error = finder.castView(view, R.id.tv_pass_error, "field 'tv_pass_error'");
    view = finder.findRequiredView(source, R.id.linear_us_phone, "field 'linear_us_phone'");
    target.linear_us_phone = finder.castView(view, R.id.linear_us_phone, "field 'linear_us_phone'");
    view = finder.findRequiredView(source, R.id.edt_login_phone_num, "field 'edt_login_phone_num'");
    // The phone, code and password inputs are cast to CleanableEditText, so the layout must use
    // that widget class for these three ids.
    target.edt_login_phone_num = finder.castView(view, R.id.edt_login_phone_num, "field 'edt_login_phone_num'");
    view = finder.findRequiredView(source, R.id.linear_us_verification_code, "field 'linear_us_verification_code'");
    target.linear_us_verification_code = finder.castView(view, R.id.linear_us_verification_code, "field 'linear_us_verification_code'");
    view = finder.findRequiredView(source, R.id.edt_login_verification_code, "field 'edt_login_verification_code'");
    target.edt_login_verification_code = finder.castView(view, R.id.edt_login_verification_code, "field 'edt_login_verification_code'");
    view = finder.findRequiredView(source, R.id.linear_login_get_code, "field 'linear_login_get_code'");
    target.linear_login_get_code = finder.castView(view, R.id.linear_login_get_code, "field 'linear_login_get_code'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view = finder.findRequiredView(source, R.id.linear_us_pass, "field 'linear_us_pass'");
    target.linear_us_pass = finder.castView(view, R.id.linear_us_pass, "field 'linear_us_pass'");
    view = finder.findRequiredView(source, R.id.edt_login_pass, "field 'edt_login_pass'");
    target.edt_login_pass = finder.castView(view, R.id.edt_login_pass, "field 'edt_login_pass'");
    view = finder.findRequiredView(source, R.id.tg_login_pass_visible, "field 'tg_login_pass_visible'");
    target.tg_login_pass_visible = finder.castView(view, R.id.tg_login_pass_visible, "field 'tg_login_pass_visible'");
    view = finder.findRequiredView(source, R.id.tv_login_commit, "field 'tv_login_commit'");
    target.tv_login_commit = finder.castView(view, R.id.tv_login_commit, "field 'tv_login_commit'");
    view = finder.findRequiredView(source, R.id.linear_login_link_to_register, "field 'linear_login_link_to_register'");
    target.linear_login_link_to_register = finder.castView(view, R.id.linear_login_link_to_register, "field 'linear_login_link_to_register'");
    view = finder.findRequiredView(source, R.id.tv_login_type_switch, "field 'tv_login_type_switch'");
    target.tv_login_type_switch = finder.castView(view, R.id.tv_login_type_switch, "field 'tv_login_type_switch'");
    view = finder.findRequiredView(source, R.id.view_login_bottom_cut, "field 'view_login_bottom_cut'");
    target.view_login_bottom_cut = view;
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tv_login_forget'");
    target.tv_login_forget = finder.castView(view, R.id.tv_login_forget, "field 'tv_login_forget'");
  }

  /**
   * Clears all 24 fields that bind assigns, so the views can be collected once the activity no
   * longer needs them. Reading any of these fields after this gives null.
   */
  @Override public void unbind(T target) {
    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.linear_logo_base = null;
    target.img_app_icon = null;
    target.view_phone_line = null;
    target.tv_phone_error = null;
    target.view_code_line = null;
    target.tv_code_error = null;
    target.view_pass_line = null;
    target.tv_pass_error = null;
    target.linear_us_phone = null;
    target.edt_login_phone_num = null;
    target.linear_us_verification_code = null;
    target.edt_login_verification_code = null;
    target.linear_login_get_code = null;
    target.tv_get_code = null;
    target.linear_us_pass = null;
    target.edt_login_pass = null;
    target.tg_login_pass_visible = null;
    target.tv_login_commit = null;
    target.linear_login_link_to_register = null;
    target.tv_login_type_switch = null;
    target.view_login_bottom_cut = null;
    target.tv_login_forget = null;
  }
}

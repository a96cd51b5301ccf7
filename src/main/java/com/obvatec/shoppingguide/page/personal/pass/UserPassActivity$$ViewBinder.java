/*
 * Binds the password screen's seventeen widgets to UserPassActivity fields and clears them again.
 * ButterKnife.bind(activity) finds this class by name and calls bind, which looks up each id in
 * the source view tree and stores the result in the matching field. unbind sets every one of those
 * fields back to null. Both methods must stay in step with the @Bind fields, so a field added
 * there needs a lookup here and a reset in unbind.
 */
package com.obvatec.shoppingguide.page.personal.pass;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class UserPassActivity$$ViewBinder<T extends UserPassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails with an error naming the quoted field when
   * the id is absent from the layout, so binding stops at the first missing widget instead of
   * leaving a field null. castView then converts the view to the field's declared type, and a
   * widget of the wrong type also fails with the field named.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.linear_logo_base, "field 'linear_logo_base'");
    target.linear_logo_base = finder.castView(view, R.id.linear_logo_base, "field 'linear_logo_base'");
    // The id is img_pass_app_icon while the field is img_app_icon, and the description string uses
    // the field name so an error points at the Java side.
    view = finder.findRequiredView(source, R.id.img_pass_app_icon, "field 'img_app_icon'");
    target.img_app_icon = finder.castView(view, R.id.img_pass_app_icon, "field 'img_app_icon'");
    view = finder.findRequiredView(source, R.id.view_phone_line, "field 'view_phone_line'");
    // The line views are declared as plain View, so the found view is stored directly with no
    // cast.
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
    view = finder.findRequiredView(source, R.id.edt_pass_phone_num, "field 'edt_pass_phone_num'");
    target.edt_pass_phone_num = finder.castView(view, R.id.edt_pass_phone_num, "field 'edt_pass_phone_num'");
    view = finder.findRequiredView(source, R.id.edt_pass_verification_code, "field 'edt_pass_verification_code'");
    target.edt_pass_verification_code = finder.castView(view, R.id.edt_pass_verification_code, "field 'edt_pass_verification_code'");
    view = finder.findRequiredView(source, R.id.linear_pass_get_code, "field 'linear_pass_get_code'");
    target.linear_pass_get_code = finder.castView(view, R.id.linear_pass_get_code, "field 'linear_pass_get_code'");
    view = finder.findRequiredView(source, R.id.tv_pass_get_code, "field 'tv_pass_get_code'");
    target.tv_pass_get_code = finder.castView(view, R.id.tv_pass_get_code, "field 'tv_pass_get_code'");
    view = finder.findRequiredView(source, R.id.edt_pass_pass, "field 'edt_pass_pass'");
    target.edt_pass_pass = finder.castView(view, R.id.edt_pass_pass, "field 'edt_pass_pass'");
    view = finder.findRequiredView(source, R.id.tg_pass_pass_visible, "field 'tg_pass_pass_visible'");
    target.tg_pass_pass_visible = finder.castView(view, R.id.tg_pass_pass_visible, "field 'tg_pass_pass_visible'");
    view = finder.findRequiredView(source, R.id.tv_pass_commit, "field 'tv_pass_commit'");
    target.tv_pass_commit = finder.castView(view, R.id.tv_pass_commit, "field 'tv_pass_commit'");
  }

  /**
   * Only the field references are cleared; the views themselves and any listeners already set on
   * them are left as they are.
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
    target.edt_pass_phone_num = null;
    target.edt_pass_verification_code = null;
    target.linear_pass_get_code = null;
    target.tv_pass_get_code = null;
    target.edt_pass_pass = null;
    target.tg_pass_pass_visible = null;
    target.tv_pass_commit = null;
  }
}

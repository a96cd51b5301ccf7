/*
 * Connects the about-us activity's annotated view fields to the views in its layout. bind looks up
 * each of the fifteen IDs in the source, casts the found view to the field's declared type and
 * stores it on the target. unbind sets the same fifteen fields back to null. bind must run before
 * the activity touches any of these fields. The string passed with each ID only describes the
 * field in the error raised when a lookup or cast fails.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class PersonalAboutUsActivity$$ViewBinder<T extends com.obvatec.shoppingguide.ui.activity.PersonalAboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, and castView converts it to the field's
    // type. The layout element must match that type, e.g. htv_app_name must be an HTextView.
    view = finder.findRequiredView(source, R.id.htv_app_name, "field 'htvAppName'");
    target.htvAppName = finder.castView(view, R.id.htv_app_name, "field 'htvAppName'");
    view = finder.findRequiredView(source, R.id.tv_about_us_app_name, "field 'tvAboutUsAppName'");
    target.tvAboutUsAppName = finder.castView(view, R.id.tv_about_us_app_name, "field 'tvAboutUsAppName'");
    view = finder.findRequiredView(source, R.id.tv_about_us_app_version_name, "field 'tvAboutUsAppVersionName'");
    target.tvAboutUsAppVersionName = finder.castView(view, R.id.tv_about_us_app_version_name, "field 'tvAboutUsAppVersionName'");
    // The QR background ID and its field name do not follow one another, so renaming either one
    // means changing this pair of calls and, for the field, its unbind line too.
    view = finder.findRequiredView(source, R.id.linear_about_us_qr_base, "field 'linearAboutUsCodeBase'");
    target.linearAboutUsCodeBase = finder.castView(view, R.id.linear_about_us_qr_base, "field 'linearAboutUsCodeBase'");
    view = finder.findRequiredView(source, R.id.img_about_us_qr_code, "field 'imgAboutUsQRCode'");
    target.imgAboutUsQRCode = finder.castView(view, R.id.img_about_us_qr_code, "field 'imgAboutUsQRCode'");
    view = finder.findRequiredView(source, R.id.linear_about_us_help, "field 'linearToHelp'");
    target.linearToHelp = finder.castView(view, R.id.linear_about_us_help, "field 'linearToHelp'");
    view = finder.findRequiredView(source, R.id.linear_about_us_statement, "field 'linearToStatement'");
    target.linearToStatement = finder.castView(view, R.id.linear_about_us_statement, "field 'linearToStatement'");
    view = finder.findRequiredView(source, R.id.linear_about_us_guide, "field 'linearToLauncherGuide'");
    target.linearToLauncherGuide = finder.castView(view, R.id.linear_about_us_guide, "field 'linearToLauncherGuide'");
    view = finder.findRequiredView(source, R.id.linear_device_info_base, "field 'linearDeviceInfoBase'");
    target.linearDeviceInfoBase = finder.castView(view, R.id.linear_device_info_base, "field 'linearDeviceInfoBase'");
    view = finder.findRequiredView(source, R.id.tv_device_id, "field 'tvDeviceId'");
    target.tvDeviceId = finder.castView(view, R.id.tv_device_id, "field 'tvDeviceId'");
    view = finder.findRequiredView(source, R.id.linear_hide_device_id, "field 'linearHideDeviceId'");
    target.linearHideDeviceId = finder.castView(view, R.id.linear_hide_device_id, "field 'linearHideDeviceId'");
    view = finder.findRequiredView(source, R.id.linear_develop_model, "field 'linearDevelopModel'");
    target.linearDevelopModel = finder.castView(view, R.id.linear_develop_model, "field 'linearDevelopModel'");
    view = finder.findRequiredView(source, R.id.tv_about_us_copyright_app_name, "field 'tvAboutUsCopyrightAppName'");
    target.tvAboutUsCopyrightAppName = finder.castView(view, R.id.tv_about_us_copyright_app_name, "field 'tvAboutUsCopyrightAppName'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearPersonalAboutUsLeftBack'");
    target.linearPersonalAboutUsLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearPersonalAboutUsLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_personal_about_us_share, "field 'linearPersonalAboutUsShare'");
    target.linearPersonalAboutUsShare = finder.castView(view, R.id.linear_personal_about_us_share, "field 'linearPersonalAboutUsShare'");
  }

  @Override
  public void unbind(T target) {
    target.htvAppName = null;
    target.tvAboutUsAppName = null;
    target.tvAboutUsAppVersionName = null;
    target.linearAboutUsCodeBase = null;
    target.imgAboutUsQRCode = null;
    target.linearToHelp = null;
    target.linearToStatement = null;
    target.linearToLauncherGuide = null;
    target.linearDeviceInfoBase = null;
    target.tvDeviceId = null;
    target.linearHideDeviceId = null;
    target.linearDevelopModel = null;
    target.tvAboutUsCopyrightAppName = null;
    target.linearPersonalAboutUsLeftBack = null;
    target.linearPersonalAboutUsShare = null;
  }
}

/*
 * Connects each view-typed field of LauncherActivity to the view with the matching resource id in
 * the given source, and clears those fields again. bind resolves twelve fields, each by finding
 * the view and then casting it to the field's type. unbind sets the same twelve back to null, so
 * the activity's fields are usable only between the two calls.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class LauncherActivity$$ViewBinder<T extends com.obvatec.shoppingguide.ui.activity.LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_launcher_ad_base, "field 'relativeLauncherAdBase'");
    target.relativeLauncherAdBase = finder.castView(view, R.id.relative_launcher_ad_base, "field 'relativeLauncherAdBase'");
    view = finder.findRequiredView(source, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
    target.linearLauncherSkip = finder.castView(view, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
    view = finder.findRequiredView(source, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
    target.tvLauncherDisplaySecond = finder.castView(view, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
    view = finder.findRequiredView(source, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
    target.imageLauncherGoods = finder.castView(view, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
    view = finder.findRequiredView(source, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
    target.imageLauncherAppIcon = finder.castView(view, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
    target.tvLauncherAppName = finder.castView(view, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
    view = finder.findRequiredView(source, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
    target.tvLauncherSlog = finder.castView(view, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
    // htvAppName is cast to the activity's animated text type; the presenter gets it through
    // getAnimatedTitle.
    view = finder.findRequiredView(source, R.id.htv_app_name, "field 'htvAppName'");
    target.htvAppName = finder.castView(view, R.id.htv_app_name, "field 'htvAppName'");
    view = finder.findRequiredView(source, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
    target.relativeLauncherGuideBase = finder.castView(view, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
    view = finder.findRequiredView(source, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
    target.linearLauncherGuideSkip = finder.castView(view, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
    // The guide pager's view must be an instance of the activity's HackyViewPager field type for
    // the cast to succeed.
    view = finder.findRequiredView(source, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
    target.viewpagerLauncherGuide = finder.castView(view, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
    // The tab container is bound as a plain FrameLayout; the activity inflates the custom
    // indicator into it afterwards.
    view = finder.findRequiredView(source, R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
    target.tabLauncherGuide = finder.castView(view, R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
  }

  @Override
  public void unbind(T target) {
    target.relativeLauncherAdBase = null;
    target.linearLauncherSkip = null;
    target.tvLauncherDisplaySecond = null;
    target.imageLauncherGoods = null;
    target.imageLauncherAppIcon = null;
    target.tvLauncherAppName = null;
    target.tvLauncherSlog = null;
    target.htvAppName = null;
    target.relativeLauncherGuideBase = null;
    target.linearLauncherGuideSkip = null;
    target.viewpagerLauncherGuide = null;
    target.tabLauncherGuide = null;
  }
}

/*
 * Fills the launcher guide activity's four view fields from its layout and clears them again. bind
 * does a required lookup and a type cast for each ID, so a missing view or a mismatched type fails
 * binding at once. unbind nulls the same four fields.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class PersonalAppGuideActivity$$ViewBinder<T extends com.obvatec.shoppingguide.ui.activity.PersonalAppGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
    target.relativeLauncherGuideBase = finder.castView(view, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
    // viewpager_launcher_guide must be a HackyViewPager in the layout, because the cast targets
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
    target.viewpagerLauncherGuide = finder.castView(view, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
    view = finder.findRequiredView(source, R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
    target.tabLauncherGuide = finder.castView(view, R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
    view = finder.findRequiredView(source, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
    target.linearLauncherGuideSkip = finder.castView(view, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
  }

  @Override
  public void unbind(T target) {
    target.relativeLauncherGuideBase = null;
    target.viewpagerLauncherGuide = null;
    target.tabLauncherGuide = null;
    target.linearLauncherGuideSkip = null;
  }
}

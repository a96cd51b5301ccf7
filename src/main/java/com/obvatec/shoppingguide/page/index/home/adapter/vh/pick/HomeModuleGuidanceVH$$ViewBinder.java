/*
 * Copies the base layout and the grid view of a guidance module into a HomeModuleGuidanceVH, and
 * nulls both fields on unbind.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class HomeModuleGuidanceVH$$ViewBinder<T extends HomeModuleGuidanceVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_home_modules_guidance_base, "field 'linear_home_modules_guidance_base'");
    target.linear_home_modules_guidance_base = finder.castView(view, R.id.linear_home_modules_guidance_base, "field 'linear_home_modules_guidance_base'");
    // The field keeps the spelling gird, which must match the holder's field name.
    view = finder.findRequiredView(source, R.id.gird_home_modules_guidance, "field 'gird_home_modules_guidance'");
    target.gird_home_modules_guidance = finder.castView(view, R.id.gird_home_modules_guidance, "field 'gird_home_modules_guidance'");
  }

  @Override public void unbind(T target) {
    target.linear_home_modules_guidance_base = null;
    target.gird_home_modules_guidance = null;
  }
}

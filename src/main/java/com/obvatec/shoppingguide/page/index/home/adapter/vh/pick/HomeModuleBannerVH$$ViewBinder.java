/*
 * Finds the layout and carousel views of a HomeModuleBannerVH by id inside the given source and
 * stores them in the holder's fields. Unbinding clears the same two fields again.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pinniuniu.guide.R;

public class HomeModuleBannerVH$$ViewBinder<T extends HomeModuleBannerVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent. castView then
    // converts the view to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.linear_home_modules_banner_base, "field 'linear_home_modules_banner_base'");
    target.linear_home_modules_banner_base = finder.castView(view, R.id.linear_home_modules_banner_base, "field 'linear_home_modules_banner_base'");
    view = (View) finder.findRequiredView(source, R.id.home_modules_banner, "field 'home_modules_banner'");
    target.home_modules_banner = finder.castView(view, R.id.home_modules_banner, "field 'home_modules_banner'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the holder's references to views from the unbound layout.
    target.linear_home_modules_banner_base = null;
    target.home_modules_banner = null;
  }
}

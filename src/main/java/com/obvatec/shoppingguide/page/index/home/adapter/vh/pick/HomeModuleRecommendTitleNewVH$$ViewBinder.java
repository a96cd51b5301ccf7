/*
 * Binds and releases the four views a HomeModuleRecommendTitleNewVH uses. bind looks each one up
 * by its resource id in the given source and stores it in the target field of the same name.
 * unbind sets those same four fields back to null, so the holder stops referencing the views.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field. findRequiredView and castView use it in the
   * error they raise when the id is absent from the source or the view is not the cast type, and
   * the first failure stops binding, so later fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.linear_home_modules_recommend_title_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'"), R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
    target.tv_home_modules_recommend_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'"), R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    target.tv_modules_home_recommend_title_total_hold = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'"), R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
    target.tv_modules_home_recommend_title_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'"), R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
  }

  @Override
  public void unbind(T target) {
    target.linear_home_modules_recommend_title_base = null;
    target.tv_home_modules_recommend_title = null;
    target.tv_modules_home_recommend_title_total_hold = null;
    target.tv_modules_home_recommend_title_total = null;
  }
}

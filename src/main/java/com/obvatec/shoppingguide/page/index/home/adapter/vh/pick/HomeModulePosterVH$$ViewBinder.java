/*
 * Fills the poster holder's three view fields from the item view by id and nulls them on unbind.
 * findRequiredView fails on an id absent from the layout and castView on a view of the wrong type,
 * each naming the field in its message.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pinniuniu.guide.R;

public class HomeModulePosterVH$$ViewBinder<T extends HomeModulePosterVH> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each find-then-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_home_modules_poster_base, "field 'relative_home_modules_poster_base'");
    target.relative_home_modules_poster_base = finder.castView(view, R.id.relative_home_modules_poster_base, "field 'relative_home_modules_poster_base'");
    view = finder.findRequiredView(source, R.id.home_modules_poster, "field 'home_modules_poster'");
    target.home_modules_poster = finder.castView(view, R.id.home_modules_poster, "field 'home_modules_poster'");
    view = finder.findRequiredView(source, R.id.home_modules_linear_close, "field 'home_modules_linear_close'");
    target.home_modules_linear_close = finder.castView(view, R.id.home_modules_linear_close, "field 'home_modules_linear_close'");
  }

  /**
   * Releases the base layout, banner and close button references held by the target.
   */
  @Override public void unbind(T target) {
    target.relative_home_modules_poster_base = null;
    target.home_modules_poster = null;
    target.home_modules_linear_close = null;
  }
}

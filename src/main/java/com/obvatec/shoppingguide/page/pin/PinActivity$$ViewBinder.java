/*
 * ButterKnife binder for five PinActivity views: the back button, the title text and image, and
 * two tab containers. bind assigns them by id and unbind clears them.
 */
package com.obvatec.shoppingguide.page.pin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class PinActivity$$ViewBinder<T extends PinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws when its id is missing from the layout. tab is cast to FrameLayout
    // because initView later inflates the tab strip into it.
    target.linear_left_back = finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.img_title = finder.castView((View) finder.findRequiredView(source, R.id.img_title, "field 'img_title'"), R.id.img_title, "field 'img_title'");
    target.linear_tab = finder.castView((View) finder.findRequiredView(source, R.id.linear_tab, "field 'linear_tab'"), R.id.linear_tab, "field 'linear_tab'");
    target.tab = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    // Only these five fields are cleared. The static views that PinActivity finds itself in
    // onCreate are not touched here.
    target.linear_left_back = null;
    target.tv_title = null;
    target.img_title = null;
    target.linear_tab = null;
    target.tab = null;
  }
}

/*
 * Binds the three views of a news flash holder from its item view into the holder's fields, and
 * clears them again on unbind. Each findRequiredView call fails if the id is absent from the
 * layout, and castView fails if the found view is not the field's type. The quoted field names
 * only feed those error messages.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.newsflash.view.NewsFlashView1;
import com.pinniuniu.guide.R;

public class HomeModuleNewsFlashVH1$$ViewBinder<T extends HomeModuleNewsFlashVH1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
    target.relative_home_modules_news_flash_base = finder.castView(view, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
    view = finder.findRequiredView(source, R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
    target.image_news_flash_logo = finder.castView(view, R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
    view = finder.findRequiredView(source, R.id.vfp_home_modules_news_flash, "field 'vfp_home_modules_news_flash'");
    target.vfp_home_modules_news_flash = finder.castView(view, R.id.vfp_home_modules_news_flash, "field 'vfp_home_modules_news_flash'");
  }

  /**
   * Nulls every bound field so the holder keeps no references to the item view's children after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.relative_home_modules_news_flash_base = null;
    target.image_news_flash_logo = null;
    target.vfp_home_modules_news_flash = null;
  }
}

/*
 * Connects the graphic-detail picture holder to its layout. bind stores the required view with id
 * item_graphic_pic in its field, and unbind clears it.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class GoodsDetailModule5Graphic2$$ViewBinder<T extends GoodsDetailModule5Graphic2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.item_graphic_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_graphic_pic, "field 'item_graphic_pic'"), R.id.item_graphic_pic, "field 'item_graphic_pic'");
  }

  @Override
  public void unbind(T target) {
    target.item_graphic_pic = null;
  }
}

/*
 * Looks up the four views of a navigation tile inside the given source, casts each one to its
 * widget type and stores it in the holder's field. unbind clears the same four fields, so a view
 * added to the holder needs a line in both methods.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecNineNewNavigationAdapter$NavigationViewHolder$$ViewBinder<T extends RecNineNewNavigationAdapter.NavigationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and castView fails if the view
    // is the wrong widget type; the quoted field name labels either error.
    view = finder.findRequiredView(source, R.id.img_recycler_nine_new_top_bg, "field 'imgBg'");
    target.imgBg = (ImageView) finder.castView(view, R.id.img_recycler_nine_new_top_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.item_recycler_nine_new_top_title_base, "field 'linearTitleBase'");
    target.linearTitleBase = (LinearLayout) finder.castView(view, R.id.item_recycler_nine_new_top_title_base, "field 'linearTitleBase'");
    view = finder.findRequiredView(source, R.id.tv_recycler_nine_new_top_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_recycler_nine_new_top_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_recycler_nine_new_top_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = (TextView) finder.castView(view, R.id.tv_recycler_nine_new_top_sub_title, "field 'tvSubTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the item views after unbinding.
    target.imgBg = null;
    target.linearTitleBase = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}

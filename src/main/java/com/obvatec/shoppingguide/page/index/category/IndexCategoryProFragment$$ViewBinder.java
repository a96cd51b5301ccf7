/*
 * Binds the fragment's two RecyclerViews and its refresh layout by id from the inflated view,
 * casting each to its field type, and clears them on unbind.
 */
package com.obvatec.shoppingguide.page.index.category;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class IndexCategoryProFragment$$ViewBinder<T extends IndexCategoryProFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mErvLevel1 = finder.castView((View) finder.findRequiredView(source, R.id.ervLevel1, "field 'mErvLevel1'"), R.id.ervLevel1, "field 'mErvLevel1'");
    target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The level-2 list field is bound to the swipe_target id, not to an id of its own name.
    target.mErvLevel2 = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mErvLevel2'"), R.id.swipe_target, "field 'mErvLevel2'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mErvLevel1 = null;
    target.mSwipeToLoadLayout = null;
    target.mErvLevel2 = null;
  }
}

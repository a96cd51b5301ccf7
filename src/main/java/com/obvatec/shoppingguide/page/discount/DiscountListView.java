/*
 * Lists what a discount list presenter can obtain from its screen: the host activity, list and
 * layout manager, swipe layout, float button, to-top and count views, loading, error and empty
 * views, and the category id and title.
 */
package com.obvatec.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface DiscountListView {
    // activity
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RelativeLayout getFloatButton();

    LinearLayout getToTopLayout();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyView();

    LinearLayout getLoadingLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /**
     * DiscountListFragment returns -1 here until it has read its arguments.
     */
    int getCategoryId();

    String getBannerTitle();
}

/*
 * Declares the views and values a goods-list screen hands to code that only holds this interface.
 * They cover the host activity, a BetterRecyclerView with its grid layout manager and swipe
 * container, the header with sort and count text, and the back, error and loading layouts. The
 * retry button, order-by view, divider and a keyword string are included too.
 */
package com.obvatec.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListViews {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getTopLayout();

    LinearLayout getFilterLayout();

    TextView getSortText();

    TextView getCountText();

    LinearLayout getBackLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();
}

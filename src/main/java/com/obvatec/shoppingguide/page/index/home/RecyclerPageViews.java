/*
 * Declares the views a recycler-based list page exposes: the activity, a plain RecyclerView, the
 * swipe container, header layouts, sort and count text, back layout, divider and grid manager. It
 * has no keyword, error, loading or retry members.
 */
package com.obvatec.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {
    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getTopLayout();

    LinearLayout getFilterLayout();

    TextView getSortText();

    TextView getCountText();

    LinearLayout getBackLayout();

    View getDividerView();

    GridLayoutManager getGridManager();
}

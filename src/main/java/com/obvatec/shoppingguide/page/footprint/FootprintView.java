/*
 * Contract between the browsing-history screen and BrowseGoodsPresenter. The presenter reads the
 * activity and launch intent once, in its constructor. On each load it then toggles the loading,
 * error, tip and content layouts, fills the history and recommendation lists, and reads the layout
 * manager to detect scrolling to the list's end.
 */
package com.obvatec.shoppingguide.page.footprint;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface FootprintView {

    Activity getActivity();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    RecyclerView getRecommendRecyclerView();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getHomeTipLayout();

    TextView getHomeButton();

    LinearLayout getErrorLayout();

    Button getRetryButton();

    TextView getErrorText();

    LinearLayout getLoadingLayout();

    TextView getEmptyText();

    LinearLayout getContentLayout();

}

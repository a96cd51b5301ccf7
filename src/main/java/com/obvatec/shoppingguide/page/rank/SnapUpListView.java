/*
 * Declares what SnapUpListFragment gives SnapUpListPresenterImpl: the list and its layout manager,
 * the refresh container, the loading, empty and error-reload views, the float-button views, the
 * host activity and the category id.
 */
package com.obvatec.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {


    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    TextView getFloatNumCurrentText();

    TextView getFloatNumTotalText();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns -1 in SnapUpListFragment until its arguments are read.
     */
    int getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}

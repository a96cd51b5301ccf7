/*
 * Declares accessors through which an implementing host gives list code its activity,
 * swipe-to-load wrapper, recycler view and layout manager, an action button, header, empty, retry,
 * footer and bottom layouts, a column count and a page title.
 */
package com.obvatec.shoppingguide.page.pin;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface PinListHost {
	Activity getHostActivity();

	SwipeToLoadLayout getListSwipeLayout();

	BetterRecyclerView getRecyclerView();

	LinearLayoutManager	getLayoutManager();

	Button getActionButton();

	RelativeLayout getHeaderLayout();

	LinearLayout getEmptyLayout();

	LinearLayout getRetryLayout();

	LinearLayout getFooterLayout();

	LinearLayout getBottomLayout();

	int getColumnCount();

	String getPageTitle();
}

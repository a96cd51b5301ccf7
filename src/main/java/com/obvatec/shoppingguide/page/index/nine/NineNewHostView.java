/*
 * Declares the widgets and context a host screen hands out: its activity and launch intent, header
 * and footer panels with their texts, a swipe-to-refresh list, and the content, empty, loading and
 * retry views.
 */
package com.obvatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineNewHostView {
    Activity getActivity();

    Intent getLaunchIntent();

    LinearLayout getHeaderPanel();

    TextView getTitleText();

    TextView getSubtitleText();

    SwipeToLoadLayout getSwipeRefresh();

    RecyclerView getListView();

    LinearLayout getContentPanel();

    LinearLayout getFooterPanel();

    RelativeLayout getEmptyPanel();

    LinearLayout getLoadingPanel();

    TextView getFooterText();

    Button getRetryButton();
}

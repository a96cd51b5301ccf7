/*
 * Declares what a browsing-history screen must hand to the code that drives it: its host activity
 * and launching intent, a list inside a swipe-to-load wrapper, and the text, button and layout
 * widgets whose content and visibility that code switches. Implementers only return their own
 * widgets.
 */
package com.obvatec.shoppingguide.page.footprint;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 浏览商品页视图层接口
 */
public interface FootprintLayout {

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getLoadingLayout();

    RelativeLayout getTipLayout();

    Button getButton();

    RecyclerView getRecyclerView();

    TextView getCountText();

    SwipeToLoadLayout getSwipeLayout();

    Activity getActivity();

    Intent getLaunchIntent();

    LinearLayout getContentLayout();

    LinearLayout getFooterLayout();

    LinearLayout getBottomLayout();
}

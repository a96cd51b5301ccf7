/*
 * Lists what a store goods list screen must expose to its presenter: the host Activity, the
 * launching Intent, the swipe-refresh layout and RecyclerView, the floating count and back-to-top
 * controls, and the error and loading views. StoreGoodsListActivity implements it with its bound
 * fields.
 */
package com.obvatec.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface StoreGoodsListView {
    Activity getActivity();
    //获取意图对象
    Intent getPageIntent();
    SwipeToLoadLayout getSwipeToLoadLayout();
    RecyclerView getRecyclerView();
    LinearLayout getFloatBtnToTop();
    RelativeLayout getRelativeFloatBtn();
    LinearLayout getFloatBtnNum();
    TextView getFloatBtnNumCurrent();
    TextView getFloatBtnNumTotal();

    LinearLayout getErrorReloadLayout();
    Button getErrorReloadButton();
    LinearLayout getLoadingLayout();
    TextView getLoadingMessage();
}

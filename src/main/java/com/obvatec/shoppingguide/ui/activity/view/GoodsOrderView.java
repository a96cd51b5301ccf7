package com.obvatec.shoppingguide.ui.activity.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.obvatec.shoppingguide.ui.activity.view.base.BaseView;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * A BaseView contract for a sorted goods screen, exposing its order layout, GoodsListOrderByView
 * and launch intent. It also exposes a recycler with grid manager, a swipe-to-load container and
 * floating-button parts for position counts and back-to-top. Two SpaceItemDecoration getters and
 * an error-reload layout with its button complete the set, all as plain getters.
 */
public interface GoodsOrderView extends BaseView {
    LinearLayout getOrderLayout();

    TextView getTitleView();

    GoodsListOrderByView getOrderByView();

    Intent getLaunchIntent();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentView();

    TextView getFloatBtnNumTotalView();

    LinearLayout getFloatBtnToTopLayout();

    SpaceItemDecoration getHeaderDecoration();

    SpaceItemDecoration getFooterDecoration();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}

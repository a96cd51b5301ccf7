/*
 * Callbacks the list presenter uses to reach a list page's widgets and state.
 * IndexDdqNewListFragment implements it, returning its own bound views for most getters and static
 * views of IndexDdqNewFragment for the parent, coordinator and app bar getters.
 */
package com.obvatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * IndexDdqNewListFragment-DdqListPresenter 之间的通信view接口
 */
public interface IndexDdqNewListView {
    /**
     * 获取当前Activity宿主
     */
    Activity getActivity();

    /**
     * 获取 RecyclerView
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 获取当前 RushBuyRoundBean
     */
    RushBuyRoundBean getRushBuyRound();

    /**
     * 获取 SwipeToLoadLayout
     */
    SwipeToLoadLayout getSwipeLayout();

    /**
     * 获取当前 layoutManager
     */
    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * In IndexDdqNewListFragment, this getter and the next four return views held by
     * IndexDdqNewFragment, not by the list page.
     */
    RelativeLayout getParentEmptyLayout();

    LinearLayout getParentLoadingLayout();

    LinearLayout getParentErrorLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    /**
     * These return the page's own error, loading and retry views, which become null once the
     * fragment unbinds its views.
     */
    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}

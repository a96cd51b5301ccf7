/*
 * A BaseView contract for a goods-list screen, handing out its widgets and intent to a caller. The
 * widgets include a RecyclerView with a GridLayoutManager inside a SwipeToLoadLayout. There is
 * also a floating button with current/total count labels and a to-top area, two
 * SpaceItemDecoration instances, a sort control and an error panel with a reload button. Every
 * member is a plain getter, so implementations decide what each one returns.
 */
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

public interface GoodsListView extends BaseView {
    RelativeLayout getRootLayout();

    TextView getTitleView();

    RecyclerView getRecyclerView();

    TextView getCountView();

    LinearLayout getFilterLayout();

    TextView getSortText();

    GoodsListOrderByView getOrderByView();

    Intent getPageIntent();

    /**
     * Declared next to getRecyclerView, which has the same return type; whether the two return one
     * list or separate lists is left to the implementation.
     */
    RecyclerView getRecyclerGoodsList();

    GridLayoutManager getGoodsLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    SpaceItemDecoration getListItemDecoration();

    SpaceItemDecoration getRecommendItemDecoration();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}

/*
 * The contract a goods list page offers its presenter: the host activity, the list and its layout
 * manager, the round being shown, and the empty, loading, error and floating-button views. With
 * these the presenter can fill and update any page that implements it without knowing the concrete
 * class.
 */
package com.obvatec.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    /**
     * The five floating-button getters may hand back views owned by the host activity rather than
     * the page, as the half-price list fragment does.
     */
    RelativeLayout getFloatButton();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}

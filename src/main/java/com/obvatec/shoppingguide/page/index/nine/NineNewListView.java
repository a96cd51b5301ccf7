/*
 * Declares what a list page exposes to its presenter: the activity, recycler and scroll views,
 * header, footer, error, loading and empty layouts, the reload button and the tab bean.
 * NineNewListFragment implements it and passes itself to NineNewListPresenter.
 */
package com.obvatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface NineNewListView {

    Activity getActivity();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    RelativeLayout getEmptyLayout();

    BetterRecyclerView getRecyclerView();

    NestedScrollView getScrollView();

    NineNewTabBean getTabBean();

    Button getReloadButton();
}

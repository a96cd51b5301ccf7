/*
 * Extends BaseView with the views and helpers a results screen needs. These are the results
 * RecyclerView with its GridLayoutManager, SwipeToLoadLayout and spacing decorations, the count
 * texts, the GoodsListOrderByView sort bar, and the related-word list. They also include the
 * result, recommendation and keyword panels, the error-reload panel, the floating counter and
 * back-to-top views, and the Intent behind the search.
 */
package com.obvatec.shoppingguide.page.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.activity.view.base.BaseView;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 搜索结果View
 */
public interface SearchResultView extends BaseView {

    RecyclerView getRecyclerResult();

    TextView getTvSearchResultNum();

    TextView getTvSearchCount();

    ListView getRelativeWordList();

    LinearLayout getResultRemindLayout();

    LinearLayout getSearchKeywordAndResultLayout();

    LinearLayout getSearchKeywordAndResultClickLayout();

    RelativeLayout getResultLayout();

    RelativeLayout getRecommendLayout();

    RelativeLayout getSearchKeywordBackLayout();

    CleanableEditText getEdtSearchKeyword();

    TextView getTvSearchKeyword();

    GoodsListOrderByView getOrderByView();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getFloatBtnLayout();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    Intent getSearchIntent();

    /**
     * Declared separately from getRecyclerResult; nothing in this interface requires the two to
     * return the same RecyclerView.
     */
    RecyclerView getRecyResult();

    GridLayoutManager getResultLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    SpaceItemDecoration getResultSpaceDecoration();

    SpaceItemDecoration getRecommendSpaceDecoration();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    /**
     * A second current and total pair, declared beside getTvFloatBtnNumCurrent and
     * getTvFloatBtnNumTotal; each pair is its own accessor, and the interface does not tie them
     * together.
     */
    TextView getTvFloatBtnNumCurrent2();

    TextView getTvFloatBtnNumTotal2();

    LinearLayout getLinearFloatBtnToTop();
}

/*
 * Contract a search screen implements so its presenter can reach each widget directly. These cover
 * the keyword input and result summary, the related-word list, the hot, category and history tag
 * flows, the order-by drawer, and the result and recommendation lists with their pull-to-load
 * layout. Loading and error panels and a floating button with position counters and back-to-top
 * are also exposed. It extends BaseView and adds access to the launch intent. Only getters are
 * declared, so all state and behaviour live in the presenter and in the implementing view.
 */
package com.obvatec.shoppingguide.page.search;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.activity.view.base.BaseView;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 大淘客搜索页面：历史/热词/分类、联想词、搜索结果与猜你喜欢
 */
public interface SearchDtkView extends BaseView {

    /**
     * Lets the presenter read the extras the screen was started with.
     */
    Intent getLaunchIntent();

    CleanableEditText getEdtSearchKeyword();

    TextView getTvSearchKeyword();

    TextView getTvSearchResultNum();

    LinearLayout getLinearSearchKeywordAndResult();

    LinearLayout getLinearSearchKeywordAndResultClick();

    LinearLayout getLinearRightSearchAll();

    TextView getTvRightSearchAll();

    LinearLayout getLinearRightSearchDtk();

    TextView getTvRightSearchDtk();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    LinearLayout getLinearHotList();

    TextView getTvSearchHot();

    TagFlowLayout getFlowlayoutSearchHot();

    LinearLayout getLinearCategoryList();

    TagFlowLayout getFlowlayoutSearchCategory();

    LinearLayout getLinearHistoryList();

    TextView getTvSearchHistory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    DrawerLayout getDraFilter();

    GoodsListOrderByFilterView getOrderByView();

    RelativeLayout getRelativeSearchResult();

    LinearLayout getLinearResultRemind();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyResult();

    GridLayoutManager getResultLayoutManager();

    /**
     * Two spacing decorations are exposed separately from the result RecyclerView, so the caller
     * chooses which one to attach.
     */
    SpaceItemDecoration getPrimaryItemDecoration();

    SpaceItemDecoration getSecondaryItemDecoration();

    RelativeLayout getRelativeSearchRecommend();

    RecyclerView getRecyclerViewSearchRecommend();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();
}

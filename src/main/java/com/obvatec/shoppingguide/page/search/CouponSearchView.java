/*
 * Declares, on top of BaseView, the views a search page hands to the code that drives it. These
 * are the keyword box and the loading, error-reload and result-hint panels. They also cover the
 * hot, category and history tag layouts with their containers and clear-history control, and the
 * related-word list. The rest are the results RecyclerView with its sort bar and filter drawer,
 * and the floating counter and back-to-top button.
 */
package com.obvatec.shoppingguide.page.search;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.activity.view.base.BaseView;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜券页面
 */
public interface CouponSearchView extends BaseView {

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearLoading();

    LinearLayout getLinearFloatBtnNum();

    RecyclerView getRecyResult();

    RelativeLayout getRelativeFloatBtn();

    RelativeLayout getRelativeSearchResult();

    RelativeLayout getRelativeSearchRecommend();

    ListView getListRelativeSearchWord();

    /**
     * Typed as the support DrawerLayout, so an implementer may return any subclass of it.
     */
    DrawerLayout getDraFilter();

    GoodsListOrderByFilterView getOrderByView();

    LinearLayout getLinearResultRemind();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearClearHistory();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    TextView getTvSearchHot();

    TextView getTvSearchHistory();

    TextView getTvErrorReminder();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearRightSearchDtk();

}

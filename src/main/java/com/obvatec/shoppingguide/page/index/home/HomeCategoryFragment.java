/*
 * Shows one home-page category as a two-column goods grid inside a swipe-to-refresh layout, with
 * error, retry and loading panels. newInstance supplies the category id and name: the id goes to
 * the TodayCategoryPresenter as its keyword, and the name labels analytics page events. The
 * presenter drives the list through the GoodsListViews getters, which return this fragment's bound
 * views plus floating controls obtained from IndexHomeFragment's static getters. loadData starts
 * the first fetch once the view exists and the page is visible, and pull-to-refresh asks the
 * presenter for data again.
 */
package com.obvatec.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.page.index.home.category.CategoryPresenter;
import com.obvatec.shoppingguide.page.index.home.category.TodayCategoryPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

/**
 * 首页分类商品列表
 */

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GoodsListViews {

    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GridLayoutManager layoutManager;

    private CategoryPresenter presenter;

    private String categoryId = "";
    private String categoryName = "";

    /**
     * Both values are stored as strings: newInstance("Shoes", 12) puts "12" and "Shoes". A null
     * name becomes the text "null" through concatenation and so is not treated as empty later.
     */
    public static HomeCategoryFragment newInstance(String name, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", "" + categoryId);
        args.putString("category_name", "" + name);

        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when the inherited isPageVisible flag is set, and it uses the
        // same category name that onVisible passes to StatService.
        if (isPageVisible) {
            AnalyticsAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void loadData() {
        // Both inherited flags must be true. initViews sets isViewCreated before calling this, so
        // any call made earlier does nothing.
        if (isVisibleToUser && isViewCreated) {

            presenter.loadMoreIfNeeded(1);
            // While the list has no adapter, the presenter is initialised and its default order
            // saved before setData. Once an adapter exists, only the last visible grid position is
            // passed to loadMoreIfNeeded, for example 19 when the twentieth item is the last one
            // shown.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.init();
                presenter.saveDefaultOrder();
                presenter.setData(70002);
            } else {
                presenter.loadMoreIfNeeded(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);

        // Two columns. The presenter reaches this same manager through getGridLayoutManager, and
        // loadData reads it, so it must exist before loadData runs.
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerGoodsList.setLayoutManager(layoutManager);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);


        // The flag is set only after the list, its decoration and the refresh listener are in
        // place, because loadData reads the list's adapter and the layout manager.
        isViewCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new TodayCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The presenter receives the category id string as its keyword, or "" when the arguments
     * carried none.
     */
    @Override
    public String getKeyword() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * This getter and the other IndexHomeFragment-backed getters supply views from that class's
     * static methods rather than from this fragment's own layout.
     */
    @Override
    public RelativeLayout getTopLayout() {
        return IndexHomeFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFilterLayout() {
        return IndexHomeFragment.getFloatBtnNum();
    }

    @Override
    public TextView getSortText() {
        return IndexHomeFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getCountText() {
        return IndexHomeFragment.getFloatNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding uses the view returned by super.onCreateView. The bound fields are valid from
        // here until onDestroyView unbinds them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getBackLayout() {
        return IndexHomeFragment.getFloatToTop();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // AnalyticsAgent gets the category name behind a fixed prefix, while StatService and
        // TrackUtil get the bare category name.
        AnalyticsAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(), categoryName);

        TrackUtil.trackPage(getPageContext(), categoryName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onInitRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // Missing or empty arguments leave the "" defaults in place. The arguments are expected to
        // have been set by newInstance.
        String category_id = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(category_id)) {
            categoryId = category_id;
        }
        String category_name = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(category_name)) {
            categoryName = category_name;
        }
        LogUtil.logDebug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);

        LogUtil.logDebug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the eight bound fields through the generated view binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes setData a different code from the one loadData uses for the first
        // load, and it skips init and the default-order save.
        presenter.setData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

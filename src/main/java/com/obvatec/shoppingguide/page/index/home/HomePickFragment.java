/*
 * Shows a two-column RecyclerView grid inside a SwipeToLoadLayout with an error and retry panel,
 * and lends these views to a HomePickPresenter through the RecyclerPageViews getters. The floating
 * controls it hands over come from IndexHomeFragment's static getters. loadData fetches once the
 * view exists and the page is visible. onVisible and onInvisible report page start and end to two
 * analytics services and TrackUtil. A pull-to-refresh reloads this list, the IndexHomeFragment
 * list and the host IndexActivity's data.
 */
package com.obvatec.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.home.category.CategoryView;
import com.obvatec.shoppingguide.page.index.home.category.HomePickPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerPageViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * loadData raises these three flags. isShowTop also follows visibility: onVisible sets it and
     * onInvisible clears it. The flags appear in the debug log lines.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;

    private boolean isTimerStarted = false;
    private GridLayoutManager layoutManager;

    /**
     * Declared as a CategoryView but built as a HomePickPresenter in initPresenter, which has to
     * run before loadData uses it.
     */
    private CategoryView presenter;

    private String pageName;

    /**
     * The name is stored under "page_name" and read back in initViews for TrackUtil.
     */
    public static HomePickFragment newInstance(String data) {

        Bundle args = new Bundle();
        args.putString("page_name", data);

        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.logDebug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

        super.onInvisible();

        // Cleared after super.onInvisible whatever isPageVisible holds, while page end is sent
        // only if the page was visible and the fragment still has its activity.
        isShowTop = false;

        if (isPageVisible && activity != null) {
            AnalyticsAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");

        }

    }

    @Override
    protected void loadData() {
        // Acts only once both inherited flags are set. initViews sets isViewCreated and then calls
        // this itself.
        if (isVisibleToUser && isViewCreated) {
            presenter.scrollToPosition(1);

            isOtherBuyTimerStart = true;
            isTimerStarted = true;
            isShowTop = true;

            // Without an adapter, refreshData is called. With one, the presenter is given the last
            // visible grid position, such as 7 when the eighth item is the last one shown.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.refreshData();
            } else {
                presenter.scrollToPosition(layoutManager.findLastVisibleItemPosition());
            }
        }


    }

    @Override
    protected void initViews() {

        // The arguments must come from newInstance. A missing "page_name" leaves pageName null,
        // and that null is passed as is to TrackUtil.
        pageName = getArguments().getString("page_name");

        recyclerNewsArrival.setHasFixedSize(true);
        // Two columns. The manager must exist before loadData reads its last visible position, and
        // getGridManager exposes it to the presenter.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);

        HomeSpaceItemDecoration spaceItemDecoration = new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5);
        recyclerNewsArrival.addItemDecoration(spaceItemDecoration);

        // isViewCreated is set before loadData so that this first call is not skipped.
        isViewCreated = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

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
    public LinearLayout getBackLayout() {
        return IndexHomeFragment.getFloatToTop();
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The ViewPager and AdapterView listener callbacks in this class take no action.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public GridLayoutManager getGridManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        LogUtil.logDebug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Page start is reported only while the fragment has an activity. AnalyticsAgent and
        // StatService get fixed page labels, and TrackUtil gets pageName.
        if (activity != null) {

            isShowTop = true;
            AnalyticsAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(activity.getApplicationContext(), "首页");

            TrackUtil.trackPage(getPageContext(), pageName);

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onInitRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Order: the IndexHomeFragment list first, then this list, then the host activity logs and
        // refreshes its own data.
        IndexHomeFragment.refreshList();
        presenter.refreshData();

        // The cast requires the host to be an IndexActivity; any other host throws
        // ClassCastException.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.logIndexData();
        indexActivity.refreshData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only logs the two flags after the base pause handling.
        LogUtil.logDebug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

    }
}

/*
 * Shows the goods of one half-price round as a vertical, pull-to-refresh list that loads lazily.
 * The round arrives as a serialized argument through newInstance and is read back in inflateView.
 * initView sets up the list, marks the page prepared and calls lazyLoad, which loads only when the
 * page is visible, prepared and bound. A presenter does the loading and updates the widgets
 * through the GoodsListView getters; the floating-button getters forward to the activity's static
 * fields.
 */
package com.obvatec.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.obvatec.shoppingguide.page.mrbj.presenter.HalfFareGoodsListView;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

/**
 * 每日半价 商品列表
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsListView {

    /**
     * Static, so it is shared by every instance: set to 0 on resume and to 1 on pause.
     */
    public static int isLoaded = 0;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;
    private HalfFareGoodsListView presenter;
    /**
     * Replaced by the round from the arguments in inflateView.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageNo = 0;

    public HalfFareNewGoodsListFragment() {
    }

    /**
     * The round is put in the argument bundle under rushRound so that it survives the fragment
     * being recreated; the empty constructor above is what recreation uses.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean dataBean) {

        Bundle args = new Bundle();
        args.putSerializable("rushRound", dataBean);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The matching unbind is in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoaded = 0;
    }

    @Override
    protected void lazyLoad() {
        LogUtil.logDebug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isFragmentVisible);
        // All three guards must hold: the page is visible, initView has set isPrepared, and the
        // views are still bound. If any fails, nothing is loaded.
        if (isFragmentVisible && isPrepared && recyclerGoodsList != null) {
            presenter.onPositionChanged(1);
            // A null adapter means nothing has been set on the list yet, so the presenter
            // refreshes and loads the first page with 70004. Otherwise it only reports the last
            // visible row, for example 7 when row 7 is the lowest one on screen.
            if (recyclerGoodsList.getAdapter() == null) {
                // Skips the load while the fragment has no host activity.
                if (getActivity() == null) {
                    return;
                }
                presenter.refresh();
                presenter.loadFirstPage(70004);
            }else {
                presenter.onPositionChanged(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the round here means getRushBuyRound returns the argument once the view has been
        // created.
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
    }

    @Override
    protected void initView() {

        // Declares that the list's own size does not depend on the adapter contents, so item
        // changes need not trigger a full relayout.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // isPrepared is set before lazyLoad so that its guard can pass when the page is already
        // visible; the refresh listener is attached only after this first load attempt.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareGoodsListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    /**
     * These five views belong to the activity and are shared by every list page. They are null
     * until the activity's initData has run.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return HalfFareNewActivity.getFloatButton();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return HalfFareNewActivity.getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return HalfFareNewActivity.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return HalfFareNewActivity.getFloatNumTotal();
    }


    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    protected void onPageStart() {
        super.onPageStart();
        // 页面统计开始，按场次区分
        AnalyticsAgent.onPageStart(getClass().getSimpleName() + "_" + roundBean.getRound());
        // Also tracks the page under the same label the activity uses in onResume.
        TrackUtil.trackPage(getContext(),"每日半价");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // The end event is sent only after a start, which keeps the analytics start and end calls
        // paired.
        if (isPageStarted) {
            // 页面统计结束
            AnalyticsAgent.onPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound fields makes lazyLoad's check on the list see that the views are gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isLoaded = 1;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the first page, passing 70001 instead of the 70004 used for
        // the initial load.
        presenter.loadFirstPage(70001);
    }

    /**
     * Required by the banner click interface; clicks do nothing here.
     */
    @Override
    public void onItemClick(int position) {

    }
}

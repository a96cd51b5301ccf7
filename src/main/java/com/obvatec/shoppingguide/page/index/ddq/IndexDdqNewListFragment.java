/*
 * A goods list for one RushBuyRoundBean that leaves loading to a DdqListPresenter, which reaches
 * the page's views back through the IndexDdqNewListView getters. lazyLoad needs listPresenter, the
 * bound recyclerGoodsList and layoutManager, so initPresenter and ButterKnife binding must come
 * before initView, which builds the list and then calls lazyLoad. Several getters and the touch
 * handler read static state of IndexDdqNewFragment (appBarLayout, verticalOffset and its float
 * layouts), so that fragment must have set them first.
 */
package com.obvatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.obvatec.shoppingguide.page.index.ddq.presenter.ListPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * The default instance is replaced in initRootView by the round stored in the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    /**
     * Created in initView; lazyLoad's countdown refresh and the presenter, through
     * getLayoutManager, both read it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Static, so shared by every instance: onResume sets 0 and onPause sets 1, so it reflects
     * whichever page resumed or paused last.
     */
    public static int visibleFlag = 0;

    private int loadedPage = 0;
    private ListPresenter listPresenter;

    /**
     * Stores the round under "rushBuyRound" in the arguments, which the framework keeps when it
     * recreates the fragment; initRootView reads it back with the same key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRoundBean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive) {
            if (null != rushBuyRound.getRound_show()) {
            }
        }
    }

    /**
     * Runs only once the page is visible and initView has set isPrepared. updateCountdown(1) runs
     * on each pass; then, with no adapter yet on the list, it starts the presenter and requests a
     * load with 70004, and otherwise it only refreshes countdowns up to the last visible row.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            listPresenter.updateCountdown(1);
            //当前fragment 对用户可见且页面资源已加载
            if (null == recyclerGoodsList.getAdapter()) {
                //列表尚未初始化
                if (null != mActivity) {
                    // Skipped while mActivity is null, so no load starts; a later lazyLoad with
                    // the adapter still absent tries again.
                    listPresenter.onResume();
                    //拉取list数据
                    listPresenter.reloadList(70004);
                }
            } else {
                // Passes the last visible row index, e.g. 7 when rows 3 to 7 are on screen;
                // findLastVisibleItemPosition gives -1 when no row is shown.
                listPresenter.updateCountdown(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // The layout manager must exist before lazyLoad runs, since its else branch reads it;
        // isPrepared is set just before that call, so a page that is already visible loads at
        // once.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Returning false never consumes the event, so the list scroll and pull-to-refresh still
        // receive every touch.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int mRawX = (int) event.getRawX();
                int mRawY = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = mRawX;
                        lastRawY = mRawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Integer.MIN_VALUE means no DOWN has been seen since the last UP or
                        // CANCEL, so the first MOVE takes its own position as the start and yields
                        // a zero offset.
                        if (lastRawY == Integer.MIN_VALUE) {
                            lastRawX = mRawX;
                            lastRawY = mRawY;
                        }
                        // Offsets are measured per event: raw Y 400 then 430 gives offsetY 30, a
                        // downward finger move.
                        int offsetX = mRawX - lastRawX;
                        int offsetY = mRawY - lastRawY;

                        lastRawX = mRawX;
                        lastRawY = mRawY;
                        // While the finger moves down and the parent's app bar is partly collapsed
                        // (verticalOffset below zero), it expands the bar and turns refresh off;
                        // once the offset is zero or above, refresh is turned back on.
                        if (offsetY > 0) {
                            // 上滑时父页头部未展开则先展开，并暂停下拉刷新
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);

                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.logDebug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Restores the no-gesture marker that the MOVE branch checks.
                        lastRawY = Integer.MIN_VALUE;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Records a page view only while active and when round_show on the round is non-null; the
     * event name is a fixed string.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isActive) {
            if (null != rushBuyRound.getRound_show())
                TrackUtil.trackPage(getContext(), "\u549a\u549a\u62a2");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then replaces the default round with the
        // one newInstance stored.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its IndexDdqNewListView and calls back through the
        // getters below.
        listPresenter = new DdqListPresenter(this);
    }

    // getActivity(): the final Fragment.getActivity() (j() in the obfuscated support library) implements it.
    // public Activity getActivity() {
    //     return mActivity;
    // }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentEmptyLayout() {
        // Returns IndexDdqNewFragment's static float-button layout, so the presenter works on a
        // view of that fragment rather than one of this page.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getParentLoadingLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getParentErrorLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Binding right after the view is created fills the @Bind fields that initView and the
        // getters use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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
    public void onPause() {
        super.onPause();
        visibleFlag = 1;
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onRefresh() {
        // Passes 70001, where the first load in lazyLoad passes 70004.
        listPresenter.reloadList(70001);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound field, so getters such as getRecyclerView return null until
        // the views are bound again.
        super.onDestroyView();
        // 解绑定
        ButterKnife.unbind(this);
    }

    /**
     * Last raw touch point of the current gesture, shared across onTouch calls; only lastRawY
     * carries the Integer.MIN_VALUE marker.
     */
    int lastRawX = 0;
    int lastRawY = Integer.MIN_VALUE;
}

/*
 * Shows the goods list for one rush-buy round inside DdqActivity, with pull-to-refresh and
 * countdown updates driven by a DdqListPresenter. newInstance stores the round in the arguments,
 * initRootView inflates the layout and reads the round back, onCreateView binds the views, and
 * initView sets up the list and marks the fragment prepared. lazyLoad asks the presenter for the
 * first load only when the page is both visible and prepared, and onRefresh reloads on a swipe.
 * The presenter reaches the fragment's views, and the activity's static views, through the
 * IndexDdqNewListView getters.
 */
package com.obvatec.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.obvatec.shoppingguide.page.index.ddq.presenter.ListPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

public class DdqListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {

    private LinearLayoutManager layoutManager;

    /**
     * Static, so a single value is shared by every instance: set to 0 on each onResume and to 1 on
     * each onPause.
     */
    public static int pageShown = 0;
    /**
     * Replaced in initRootView by the round from the arguments; this empty default only covers
     * calls made before that.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    private ListPresenter listPresenter;

    /**
     * Use this factory rather than the constructor: initRootView reads the round from the
     * "rushBuyRound" argument, so that key must be present.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        DdqListFragment f = new DdqListFragment();
        f.setArguments(args);
        return f;

    }

    @Override
    public void onResume() {
        super.onResume();
        pageShown = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (!isUserVisible) return;
        if(rushBuyRound.getRound_show() != null){

        }

    }

    @Override
    protected void lazyLoad() {
        // Runs only after initView has set isPrepared and while the page is visible; a call with
        // either flag false does nothing.
        if (isPageVisible && isPrepared) {



            // updateCountdown is called with 1 before the branch, then again with the last visible
            // position when a list is already shown.
            listPresenter.updateCountdown(1);

            // A null adapter means no list has been shown yet, so this is the first load: the
            // presenter's onResume runs, then reloadList with code 70004, which differs from the
            // 70001 used by pull-to-refresh.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    listPresenter.onResume();
                    listPresenter.reloadList(70004);
                }
            } else {
                // Example: with rows 0 to 5 on screen this passes 5; with no rows laid out,
                // findLastVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1.
                listPresenter.updateCountdown(layoutManager.findLastVisibleItemPosition());
            }

        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10023, 15));
        // isPrepared is set before lazyLoad so the first call can load if the page is already
        // visible; the refresh listener is attached only after that call.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        listPresenter = new DdqListPresenter(this);
    }

    public Activity getFragmentActivity() {
        return mActivity;
    }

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
        // The three parent getters return DdqActivity's static float-button views, so they are
        // null until DdqActivity.initView has run and refer to the latest such activity.
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getParentLoadingLayout() {
        return DdqActivity.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getParentErrorLayout() {
        return DdqActivity.getLinearFloatBtnToTop();
    }

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding after super.onCreateView fills the Bind fields from the returned view, and the
        // getters here read those fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    int loadRound = 0;
    int loadRetry = 0;
    private int currentPage = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (!isUserVisible) return;
        if(rushBuyRound.getRound_show() != null){
            // Tracks a page view only when the user can see the page and the round has a
            // round_show value.
            TrackUtil.trackPage(getContext(), "咚咚抢");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);

        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing may touch the views until onCreateView
        // binds again.
        ButterKnife.unbind(this);// 解除 ButterKnife 注册
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads with code 70001, while the first load in lazyLoad passes 70004.
        listPresenter.reloadList(70001);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return DdqActivity.getAppBarLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageShown = 1;
    }
}

/*
 * Shows one category's goods in a vertical RecyclerView and leaves all loading to a
 * SnapUpListPresenter, which reaches the screen through the SnapUpListView methods implemented
 * here. The category id travels from newInstance through the arguments Bundle into categoryId.
 * Views are bound in onCreateView and unbound in onDestroyView, and initViews marks the fragment
 * prepared before running lazyLoad. The float-button views are not in this layout; they come from
 * SnapUpNewActivity's static fields.
 */
package com.obvatec.shoppingguide.page.rank;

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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.page.rank.snapup.SnapUpListPresenter;
import com.obvatec.shoppingguide.page.rank.snapup.SnapUpListPresenterImpl;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SnapUpListView {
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

    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until inflateLayout reads the "cid" argument.
     */
    private int categoryId = -1;
    private SnapUpListPresenter presenter;

    // Only used to reach the activity's static float-button views
    SnapUpNewActivity activity = new SnapUpNewActivity();

    /**
     * Static, so a single value is shared by every instance: 0 after any instance resumes and 1
     * after any instance pauses, with whichever changed state last deciding the value.
     */
    public static int pageState = 0;

    /**
     * @param cid 分类id
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // Stored as a boxed Integer; inflateLayout reads it back with getInt, which accepts that
        // value.
        args.putSerializable("cid", cid);
        SnapUpListFragment ddqContentFragment = new SnapUpListFragment();
        ddqContentFragment.setArguments(args);
        return ddqContentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        pageState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();

        pageState = 1;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.logDebug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Loading starts only when both flags hold. isPrepared is set only in initViews, so a
        // visibility change before the views exist does nothing, and initViews calls back here
        // once they do.
        if (isVisible && isPrepared) {
            // With no adapter yet this is the first load, so init and refresh run after
            // loadMore(1). Otherwise loadMore runs again with the last visible position, which is
            // -1 (RecyclerView.NO_POSITION) when no rows are laid out.
            presenter.loadMore(1);
            if (null == recyclerGoodsList.getAdapter()) {
                if (hostActivity != null) {
                    presenter.init();
                    presenter.refresh(70004);
                }
            } else {
                presenter.loadMore(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));

        // Set before the lazyLoad call so that its guard can pass.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The listener is registered, but pull-to-refresh stays disabled, so the user's pull
        // gesture does not trigger onRefresh.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through SnapUpListFragment$$ViewBinder, which fails if any
        // required id is missing from the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Each float getter returns the static view that SnapUpNewActivity.onCreate stored. It
        // returns null before that call or after that activity's onDestroy has cleared it.
        return activity.getFloatBtnLayout();
    }

    @Override
    public TextView getFloatNumCurrentText() {
        return activity.getFloatNumCurrentText();
    }

    @Override
    public TextView getFloatNumTotalText() {
        return activity.getFloatNumTotalText();
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFirstVisible) {

            TrackUtil.trackPage(getContext(), "榜单");
            LogUtil.logDebug("SnapUpListFragment_onVisible---->" + categoryId);
        }

        // Records a page view every time the fragment becomes visible.
        TrackUtil.trackPage(getContext(), "榜单");


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);

        // Relies on the arguments set by newInstance; getInt returns 0 if the "cid" key is absent.
        categoryId = getArguments().getInt("cid");


    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return categoryId;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the ViewBinder's unbind, after the base class has torn
        // down the view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Passes refresh code 70001, which differs from the 70004 that lazyLoad uses on first
        // load.
        presenter.refresh(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return activity.getFloatToTopLayout();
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
}

/*
 * Fragment showing one tab's list, where a PinListContract presenter does the loading and reads
 * the fragment's views through PinListHost. newInstance packs the tab position and banner text,
 * and inflateView reads them back. initRecycler sets up the list, marks the fragment prepared and
 * calls loadData, which loads only while the fragment is both visible and prepared. Visibility
 * callbacks toggle the presenter's loading-more flag. Several getters hand out floating views from
 * PinActivity's static fields, and those are null unless a PinActivity has run onCreate.
 */
package com.obvatec.shoppingguide.page.pin;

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
import com.obvatec.shoppingguide.page.pin.presenter.PinListContract;
import com.obvatec.shoppingguide.page.pin.presenter.PinListFgPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

/**
 * @desc : 拼购列表页
 */
public class PinListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, PinListHost {

    private PinListContract presenter;

    /**
     * The value is -1 until inflateView reads the argument, and it is what getColumnCount returns.
     */
    private int position = -1;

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

    private LinearLayoutManager layoutManager;

    private int pageNum = 0;

    /**
     * position is boxed and stored as a Serializable, and inflateView reads it back with getInt
     * under the same key.
     */
    public static PinListFragment newInstance(int position, String banner) {
        Bundle args = new Bundle();
        args.putSerializable("", position);
        args.putSerializable("cBanner", banner);
        PinListFragment fragment = new PinListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String banner = "";

    /**
     * This is static, so every instance shares one value: 0 after any instance resumes and 1 after
     * any instance pauses.
     */
    public static int loaded = 0;

    @Override
    public void onResume() {
        super.onResume();
        loaded = 0;
    }

    @Override
    protected void onLazyLoadStop() {
        super.onLazyLoadStop();
        // The flag is changed only once the view exists and the presenter has been built.
        if (isViewCreated && presenter != null) {
            presenter.setLoadingMore(false);
        }
    }

    @Override
    protected void loadData() {
        // Both flags must hold. initRecycler sets isPrepared and then calls this method itself, so
        // a fragment that is already visible loads at once.
        if (isVisibleToUser && isPrepared) {
            // This refresh runs on every call that passes the check, before the adapter is
            // inspected.
            presenter.refreshItem(1);
            if (recyclerGoodsList != null) {
                // A missing adapter means nothing has loaded yet, so the presenter is released and
                // a load with code 70004 starts, provided activity is non-null. Otherwise only the
                // last visible item is refreshed; for example, with rows 0 to 5 on screen the call
                // is refreshItem(5).
                if (recyclerGoodsList.getAdapter() == null) {
                    if (activity != null) {
                        presenter.release();
                        presenter.loadPage(70004);
                    }
                } else {
                    presenter.refreshItem(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initRecycler() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        recyclerGoodsList.setLayoutManager(layoutManager);
        // getActivity() must be non-null here. 10015 and 0 are passed to SpaceItemDecoration
        // unchanged.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 0));

        // isPrepared is set before loadData so its check can pass, and the refresh listener is
        // registered only afterwards.
        isPrepared = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PinListFgPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View frameLayout = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound against the root view returned by the base class, and onDestroyView
        // unbinds them.
        ButterKnife.bind(this, frameLayout);
        return frameLayout;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return linearErrorReload;
    }

    @Override
    public SwipeToLoadLayout getListSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * This returns PinActivity's static floating-button layout, which is null when no PinActivity
     * has run onCreate or the owning one is destroyed.
     */
    @Override
    public RelativeLayout getHeaderLayout() {
        return PinActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return PinActivity.getFloatToTopLayout();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            LogUtil.logDebug("DiscountListFragment_onVisible---->" + position);
            if (presenter != null) {
                // The flag is set true when the fragment becomes visible and false again in
                // onLazyLoadStop.
                presenter.setLoadingMore(true);
            }
        }
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pin_list, container, false);
        // getArguments() is non-null only for instances built through newInstance, and a missing
        // cBanner leaves banner null.
        int position = getArguments().getInt("");
        banner = getArguments().getString("cBanner");
        this.position = position;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageTitle() {
        return banner;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound field is nulled here, so getters such as getRecyclerView return null until
        // the view is rebuilt.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh requests a load with code 70001, separate from the 70004 first load in
        // loadData.
        presenter.loadPage(70001);
    }

    @Override
    public int getColumnCount() {
        // This returns the tab position given to newInstance, or -1 before inflateView runs.
        return position;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * This is PinActivity's static floating-number layout, under the same null rule as
     * getHeaderLayout.
     */
    @Override
    public LinearLayout getBottomLayout() {
        return PinActivity.getFloatNumLayout();
    }

    @Override
    public Button getActionButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getRetryLayout() {
        return linearLoading;
    }

    @Override
    public void onPause() {
        super.onPause();
        loaded = 1;
    }

}

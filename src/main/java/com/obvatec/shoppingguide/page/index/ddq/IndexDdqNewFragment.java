/*
 * Hosts a pager screen with an indicator. inflateView inflates the layout and stores the floating
 * buttons, coordinator and app bar in static fields, which public static getters expose without an
 * instance. initView tracks the app bar offset, marks the view prepared and calls lazyLoad, which
 * asks a RoundIndicatorPresenter to fill the pager once the page is both prepared and visible. The
 * fragment acts as that presenter's IndexDdqHostView, handing it the indicator, pager, retry
 * button, loading and error layouts and its child fragment manager. Visibility changes report page
 * start and end to analytics, and onDestroyView releases the statics this instance set.
 */
package com.obvatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.index.ddq.presenter.RoundIndicatorPresenter;
import com.obvatec.shoppingguide.page.index.ddq.presenter.RoundPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.b.i;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {

    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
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
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    /**
     * Static so code without a fragment reference can reach it; assigned in inflateView and set
     * back to null in onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }


    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout appBarLayout;

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Returns true for every key code except back.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    private RoundPresenter presenter;
    /**
     * Holds the latest app bar offset from the listener added in initView, and starts at 0.
     */
    public static int verticalOffset = 0;

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getTopLayout() {
        // The error and reload container serves as the host's top layout, and the loading
        // container below serves as its bottom layout.
        return linearErrorReload;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public HackyViewPager getBannerPager() {
        return viewpager;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void initPresenter() {
        presenter = new RoundIndicatorPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true, and isPrepared is only set in initView, so a visibility
        // callback that arrives before the view exists does nothing.
        if (isVisibleToUser && isPrepared) {
            try {
                // Loads only while the pager has no adapter, so later visibility changes after a
                // successful load do not start another load. Any exception is logged instead of
                // thrown.
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.load();
                }
            } catch (Exception e) {
                LogUtil.logError("IndexFragments-error-->" + e.toString());
            }
        }
    }


    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is kept in the arguments bundle under the key "tag".
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        StatService.onPageStart(getActivity(), "咚咚抢");
        i.b(this.getClass().getSimpleName() + "_咚咚抢");
        TrackUtil.trackPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        // Ends the page only when a start was recorded, which keeps StatService's onPageStart and
        // onPageEnd calls paired.
        if (pageStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            i.d();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }


    @Override
    protected void initView() {
        // Uses the static appBarLayout assigned in inflateView, so inflateView must have run first
        // or this call throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and more negative values as it
                // collapses, for example -120 after scrolling 120 pixels up.
                verticalOffset = i;
            }
        });
        // Setting the flag before calling lazyLoad lets the first load start at once if the page
        // is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views are looked up by hand and kept in static fields rather than bound by
        // ButterKnife.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clears the statics only if they still point at this instance's views. If instance A
        // inflated, then instance B inflated and overwrote them, A's onDestroyView sees a mismatch
        // and leaves B's references in place.
        if (relativeFloatBtn == rootView.findViewById(R.id.relative_float_btn)) {
            relativeFloatBtn = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }
}

/*
 * Shows a page with a top navigation RecyclerView, a tab strip, a swipeable pager and loading and
 * error panels, and hands these views to a NineNewNavPresenter through the NineNewView getters.
 * Setup runs in two steps: inflateViews inflates the layout and stores the swipe, coordinator and
 * app bar views. initViews then adds the tab strip, wires the float buttons and an app bar
 * listener, marks the view as created and calls loadDataIfVisible. Loading starts only once the
 * page is both visible and built and the pager has no adapter yet. Several views are kept in
 * static fields, so every instance shares them and the last one to initialise owns them.
 */
package com.obvatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.page.index.nine.loader.NineNewNavPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.analytics.AnalyticsAgent;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineNewView {
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Declared as NineDataLoader but assigned a NineNewNavPresenter in initPresenter.
     * loadDataIfVisible and onRefresh call it without a null check.
     */
    com.obvatec.shoppingguide.page.index.nine.loader.NineDataLoader presenter;
    /**
     * This field is not bound from the layout. It is found inside the inflated tab view in
     * initViews, so getTabLayout returns null before that runs.
     */
    private CustomTabLayout tabLayout;
    /**
     * 是否可刷新和可加载更多
     */
    public static SwipeToLoadLayout swipeToLoadLayout;

    /**
     * 悬浮按钮
     */
    private static RelativeLayout floatBtn;
    /**
     * The float button views are looked up from rootView in initViews and exposed through static
     * getters, so other classes can reach them without a fragment reference. They stay null until
     * some instance has run initViews.
     */
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;

    /**
     * 监听AppBarLayout的偏移值
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last offset reported by the app bar listener. 0 means fully expanded, and negative
     * values mean the bar has scrolled up, which disables pull to refresh.
     */
    public static int verticalOffset = 0;

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * 判断按键是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Any key code other than KEYCODE_BACK gives true.
        if (keyCode == KeyEvent.KEYCODE_BACK)//返回键
            return false;
        else
            return true;
    }

    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored under the key "tag" in the arguments bundle, which Android keeps when
        // the fragment is recreated.
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewNavPresenter(this);
    }

    @Override
    protected void loadDataIfVisible() {
        // Both flags must hold. initViews calls this method right after setting isViewCreated, so
        // a page that is already visible loads there.
        if (isVisibleToUser && isViewCreated) {
            try {
                // A null adapter means nothing has been loaded into the pager yet, so returning to
                // the page after a load does not request the data a second time. Any exception
                // from the check or the load is caught and dropped.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        // The analytics page name is the class's simple name with a suffix, so a renamed class
        // reports under a different name.
        AnalyticsAgent.onPageStart(this.getClass().getSimpleName() + "_九块九");
        TrackUtil.trackPage(getPageContext(), "9块9");
    }

    @Override
    protected void onFragmentPaused() {
        super.onFragmentPaused();
        // onPageEnd is only sent when isTrackingPage, a flag kept by the base class, is set.
        if (isTrackingPage) {
            AnalyticsAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorPanel() {
        return linearErrorReload;
    }

    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added to indicatorBase by
        // hand, so the lookup of custom_smart_text_tab on the next line finds it inside
        // indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // swipeToLoadLayout is set by inflateViews, which therefore has to run before this method.
        // Refresh starts disabled until the app bar listener reports an offset.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        // appBarLayout, also set in inflateViews, reports its offset on each change. The listener
        // copies it into the static verticalOffset and allows pull to refresh only at offset 0 or
        // above. For example, 0 when fully expanded enables it, and -40 after scrolling up
        // disables it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (IndexNineNewFragment.verticalOffset >= 0)
                    swipeToLoadLayout.setRefreshEnabled(true);//判断是否可刷新SwipeToLoadLayout
                else
                    swipeToLoadLayout.setRefreshEnabled(false);
            }
        });

        // The flag is set before the call so that loadDataIfVisible's check can pass here.
        isViewCreated = true;
        loadDataIfVisible();
    }

    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child manager, so fragments added through it are tied to this fragment's
        // lifecycle rather than to the activity's.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down the view. The static views
        // set in inflateViews and initViews are not cleared here.
        ButterKnife.unbind(this);
    }

    /**
     * 下拉刷新时重新加载数据
     */
    @Override
    public void onRefresh() {
        // This is only reachable while the app bar listener has refresh enabled, that is, at
        // offset 0 or above.
        presenter.reload();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getContentLayout() {
        // The content layout handed to the presenter is the tab container, not the pager.
        return indicatorBase;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        // The empty layout handed to the presenter is the loading panel.
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Hosts the rush-buy screen: a back row, a tab strip with a RecyclerIndicatorView, a paging
 * HackyViewPager and shared loading and error views, all handed to an IndexDdqFgPresenter through
 * the IndexDdqHostView getters. initPresenter builds the presenter with this activity as its view.
 * initView then looks up the floating-button views, the coordinator and the app bar, stores them
 * in static fields and calls presenter.load(). DdqListFragment reads those statics through the
 * static getters, so every fragment shares them and they hold the views of the latest activity
 * that ran initView.
 */
package com.obvatec.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obvatec.shoppingguide.page.ddq.presenter.IndexDdqFgPresenter;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.obvatec.shoppingguide.page.index.ddq.presenter.RoundPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

public class DdqActivity extends BaseActivity implements IndexDdqHostView {

    private RoundPresenter presenter;
    private String pageTitle = "Title";

    /**
     * Static so fragments can reach them without a reference to the activity; null until initView
     * runs.
     */
    public static AppBarLayout appBarLayout;
    public static CoordinatorLayout coordinatorLayout;

    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Last vertical offset reported by the app bar listener: 0 while fully expanded, and negative,
     * down to minus the scroll range, as it collapses.
     */
    public static int appBarOffset = 0;

    @Override
    public LinearLayout getTopLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Plain findViewById rather than ButterKnife, so a layout lacking one of these ids leaves
        // that static null instead of failing here.
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // appBarLayout is dereferenced at once, so the layout must contain app_bar_layout or
        // initView throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });

        // The activity itself is the listener, handled in onClick; linear_left_back must already
        // be bound when initView runs.
        linear_left_back.setOnClickListener(this);

        // presenter is set only in initPresenter, which must run before initView or this call
        // throws a NullPointerException.
        presenter.load();

    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled; clicks from any other view that reach this switch are
        // ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, including returns from other screens, under a fixed
        // label.
        TrackUtil.trackPage(getApplicationContext(), "咚咚抢");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its IndexDdqHostView and reaches the views only
        // through the getters here.
        presenter = new IndexDdqFgPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {

    }

    public void goBack() {
        finish();
    }

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeTabBac;
    }

    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Override
    public HackyViewPager getBannerPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearLoading;
    }
}

/*
 * Hosts the daily half-price screen: a title bar, a tab strip inflated into a frame, a view pager
 * and a loading view, filled with rounds by a presenter. initPresenter must create the presenter
 * before initData uses it. initData inflates the tab indicator, caches the floating-button views
 * in static fields and asks the presenter to load the rounds. The presenter reads the views back
 * through the HalfFareView getters, while goods list fragments reach the floating button through
 * the static getters.
 */
package com.obvatec.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.mrbj.presenter.HalfFareRoundPresenter;
import com.obvatec.shoppingguide.page.mrbj.presenter.HalfFareRoundView;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

/**
 * 每日半价界面
 */

public class HalfFareNewActivity extends BaseActivity implements HalfFareView {

    // 悬浮按钮控件，静态保存供商品列表页使用
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumTotal;
    private static TextView floatNumCurrent;
    private static RelativeLayout floatButton;
    private static LinearLayout floatNumLayout;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    CustomTabLayout tabLayout;

    private HalfFareRoundView presenter;
    /**
     * Overwritten in initData by the intent_title extra, which is null when the extra is absent.
     */
    private String title = "Title";

    /**
     * Static so that list fragments can reach the shared floating button without a reference to
     * the activity. Each of these getters returns null until initData has assigned the fields.
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when no such extra was put on the intent.
        title = intent.getStringExtra("intent_title");

        // Inflating with attachToRoot false and then adding the view gives the indicator the
        // frame's layout params while attaching it only once.
        View indicator = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false);
        indicatorBase.addView(indicator);
        // The tab layout is searched inside the frame, so the indicator must already be added.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSizes(17.0F, 20.0F);
        tabLayout.setScrollOffset(35);

        // These views are looked up directly instead of being bound, and stored statically so that
        // every goods list fragment shares them. Each run of initData reassigns them.
        floatNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) findViewById(R.id.relative_float_btn);

        tvTitle.setText(title);
        linearLeftBack.setOnClickListener(this);

        // Relies on initPresenter having assigned presenter; with a null presenter this line
        // throws a NullPointerException.
        presenter.loadRounds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackUtil.trackPage(getApplicationContext(),"每日半价");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields by id from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareRoundPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back area registers this activity as its click listener; any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.linear_left_back:
                closeActivity();
                break;
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * The getters below give the presenter the views it fills with rounds; before binding they
     * return null.
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }
}

/*
 * Hosts the snap-up ranking screen: a custom tab bar inflated into the tab frame, plus a pager
 * whose tabs a TabPresenter loads through the SnapUpNewView getters. onCreate publishes the pager
 * and float-button views in static fields, which SnapUpListFragment reads through the static
 * getters. onDestroy clears those fields only while they still belong to this instance. The back
 * button finishes the activity.
 */
package com.obvatec.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obvatec.shoppingguide.page.rank.snapup.TabPresenter;
import com.obvatec.shoppingguide.page.rank.snapup.TabPresenterImpl;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

public class SnapUpNewActivity extends BaseActivity implements SnapUpNewView {

    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;

    private TabPresenter presenter;

    private CustomTabLayout tabLayout;

    /**
     * Public and static, so one reference is shared by every instance, and the newest onCreate
     * overwrites it.
     */
    public static HackyViewPager viewPager;

    private String title = "Title";

    /**
     * Set in onCreate; null before that call and after the owning activity's onDestroy.
     */
    private static TextView floatNumCurrentText, floatNumTotalText;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrentText() {
        return floatNumCurrentText;
    }

    public static TextView getFloatNumTotalText() {
        return floatNumTotalText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initTabs(Bundle savedInstanceState) {


        //设置Custom_Tab
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15f, 15f);


        // getStringExtra returns null when the intent has no such extra.
        title = intent.getStringExtra("intent_title");
        // Needs presenter, so initPresenter must already have run. It comes after tabLayout is
        // set, so getTabLayout already returns the inflated tab bar.
        presenter.loadTabs();
        // The activity itself is the listener, and onClick handles this id.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }


    public void finishPage() {
        finish();
    }


    @Override
    public void onClick(View view) {
        // Only the back container's id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.linear_snap_up_back:
                finishPage();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    protected void onPrepareViews() {

    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    public void initPresenter() {
        presenter = new TabPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups follow super.onCreate, and each returns null if its id is not in the
        // activity's current content view.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatNumCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the statics in its own onCreate. Clearing
        // them only when the pager is this activity's own keeps that newer instance's views
        // reachable.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            floatNumCurrentText = null;
            floatNumTotalText = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            floatBtnLayout = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records a page view each time the activity resumes.
        TrackUtil.trackPage(getApplicationContext(), "榜单");
    }
}

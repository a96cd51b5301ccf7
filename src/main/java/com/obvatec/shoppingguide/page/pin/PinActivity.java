/*
 * Screen hosting a tab strip and a shared view pager, with a ClassifyLoader presenter whose
 * loadClassify is called from initView. onCreate looks up the pager and the floating-button views
 * and stores them in static fields. PinListFragment reads those fields through static getters
 * without holding the activity, and onDestroy clears them. initView inflates the custom tab layout
 * into the bound tab container and reads the title extra before calling the presenter.
 */
package com.obvatec.shoppingguide.page.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obvatec.shoppingguide.page.pin.presenter.ClassifyLoader;
import com.obvatec.shoppingguide.page.pin.presenter.IndexClassifyPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

/**
 * @desc : 拼购主界面
 */
public class PinActivity extends BaseActivity implements PinHost {

    private ClassifyLoader presenter;

    /**
     * This is static so other classes can read it. Each new instance's onCreate overwrites it, and
     * onDestroy clears it only while it still belongs to the instance being destroyed.
     */
    public static HackyViewPager viewPager;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_title)
    ImageView img_title;
    @Bind(R.id.linear_tab)
    LinearLayout linear_tab;

    @Bind(R.id.tab)
    FrameLayout tab;

    private CustomTabLayout tabLayout;

    private String title = "Title";

    /**
     * These views are shared through static fields. They are set in onCreate and cleared together
     * with viewPager.
     */
    private static TextView currentNumView, totalNumView;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static RelativeLayout floatButtonLayout;

    /**
     * The static getters return null before any instance has run onCreate and after the owning
     * instance is destroyed.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The layout is inflated with attachToRoot false, so the tab container's layout params
        // apply, and is then added explicitly. The CustomTabLayout is looked up inside it next.
        tab.addView(LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_pin, tab, false));

        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        tabLayout.setTextSizes(15.0F, 15.0F);

        // This overwrites the default, and a missing extra makes title null.
        title = intent.getStringExtra("intent_title");

        // tabLayout is assigned above, so getTabLayout no longer returns null by this point. The
        // presenter itself comes from initPresenter.
        presenter.loadClassify();

        linear_left_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after super.onCreate, which must have set the content view;
        // otherwise findViewById returns null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);

        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A page view is reported with the application context on each resume.
        TrackUtil.trackPage(this.getApplicationContext(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static pager is compared with this instance's own pager. If a newer PinActivity has
        // since run onCreate, the statics point at its views and are left alone. For example, with
        // A open and then B opened, destroying A finds that A's pager differs from B's, so the
        // statics are kept.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            currentNumView = null;
            totalNumView = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            floatButtonLayout = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexClassifyPresenter(this);
    }
}

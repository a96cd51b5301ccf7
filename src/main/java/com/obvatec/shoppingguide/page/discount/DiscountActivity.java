/*
 * Hosts the discount screen: a back button, title views, a tab strip inflated into a frame, and a
 * pager. In onCreate it stores the pager and float button views in static fields, so any code can
 * read them through static getters, including DiscountListFragment. initView inflates the tab
 * layout and starts TodayClassifyPresenterImpl's category load, and the presenter reaches the
 * pager, tab layout and activity through DiscountTabHost. onDestroy clears the statics only when
 * they still belong to this instance.
 */
package com.obvatec.shoppingguide.page.discount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obvatec.shoppingguide.page.discount.presenter.TodayClassifyPresenter;
import com.obvatec.shoppingguide.page.discount.presenter.TodayClassifyPresenterImpl;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

/**
 * Discount Activity
 * <p>
 * Holds a tab layout, a view pager and a float button
 * (current num text, total num text, to top layout).
 * <p>
 * Driven by {@link TodayClassifyPresenterImpl} through {@link DiscountTabHost}.
 */


public class DiscountActivity extends BaseActivity implements DiscountTabHost {

    // Float button layout for scrolling to top
    private static LinearLayout toTopLayout;
    //Float button current num text
    private static TextView currentNumText;
    //Float button total num text
    private static TextView totalNumText;
    //Float button num layout
    private static LinearLayout floatNumLayout;
    //Float button layout
    private static RelativeLayout floatButton;

    //Today classfy presenter
    private TodayClassifyPresenter presenter;

    /**
     * Static getters return the views stored by whichever instance last ran onCreate; they are
     * null before that and after that instance's onDestroy.
     */
    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    //ViewPager for this.
    public static HackyViewPager viewPager;
    //Custom tab layout of tab text View
    private CustomTabLayout tabLayout;
    //Title passed in by the starting intent
    private String titleText = "Title";
    /**
     * Bound fields are package-private because DiscountActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.linear_left_back)
    //Finished activity layout by click it
    LinearLayout linear_left_back;
    @Bind(R.id.tv_title)
    //Title text View
    TextView tv_title;
    @Bind(R.id.img_title)
    ImageView img_title;
    @Bind(R.id.tab)
    FrameLayout tab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the DiscountTabHost the presenter works through.
        presenter = new TodayClassifyPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate returns; the fields are static, so a second instance
        // overwrites the views of the first.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Inflating with tab as parent but attachToRoot false gives the new view layout params
        // from the frame, and addView then attaches it once.
        tab.addView(
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_discount, tab, false));
        // The tab layout is looked up inside the view just added, so it must run after addView.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSizes(15, 15);
        // getStringExtra returns null when the extra is absent, replacing the "Title" default.
        titleText = intent.getStringExtra("intent_title");

        // Runs after tabLayout is assigned, so getTabLayout already returns the inflated layout
        // during this call.
        presenter.loadClassify();

        // Clicks go to onClick below, which only reacts to this back layout's id.
        linear_left_back.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

@Override
protected void onPause() {
    super.onPause();

}

    @Override
    protected void onResume() {
        // Records the page view on every resume, not just the first.
        super.onResume();
        //统计折上折页面
        TrackUtil.trackPage(getApplicationContext(), "\u6298\u4e0a\u6298");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only if they still point to this instance's pager, so destroying an
        // older instance leaves a newer instance's views in place.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            currentNumText = null;
            totalNumText = null;
            floatNumLayout = null;
            toTopLayout = null;
            floatButton = null;
        }
    }

    /**
     * Returns the static pager, which may belong to another instance or be null after onDestroy.
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                closeActivity();
                break;
        }
    }

    /**
     * Finishing is the only action; nothing is saved or returned to a caller.
     */
    public void closeActivity() {
        finish();
    }

}

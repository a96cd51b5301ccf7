/*
 * Shows an in-app guide as swipeable pages with a tab indicator and a skip button; the about
 * screen opens it. initPresenter creates a LauncherGuidePresenter around this activity. initData
 * inflates the indicator, stores it in tabLayout, wires skip, calls the presenter's onRefresh and
 * hides the indicator on the last page. Through the PagerTabView getters the presenter can reach
 * the pager and indicator, but tabLayout stays null until initData has found it.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.forecast.presenter.LauncherGuidePresenter;
import com.obvatec.shoppingguide.callback.RefreshListener;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.activity.view.PagerTabView;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pinniuniu.guide.R;

public class PersonalAppGuideActivity extends BaseActivity implements PagerTabView {

    @Bind(R.id.viewpager_launcher_guide)
    HackyViewPager viewpagerLauncherGuide;
    //  指示器容器
    @Bind(R.id.tab_launcher_guide)
    FrameLayout tabLauncherGuide;
    //  启动图指引 跳过
    @Bind(R.id.linear_launcher_guide_skip)
    LinearLayout linearLauncherGuideSkip;
    //  指引布局
    @Bind(R.id.relative_launcher_guide_base)
    RelativeLayout relativeLauncherGuideBase;
    //  tab页的指示器
    private CustomTabLayout tabLayout;

    RefreshListener presenter;

    @Override
    public int getLayoutId () {
        return R.layout.activity_personal_app_guide;
    }

    @Override
    public void initPresenter () {
        presenter = new LauncherGuidePresenter (this);
    }

    /**
     * The indicator layout is inflated with attachToRoot false and then added by hand, so the
     * lookup that follows finds the CustomTabLayout inside the container. That cast fails if the
     * ID names another type. onRefresh runs after tabLayout is set, so getTabLayout is no longer
     * null during it.
     */
    @Override
    public void initData (Bundle savedInstanceState) {
        // 布局文件置入tab页指示器
        tabLauncherGuide.addView (LayoutInflater.from (this).inflate
                (R.layout.layout_indicator_custom_launcher, tabLauncherGuide, false));
        // 绑定tab页指示器
        tabLayout = (CustomTabLayout) tabLauncherGuide.findViewById (R.id.custom_tab_viewpager_launcher);
        //  跳过指引
        linearLauncherGuideSkip.setOnClickListener (new View.OnClickListener () {
            // Skipping simply finishes this activity and returns to the screen that opened it.
            @Override
            public void onClick (View v) {
                finish ();
            }
        });
        //  初始化数据
        presenter.onRefresh ();

        //  最后一页，隐藏indicator
        viewpagerLauncherGuide.setOnPageChangeListener (new ViewPager.OnPageChangeListener () {
            @Override
            public void onPageScrollStateChanged (int position) {

            }

            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                // Uses the adapter's current count, e.g. with 4 pages, selecting position 3 hides
                // the indicator with GONE and swiping back to 2 shows it again. An adapter must be
                // set before any page is selected.
                if (position == viewpagerLauncherGuide.getAdapter().getCount() - 1) {
                    tabLauncherGuide.setVisibility(View.GONE);
                } else {
                    tabLauncherGuide.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onResumeHook () {
    }

    @Override
    protected void onPauseHook () {
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Binding here fills the pager, indicator container, skip row and base layout through
        // PersonalAppGuideActivity$$ViewBinder.
        ButterKnife.bind (this);
    }

    @Override
    public Activity getActivity () {
        return PersonalAppGuideActivity.this;
    }

    @Override
    public HackyViewPager getViewPager () {
        return viewpagerLauncherGuide;
    }

    @Override
    public CustomTabLayout getTabLayout () {
        // Returns null until initData has run.
        return tabLayout;
    }

    @Override
    public void onClick (View view) {
    }

}

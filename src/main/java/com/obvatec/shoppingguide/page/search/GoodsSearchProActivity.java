/*
 * Hosts a ViewPager of one or two search fragments under a custom tab strip. setupViews always
 * adds a DtkSearchFragment page, plus an AllSearchFragment page when AppConfigPrefs reports the
 * whole-search flag as 1. Titles and fragments are kept in parallel lists at matching indices,
 * handed to BaseFragmentAdapter, and mirrored into TabItems for the CustomTabLayout. With two
 * pages, each page switch copies the keyword from the page left behind into the page now shown.
 * Every resume records a page view under 搜索.
 */
package com.obvatec.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.obvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchProActivity extends BaseActivity {

    /**
     * These fields are filled by GoodsSearchProActivity$$ViewBinder.bind, stay null until it runs,
     * and are nulled again by its unbind.
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    private CustomTabLayout tabLayout;
    private BaseFragmentAdapter pagerAdapter;
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Index-aligned with titles: position 0 is always the DtkSearchFragment, and position 1, when
     * present, is the AllSearchFragment; onPageSelected relies on that order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        linear_left_back.setOnClickListener(this);
        // Inflated with attachToRoot false and then added, so the tab strip gets layout params
        // from tab before the CustomTabLayout is found inside it by id.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_search_pro, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(18, 18);
        titles = new ArrayList<>();
        // Flag value 1 gives two pages with titles [搜券, 搜全网]; any other value gives just [搜券].
        if (AppConfigPrefs.getAppWholeSearch() == 1) {
            titles.add("搜券");
            titles.add("搜全网");
            fragments.add(DtkSearchFragment.newInstance(titles.get(0)));
            fragments.add(AllSearchFragment.newInstance(titles.get(1)));
        } else {
            titles.add("搜券");
            fragments.add(DtkSearchFragment.newInstance(titles.get(0)));
        }

        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(titles, fragments);
        viewpager.setAdapter(pagerAdapter);
        // One TabItem per title, so the tab count equals the page count.
        for (String title : titles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }
        tabLayout.setupWithViewPager(viewpager, tabItems);
        // With at most two pages, a limit of 2 keeps every page alive. From page 0 the pager may
        // retain pages 0 through 2, so both fragments keep their views and state while switching.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Carry the keyword over to the page that just became visible
                if (fragments.size() == 2) {
                    // Reached only with two pages, where both casts below are valid by the order
                    // fragments were added. Selecting page 0 means page 1 was left, so the keyword
                    // flows from AllSearchFragment into DtkSearchFragment; i == 1 does the
                    // reverse.
                    if (i == 0) {
                        AllSearchFragment allSearchFragment = (AllSearchFragment) pagerAdapter.getItem(1);
                        DtkSearchFragment dtkSearchFragment = (DtkSearchFragment) pagerAdapter.getItem(0);
                        String keyword = allSearchFragment.getKeyword();
                        dtkSearchFragment.setKeyword(keyword);
                    } else if (i == 1) {
                        DtkSearchFragment dtkSearchFragment = (DtkSearchFragment) pagerAdapter.getItem(0);
                        AllSearchFragment allSearchFragment = (AllSearchFragment) pagerAdapter.getItem(1);
                        String keyword = dtkSearchFragment.getKeyword();
                        allSearchFragment.setKeyword(keyword);
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initBackground() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen from another one counts as another
        // view of 搜索.
        TrackUtil.trackPage(getApplicationContext(), "搜索");
    }
}

/*
 * The contract the half-price activity offers its presenter: the host activity, plus the tab
 * strip, pager, loading view and tab bar to fill with rounds.
 */
package com.obvatec.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareView {

    BaseActivity getBaseActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBarLayout();
}

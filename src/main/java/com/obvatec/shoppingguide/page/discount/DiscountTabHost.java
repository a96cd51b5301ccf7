/*
 * Lets TodayClassifyPresenterImpl reach the pager, tab layout and activity of the DiscountActivity
 * that constructs it.
 */
package com.obvatec.shoppingguide.page.discount;

import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface DiscountTabHost {

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    BaseActivity getBaseActivity();
}

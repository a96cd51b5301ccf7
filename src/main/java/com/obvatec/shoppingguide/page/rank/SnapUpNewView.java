/*
 * Declares what TabPresenterImpl gets from SnapUpNewActivity: the activity itself, its view pager
 * and its custom tab bar.
 */
package com.obvatec.shoppingguide.page.rank;

import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpNewView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();


}

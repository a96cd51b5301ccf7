/*
 * Declares three accessors through which an implementing host hands out its base activity, its
 * view pager and its tab layout.
 */
package com.obvatec.shoppingguide.page.pin;

import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PinHost {

	BaseActivity getBaseActivity();

	HackyViewPager getViewPager();

	CustomTabLayout getTabLayout();
}

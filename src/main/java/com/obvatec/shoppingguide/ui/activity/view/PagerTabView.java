/*
 * The smallest pager contract, exposing only the host activity, its HackyViewPager and its
 * CustomTabLayout.
 */
package com.obvatec.shoppingguide.ui.activity.view;

import android.app.Activity;

import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PagerTabView {
    Activity getActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}

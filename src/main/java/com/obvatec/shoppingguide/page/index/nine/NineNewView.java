/*
 * Declares the host screen widgets NineNewNavPresenter drives: the content, empty and error
 * panels, retry button, fragment manager, tab layout, pager, swipe layout and navigation grid. The
 * presenter reads the activity once in its constructor and fetches each widget when it uses it.
 */
package com.obvatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface NineNewView {
    Activity getAttachedActivity();

    FrameLayout getContentLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getErrorPanel();

    Button getRetryButton();

    FragmentManager getPageFragmentManager();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getNavRecycler();
}

/*
 * Contract for a host screen that exposes its activity, its banner pager and indicator widgets,
 * its retry button, its empty, top and bottom layouts, and the fragment manager for pager pages,
 * so other code can reach these views without depending on the host's class.
 */
package com.obvatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqHostView {
    Activity getHostActivity();

    RecyclerIndicatorView getIndicatorView();

    HackyViewPager getBannerPager();

    Button getRetryButton();

    RelativeLayout getEmptyLayout();

    LinearLayout getTopLayout();

    LinearLayout getBottomLayout();

    FragmentManager getPagerFragmentManager();
}

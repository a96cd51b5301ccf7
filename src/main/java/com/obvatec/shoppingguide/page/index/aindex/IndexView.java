/*
 * Lets a presenter reach its host screen, meaning the base activity, the launch intent, the pager
 * with its tab background and indicator, and the ad pop-up and user dialog views, through these
 * getters without depending on IndexActivity itself.
 */
package com.obvatec.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvatec.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.obvatec.shoppingguide.ui.widget.NoScrollViewPager;
import com.obvatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexView {

    BaseIndexActivity getBaseActivity();

    Intent getIntentData();

    NoScrollViewPager getViewPager();
    FrameLayout getTabBackground();
    RecyclerIndicatorView getIndicatorView();

    RelativeLayout getAdBaseLayout();
    ImageView getAdReminderImage();
    LinearLayout getAdCloseLayout();

    RelativeLayout getUserDialogBaseLayout();
    ImageView getUserDialogContentImage();
    LinearLayout getUserDialogCloseLayout();
}

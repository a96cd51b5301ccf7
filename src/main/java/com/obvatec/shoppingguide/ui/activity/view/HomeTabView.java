/*
 * A getter contract for a tabbed home screen: a logo, plain and HTextView titles, a count label, a
 * container, a HackyViewPager with CustomTabLayout, and the host activity. getPresenter returns an
 * RxJava CompositeSubscription.
 */
package com.obvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.hanks.htextview.HTextView;

import rx.subscriptions.CompositeSubscription;

public interface HomeTabView {
    CompositeSubscription getPresenter();

    ImageView getLogoView();

    TextView getTitleView();

    HTextView getAnimatedTitle();

    Activity getActivity();

    TextView getCountView();

    LinearLayout getContainerLayout();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}

package com.obvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.hanks.htextview.HTextView;

import d.h.b_2;

public interface HomeTabView {
    b_2 getPresenter();

    ImageView getLogoView();

    TextView getTitleView();

    HTextView getAnimatedTitle();

    Activity getActivity();

    TextView getCountView();

    LinearLayout getContainerLayout();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}

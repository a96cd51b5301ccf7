/*
 * Declares the accessors a detail page screen exposes: its host Activity, the Intent that opened
 * it, a large set of layout, text, image and button views, a RecyclerView and an RxJava
 * CompositeSubscription. Code holding this interface can reach and update every one of these
 * widgets without knowing the concrete screen class, and the implementing class decides where each
 * view comes from.
 */
package com.obvatec.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface DetailPageViews {
    Activity getActivity();
    //获取意图对象
    Intent getPageIntent();

    RelativeLayout getRelativeLayout();
    ImageView getCoverImage();
    ImageView getCoverLayout();
    View getBorderView();
    LinearLayout getSideLayout();

    RelativeLayout getHeaderLayout();
    LinearLayout getBottomLayout();
    View getLineView();
    View getMaskView();
    View getShadowView();
    View getBottomView();
    LinearLayout getStatusLayout();
    TextView getStatusText();
    TextView getCountText();
    View getSeparatorView();
    ImageView getIconImage();
    LinearLayout getPanelLayout();
    LinearLayout getFirstLayout();
    TextView getTitleText();
    LinearLayout getSecondLayout();
    TextView getSubtitleText();
    LinearLayout getThirdLayout();

    TextView getHintText();

    TextView getNoteText();
    LinearLayout getFourthLayout();
    ImageView getBannerImage();
    LinearLayout getTipLayout();
    TextView getTipText();
    LinearLayout getContentLayout();
    LinearLayout getActionLayout();
    Button getActionButton();

    /**
     * The CompositeSubscription groups RxJava subscriptions so they can all be unsubscribed with
     * one call.
     */
    rx.subscriptions.CompositeSubscription getStatusTracker();

    View getDividerView();

    RecyclerView getRecyclerView();

    TextView getFooterText();
    LinearLayout getExtraLayout();
    RelativeLayout getFooterLayout();
}

/*
 * View contract for the favourites list screen. It hands out the hosting Activity and each widget
 * the screen is built from, so an implementer of the page logic can drive everything through these
 * getters. Besides the list and its swipe layout, it exposes the panels for the not-logged-in,
 * loading and error-reload states and the manage/delete bar. Two parallel selection rows, "all"
 * and "invalid", each have a base layout, a checkbox container, a checkbox, a remind text, a count
 * text and two bracket texts.
 */
package com.obvatec.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏商品列表页面视图
 */
public interface CollectGoodsListView {

    Activity getCurrentActivity();

    /**
     * The list whose rows show the collected goods; it sits inside the layout returned by
     * getSwipeToLoadLayout.
     */
    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    /**
     * The "all" row's checkbox; its count and bracket texts are the next four getters.
     */
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    /**
     * The "invalid" row's checkbox, mirroring the "all" row member for member.
     */
    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();
}

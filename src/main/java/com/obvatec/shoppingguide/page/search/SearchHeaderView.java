/*
 * Lets callers reach the keyword CleanableEditText, a keyword TextView and its LinearLayout, the
 * right-hand search-all container and the hosting Activity.
 */
package com.obvatec.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;

/**
 * 搜索头部
 */

public interface SearchHeaderView {

    LinearLayout getLinearRightIconSearchAll();

    CleanableEditText getEdtSearchKeyword();

    TextView getTvSearchKeyword();

    LinearLayout getLinearSearchKeyword();

    Activity getActivity();
}

/*
 * Exposes the keyword input and a keyword TextView with its container. For the hot, category and
 * history groups it gives a LinearLayout container plus a TagFlowLayout. It also exposes the
 * clear-history control, the related-word ListView with its RelativeLayout, the right search icon,
 * and the hosting Activity and its Intent.
 */
package com.obvatec.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索历史
 */

public interface SearchHistoryView {

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    LinearLayout getLinearClearHistory();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    RelativeLayout getLayoutSearchWordRelative();

    LinearLayout getLinearRightIconSearch();

    ListView getListRelativeSearchWord();

    Intent getIntent();

    Activity getActivity();

}

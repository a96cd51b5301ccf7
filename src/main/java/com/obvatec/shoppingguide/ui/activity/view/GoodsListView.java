package com.obvatec.shoppingguide.ui.activity.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.activity.view.base.BaseView;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;

public interface GoodsListView extends BaseView {
    RelativeLayout getRootLayout();

    TextView getTitleView();

    RecyclerView getRecyclerView();

    TextView getCountView();

    LinearLayout getFilterLayout();

    TextView getSortText();

    GoodsListOrderByView getOrderByView();
}

package com.obvatec.shoppingguide.ui.activity.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.activity.view.base.BaseView;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;

public interface GoodsOrderView extends BaseView {
    LinearLayout getOrderLayout();

    TextView getTitleView();

    GoodsListOrderByView getOrderByView();
}

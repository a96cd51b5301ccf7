/*
 * Holds the second header row of the category list, which carries only a GoodsListOrderByView
 * found by id in the constructor. The field is public so callers can drive it directly, and
 * showOrderView only makes it visible.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pinniuniu.guide.R;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View view,Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        orderView = (GoodsListOrderByView) view.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }
}

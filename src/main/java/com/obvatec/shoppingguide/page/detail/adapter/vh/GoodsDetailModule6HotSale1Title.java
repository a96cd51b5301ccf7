/*
 * Holds a title row in a RecyclerView list. The constructor binds the item view with ButterKnife
 * and keeps the given activity and its application context, so the activity must not be null.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public GoodsDetailModule6HotSale1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bindTitle(){

    }

}

/*
 * Holder for the title row in the favorites list. It binds its root view and keeps the activity
 * and that activity's application context; it has no data to fill.
 */
package com.obvatec.shoppingguide.page.favorite.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 标题行
 */

public class ModuleRecommendTitle extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public ModuleRecommendTitle(View rootView, Activity activity) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }
}

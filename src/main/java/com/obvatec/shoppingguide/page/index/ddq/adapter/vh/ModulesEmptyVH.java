/*
 * Holds a row with one frame bound by ButterKnife and no data of its own. The constructor binds
 * the view and caches the activity and its application context.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * description：空模块ViewHolder
 */

public class ModulesEmptyVH extends RecyclerView.ViewHolder {

    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;
    private Context context;
    private Activity activity;

    /**
     * activity must be non-null, as getApplicationContext is called on it here.
     */
    public ModulesEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }


}

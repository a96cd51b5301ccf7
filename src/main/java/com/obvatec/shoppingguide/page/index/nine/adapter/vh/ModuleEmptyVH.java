/*
 * Holds an empty module row: the constructor binds frame_empty_base through ButterKnife and keeps
 * the activity and its application context, so activity must not be null, and there is no per-item
 * binding.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModuleEmptyVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;


    public ModuleEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }
}

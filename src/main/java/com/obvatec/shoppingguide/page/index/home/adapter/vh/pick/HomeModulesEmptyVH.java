/*
 * RecyclerView row for an empty-state slot. The constructor binds frame_empty_base through
 * ButterKnife, and hideEmptyState later collapses the whole row so that it takes no vertical
 * space.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class HomeModulesEmptyVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context appContext;


    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    public HomeModulesEmptyVH(View itemView, Activity activity) {
        super(itemView);
        // This fills frame_empty_base, which stays null until then, so it must run before
        // hideEmptyState is ever called.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    /**
     * 隐藏空布局
     */
    public void hideEmptyState(){
        // Forces the row itself to 0 px tall while it still spans the full width; the frame inside
        // is then hidden as well.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
        itemView.setLayoutParams(layoutParams);
        frame_empty_base.setVisibility(View.GONE);
    }
}

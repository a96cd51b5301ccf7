/*
 * Holds an otherwise empty row whose only bound view is frame_empty_base. The constructor binds it
 * through ButterKnife and keeps the Activity and its application context, so a null Activity fails
 * at construction.
 */
package com.obvatec.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModuleEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.frame_empty_base) FrameLayout frame_empty_base ;
    private Activity activity ;
    private Context context;
    public ModuleEmptyVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity ;
        context = this.activity.getApplicationContext();
    }
}

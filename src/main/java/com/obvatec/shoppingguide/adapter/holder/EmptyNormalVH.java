/*
 * Holds the placeholder row shown when a RecyclerView list is empty, and resizes that row to match
 * the data. The constructor binds the layout's views through ButterKnife. After that,
 * updateEmptyState can be called with the current list: an empty list stretches the row to fill
 * the parent and shows the tip, and any other list collapses the row to zero height so it takes no
 * space.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

import java.util.List;

public class EmptyNormalVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Activity activity;
    private Context context;

    public EmptyNormalVH(View itemView, Activity activity) {
        super(itemView);
        // Must run before updateEmptyState, because that method reads the bound views.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * items must not be null, since its size is read right away; only the size matters, not the
     * contents.
     */
    public void updateEmptyState(List<?> items, String tip) {
        // Size 0 is the only case that shows the placeholder; a list with one item or more takes
        // the collapse branch.
        if (items.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);
            tv_empty_reminder.setText(tip);
        } else {
            // 有数据时将空视图高度收起为 0
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }
}

/*
 * Holds a RecyclerView footer row that spans the full width but has no height. The constructor
 * binds the progress bar and the prompt text through ButterKnife, then replaces the row's layout
 * params so the row takes no vertical space.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;

    public static int spanCount = 1;

    private Activity activity;
    private Context context;

    /**
     * activity must not be null, because its application context is read right away.
     */
    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // itemView宽度充满父窗口，高度为 0dp
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(0.0)));

    }
}

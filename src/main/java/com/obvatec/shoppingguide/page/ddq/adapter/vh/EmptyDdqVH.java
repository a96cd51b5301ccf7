/*
 * Holds the empty-state row that shows when a list has no goods: a container, an image and a
 * reminder text. The constructor binds the three views through ButterKnife. setReminderText then
 * makes the container visible, stretches the row to fill its parent, and shows the given message.
 */
package com.obvatec.shoppingguide.page.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

/**
 * Description：空状态(没有商品)
 */
public class EmptyDdqVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Activity activity;
    private Context appContext;

    public EmptyDdqVH(View itemView, Activity activity) {
        super(itemView);
        // This must run before setReminderText, which uses the bound fields.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The activity must not be null, since its application context is read here.
        this.appContext = this.activity.getApplicationContext();
    }

    public void setReminderText(String remindStr){
        relative_empty_base.setVisibility(View.VISIBLE);
        //初始化布局参数
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        // Match-parent params on both axes replace the defaults that come from inflating with no
        // parent, so this single row fills the whole RecyclerView.
        itemView.setLayoutParams(lp);
        tv_empty_reminder.setText(remindStr);
        LogUtil.logDebug("EmptyDdqVH---bindItem---remindStr->" + remindStr);
    }
}

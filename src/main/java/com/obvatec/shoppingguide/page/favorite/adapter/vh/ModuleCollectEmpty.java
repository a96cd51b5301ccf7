/*
 * Holder for the row shown when the favorites list is empty. Its one button finishes the
 * activities tracked by ActivityStack and opens IndexActivity with a home-page request. The
 * constructor only binds the button, so callers must also call initClickListener before the button
 * responds.
 */
package com.obvatec.shoppingguide.page.favorite.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.pinniuniu.guide.R;

/**
 * 收藏夹为空vh
 */

public class ModuleCollectEmpty extends RecyclerView.ViewHolder {

    @Bind(R.id.btn_empty_to_shopping)
    TextView btn_empty_to_shopping;

    private Activity activity;
    private Context context;

    public ModuleCollectEmpty(View rootView, Activity activity) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    public void initClickListener() {
        btn_empty_to_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the launch below. The launch still uses the activity field,
                // even though finishAll has been called on the stack that may hold that activity.
                ActivityStack.getInstance().finishAll();
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setUrl("HomePage");
                intentDataBean.setType(-1);
                Intent intent = new Intent(activity, IndexActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes into a Bundle as a Serializable under key intentBean, next to the
                // INTENT_FROM_TYPE string extra; whatever reads the intent must use these same
                // keys.
                bundle.putSerializable("intentBean", intentDataBean);
                intent.putExtras(bundle);
                intent.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
                // FLAG_ACTIVITY_CLEAR_TOP means that if an IndexActivity is already in the task,
                // the activities above it are closed and that instance is brought forward instead
                // of a new one being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });
    }
}

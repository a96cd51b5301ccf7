/*
 * Holds the module recommendation title row. The constructor binds the title views through
 * ButterKnife and keeps the activity along with its application context.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.pinniuniu.guide.R;

/**
 * 首页Adapter 模块推荐标题 ViewHolder
 */
public class ModuleRecommendTitleVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;

    public ModuleRecommendTitleVH(View itemView, Activity activity) {
        super(itemView);

        // Binding runs right after super so the annotated fields are filled before any later code
        // reads them.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context is read from the activity passed in, so a null activity fails
        // here with an exception.
        context = this.activity.getApplicationContext();

    }

    public void bindData(NineNewListDataBean data){

    }

}

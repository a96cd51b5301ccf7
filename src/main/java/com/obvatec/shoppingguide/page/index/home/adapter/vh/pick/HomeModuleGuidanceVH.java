/*
 * Shows one home-page navigation module as a grid of entries inside a styled container. bindModule
 * stores the module's name, info and data in fields, then bindStyle sets margins and a background
 * from the info, and bindGrid sizes the container and grid to the item count, attaches a new
 * adapter and handles taps. A tap builds an IntentDataBean from the tapped entry, logs the click
 * with the module name and hands navigation to PushIntentDispatcher with the activity. A module
 * show is tracked on every bind.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import com.obvatec.shoppingguide.page.index.category.util.TextUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.index.home.adapter.HomeModuleGuidanceAdapter;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.ui.widget.NoScrollGridView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 功能描述：首页单独的导航样式
 */
public final class HomeModuleGuidanceVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.linear_home_modules_guidance_base)
    LinearLayout linear_home_modules_guidance_base;
    @Bind(R.id.gird_home_modules_guidance)
    NoScrollGridView gird_home_modules_guidance;

    private Context context;
    private Activity activity;
    private HomeModuleGuidanceAdapter adapter;

    /**
     * Set by bindModule and read later by bindStyle, bindGrid and the item click listener, so they
     * describe whichever module was bound most recently.
     */
    private HomePageModulesListBean modulesList;
    private String moduleName;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;

    /**
     * The activity is kept for navigation on tap; the application context is used for resources,
     * image loading and tracking.
     */
    public HomeModuleGuidanceVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }

    //绑定显示
    public void bindModule(HomePageModulesListBean modulesListBean) {
        // The fields must be assigned before bindStyle and bindGrid run, because both read them.
        modulesList = modulesListBean;
        moduleName = modulesList.getModule_name();

        moduleInfo = modulesList.getModule_info();
        moduleData = modulesList.getModule_data();

        // bindStyle runs first and sets the container height to WRAP_CONTENT; bindGrid then
        // replaces that height with a fixed value when there is data.
        bindStyle();
        bindGrid();

        // Called on every bind, so a module scrolled back into view is tracked again.
        TrackUtil.trackModuleShow(context, moduleName);
    }

    //绑定样式
    private void bindStyle() {
        // With no module info the container keeps whatever margins and background it had before,
        // which in a reused holder may come from an earlier module.
        if (moduleInfo != null) {
            // The cast requires the container's parent to be a FrameLayout; any other parent makes
            // it throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_guidance_base.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            int marginTop = DisplayUtil.dpToPx(moduleInfo.getMargin_top());
            int marginBottom = DisplayUtil.dpToPx(moduleInfo.getMargin_bottom());
            moduleInfo.getMargin_left();
            moduleInfo.getMargin_right();
            // Only the top and bottom margins come from the info, converted from dp; both
            // horizontal margins are always zero.
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            linear_home_modules_guidance_base.setLayoutParams(layoutParams);

            final String bgUrl = moduleInfo.getBg_image();//背景图URL
            String bgColor = moduleInfo.getBg_color();//背景色

            // An image URL takes precedence; the color is used only when the URL is empty.
            if (TextUtil.isEmpty(bgUrl)) {
                if (bgColor.isEmpty()) {
                    //空--系统默认背景
                    linear_home_modules_guidance_base.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    //非空--设置自定义背景色
                    try {
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse, and the catch then falls back to white.
                        linear_home_modules_guidance_base.setBackgroundColor(Color.parseColor(bgColor));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        //防止后台传输错误数据
                        linear_home_modules_guidance_base.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // A ViewTarget on the container delivers the loaded drawable as its background
                // rather than as an image source.
                Glide.with(context)
                        .load(bgUrl)
                        .into(new ViewTarget<View, GlideDrawable>(linear_home_modules_guidance_base) {
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                this.view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }
        }
    }

    //绑定Grid
    private void bindGrid() {

        // With no entries nothing in the grid is changed, so sizes and adapter from the previous
        // bind remain.
        if (moduleData.size() > 0) {
            // Despite the name, this value is passed to setNumColumns as the column count; zero or
            // missing info gives the default of 4.
            int row = moduleInfo != null ? moduleInfo.getRow_quantity() : 0;//列数 默认4列
            final int defaultRow = 4;//默认列数
            if (row == 0) {
                row = defaultRow;
            }

            gird_home_modules_guidance.setNumColumns(row);//为GridView设置列数

            //根据行数定高度
            FrameLayout.LayoutParams LPbags = (FrameLayout.LayoutParams) linear_home_modules_guidance_base.getLayoutParams();
            // Rows needed is items divided by columns: 10 items in 4 columns gives 2.5, which
            // NumUtil.ceil turns into 3 rows.
            double num = (double) moduleData.size() / (double) row;

            // Each row is 75 dp plus 20 dp of padding for the container, so 3 rows give 245 dp.
            LPbags.height = DisplayUtil.dpToPx(NumUtil.ceil(num) * 75.0 + 20.0);
            LPbags.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linear_home_modules_guidance_base.setLayoutParams(LPbags);

            //设置grid的高度
            LinearLayout.LayoutParams LPbags_two = (LinearLayout.LayoutParams) gird_home_modules_guidance.getLayoutParams();
            // The grid gets the row height without the 20 dp, so 3 rows give 225 dp; the cast
            // requires the grid's parent to be a LinearLayout.
            LPbags_two.height = DisplayUtil.dpToPx(NumUtil.ceil(num) * 75.0);
            LPbags_two.width = LinearLayout.LayoutParams.MATCH_PARENT;
            gird_home_modules_guidance.setLayoutParams(LPbags_two);

            // A new adapter is created on each bind; the click listener reads entries through this
            // field, so it always uses the latest data.
            adapter = new HomeModuleGuidanceAdapter(context, moduleData);
            gird_home_modules_guidance.setAdapter(adapter);
            gird_home_modules_guidance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击事件
                    HomePageModulesDataBean dataBean = adapter.getBean(position);
                    IntentDataBean intentData = new IntentDataBean();
                    // The title is optional; with no title the intent is sent without one.
                    HomePageModulesDataBean.TitleBean titleBean = dataBean.getTitle();
                    if (titleBean != null) {
                        intentData.setTitle(titleBean.getText());
                    }
                    int jumpType = dataBean.getJump_type();
                    String jumpValue = dataBean.getJump_value();
                    intentData.setType(jumpType);
                    intentData.setUrl(jumpValue);

                    // The position is sent as a 1-based string, so the first entry is reported as
                    // 1.
                    TrackUtil.trackModuleClick(context, moduleName, position + 1 + "", jumpType + "", jumpValue);

                    PushIntentDispatcher.dispatch(intentData, activity);
                }
            });
        }

    }

}

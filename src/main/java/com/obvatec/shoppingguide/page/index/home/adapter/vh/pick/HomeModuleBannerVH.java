/*
 * Shows one home-page module as an auto-rotating image carousel inside a RecyclerView row. The
 * adapter calls bindData with a module, which stores the module's name, layout info and item list,
 * applies vertical margins, configures the ConvenientBanner and records a show event. A tap on a
 * page builds an IntentDataBean from the tapped item, sends a click tracking event and hands the
 * bean to PushIntentDispatcher with the activity. setPlaying pauses and resumes rotation, keeping
 * the page index in currentIndex between the two calls.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 首页模块banner
 */

public final class HomeModuleBannerVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    // 上下文/布局
    private Context appContext;
    /**
     * Kept for PushIntentDispatcher, while appContext is used for the tracking calls.
     */
    private Activity activity;
    @Bind(R.id.linear_home_modules_banner_base)
    LinearLayout linear_home_modules_banner_base;
    @Bind(R.id.home_modules_banner)
    ConvenientBanner home_modules_banner;
    // 数据
    private HomePageModulesListBean moduleListBean;
    private String moduleName;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleDataList;

    // 轮播的位置
    private int currentIndex = 0;

    /**
     * The activity must be non-null, since its application context is read here.
     */
    public HomeModuleBannerVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 上下左右4个设置边距中，有效果的是上下两个边距，左右2个边距无可见效果
     */
    private void applyMargins() {
        // With no module info the layout params are left exactly as they were.
        if (moduleInfo != null) {
            // The cast requires the base layout's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_banner_base.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int marginTop = DisplayUtil.dpToPx(moduleInfo.getMargin_top());
            int marginBottom = DisplayUtil.dpToPx(moduleInfo.getMargin_bottom());
            moduleInfo.getMargin_left();
            moduleInfo.getMargin_right();
            // Only the top and bottom values are applied, converted from dp to px. The horizontal
            // margins are always zero.
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            linear_home_modules_banner_base.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化banner
     */
    private void setupBanner() {
        // An empty list skips all setup, so no pages are set and no rotation is started. A null
        // list would throw here.
        if (moduleDataList.size() > 0) {
            // 设置多页面的显示效果
            if (moduleDataList.size() > 1) {
                home_modules_banner.setCanLoop(true);
                home_modules_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_banner_dot_normal, R.drawable.shape_banner_dot_selected});

            } else {
                home_modules_banner.setCanLoop(false);
            }

            home_modules_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageSelected(int i) {

                }
            });

            // 设置点击效果
            home_modules_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return buildHolder();
                }
                // Each page holder gets its own listener, and the position it reports indexes
                // moduleDataList.
                public NewBannerHolder buildHolder() {
                    NewBannerHolder viewHolder = new NewBannerHolder();
                    viewHolder.setItemClickListener(new NewBannerHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Reads the field when the tap happens, so the list from the latest
                            // bindData is used.
                            HomePageModulesDataBean data = moduleDataList.get(position);

                            IntentDataBean intentDataBean = new IntentDataBean();

                            HomePageModulesDataBean.TitleBean titleBean = data.getTitle();
                            if (titleBean != null) {
                                intentDataBean.setTitle(titleBean.getText());
                            }

                            int jumpType = data.getJump_type();
                            String jumpValue = data.getJump_value();

                            intentDataBean.setType(jumpType);
                            intentDataBean.setUrl(jumpValue);

                            // The position is zero-based but is tracked one-based, so a tap on the
                            // first page sends "1".
                            TrackUtil.trackModuleClick(appContext, moduleName, "" + (position + 1), "" + jumpType, jumpValue);

                            PushIntentDispatcher.dispatch(intentDataBean, activity);
                        }
                    });
                    return viewHolder;
                }
            }, moduleDataList);

            // 设置自动轮播时间
            home_modules_banner.startTurning(4000L);
        }
    }

    /**
     * The fields must be assigned first, because applyMargins and setupBanner read them.
     */
    public void bindData(HomePageModulesListBean moduleListBean) {
        // 初始数据赋值
        this.moduleListBean = moduleListBean;
        this.moduleName = this.moduleListBean.getModule_name();
        this.moduleInfo = this.moduleListBean.getModule_info();
        this.moduleDataList = moduleListBean.getModule_data();
        applyMargins();
        setupBanner();
        TrackUtil.trackModuleShow(appContext, moduleName);
    }

    /**
     * Resuming restarts the 4000 ms rotation and jumps to the page saved on the last pause.
     * currentIndex starts at 0, so a resume before any pause shows the first page.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            home_modules_banner.startTurning(4000L);
            home_modules_banner.setcurrentitem(currentIndex);
        } else {
            home_modules_banner.stopTurning();
            // The current page is saved after rotation stops, so the next resume continues from
            // it.
            currentIndex = home_modules_banner.getCurrentItem();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}

/*
 * Shows a home page poster module as a banner carousel with an optional close button whose effect
 * persists. bindData stores the module name, style info and data, and applyModuleStyle then sets
 * margins, background and the open or closed state. setupBanner sizes the banner from the first
 * image and fills its pages. This order matters because the style step resets the container height
 * to wrap content and setBannerSize then overwrites it. The close state lives in
 * PopControllerPrefs as a close time and a timeout in seconds, shared by every instance of this
 * holder, and a countdown timer can reveal the hidden container when the timeout is reached.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.prefs.PopControllerPrefs;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.timer.CountDownTimerHelper;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 精品推荐/推荐海报
 */
public final class HomeModulePosterVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    /**
     * At most one live timer per holder, because startCountdown cancels and replaces any earlier
     * one.
     */
    CountDownTimerHelper countDownTimer;

    // 数据源
    private HomePageModulesListBean listBean;
    private String moduleName;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;

    // 从哪个位置滚动
    private int selectedPosition = 0;

    @Bind(R.id.home_modules_linear_close)
    LinearLayout home_modules_linear_close;
    @Bind(R.id.home_modules_poster)
    ConvenientBanner home_modules_poster;
    @Bind(R.id.relative_home_modules_poster_base)
    RelativeLayout relative_home_modules_poster_base;

    /**
     * The activity is kept for dispatching banner clicks; its application context is used for
     * resources, Glide and tracking.
     */
    public HomeModulePosterVH(View convertView, Activity activity) {
        super(convertView);
        ButterKnife.bind(this, convertView);

        context = activity.getApplicationContext();
        this.activity = activity;
    }

    // ---------------------------------------------- ConvenientBanner ----------------------------------------------

    private void setupBanner() {
        if (moduleData != null && !moduleData.isEmpty()) {

            // Only the first entry's first image sizes the banner for all pages; without it the
            // container keeps the wrap-content height set by applyModuleStyle.
            boolean hasImage = moduleData.get(0).getImg_arr() != null && !moduleData.get(0).getImg_arr().isEmpty();
            // With more than one page the banner loops and turns automatically every 5000 ms; a
            // single page does not loop and is not started turning here.
            if (moduleData.size() > 1) {
                if (hasImage) {
                    setBannerSize((moduleData.get(0).getImg_arr().get(0)).getWidth(), (moduleData.get(0).getImg_arr().get(0)).getHeight());
                }
                home_modules_poster.setCanLoop(true);
                // 自动播放
                home_modules_poster.startTurning(5000);
            } else {
                if (hasImage) {
                    setBannerSize((moduleData.get(0).getImg_arr().get(0)).getWidth(), (moduleData.get(0).getImg_arr().get(0)).getHeight());
                }
                home_modules_poster.setCanLoop(false);
            }

            // Each page holder gets a click listener that reads moduleData at the clicked
            // position, so the field must still hold this list when the user taps.
            home_modules_poster.setPages(new CBViewHolderCreator<NewBannerHolder>() {

                @Override
                public NewBannerHolder createHolder() {
                    NewBannerHolder holder = new NewBannerHolder();
                    holder.setItemClickListener(new NewBannerHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, final int position) {
                            // The title is optional. Jump type and value become the intent's type
                            // and URL, and the click is tracked with a 1-based position, so
                            // position 0 is sent as "1". The activity then dispatches the jump.
                            HomePageModulesDataBean bean = moduleData.get(position);
                            IntentDataBean intentDataBean = new IntentDataBean();

                            HomePageModulesDataBean.TitleBean title = bean.getTitle();
                            if (title != null) {
                                intentDataBean.setTitle(title.getText());
                            }

                            int jumpType = bean.getJump_type();
                            String jump_value = bean.getJump_value();
                            intentDataBean.setType(jumpType);
                            intentDataBean.setUrl(jump_value);

                            TrackUtil.trackModuleClick(context, moduleName, String.valueOf(position + 1), String.valueOf(jumpType), jump_value);
                            PushIntentDispatcher.dispatch(intentDataBean, activity);
                        }
                    });
                    return holder;
                }
            }, moduleData);
        }
    }

    /**
     * countDownTimeSec is an absolute end time in the same seconds as TimeUtil.getCurrentTime, and
     * the difference is scaled to milliseconds: an end of 1000 and a current time of 940 give
     * 60000 ms. When the timer finishes, the container is made visible.
     */
    private void startCountdown(long countDownTimeSec) {
        if (moduleInfo != null) {
            // 1. 倒计时时间（单位:ms）
            long timeLeft = (countDownTimeSec - TimeUtil.getCurrentTime()) * 1000;
            LogUtil.logDebug("HomeModulePosterVH---setModuleVisible-timeLeft-->" + timeLeft);

            // Cancelling the previous timer first stops an older countdown from revealing the
            // container at a different time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            countDownTimer = new CountDownTimerHelper(timeLeft, 10) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    LogUtil.logDebug("HomeModulePosterVH---setModuleVisible-onFinish-->");
                    relative_home_modules_poster_base.setVisibility(View.VISIBLE);
                }
            };
            countDownTimer.start();
        }
    }

    private void setBannerSize(int img_width, int img_height) {
        LogUtil.logDebug("HomeModulePosterVH-api-width--height->" + img_width + "xxx" + img_height);
        // 1. according to the real api
        int height = 0;
        // The height is the image height times screen width over image width, plus 0.5, then
        // rounded. A 750x300 image on a 1080 px screen gives 300 x 1.44 = 432, plus 0.5 is 432.5,
        // which rounds to 433.
        double div = DisplayUtil.getScreenWidth() / (img_width * 1.0f);
        LogUtil.logDebug("HomeModulePosterVH--img_height-mul->" + img_height + "xxx" + div);
        double img_height_mul_Double = img_height * div;
        double mul_0_5 = img_height_mul_Double + 0.5;
        height = (int) Math.round(mul_0_5);

        // The container's parent must use LinearLayout.LayoutParams for this cast; its width fills
        // the parent and its height becomes the computed value.
        LinearLayout.LayoutParams params_1 = (LinearLayout.LayoutParams) relative_home_modules_poster_base.getLayoutParams();
        params_1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // set banner height
        params_1.height = height;
        relative_home_modules_poster_base.setLayoutParams(params_1);

        // The banner gets new RelativeLayout params that fill the container, with the same
        // computed height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // set banner height
        params.height = height;
        LogUtil.logDebug("HomeModulePosterVH--img_height--height-->" + img_height + "xxx" + height);
        home_modules_poster.setLayoutParams(params);
    }

    /**
     * Runs only when module info is present, and so only then reaches applyCloseState at the end;
     * without info, visibility and background are left as they were.
     */
    private void applyModuleStyle() {
        if (moduleInfo != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relative_home_modules_poster_base.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Top and bottom margins are dp values converted to pixels; the left and right margins
            // are set to zero.
            int margin_top = DisplayUtil.dpToPx(moduleInfo.getMargin_top());
            int margin_bottom = DisplayUtil.dpToPx(moduleInfo.getMargin_bottom());
            int margin_left = moduleInfo.getMargin_left();
            int margin_right = moduleInfo.getMargin_right();
            params.setMargins(0, margin_top, 0, margin_bottom);
            relative_home_modules_poster_base.setLayoutParams(params);

            final String bg_image = moduleInfo.getBg_image();
            String bg_color = moduleInfo.getBg_color();
            // A background image takes priority over a color; with neither, the container is
            // transparent.
            if (TextUtils.isEmpty(bg_image)) {
                if (TextUtils.isEmpty(bg_color)) {
                    relative_home_modules_poster_base.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                } else {
                    // Color.parseColor throws on a string it cannot parse, and the container then
                    // falls back to transparent.
                    try {
                        relative_home_modules_poster_base.setBackgroundColor(Color.parseColor(bg_color));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        relative_home_modules_poster_base.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }
                }
            } else {
                // Glide loads the image into a custom target that sets the drawable's current
                // frame as the container's background rather than as an image source.
                Glide.with(context)
                        .load(bg_image)
                        .into(new ViewTarget<View, GlideDrawable>(relative_home_modules_poster_base) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                this.view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }

            applyCloseState();
        }
    }

    /**
     * Applies the close button and the saved close state on each bind. With close_btn 1 the button
     * appears and after_close picks the rule. Otherwise the button is hidden, the container is
     * shown and both saved values are reset to 0.
     */
    private void applyCloseState() {
        if (moduleInfo != null) {
            // a. 是否显示关闭按钮
            // b. 再次出现的方式
            int closeBtn = moduleInfo.getClose_btn();
            if (closeBtn == 1) {
                home_modules_linear_close.setVisibility(View.VISIBLE);
                home_modules_linear_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCloseClick();
                    }
                });

                int afterClose = moduleInfo.getAfter_close();
                long currentTime = TimeUtil.getCurrentTime();
                switch (afterClose) {
                    // Mode 0: once any close time has been saved, the container stays hidden.
                    case 0:
                        if (PopControllerPrefs.getRecommendPosterCloseTime() > 0) {
                            relative_home_modules_poster_base.setVisibility(View.GONE);
                        } else {
                            relative_home_modules_poster_base.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Mode 1: hidden unless isShowAtNextDay, given the saved close time, the
                    // current time and 1, reports true.
                    case 1:
                        relative_home_modules_poster_base.setVisibility(View.GONE);
                        long closeTime = PopControllerPrefs.getRecommendPosterCloseTime();
                        LogUtil.logDebug("HomeModulePosterVH---setCloseInfo-closeTime-->" + closeTime);
                        // 是否显示弹窗（次日）：closeTime, currentTime, duration
                        boolean showAtNextDay = DateOperateUtils.isShowAtNextDay(closeTime, currentTime, 1);
                        if (showAtNextDay) {
                            relative_home_modules_poster_base.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Mode 2: hidden, with a countdown to the saved timeout that shows the
                    // container when it finishes.
                    case 2:
                        relative_home_modules_poster_base.setVisibility(View.GONE);
                        long endTime = PopControllerPrefs.getRecommendPosterTimeout();
                        LogUtil.logDebug("HomeModulePosterVH---setCountdown-endTime-->" + endTime);
                        startCountdown(endTime);
                        break;
                }
            } else {
                home_modules_linear_close.setVisibility(View.GONE);
                relative_home_modules_poster_base.setVisibility(View.VISIBLE);
                // clear cache
                PopControllerPrefs.setRecommendPosterCloseTime(0);
                PopControllerPrefs.setRecommendPosterTimeout(0);
            }
        }
    }

    /**
     * Hides the container and saves the current time in seconds as the close time for every mode,
     * which is what modes 0 and 1 read on later binds.
     */
    private void onCloseClick() {
        if (moduleInfo != null) {
            // 1. 关闭模块
            relative_home_modules_poster_base.setVisibility(View.GONE);
            // 2. 关闭后的处理（单选）
            //        （1）不再弹出
            //        （2）次日再次弹出
            //        （3）【倒计时】
            int afterClose = moduleInfo.getAfter_close();
            // 1. 当前时间（秒）
            long currentTime = TimeUtil.getCurrentTime();
            // 2. 保存用户点击【关闭】动作
            PopControllerPrefs.setRecommendPosterCloseTime(currentTime);
            LogUtil.logDebug("HomeModulePosterVH---setCloseClick-closeTime-->" + currentTime);
            switch (afterClose) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    // btn_interval counts hours turned into seconds: 2 gives 7200, so the end time
                    // is now plus 7200. It is saved so that later binds resume the same countdown.
                    int btn_interval = moduleInfo.getBtn_interval();
                    // 1. 倒计时
                    long endTime = currentTime + (btn_interval * 60 * 60);
                    LogUtil.logDebug("HomeModulePosterVH---setCountdown-endTime-->" + endTime);
                    PopControllerPrefs.setRecommendPosterTimeout(endTime);
                    startCountdown(endTime);
                    break;
            }
        }
    }

    /**
     * A null listBean fails at the first getter; moduleInfo and moduleData may be null, and
     * applyModuleStyle and setupBanner each check for that before doing anything.
     */
    public void bindData(HomePageModulesListBean listBean) {
        this.listBean = listBean;
        moduleName = this.listBean.getModule_name();
        moduleInfo = this.listBean.getModule_info();
        moduleData = this.listBean.getModule_data();

        // 1. 应用模块样式
        applyModuleStyle();

        // 2. 应用精品推荐
        setupBanner();

        TrackUtil.trackModuleShow(context, moduleName);
    }
}

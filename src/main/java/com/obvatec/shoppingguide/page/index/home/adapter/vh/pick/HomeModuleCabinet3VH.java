/*
 * Binds one home-page list row that shows up to three promotional slots in a strip whose height
 * follows the screen width, each slot carrying an image banner, a styled title, an optional
 * subtitle, an optional countdown and a separate click area. bindItem is the entry point: it sizes
 * the row from the screen width and the module's margins, then bindModules pairs the first three
 * data entries with the three groups of injected views and hands each group to bindModule, which
 * fills banner, title, subtitle and countdown in turn. Countdown timers are kept in the
 * countDownTimer1..3 fields between binds so the next bind can cancel the old timer before
 * starting a new one, and a finished timer asks the HomePickPresenter to reload the modules.
 * Clicks are tracked and then dispatched as an IntentDataBean.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.page.index.home.category.HomePickPresenter;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.timer.CountDownTimerHelper;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views of three slots, named with the suffixes 1 to 3 and injected by ButterKnife in
 * the constructor; data entry i is shown in the slot with suffix i + 1.
 */
public class HomeModuleCabinet3VH extends RecyclerView.ViewHolder {
    /**
     * Application context, used for screen metrics and tracking calls; the Activity is kept
     * separately because it is what the click dispatcher is given.
     */
    private Context context;
    private Activity activity;
    private HomePickPresenter controller;
    /**
     * Screen width in pixels, read once in the constructor; both the row's width and its height
     * are derived from it.
     */
    private int screenWidth;
    /**
     * Module name from the latest bindItem, reported with every show and click tracking event.
     */
    private String moduleName;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;

    /**
     * Timer running for each slot, kept across binds: bindModules copies these into ModuleViews so
     * bindCountdown can cancel the old timer, and bindCountdown writes the new timer back here by
     * matching the slot's countdown layout.
     */
    CountDownTimerHelper countDownTimer1;
    CountDownTimerHelper countDownTimer2;
    CountDownTimerHelper countDownTimer3;

    private boolean isLoaded = false;

    @Bind(R.id.linear_home_modules_cabinet_base)
    LinearLayout linear_home_modules_cabinet_base;

    @Bind(R.id.item_recycler_home_cabinet_base1)
    RelativeLayout item_recycler_home_cabinet_base1;
    @Bind(R.id.item_recycler_home_cabinet_base2)
    RelativeLayout item_recycler_home_cabinet_base2;
    @Bind(R.id.item_recycler_home_cabinet_base3)
    RelativeLayout item_recycler_home_cabinet_base3;

    @Bind(R.id.banner_recycler_home_cabinet_bg1)
    ConvenientBanner banner_recycler_home_cabinet_bg1;
    @Bind(R.id.banner_recycler_home_cabinet_bg2)
    ConvenientBanner banner_recycler_home_cabinet_bg2;
    @Bind(R.id.banner_recycler_home_cabinet_bg3)
    ConvenientBanner banner_recycler_home_cabinet_bg3;

    @Bind(R.id.item_recycler_home_cabinet_title_base1)
    LinearLayout item_recycler_home_cabinet_title_base1;
    @Bind(R.id.item_recycler_home_cabinet_title_base2)
    LinearLayout item_recycler_home_cabinet_title_base2;
    @Bind(R.id.item_recycler_home_cabinet_title_base3)
    LinearLayout item_recycler_home_cabinet_title_base3;

    @Bind(R.id.item_recycler_home_cabinet_countdown_base1)
    LinearLayout item_recycler_home_cabinet_countdown_base1;
    @Bind(R.id.item_recycler_home_cabinet_countdown_base2)
    LinearLayout item_recycler_home_cabinet_countdown_base2;
    @Bind(R.id.item_recycler_home_cabinet_countdown_base3)
    LinearLayout item_recycler_home_cabinet_countdown_base3;

    @Bind(R.id.tv_recycler_home_cabinet_title1)
    TextView tv_recycler_home_cabinet_title1;
    @Bind(R.id.tv_recycler_home_cabinet_title2)
    TextView tv_recycler_home_cabinet_title2;
    @Bind(R.id.tv_recycler_home_cabinet_title3)
    TextView tv_recycler_home_cabinet_title3;

    @Bind(R.id.tv_recycler_home_cabinet_sub_title1)
    TextView tv_recycler_home_cabinet_sub_title1;
    @Bind(R.id.tv_recycler_home_cabinet_sub_title2)
    TextView tv_recycler_home_cabinet_sub_title2;
    @Bind(R.id.tv_recycler_home_cabinet_sub_title3)
    TextView tv_recycler_home_cabinet_sub_title3;

    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind1)
    TextView tv_recycler_home_cabinet_countdown_remind1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind2)
    TextView tv_recycler_home_cabinet_countdown_remind2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind3)
    TextView tv_recycler_home_cabinet_countdown_remind3;

    @Bind(R.id.tv_recycler_home_cabinet_countdown_h1)
    TextView tv_recycler_home_cabinet_countdown_h1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_h2)
    TextView tv_recycler_home_cabinet_countdown_h2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_h3)
    TextView tv_recycler_home_cabinet_countdown_h3;

    @Bind(R.id.tv_recycler_home_cabinet_countdown_m1)
    TextView tv_recycler_home_cabinet_countdown_m1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_m2)
    TextView tv_recycler_home_cabinet_countdown_m2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_m3)
    TextView tv_recycler_home_cabinet_countdown_m3;

    @Bind(R.id.tv_recycler_home_cabinet_countdown_s1)
    TextView tv_recycler_home_cabinet_countdown_s1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_s2)
    TextView tv_recycler_home_cabinet_countdown_s2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_s3)
    TextView tv_recycler_home_cabinet_countdown_s3;

    /**
     * Click targets for the three slots; setItemClick attaches the listeners to these views rather
     * than to the slot base layouts.
     */
    @Bind(R.id.v_click1)
    View click1;
    @Bind(R.id.v_click2)
    View click2;
    @Bind(R.id.v_click3)
    View click3;

    public HomeModuleCabinet3VH(View itemView, Activity activity, HomePickPresenter controller) {
        super(itemView);
        // Must run before any bind method, since every one of them works on the injected view
        // fields.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.controller = controller;
        // On a screen 1080 pixels wide this is 1080, which gives a row height of 576 in
        // bindModuleLayout.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Groups one slot's views and its timer so bindModules can drive all three slots with a single
     * loop index instead of three copies of the binding calls.
     */
    class ModuleViews {
        RelativeLayout baseLayout;
        ConvenientBanner banner;
        LinearLayout titleLayout;
        TextView titleView;
        TextView subTitleView;
        /**
         * Snapshot of the slot's timer field taken when the group is built; bindCountdown replaces
         * the holder field, not this one, so this value serves only as the timer to cancel.
         */
        CountDownTimerHelper countDownTimer;
        LinearLayout countDownLayout;
        TextView remindView;
        TextView hourView;
        TextView minuteView;
        TextView secondView;
        View clickView;

        public View getClickView() {
            return clickView;
        }

        public void setClickView(View clickView) {
            this.clickView = clickView;
        }

        public void setTitleLayout(LinearLayout titleLayout) {
            this.titleLayout = titleLayout;
        }

        public void setBaseLayout(RelativeLayout baseLayout) {
            this.baseLayout = baseLayout;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public void setBanner(ConvenientBanner banner) {
            this.banner = banner;
        }

        public void setCountDownTimer(CountDownTimerHelper countDownTimer) {
            this.countDownTimer = countDownTimer;
        }

        public RelativeLayout getBaseLayout() {
            return baseLayout;
        }

        public void setCountDownLayout(LinearLayout countDownLayout) {
            this.countDownLayout = countDownLayout;
        }

        public void setSubTitleView(TextView subTitleView) {
            this.subTitleView = subTitleView;
        }

        public ConvenientBanner getBanner() {
            return banner;
        }

        public void setRemindView(TextView remindView) {
            this.remindView = remindView;
        }

        public LinearLayout getTitleLayout() {
            return titleLayout;
        }

        public void setHourView(TextView hourView) {
            this.hourView = hourView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setMinuteView(TextView minuteView) {
            this.minuteView = minuteView;
        }

        public TextView getSubTitleView() {
            return subTitleView;
        }

        public void setSecondView(TextView secondView) {
            this.secondView = secondView;
        }

        public CountDownTimerHelper getCountDownTimer() {
            return countDownTimer;
        }

        public LinearLayout getCountDownLayout() {
            return countDownLayout;
        }

        public TextView getRemindView() {
            return remindView;
        }

        public TextView getHourView() {
            return hourView;
        }

        public TextView getMinuteView() {
            return minuteView;
        }

        public TextView getSecondView() {
            return secondView;
        }
    }

    /**
     * Rebuilt on every bindModules call, holding three entries in slot order.
     */
    List<ModuleViews> modules = new ArrayList<>();
    /**
     * Number of bindItem calls on this holder, used only in the debug log.
     */
    int bindCount = 0;

    /**
     * 点击后处理
     *
     * @param position
     * @param moduleData
     */
    private void handleItemClick(int position, HomePageModulesDataBean moduleData) {
        // Builds the navigation request from the entry: the title text is copied only when a title
        // object exists, while jump type and jump value are copied as they are.
        IntentDataBean intentData = new IntentDataBean();
        HomePageModulesDataBean.TitleBean title = moduleData.getTitle();
        if (title != null) {
            intentData.setTitle(title.getText());
        }
        int jump_type = moduleData.getJump_type();
        String jump_value = moduleData.getJump_value();
        intentData.setType(jump_type);
        intentData.setUrl(jump_value);
        // Position is reported one-based, so the first slot is sent as "1"; the jump type is sent
        // as its decimal string.
        TrackUtil.trackModuleClick(context, moduleName, (position + 1) + "", jump_type + "", jump_value);
        // 点击后处理
        PushIntentDispatcher.dispatch(intentData, activity);
    }

    /**
     * 设置点击事件
     *
     * @param position
     * @param moduleData
     * @param baseLayout
     */
    private void setItemClick(int position, HomePageModulesDataBean moduleData, View baseLayout) {
        // Calling this again replaces the earlier listener, so a recycled holder always acts on
        // the position and data captured at its latest bind.
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(position, moduleData);
            }
        });
    }

    /**
     * 刷新倒计时
     *
     * @param millisUntilFinished
     * @param tv_1
     * @param tv_2
     * @param tv_3
     */
    private void updateCountdown(long millisUntilFinished, TextView tv_1, TextView tv_2, TextView tv_3) {
        // Splits the remaining milliseconds into whole hours, minutes and seconds, dropping any
        // remainder; hours are not wrapped at 24. For 3,725,400 ms: h = 3725400 / 3600000 = 1, m =
        // 125400 / 60000 = 2, s = 5400 / 1000 = 5, each passed through padZero. With the 10 ms
        // tick the text is rewritten often, but the values only change when a whole second passes.
        int h = (int) (millisUntilFinished / (1000 * 60 * 60));
        int m = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
        int s = (int) (millisUntilFinished % (1000 * 60) / (1000));
        // Only the hour view is checked for null; the three views are treated as one set.
        if (tv_1 != null) {
            tv_1.setText(NumUtil.padZero(h));
            tv_2.setText(NumUtil.padZero(m));
            tv_3.setText(NumUtil.padZero(s));
        }
    }

    /**
     * Writes zero to all three digit views when a countdown ends, under the same null check as
     * updateCountdown.
     */
    private void resetCountdown(TextView tv_1, TextView tv_2, TextView tv_3) {
        if (tv_1 != null) {
            tv_1.setText(NumUtil.padZero(0));
            tv_2.setText(NumUtil.padZero(0));
            tv_3.setText(NumUtil.padZero(0));
        }
    }

    /**
     * 绑定module
     *
     * @param moduleData
     * @param position        模式位置
     * @param baseLayout      模式布局
     * @param banner          模式banner
     * @param titleLayout     模式标题布局
     * @param titleView       模式标题
     * @param subTitleView    模式副标题
     * @param countDownTimer  模式倒计时器
     * @param countDownLayout 模式倒计时布局
     * @param remindView      模式倒计时展示文案
     * @param houView         模式倒计时时
     * @param minuteView      模式倒计时分
     * @param secondView      模式倒计时秒
     */
    private void bindModule(HomePageModulesDataBean moduleData,
                            int position,
                            RelativeLayout baseLayout,
                            ConvenientBanner banner,
                            LinearLayout titleLayout,
                            TextView titleView,
                            TextView subTitleView,
                            CountDownTimerHelper countDownTimer,
                            LinearLayout countDownLayout,
                            TextView remindView,
                            TextView houView,
                            TextView minuteView,
                            TextView secondView
    ) {
        // Fills the slot in a fixed order: banner, title, subtitle, then countdown. Subtitle
        // visibility depends on show_count_down, not on whether count_down is present, so the two
        // are decided independently.
        bindBanner(moduleData, banner);
        bindTitle(moduleData, titleView);
        bindSubTitle(moduleData, subTitleView);
        bindCountdown(moduleData, countDownTimer, countDownLayout, remindView, houView, minuteView, secondView);
    }

    /**
     * 设置倒计时
     *
     * @param moduleData
     * @param countDownTimer
     * @param countDownLayout
     * @param remindView
     * @param houView
     * @param minuteView
     * @param secondView
     */
    private void bindCountdown(HomePageModulesDataBean moduleData,
                               CountDownTimerHelper countDownTimer,
                               LinearLayout countDownLayout,
                               TextView remindView,
                               TextView houView,
                               TextView minuteView,
                               TextView secondView
    ) {
        // A null count_down hides the whole countdown area; otherwise the area is shown and a
        // fresh timer is started for this slot.
        HomePageModulesDataBean.CountDownBean count_down = moduleData.getCount_down();
        if (count_down != null) {
            countDownLayout.setVisibility(View.VISIBLE);
            String count_text = count_down.getCount_text();
            if (!TextUtils.isEmpty(count_text)) {
                remindView.setVisibility(View.VISIBLE);
                remindView.setText(count_text);
            } else {
                // INVISIBLE rather than GONE keeps the reminder's space, so the digits stay in
                // place whether or not a text is supplied.
                remindView.setVisibility(View.INVISIBLE);
            }
            long endTime = count_down.getCount_end();
            LogUtil.logDebug("HomeModuleCabinet3VH---setCountdown-endTime-->" + endTime);
            long currentTime = TimeUtil.currentTimeSeconds();
            LogUtil.logDebug("HomeModuleCabinet3VH---setCountdown-currentTime-->" + currentTime);
            // End time and current time are both treated as seconds, so their difference is scaled
            // to milliseconds. If count_end is 90 seconds after now, timeLeft is 90000 and the
            // first tick shows 0 hours, 1 minute, 30 seconds.
            long timeLeft = (endTime - currentTime) * 1000;
            LogUtil.logDebug("HomeModuleCabinet3VH---setCountdown-timeLeft-->" + timeLeft);
            // Stops the timer left from this slot's previous bind so two timers do not write to
            // the same digit views; it is null on the slot's first bind.
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }

            // Ticks every 10 ms; both callbacks write into this slot's digit views, captured at
            // this point.
            countDownTimer = new CountDownTimerHelper(timeLeft, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountdown(millisUntilFinished, houView, minuteView, secondView);
                }

                @Override
                public void onFinish() {
                    // Shows zeros first, then asks the presenter to reload the modules so fresh
                    // data can replace the finished countdown.
                    resetCountdown(houView, minuteView, secondView);
                    refreshCountdownAdapter();
                }
            };
            // Assigning the parameter does not reach the holder, so the new timer is stored in the
            // slot's field by comparing layout identity; the next bind copies it back out through
            // ModuleViews.
            if (countDownLayout == item_recycler_home_cabinet_countdown_base1) {
                countDownTimer1 = countDownTimer;
            } else if (countDownLayout == item_recycler_home_cabinet_countdown_base2) {
                countDownTimer2 = countDownTimer;
            } else if (countDownLayout == item_recycler_home_cabinet_countdown_base3) {
                countDownTimer3 = countDownTimer;
            }
            // Started only after it is stored, so the field refers to the timer that is actually
            // running.
            countDownTimer.start();

        } else {
            countDownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshCountdownAdapter() {
        // Skipped while the presenter's loading flag is set, so timers that finish during a load
        // do not start another one.
        if (!controller.loading) {
            controller.refreshModules();
        }
    }

    /**
     * 设置副标题
     *
     * @param moduleData
     * @param subTitleView
     */
    final private void bindSubTitle(HomePageModulesDataBean moduleData, TextView subTitleView) {
        // A show_count_down of 1 hides the subtitle outright; otherwise it is shown only for a
        // non-null subtitle with non-empty text.
        HomePageModulesDataBean.SubtitleBean subTitle = moduleData.getSubtitle();
        int show_count_down = moduleData.getShow_count_down();
        if (show_count_down == 1) {
            subTitleView.setVisibility(View.GONE);
        } else {
            if (subTitle != null) {
                String text = subTitle.getText();
                if (TextUtils.isEmpty(text)) {
                    subTitleView.setVisibility(View.GONE);
                } else {
                    subTitleView.setVisibility(View.VISIBLE);
                    subTitleView.setText(text);
                    // A text gradient needs the view's measured width, which is unknown until
                    // layout, so the text colouring is deferred to the next global layout pass.
                    ViewTreeObserver vto = subTitleView.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so the colouring runs once per bind instead of on
                            // every later layout pass.
                            subTitleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int width = subTitleView.getWidth();
                            int height = subTitleView.getHeight();
                            LogUtil.logDebug("HomeModuleCabinet3VH---tvSubTitle-width-->" + width);
                            int titleStartColor = Color.RED;
                            int titleEndColor = Color.BLUE;
                            String title_color_start = subTitle.getColor_start();
                            // A start colour alone gives a solid text colour; start and end
                            // together give a horizontal gradient across the view's width that
                            // repeats beyond it. An empty start leaves the text colour untouched.
                            if (!TextUtils.isEmpty(title_color_start)) {
                                try {
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot read; the catch logs it and keeps whatever styling
                                    // was applied before the failing call.
                                    titleStartColor = Color.parseColor(title_color_start);
                                    String title_color_end = subTitle.getColor_end();
                                    if (!TextUtils.isEmpty(title_color_end)) {
                                        titleEndColor = Color.parseColor(title_color_end);
                                        Shader titleShader = new LinearGradient(0, 0, width, 0, titleStartColor, titleEndColor, Shader.TileMode.REPEAT);
                                        TextPaint titlePaint = subTitleView.getPaint();
                                        titlePaint.setShader(titleShader);
                                        // The text is set again after the shader is installed so
                                        // the view is redrawn with it.
                                        subTitleView.setText(text);
                                    } else {
                                        subTitleView.setTextColor(titleStartColor);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.logError("HomeModuleCabinet3VH---Exception--->" + e.getMessage());
                                }
                            }
                        }
                    });
                    // The background follows the same rule as the text colour: start alone gives a
                    // solid fill, start and end give a left-to-right GradientDrawable, and an
                    // empty start leaves the background as it was. Unlike the text colour this
                    // runs at once, because a drawable stretches to the view's bounds without a
                    // measured width.
                    int bgStartColor = Color.RED;
                    int bgEndColor = Color.RED;
                    String bg_start = subTitle.getBg_start();
                    if (!TextUtils.isEmpty(bg_start)) {
                        try {
                            bgStartColor = Color.parseColor(bg_start);
                            String bg_end = subTitle.getBg_end();
                            if (!TextUtils.isEmpty(bg_end)) {
                                bgEndColor = Color.parseColor(bg_end);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{bgStartColor, bgEndColor});
                                subTitleView.setBackgroundDrawable(gradientDrawable);
                            } else {
                                subTitleView.setBackgroundColor(bgStartColor);
                            }

                        } catch (Throwable e) {
                            LogUtil.logError("HomeModuleCabinet3VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题
     *
     * @param moduleData
     * @param titleView
     */
    final private void bindTitle(HomePageModulesDataBean moduleData, TextView titleView) {
        // Mirrors bindSubTitle without a visibility rule: the text is set whenever a title object
        // exists, and a null title leaves the view untouched.
        HomePageModulesDataBean.TitleBean title = moduleData.getTitle();
        if (title != null) {
            String text = title.getText();
            titleView.setText(text);
            // Deferred for the same reason as the subtitle: the gradient spans the title's
            // measured width.
            ViewTreeObserver vto = titleView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = titleView.getWidth();
                    int height = titleView.getHeight();
                    int titleStartColor = Color.RED;
                    int titleEndColor = Color.BLUE;
                    String title_color_start = title.getColor_start();
                    if (!TextUtils.isEmpty(title_color_start)) {
                        try {
                            titleStartColor = Color.parseColor(title_color_start);
                            String title_color_end = title.getColor_end();
                            if (!TextUtils.isEmpty(title_color_end)) {
                                titleEndColor = Color.parseColor(title_color_end);
                                // For a title 300 px wide the gradient runs from x = 0 to x = 300,
                                // and REPEAT starts it again past that edge.
                                Shader titleShader = new LinearGradient(0, 0, width, 0, titleStartColor, titleEndColor, Shader.TileMode.REPEAT);
                                TextPaint titlePaint = titleView.getPaint();
                                titlePaint.setShader(titleShader);
                                LogUtil.logDebug("HomeModuleCabinet3VH---onGlobalLayout---tvTitle-titleStartColorStr-titleEndColorStr->" + text + titleStartColor + "--" + titleEndColor);
                                titleView.setText(text);
                            } else {
                                titleView.setTextColor(titleStartColor);
                            }
                        } catch (Throwable e) {
                            LogUtil.logDebug("HomeModuleCabinet3VH---onGlobalLayout--Exception-->" + e.getMessage());
                        }
                    }
                }
            });

            // Background colours are applied right away, before layout, with the same start-only
            // or start-and-end rule as the subtitle.
            int bgStartColor = Color.RED;
            int bgEndColor = Color.RED;
            String bg_start = title.getBg_start();
            if (!TextUtils.isEmpty(bg_start)) {
                try {
                    bgStartColor = Color.parseColor(bg_start);
                    String bg_end = title.getBg_end();
                    if (!TextUtils.isEmpty(bg_end)) {
                        bgEndColor = Color.parseColor(bg_end);
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{bgStartColor, bgEndColor});
                        titleView.setBackgroundDrawable(gradientDrawable);
                    } else {
                        titleView.setBackgroundColor(bgStartColor);
                    }

                } catch (Throwable e) {
                    LogUtil.logError("HomeModuleCabinet3VH---Exception--->" + e.getMessage());
                }
            }
        }
    }

    /**
     * 绑定banner
     *
     * @param moduleData
     * @param banner
     */
    final private void bindBanner(HomePageModulesDataBean moduleData, ConvenientBanner banner) {
        // Resets the banner before loading: it takes no clicks itself, since the slot's click view
        // handles them, automatic paging is stopped and looping is turned off, so an empty image
        // list leaves a still banner.
        banner.setClickable(false);
        banner.stopTurning();
        banner.setCanLoop(false);
        List<HomePageModulesDataBean.ImgArrBean> img_arr = moduleData.getImg_arr();
        if (img_arr.size() > 0) {
            // Looping is enabled only with two or more images; a single image stays fixed.
            if (img_arr.size() > 1) {
                banner.setCanLoop(true);
            } else {
                banner.setCanLoop(false);
            }
            // All three callbacks are empty, so page changes trigger nothing here.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }
            });
            // Every page is built by a new CabinetBannerHolder, and the creator is supplied again
            // on each bind together with the image list.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return newHolder();
                }
                public CabinetBannerHolder newHolder() {
                    return new CabinetBannerHolder();
                }
            }, img_arr);
            // Pages advance every 5100 ms; because turning was stopped at the top of this method,
            // each bind restarts it at most once.
            banner.startTurning(5100L);
        }
    }

    /**
     * 绑定整体布局
     *
     * @param moduleInfo
     */
    private void bindModuleLayout(HomePageModulesInfoBean moduleInfo) {
        // Width equals the screen width and height keeps a 375:200 ratio: a 1080 px screen gives
        // 1080 * 200 / 375 = 576 px, and the cast drops any fraction.
        int moduleWidth = this.screenWidth;
        int moduleHeight = (int) (screenWidth * 200 / 375f);
        LinearLayout.LayoutParams baseLayoutParams = (LinearLayout.LayoutParams) linear_home_modules_cabinet_base.getLayoutParams();
        baseLayoutParams.width = moduleWidth;
        baseLayoutParams.height = moduleHeight;
        LogUtil.logDebug("HomeModuleCabinet3VH-moduleHeight-->" + moduleHeight);
        // 设置margin
        int margin_top = moduleInfo.getMargin_top();
        int margin_bottom = moduleInfo.getMargin_bottom();
        int margin_left = moduleInfo.getMargin_left();
        int margin_right = moduleInfo.getMargin_right();
        // Margins arrive in dp and are converted to pixels; only top and bottom are applied, with
        // zero horizontal margins.
        int m_top = DisplayUtil.dpToPx(margin_top);
        int m_bottom = DisplayUtil.dpToPx(margin_bottom);
        baseLayoutParams.setMargins(0, m_top, 0, m_bottom);
        // Setting the params back is what makes the new size and margins take effect.
        linear_home_modules_cabinet_base.setLayoutParams(baseLayoutParams);
    }

    /**
     * 绑定数据
     *
     * @param moduleData
     */
    private void bindModules(List<HomePageModulesDataBean> moduleData) {
        // Creates a fresh list each time; the timers copied in below are the ones left by the
        // previous bind, which bindCountdown cancels before starting new ones.
        modules = new ArrayList<>();
        ModuleViews module1 = new ModuleViews();
        module1.setBaseLayout(item_recycler_home_cabinet_base1);
        module1.setBanner(banner_recycler_home_cabinet_bg1);
        module1.setTitleLayout(item_recycler_home_cabinet_title_base1);
        module1.setTitleView(tv_recycler_home_cabinet_title1);
        module1.setSubTitleView(tv_recycler_home_cabinet_sub_title1);
        module1.setCountDownTimer(countDownTimer1);
        module1.setCountDownLayout(item_recycler_home_cabinet_countdown_base1);
        module1.setRemindView(tv_recycler_home_cabinet_countdown_remind1);
        module1.setHourView(tv_recycler_home_cabinet_countdown_h1);
        module1.setMinuteView(tv_recycler_home_cabinet_countdown_m1);
        module1.setSecondView(tv_recycler_home_cabinet_countdown_s1);
        module1.setClickView(click1);
        modules.add(module1);

        ModuleViews module2 = new ModuleViews();
        module2.setBaseLayout(item_recycler_home_cabinet_base2);
        module2.setBanner(banner_recycler_home_cabinet_bg2);
        module2.setTitleLayout(item_recycler_home_cabinet_title_base2);
        module2.setTitleView(tv_recycler_home_cabinet_title2);
        module2.setSubTitleView(tv_recycler_home_cabinet_sub_title2);
        module2.setCountDownTimer(countDownTimer2);
        module2.setCountDownLayout(item_recycler_home_cabinet_countdown_base2);
        module2.setRemindView(tv_recycler_home_cabinet_countdown_remind2);
        module2.setHourView(tv_recycler_home_cabinet_countdown_h2);
        module2.setMinuteView(tv_recycler_home_cabinet_countdown_m2);
        module2.setSecondView(tv_recycler_home_cabinet_countdown_s2);
        module2.setClickView(click2);
        modules.add(module2);

        ModuleViews module3 = new ModuleViews();
        module3.setBaseLayout(item_recycler_home_cabinet_base3);
        module3.setBanner(banner_recycler_home_cabinet_bg3);
        module3.setTitleLayout(item_recycler_home_cabinet_title_base3);
        module3.setTitleView(tv_recycler_home_cabinet_title3);
        module3.setSubTitleView(tv_recycler_home_cabinet_sub_title3);
        module3.setCountDownTimer(countDownTimer3);
        module3.setCountDownLayout(item_recycler_home_cabinet_countdown_base3);
        module3.setRemindView(tv_recycler_home_cabinet_countdown_remind3);
        module3.setHourView(tv_recycler_home_cabinet_countdown_h3);
        module3.setMinuteView(tv_recycler_home_cabinet_countdown_m3);
        module3.setSecondView(tv_recycler_home_cabinet_countdown_s3);
        module3.setClickView(click3);
        modules.add(module3);

        // Only the first three entries are bound, entry i going to slot i + 1; further entries are
        // ignored, and with fewer than three entries the remaining slots are not touched by this
        // bind.
        for (int i = 0; i < moduleData.size(); i++) {
            if (i <= 2) {
                bindModule(moduleData.get(i), i, modules.get(i).getBaseLayout(), modules.get(i).getBanner(),
                        modules.get(i).getTitleLayout(), modules.get(i).getTitleView(), modules.get(i).getSubTitleView(),
                        modules.get(i).getCountDownTimer(), modules.get(i).getCountDownLayout(),
                        modules.get(i).getRemindView()
                        , modules.get(i).getHourView(), modules.get(i).getMinuteView(), modules.get(i).getSecondView()
                );
                // The listener goes on the slot's click view, not on its base layout.
                setItemClick(i, moduleData.get(i), modules.get(i).getClickView());
            }
        }
    }


    /**
     * 绑定单个item
     *
     * @param moduleData 数据源
     */
    public void setCountdownActive(boolean active) {
        isLoaded = active;
    }

    /**
     * Entry point for each bind: the counter and module name are updated first, the row is sized,
     * then module_data is stored and bound. The show event is tracked after binding and once per
     * call, so a holder rebound while scrolling reports the module again.
     */
    public void bindItem(HomePageModulesListBean moduleData) {
        bindCount++;
        this.moduleName = moduleData.getModule_name();
        moduleInfo = moduleData.getModule_info();
        bindModuleLayout(moduleInfo);
        this.moduleData = moduleData.getModule_data();
        bindModules(this.moduleData);
        LogUtil.logDebug("HomeModuleCabinet3VH---bindItem---->" + moduleData.getModule_name() + "------>" + bindCount);
        TrackUtil.trackModuleShow(context, this.moduleName);

    }
}

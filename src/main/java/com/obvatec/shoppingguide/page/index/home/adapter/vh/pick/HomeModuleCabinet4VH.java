/*
 * Binds one four-cell home-page showcase module into a RecyclerView row. Each cell shows a
 * rotating image banner, a styled title, an optional subtitle and an optional
 * hours/minutes/seconds countdown, and has an overlay view that opens the cell's target.
 * bindModule drives the flow: it sizes the module container from the screen width, then bindCells
 * groups the bound views into CabinetCell objects and passes up to four data entries through
 * bindCell, which in turn calls bindBanner, applyTitleStyle, applySubTitleStyle and bindCountDown.
 * Each running countdown timer is stored back into its CabinetCell, so the next bind can cancel it
 * before starting a new one. When a countdown finishes, the presenter is asked to reload the
 * modules unless it is already loading.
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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean.CountDownBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean.ImgArrBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean.SubtitleBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean.TitleBean;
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
 * 4Cell橱窗VH
 */

public class HomeModuleCabinet4VH extends RecyclerView.ViewHolder{

    /**
     * Root container of the module; applyModuleLayout sets its width, its height and its top and
     * bottom margins on every bindModule call.
     */
    @Bind(R.id.linear_home_modules_cabinet_base)
    LinearLayout linear_home_modules_cabinet_base;
    /**
     * Each group of four views below is matched by suffix in bindCells: suffix 1 goes to cell
     * index 0 and suffix 4 to cell index 3, so data entry i is drawn into the views ending in i +
     * 1.
     */
    @Bind(R.id.item_recycler_home_cabinet_base1)
    RelativeLayout item_recycler_home_cabinet_base1;
    @Bind(R.id.item_recycler_home_cabinet_base2)
    RelativeLayout item_recycler_home_cabinet_base2;
    @Bind(R.id.item_recycler_home_cabinet_base3)
    RelativeLayout item_recycler_home_cabinet_base3;
    @Bind(R.id.item_recycler_home_cabinet_base4)
    RelativeLayout item_recycler_home_cabinet_base4;

    /**
     * Background banner of each cell, filled by bindBanner from the entry's image list.
     */
    @Bind(R.id.banner_recycler_home_cabinet_bg1)
    ConvenientBanner banner_recycler_home_cabinet_bg1;
    @Bind(R.id.banner_recycler_home_cabinet_bg2)
    ConvenientBanner banner_recycler_home_cabinet_bg2;
    @Bind(R.id.banner_recycler_home_cabinet_bg3)
    ConvenientBanner banner_recycler_home_cabinet_bg3;
    @Bind(R.id.banner_recycler_home_cabinet_bg4)
    ConvenientBanner banner_recycler_home_cabinet_bg4;

    @Bind(R.id.item_recycler_home_cabinet_title_base1)
    LinearLayout item_recycler_home_cabinet_title_base1;
    @Bind(R.id.item_recycler_home_cabinet_title_base2)
    LinearLayout item_recycler_home_cabinet_title_base2;
    @Bind(R.id.item_recycler_home_cabinet_title_base3)
    LinearLayout item_recycler_home_cabinet_title_base3;
    @Bind(R.id.item_recycler_home_cabinet_title_base4)
    LinearLayout item_recycler_home_cabinet_title_base4;

    @Bind(R.id.tv_recycler_home_cabinet_title1)
    TextView tv_recycler_home_cabinet_title1;
    @Bind(R.id.tv_recycler_home_cabinet_title2)
    TextView tv_recycler_home_cabinet_title2;
    @Bind(R.id.tv_recycler_home_cabinet_title3)
    TextView tv_recycler_home_cabinet_title3;
    @Bind(R.id.tv_recycler_home_cabinet_title4)
    TextView tv_recycler_home_cabinet_title4;

    /**
     * Countdown container of each cell; bindCountDown shows it only when the entry has a
     * count_down, and saveCountDown uses it as the key to find the owning cell.
     */
    @Bind(R.id.item_recycler_home_cabinet_countdown_base1)
    LinearLayout item_recycler_home_cabinet_countdown_base1;
    @Bind(R.id.item_recycler_home_cabinet_countdown_base2)
    LinearLayout item_recycler_home_cabinet_countdown_base2;
    @Bind(R.id.item_recycler_home_cabinet_countdown_base3)
    LinearLayout item_recycler_home_cabinet_countdown_base3;
    @Bind(R.id.item_recycler_home_cabinet_countdown_base4)
    LinearLayout item_recycler_home_cabinet_countdown_base4;

    /**
     * Subtitle text of each cell; applySubTitleStyle hides it whenever the entry's show_count_down
     * is 1.
     */
    @Bind(R.id.tv_recycler_home_cabinet_sub_title1)
    TextView tv_recycler_home_cabinet_sub_title1;
    @Bind(R.id.tv_recycler_home_cabinet_sub_title2)
    TextView tv_recycler_home_cabinet_sub_title2;
    @Bind(R.id.tv_recycler_home_cabinet_sub_title3)
    TextView tv_recycler_home_cabinet_sub_title3;
    @Bind(R.id.tv_recycler_home_cabinet_sub_title4)
    TextView tv_recycler_home_cabinet_sub_title4;

    /**
     * Hours field of each countdown; updateCountDownText and resetCountDownText write nothing when
     * this view is null.
     */
    @Bind(R.id.tv_recycler_home_cabinet_countdown_h1)
    TextView tv_recycler_home_cabinet_countdown_h1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_h2)
    TextView tv_recycler_home_cabinet_countdown_h2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_h3)
    TextView tv_recycler_home_cabinet_countdown_h3;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_h4)
    TextView tv_recycler_home_cabinet_countdown_h4;

    @Bind(R.id.tv_recycler_home_cabinet_countdown_m1)
    TextView tv_recycler_home_cabinet_countdown_m1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_m2)
    TextView tv_recycler_home_cabinet_countdown_m2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_m3)
    TextView tv_recycler_home_cabinet_countdown_m3;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_m4)
    TextView tv_recycler_home_cabinet_countdown_m4;

    @Bind(R.id.tv_recycler_home_cabinet_countdown_s1)
    TextView tv_recycler_home_cabinet_countdown_s1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_s2)
    TextView tv_recycler_home_cabinet_countdown_s2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_s3)
    TextView tv_recycler_home_cabinet_countdown_s3;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_s4)
    TextView tv_recycler_home_cabinet_countdown_s4;

    /**
     * Label next to each countdown, taken from count_text; an empty count_text makes it INVISIBLE,
     * so it still keeps its space in the layout.
     */
    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind1)
    TextView tv_recycler_home_cabinet_countdown_remind1;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind2)
    TextView tv_recycler_home_cabinet_countdown_remind2;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind3)
    TextView tv_recycler_home_cabinet_countdown_remind3;
    @Bind(R.id.tv_recycler_home_cabinet_countdown_remind4)
    TextView tv_recycler_home_cabinet_countdown_remind4;

    /**
     * Overlay views that receive the cell click listeners; the banners themselves are made
     * non-clickable in bindBanner.
     */
    @Bind(R.id.v_click1)
    View click1;
    @Bind(R.id.v_click2)
    View click2;
    @Bind(R.id.v_click3)
    View click3;
    @Bind(R.id.v_click4)
    View click4;

    /**
     * Whatever these hold when bindCells runs becomes each cell's first timer, and bindCountDown
     * cancels that timer before starting its own.
     */
    CountDownTimerHelper countDownTimer1, countDownTimer2, countDownTimer3, countDownTimer4;

    /**
     * Module name is read at click time by jumpToItem, so clicks are always tracked under the name
     * from the latest bindModule call.
     */
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;
    private String moduleName;

    /**
     * Application context, used for resources and tracking; navigation goes through the activity
     * instead.
     */
    private Context context;
    private Activity activity;
    private HomePickPresenter presenter;
    /**
     * Screen width in pixels, read once in the constructor; it is the module width in
     * applyModuleLayout.
     */
    private int screenWidth;
    private boolean initialized = false;

    /**
     * Cell groups appended by bindCells; binding reads indices 0 to 3, and saveCountDown scans the
     * whole list for the matching countdown container.
     */
    List<CabinetCell> cellHolders = new ArrayList<>();

    public HomeModuleCabinet4VH(View itemView, Activity activity, HomePickPresenter presenter) {
        super(itemView);
        // ButterKnife must run first, because every @Bind field stays null until it does.
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        // The application context is kept instead of the activity for resources and tracking; the
        // activity is still needed for dispatch.
        this.context = activity.getApplicationContext();
        this.presenter = presenter;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 跳转
     *
     * @param position
     * @param data
     */
    private void jumpToItem(int position, HomePageModulesDataBean data) {
        // Builds the navigation payload from the entry's title text, jump type and jump value,
        // records the click and then hands the payload to PushIntentDispatcher with the activity.
        IntentDataBean intentData = new IntentDataBean();
        TitleBean title = data.getTitle();
        // The title is optional, so a missing title leaves the payload's title unset while
        // navigation still happens.
        if (title != null) {
            intentData.setTitle(title.getText());
        }
        int jump_type = data.getJump_type();
        String jump_value = data.getJump_value();
        intentData.setType(jump_type);
        intentData.setUrl(jump_value);
        // 设置统计
        TrackUtil.trackModuleClick(context, moduleName, "" + (position + 1), "" + jump_type, jump_value);
        PushIntentDispatcher.dispatch(intentData, activity);
    }

    /**
     * 跳转item
     * @param position
     * @param bean
     */
    private void bindItemClick(final int position, final HomePageModulesDataBean bean, View base) {
        // The listener captures the index and the entry that were bound, so a later bind replaces
        // it with one that holds the new entry.
        base.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                jumpToItem(position, bean);
            }
        });
    }

    /**
     * 更新倒计时文案
     *
     * @param millisUntilFinished
     */
    private void updateCountDownText(long millisUntilFinished,TextView hour,TextView minute,TextView second) {
        // Splits the remaining milliseconds into hours, minutes and seconds, with hours not
        // wrapped at 24; 90,061,000 ms gives 25 h, 1 min and 1 s, and 3,725,000 ms gives 1 h, 2
        // min and 5 s.
        int countH = (int) ((millisUntilFinished) / (1000 * 60 * 60));
        int countM = (int) ((millisUntilFinished) % (1000 * 60 * 60) / (1000 * 60));
        int countS = (int) ((millisUntilFinished) % (1000 * 60) / (1000));
        // Only the hour view is null-checked, so minute and second are assumed to be present
        // whenever hour is.
        if (hour != null) {

            hour.setText(NumUtil.padZero(countH));
            minute.setText(NumUtil.padZero(countM));
            second.setText(NumUtil.padZero(countS));
        }
    }

    /**
     * 倒计时结束文案
     */
    private void resetCountDownText(TextView hour,TextView minute,TextView second) {
        // Called from onFinish, so the display always ends at zero even when the last tick landed
        // just before the end.
        if (hour != null) {
            hour.setText(NumUtil.padZero(0));
            minute.setText(NumUtil.padZero(0));
            second.setText(NumUtil.padZero(0));
        }
    }

    /**
     * 绑定单个cell数据
     *
     * @param data
     * @param position
     */
    private void bindCell(HomePageModulesDataBean data, int position, RelativeLayout base, ConvenientBanner banner, LinearLayout titleBase, TextView title, TextView subTitle, CountDownTimerHelper countDownTimer, LinearLayout countDownBase, TextView remind, TextView hour, TextView minute, TextView second) {
        /**
         * 设置背景
         */
        bindBanner(data, banner);
        /**
         * 设置标题
         */
        applyTitleStyle(data, title);
        /**
         * 设置副标题
         */
        applySubTitleStyle(data, subTitle);
        /**
         * 设置倒计时
         */
        bindCountDown(data, countDownTimer, countDownBase, remind, hour, minute, second);
    }

    /**
     * 绑定banner
     * @param data
     * @param banner
     */
    private void bindBanner(HomePageModulesDataBean data,ConvenientBanner banner){
        // Banner taps are turned off here; cell taps go through the overlay view bound in
        // bindItemClick.
        banner.setClickable(false);
        List<ImgArrBean> img_arr = data.getImg_arr();
        // With an empty image list nothing is set, so the banner keeps whatever pages and rotation
        // it had from an earlier bind.
        if (img_arr.size() > 0) {
            /**
             * 设置是否轮播
             */
            if (img_arr.size() > 1) {
                // Looping is enabled only for two or more images; a single image stays fixed.
                banner.setCanLoop(true);
            } else {
                banner.setCanLoop(false);
            }
            // The listener ignores every page event.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            /**
             * 设置广告轮播
             */
            banner.setPages(new CBViewHolderCreator<CabinetBannerHolder>() {
                @Override
                public CabinetBannerHolder createHolder() {
                    return new CabinetBannerHolder();
                }
            }, img_arr);
            // Auto-rotation advances the page every 5100 ms, that is 5.1 seconds.
            banner.startTurning(5100L);
        }
    }

    /**
     * 绑定倒计时
     * @param data
     * @param countDownTimer
     * @param countDownBase
     * @param remind
     * @param hour
     * @param minute
     * @param second
     */
    private void bindCountDown(HomePageModulesDataBean data,CountDownTimerHelper countDownTimer, LinearLayout countDownBase, TextView remind, TextView hour, TextView minute, TextView second){
        // Cancels the cell's previous timer before anything else, so a recycled row never has two
        // timers writing into the same hour, minute and second views.
        CountDownBean count_down = data.getCount_down();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A missing count_down hides the whole countdown container and starts no timer.
        if (count_down != null) {
            countDownBase.setVisibility(View.VISIBLE);
            String count_text = count_down.getCount_text();
            if (TextUtils.isEmpty(count_text)) {
                remind.setVisibility(View.INVISIBLE);
            } else {
                remind.setText(count_text);
            }
            long count_end = count_down.getCount_end();
            LogUtil.logDebug("HomeModuleCabinet4VH---setCountdown-endTime-->" + count_end);
            // The difference count_end minus currentTime is multiplied by 1000, so both are taken
            // as seconds and timeLeft is in milliseconds; 3,725 seconds left gives 3,725,000 ms,
            // shown as 1 h, 2 min and 5 s.
            long currentTime = TimeUtil.getCurrentTime();
            LogUtil.logDebug("HomeModuleCabinet4VH---setCountdown-currentTime-->" + currentTime);
            // 计算需要设置的时间
            long timeLeft = (count_end - currentTime) * 1000;
            LogUtil.logDebug("HomeModuleCabinet4VH---setCountdown-timeLeft-->" + timeLeft);
            /**
             * 设置倒计时
             */
            CountDownTimerHelper newTimer = new CountDownTimerHelper(timeLeft, 10L) {
                // The timer is created with a 10 ms interval, and every tick recomputes all three
                // fields from the remaining milliseconds.
                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountDownText(millisUntilFinished, hour, minute, second);
                }

                @Override
                public void onFinish() {
                    // The fields are zeroed first, and then the presenter may reload the modules,
                    // which rebinds this row with fresh data.
                    resetCountDownText(hour, minute, second);
                    notifyCountDownFinished();
                }
            };
            // The timer is stored in its cell before it starts, so the next bind of this row can
            // find it and cancel it.
            saveCountDown(countDownBase, newTimer);
            newTimer.start();
        } else {
            countDownBase.setVisibility(View.GONE);
        }
    }

    /**
     * Finds cells by comparing the countdown container reference (==), and stores the timer in
     * every cell in the list that holds that container.
     */
    private void saveCountDown(LinearLayout countDownBase, CountDownTimerHelper timer) {
        for (CabinetCell cell : cellHolders) {
            if (cell.getCountDownBase() == countDownBase) {
                cell.setCountDown(timer);
            }
        }
    }

    /**
     * 设置模版样式信息
     *
     * @param info
     */
    private void applyModuleLayout(HomePageModulesInfoBean info) {
        // The module spans the full screen width, and its height keeps a 375:200 ratio; a width of
        // 1080 px gives (1080 * 200) / 375 = 576 px.
        int moduleWidth = screenWidth;
        int realW = moduleWidth;
        // 按 375:200 的宽高比计算模块高度
        int realH = (int) ((realW * 200) / 375.0f);
        // The cast requires the container's parent to be a LinearLayout; with any other parent it
        // throws a ClassCastException.
        LinearLayout.LayoutParams cParams = (LinearLayout.LayoutParams) linear_home_modules_cabinet_base.getLayoutParams();
        cParams.width = realW;
        cParams.height = realH;
        LogUtil.logDebug("HomeModuleCabinet4VH-moduleHeight-->" + realH);

        int margin_top = info.getMargin_top();
        int margin_bottom = info.getMargin_bottom();
        int margin_left = info.getMargin_left();
        int margin_right = info.getMargin_right();
        // Only the top and bottom margins are applied, converted from dp to pixels; the left and
        // right margins are set to zero.
        cParams.setMargins(0, DisplayUtil.dpToPx(margin_top), 0, DisplayUtil.dpToPx(margin_bottom));// 设置左上右下的距离

        // The params are set again so the new size and margins take effect on the next layout
        // pass.
        linear_home_modules_cabinet_base.setLayoutParams(cParams);
    }

    /**
     * 预处理cell数据
     *
     * @param cellData
     */
    private void bindCells(List<HomePageModulesDataBean> cellData) {
        /**
         * 组装cell控件
         */
        CabinetCell cell1 = new CabinetCell();
        // Cell 1 gets the views ending in 1; cells 2 to 4 below follow the same pattern with their
        // own suffix.
        cell1.setItemBase(item_recycler_home_cabinet_base1);
        cell1.setBanner(banner_recycler_home_cabinet_bg1);
        cell1.setTitleBase(item_recycler_home_cabinet_title_base1);
        cell1.setTitle(tv_recycler_home_cabinet_title1);
        cell1.setSubTitle(tv_recycler_home_cabinet_sub_title1);
        // Initial timer for this cell; saveCountDown replaces it each time bindCountDown starts a
        // new one.
        cell1.setCountDown(countDownTimer1);
        cell1.setCountDownBase(item_recycler_home_cabinet_countdown_base1);
        cell1.setRemind(tv_recycler_home_cabinet_countdown_remind1);
        cell1.setHour(tv_recycler_home_cabinet_countdown_h1);
        cell1.setMinute(tv_recycler_home_cabinet_countdown_m1);
        cell1.setSecond(tv_recycler_home_cabinet_countdown_s1);
        cell1.setClick(click1);
        // Appended in order, so cellHolders index 0 holds cell 1 and index 3 holds cell 4.
        cellHolders.add(cell1);

        CabinetCell cell2 = new CabinetCell();
        cell2.setItemBase(item_recycler_home_cabinet_base2);
        cell2.setBanner(banner_recycler_home_cabinet_bg2);
        cell2.setTitleBase(item_recycler_home_cabinet_title_base2);
        cell2.setTitle(tv_recycler_home_cabinet_title2);
        cell2.setSubTitle(tv_recycler_home_cabinet_sub_title2);
        cell2.setCountDown(countDownTimer2);
        cell2.setCountDownBase(item_recycler_home_cabinet_countdown_base2);
        cell2.setRemind(tv_recycler_home_cabinet_countdown_remind2);
        cell2.setHour(tv_recycler_home_cabinet_countdown_h2);
        cell2.setMinute(tv_recycler_home_cabinet_countdown_m2);
        cell2.setSecond(tv_recycler_home_cabinet_countdown_s2);
        cell2.setClick(click2);
        cellHolders.add(cell2);

        CabinetCell cell3 = new CabinetCell();
        cell3.setItemBase(item_recycler_home_cabinet_base3);
        cell3.setBanner(banner_recycler_home_cabinet_bg3);
        cell3.setTitleBase(item_recycler_home_cabinet_title_base3);
        cell3.setTitle(tv_recycler_home_cabinet_title3);
        cell3.setSubTitle(tv_recycler_home_cabinet_sub_title3);
        cell3.setCountDown(countDownTimer3);
        cell3.setCountDownBase(item_recycler_home_cabinet_countdown_base3);
        cell3.setRemind(tv_recycler_home_cabinet_countdown_remind3);
        cell3.setHour(tv_recycler_home_cabinet_countdown_h3);
        cell3.setMinute(tv_recycler_home_cabinet_countdown_m3);
        cell3.setSecond(tv_recycler_home_cabinet_countdown_s3);
        cell3.setClick(click3);
        cellHolders.add(cell3);

        CabinetCell cell4 = new CabinetCell();
        cell4.setItemBase(item_recycler_home_cabinet_base4);
        cell4.setBanner(banner_recycler_home_cabinet_bg4);
        cell4.setTitleBase(item_recycler_home_cabinet_title_base4);
        cell4.setTitle(tv_recycler_home_cabinet_title4);
        cell4.setSubTitle(tv_recycler_home_cabinet_sub_title4);
        cell4.setCountDown(countDownTimer4);
        cell4.setCountDownBase(item_recycler_home_cabinet_countdown_base4);
        cell4.setRemind(tv_recycler_home_cabinet_countdown_remind4);
        cell4.setHour(tv_recycler_home_cabinet_countdown_h4);
        cell4.setMinute(tv_recycler_home_cabinet_countdown_m4);
        cell4.setSecond(tv_recycler_home_cabinet_countdown_s4);
        cell4.setClick(click4);
        cellHolders.add(cell4);
        /**
         * 绑定数据
         */
        for (int i = 0; i < cellData.size(); i++) {
            // Only the first four entries are bound: with six entries, entries 4 and 5 are
            // ignored; with two entries, cells 3 and 4 are not touched and keep any earlier
            // content.
            if (i <= 3) {
                // All the views for entry i come from cell group i, which keeps the data index and
                // the view suffix one apart.
                bindCell(cellData.get(i), i, cellHolders.get(i).getItemBase(), cellHolders.get(i).getBanner(), cellHolders.get(i).getTitleBase(), cellHolders.get(i).getTitle(), cellHolders.get(i).getSubTitle(), cellHolders.get(i).getCountDown(), cellHolders.get(i).getCountDownBase(), cellHolders.get(i).getRemind(), cellHolders.get(i).getHour(), cellHolders.get(i).getMinute(), cellHolders.get(i).getSecond());
                // The click goes on the overlay view, not on the cell root, and uses the same
                // index for tracking.
                bindItemClick(i,cellData.get(i),cellHolders.get(i).getClick());
            }
        }
    }

    /**
     * 设置标题样式
     *
     * @param data
     * @param title
     */
    private void applyTitleStyle(HomePageModulesDataBean data, TextView title) {
        // A missing title bean leaves the title view's text and colors exactly as the last bind
        // set them.
        TitleBean titleBean = data.getTitle();
        if (titleBean != null) {
            String text = titleBean.getText();
            // The text is set before layout so that the width measured in the listener fits this
            // text.
            title.setText(text);
            /**
             * 获取控件宽度
             */
            ViewTreeObserver vto = title.getViewTreeObserver();
            // Text coloring waits for a layout pass because the gradient must span the view's
            // measured width, which is unknown until then.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it styles the title only once per
                    // applyTitleStyle call.
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int width = title.getWidth();
                    int height = title.getHeight();
                    LogUtil.logDebug("HomeModuleCabinet4VH---tvTitle-width-->" + width);

                    String color_start = titleBean.getColor_start();
                    if (!TextUtils.isEmpty(color_start)) {
                        try {
                            // Color.parseColor throws IllegalArgumentException for strings it
                            // cannot parse; the catch below logs it and leaves the text color as
                            // it was.
                            int startColor = Color.parseColor(color_start);
                            String color_end = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(color_end)) {
                                int endColor = Color.parseColor(color_end);
                                // The horizontal text gradient runs from x = 0 to the measured
                                // width and repeats beyond it.
                                LinearGradient linearGradient = new LinearGradient(0,0,width,0,startColor,endColor, Shader.TileMode.REPEAT);
                                title.getPaint().setShader(linearGradient);
                                title.setText(text);
                            } else {
                                // Without an end color, the start color is used as a solid text
                                // color.
                                title.setTextColor(startColor);
                            }
                        } catch (Throwable e) {
                            LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });

            // The background is applied right away rather than after layout, because a
            // GradientDrawable stretches to whatever bounds the view gives it.
            String bg_start = titleBean.getBg_start();
            if (!TextUtils.isEmpty(bg_start)) {
                try {
                    int startColor = Color.parseColor(bg_start);
                    String bg_end = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bg_end)) {
                        int endColor = Color.parseColor(bg_end);
                        // The background gradient runs left to right from the start color to the
                        // end color.
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor,endColor});
                        title.setBackgroundDrawable(gradientDrawable);
                    } else {
                        title.setBackgroundColor(startColor);
                    }
                } catch (Throwable e) {
                    LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }
    }

    /**
     * 设置副标题样式
     *
     * @param data
     * @param subTitle
     */
    private void applySubTitleStyle(HomePageModulesDataBean data, TextView subTitle) {
        // The subtitle follows the same color rules as the title, but it is also hidden in three
        // cases: a countdown flag of 1, a missing bean or empty text.
        SubtitleBean subtitleBean = data.getSubtitle();
        int showCountDown = data.getShow_count_down();
        // show_count_down equal to 1 hides the subtitle whatever its text, giving that space to
        // the countdown.
        if (showCountDown == 1) {
            subTitle.setVisibility(View.GONE);
        } else {
            if (subtitleBean != null) {
                String text = subtitleBean.getText();
                // Empty text hides the view, so no colored background appears without text.
                if (TextUtils.isEmpty(text)) {
                    subTitle.setVisibility(View.GONE);
                } else {
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(text);
                    /**
                     * 获取控件宽度
                     */
                    ViewTreeObserver vto = subTitle.getViewTreeObserver();
                    // Deferred for the same reason as the title: the text gradient needs the
                    // measured width.
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            subTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            int width = subTitle.getWidth();
                            int height = subTitle.getHeight();
                            LogUtil.logDebug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);

                            String color_start = subtitleBean.getColor_start();
                            if (!TextUtils.isEmpty(color_start)) {
                                try {
                                    int startColor = Color.parseColor(color_start);
                                    String color_end = subtitleBean.getColor_end();
                                    if (!TextUtils.isEmpty(color_end)) {
                                        int endColor = Color.parseColor(color_end);
                                        LinearGradient linearGradient = new LinearGradient(0,0,width,0,startColor,endColor, Shader.TileMode.REPEAT);
                                        subTitle.getPaint().setShader(linearGradient);
                                        subTitle.setText(text);
                                    } else {
                                        subTitle.setTextColor(startColor);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }
                        }
                    });

                    // Background colors are parsed and applied right away, with the same gradient
                    // or solid-color rule as the title.
                    String bg_start = subtitleBean.getBg_start();
                    if (!TextUtils.isEmpty(bg_start)) {
                        try {
                            int startColor = Color.parseColor(bg_start);
                            String bg_end = subtitleBean.getBg_end();
                            if (!TextUtils.isEmpty(bg_end)) {
                                int endColor = Color.parseColor(bg_end);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor,endColor});
                                subTitle.setBackgroundDrawable(gradientDrawable);
                            } else {
                                subTitle.setBackgroundColor(startColor);
                            }
                        } catch (Throwable e) {
                            LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            } else {
                // With no subtitle bean, the view is hidden, so a recycled row never shows the
                // previous entry's subtitle.
                subTitle.setVisibility(View.GONE);
            }
        }
    }

    // ========= cell类封装 ==========

    class CabinetCell {
        /**
         * Holds all the views of one cell together with its current countdown timer; countDown is
         * the only field changed after bindCells wires the cell.
         */
        RelativeLayout itemBase;
        ConvenientBanner banner;
        LinearLayout titleBase;
        TextView title;
        TextView subTitle;
        /**
         * Timer now driving this cell's countdown; bindCountDown cancels it on the next bind.
         */
        CountDownTimerHelper countDown;
        LinearLayout countDownBase;
        TextView remind;
        TextView hour;
        TextView minute;
        TextView second;
        View click;

        public View getClick() {
            return click;
        }

        public void setClick(View click) {
            this.click = click;
        }

        public void setTitleBase(LinearLayout titleBase) {
            this.titleBase = titleBase;
        }

        public void setItemBase(RelativeLayout itemBase) {
            this.itemBase = itemBase;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public void setBanner(ConvenientBanner banner) {
            this.banner = banner;
        }

        /**
         * Called once while bindCells wires the cell, and again by saveCountDown each time a new
         * timer starts.
         */
        public void setCountDown(CountDownTimerHelper countDown) {
            this.countDown = countDown;
        }

        public RelativeLayout getItemBase() {
            return itemBase;
        }

        public void setCountDownBase(LinearLayout countDownBase) {
            this.countDownBase = countDownBase;
        }

        public void setSubTitle(TextView subTitle) {
            this.subTitle = subTitle;
        }

        public ConvenientBanner getBanner() {
            return banner;
        }

        public void setRemind(TextView remind) {
            this.remind = remind;
        }

        public LinearLayout getTitleBase() {
            return titleBase;
        }

        public void setHour(TextView hour) {
            this.hour = hour;
        }

        public TextView getTitle() {
            return title;
        }

        public void setMinute(TextView minute) {
            this.minute = minute;
        }

        public TextView getSubTitle() {
            return subTitle;
        }

        public void setSecond(TextView second) {
            this.second = second;
        }

        /**
         * Returns the timer that bindCountDown cancels before it creates a replacement.
         */
        public CountDownTimerHelper getCountDown() {
            return countDown;
        }

        public LinearLayout getCountDownBase() {
            return countDownBase;
        }

        public TextView getRemind() {
            return remind;
        }

        public TextView getHour() {
            return hour;
        }

        public TextView getMinute() {
            return minute;
        }

        public TextView getSecond() {
            return second;
        }
    }

    // ================================================================

    /**
     * 设置数据
     *
     * @param moduleListBean
     */
    public void setCountdownActive(boolean active) {
        // Stores the flag in initialized and does nothing else.
        initialized = active;
    }

    /**
     * Entry point for each bind: the name and layout info are stored first, then the container is
     * sized, then the cells are filled, and the module view is tracked last.
     */
    public void bindModule(HomePageModulesListBean moduleListBean) {
        moduleName = moduleListBean.getModule_name();
        moduleInfo = moduleListBean.getModule_info();
        // moduleInfo is read without a null check, so a module without layout info fails here.
        applyModuleLayout(moduleInfo);// 设置模版样式
        moduleData = moduleListBean.getModule_data();
        bindCells(moduleData);// 设置cell样式
        // Tracked once per bindModule call, so each rebind of a recycled row counts as another
        // view.
        TrackUtil.trackModuleShow(context, moduleName);
    }

    /**
     * Skips the reload while the presenter is already loading, so several cells finishing close
     * together cause only one refresh.
     */
    private void notifyCountDownFinished() {
        if(!presenter.loading){
            presenter.refreshModules();
        }
    }

}

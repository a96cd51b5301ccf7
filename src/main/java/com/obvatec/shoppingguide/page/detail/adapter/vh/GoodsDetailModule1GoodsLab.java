/*
 * Shows the promotional label strip at the top of the goods detail list and, on its right, one of
 * several optional panels. bindItem hands a DetailLabelHolder to bindLab, which sets the strip's
 * visibility, background colour and image, icon and caption, then picks the right panel from the
 * label's component code: nothing, a countdown, a sales ranking or an image. Each panel is
 * inflated fresh and replaces what the right area held before. The countdown runs on a
 * CountDownTimerHelper kept in a field, which startCountDown replaces on each countdown bind and
 * whose ticks stop once GoodsDetailPresenter.resumed is false. The two shown flags make the
 * background and icon images load at most once per holder.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.bean.DetailLabelBean;
import com.obvatec.shoppingguide.page.detail.model.DetailLabelHolder;
import com.obvatec.shoppingguide.page.detail.presenter.GoodsDetailPresenter;
import com.obvatec.shoppingguide.util.common.ColorUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.timer.CountDownTimerHelper;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.pinniuniu.guide.R;

public class GoodsDetailModule1GoodsLab extends RecyclerView.ViewHolder {

    /**
     * 标签布局
     */
    @Bind(R.id.relative_goods_detail_lab)
    RelativeLayout relative_goods_detail_lab;
    /**
     * 背景图
     */
    @Bind(R.id.iv_goods_detail_lab_bac)
    ImageView iv_goods_detail_lab_bac;
    /**
     * 标签图标
     */
    @Bind(R.id.iv_goods_detail_lab_icon)
    ImageView iv_goods_detail_lab_icon;
    /**
     * 标签描述
     */
    @Bind(R.id.tv_goods_detail_lab_remind)
    TextView tv_goods_detail_lab_remind;
    /**
     * 标签右侧布局区域
     */
    @Bind(R.id.linear_goods_detail_lab_right_base)
    LinearLayout linear_goods_detail_lab_right_base;
    /**
     * 倒计时相关
     */
    private CountDownTimerHelper countDownTimer;

    private Activity activity;
    /**
     * Application context, used for image loading and for inflating the right-panel layouts.
     */
    private Context context;

    /**
     * Set after the first icon load and never reset, so later binds skip the icon even if its URL
     * changes; the background flag below works the same way.
     */
    private boolean labIconShown = false;
    private boolean labBackShown = false;

    /**
     * The activity must be non-null, since its application context is read here; the annotated
     * fields are bound first so they are set before any bindItem call.
     */
    public GoodsDetailModule1GoodsLab(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * Cancels and drops any timer still running before creating the new one, so a rebind never
     * leaves two timers writing digits at once; lastMillis is the full length the new timer counts
     * down.
     */
    private void startCountDown(long lastMillis, final TextView hour, final TextView minute, final TextView second, final TextView millisecond) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimerHelper(lastMillis, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.logDebug("GoodsDetailModule1--visible-->" + GoodsDetailPresenter.resumed);
                if (countDownTimer != null) {
                    // Each tick reads the presenter's static resumed flag; once it is false the
                    // timer cancels itself and the digits freeze at their last value, and nothing
                    // here restarts it, so only a later bind that calls startCountDown again
                    // brings the display back.
                    if (!GoodsDetailPresenter.resumed) {
                        countDownTimer.cancel();
                    } else {
                        updateCountDownText(millisUntilFinished, hour, minute, second, millisecond);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    // On finish all four fields are set to zero through the same formatters the
                    // ticks use.
                    resetCountDownText(hour, minute, second, millisecond);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Only hour is null-checked; the four views come from the same inflated panel, so the others
     * are taken to be present whenever hour is.
     */
    private void resetCountDownText(TextView hour, TextView minute, TextView second, TextView millisecond) {
        if (hour != null) {
            hour.setText(NumUtil.padZero(0));
            minute.setText(NumUtil.padZero(0));
            second.setText(NumUtil.padZero(0));
            millisecond.setText(NumUtil.formatCentiseconds(0));
        }

    }

    private void updateCountDownText(long millisUntilFinished, TextView hour, TextView minute, TextView second, TextView millisecond) {
        // Splits the remaining time into hours, minutes, seconds and leftover milliseconds; e.g.
        // 3,723,450 ms gives 1 h, 2 min (123,450 / 60,000), 3 s (3,450 / 1,000) and 450 ms. Hours
        // are not capped at 24, so 30 hours left shows 30, as there is no day field.
        int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
        int minutes = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
        int seconds = (int) (millisUntilFinished % (1000 * 60) / 1000);
        // The leftover 0 to 999 milliseconds are what formatCentiseconds receives for the last
        // field.
        int ms = (int) (millisUntilFinished % 1000);
        if (hour != null) {
            hour.setText(NumUtil.padZero((int) hours));
            minute.setText(NumUtil.padZero((int) minutes));
            second.setText(NumUtil.padZero((int) seconds));
            millisecond.setText(NumUtil.formatCentiseconds((int) ms));
        }
    }

    /**
     * The visible flag is only logged; all binding goes through bindLab.
     */
    public void bindItem(DetailLabelHolder detailLabelHolder, boolean visible) {
        LogUtil.logDebug("GoodsDetailModule1GoodsLab--bindItem-visible-->" + visible);
        bindLab(detailLabelHolder);
    }

    private void bindLab(DetailLabelHolder labelHolder) {

        DetailLabelBean labelBean = labelHolder.getLabel();
        // A null label changes nothing and leaves the strip as an earlier bind left it; a
        // show_label of 1 shows it and any other value hides it.
        if (labelBean != null) {
            if (labelBean.getShow_label() == 1) {
                relative_goods_detail_lab.setVisibility(View.VISIBLE);

                //--背景色
                String bgColor = labelBean.getBg_color();
                if (!TextUtils.isEmpty(bgColor)) {
                    // Color.parseColor throws IllegalArgumentException on text it cannot read,
                    // such as a value without its leading '#'; the catch logs it and the strip
                    // keeps its previous background.
                    try {
                        int labBacColor = Color.parseColor(bgColor);
                        relative_goods_detail_lab.setBackgroundColor(labBacColor);
                    } catch (Throwable e) {
                        LogUtil.logError("GoodsDetailModule1GoodsLab---Exception--->" + e.getMessage());
                    }
                }
                //--背景图片
                String bgUrl = labelBean.getBg_image();
                LogUtil.logDebug("GoodsDetailModule1GoodsLab---setLab--bgUrl-->" + bgUrl);
                // Loads only when a URL is given and this holder has not loaded a background yet.
                if (!TextUtils.isEmpty(bgUrl) && !labBackShown) {
                    LogUtil.logDebug("GoodsDetailModule1GoodsLab---setLab--isLabBacShow-->" + labBackShown);
                    ImageLoader.loadImage(context, bgUrl, iv_goods_detail_lab_bac);
                    labBackShown = true;
                }
                //--icon
                String iconUrl = labelBean.getImage();
                LogUtil.logDebug("GoodsDetailModule1GoodsLab---setLab--iconUrl-->" + iconUrl);
                if (!TextUtils.isEmpty(iconUrl) && !labIconShown) {
                    LogUtil.logDebug("GoodsDetailModule1GoodsLab---setLab--isLabIconShow-->" + labIconShown);
                    ImageLoader.loadImage(context, iconUrl, iv_goods_detail_lab_icon);
                    labIconShown = true;
                }
                //--文案
                String labText = labelBean.getText();
                // An empty caption leaves the previous text, size and colour in place; size and
                // colour are each applied only when non-zero.
                if (!TextUtils.isEmpty(labText)) {
                    tv_goods_detail_lab_remind.setText(labText);
                    int labTextSize = labelBean.getText_font();
                    if (labTextSize != 0) {
                        // The int is taken as scaled pixels, the default unit of
                        // TextView.setTextSize.
                        tv_goods_detail_lab_remind.setTextSize(labTextSize);
                    }
                    // A result of 0 from ColorUtil.parseColor counts as no colour, so a fully
                    // transparent value can never be set on the caption.
                    int labTextColor = ColorUtil.parseColor(labelBean.getText_color());
                    if (labTextColor != 0) {
                        tv_goods_detail_lab_remind.setTextColor(labTextColor);
                    }
                }
                //--右侧区域
                int component = labelBean.getComponent();
                // Code 0 hides the right area, 2 shows the ranking panel, 1 the countdown and 3 an
                // image; any other code leaves the area as the previous bind left it.
                if (component == 0) {//无区域
                    linear_goods_detail_lab_right_base.setVisibility(View.GONE);
                } else if (component == 2) {//热销排名
                    linear_goods_detail_lab_right_base.setVisibility(View.VISIBLE);
                    // 创建布局参数
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Inflated without a parent, so the root's own layout attributes are not
                    // applied; the params built above give it wrap-content width and the area's
                    // full height.
                    View rankingView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_goods_detail_new_1_top_lab_right_ranking, null);
                    rankingView.setLayoutParams(mLayoutParams);
                    // Clearing first keeps rebinds from stacking one panel on another in the right
                    // area.
                    linear_goods_detail_lab_right_base.removeAllViews();
                    linear_goods_detail_lab_right_base.addView(rankingView);
                    //热销排名---上
                    TextView tv_goods_detail_lab_rank_remind = (TextView) rankingView.findViewById(R.id.tv_goods_detail_lab_rank_remind);
                    String rankTopText = labelBean.getRanking_top_text();
                    if (!TextUtils.isEmpty(rankTopText)) {
                        tv_goods_detail_lab_rank_remind.setText(rankTopText);
                        int rankTopTextSize = labelBean.getRanking_top_font();
                        if (rankTopTextSize != 0) {
                            tv_goods_detail_lab_rank_remind.setTextSize(rankTopTextSize);
                        }
                        int rankTopTextColor = ColorUtil.parseColor(labelBean.getRanking_top_color());
                        if (rankTopTextColor != 0) {
                            tv_goods_detail_lab_rank_remind.setTextColor(rankTopTextColor);
                        }
                    }
                    //热销排名---下
                    TextView tv_goods_detail_lab_rank_remind1 = (TextView) rankingView.findViewById(R.id.tv_goods_detail_lab_rank_remind1);
                    String rankBottomText = labelBean.getRanking_bottom_text();
                    if (!TextUtils.isEmpty(rankBottomText)) {
                        tv_goods_detail_lab_rank_remind1.setText(rankBottomText);
                        int rankBottomTextSize = labelBean.getRanking_bottom_font();
                        if (rankBottomTextSize != 0) {
                            tv_goods_detail_lab_rank_remind1.setTextSize(rankBottomTextSize);
                        }
                        int rankBottomTextColor = ColorUtil.parseColor(labelBean.getRanking_bottom_color());
                        if (rankBottomTextColor != 0) {
                            tv_goods_detail_lab_rank_remind1.setTextColor(rankBottomTextColor);
                        }
                    }
                } else if (component == 1) {//倒计时
                    linear_goods_detail_lab_right_base.setVisibility(View.VISIBLE);
                    // 创建布局参数
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    View countDownView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_goods_detail_new_1_top_lab_right_count_down, null);
                    countDownView.setLayoutParams(mLayoutParams);
                    linear_goods_detail_lab_right_base.removeAllViews();
                    linear_goods_detail_lab_right_base.addView(countDownView);
                    //倒计时---上
                    TextView tv_top_goods_countdown_remind = (TextView) countDownView.findViewById(R.id.tv_top_goods_countdown_remind);
                    // Same rules as the caption: empty text is skipped, and zero size or colour
                    // falls back to the new panel's layout values.
                    String countDownText = labelBean.getCount_down_text();
                    if (!TextUtils.isEmpty(countDownText)) {
                        tv_top_goods_countdown_remind.setText(countDownText);
                        int countDownTextSize = labelBean.getCount_down_font();
                        if (countDownTextSize != 0) {
                            tv_top_goods_countdown_remind.setTextSize(countDownTextSize);
                        }
                        int countDownTextColor = ColorUtil.parseColor(labelBean.getCount_down_color());
                        if (countDownTextColor != 0) {
                            tv_top_goods_countdown_remind.setTextColor(countDownTextColor);
                        }
                    }
                    //倒计时---下
                    TextView countdown_view_tv_hour = (TextView) countDownView.findViewById(R.id.countdown_view_tv_hour);
                    TextView countdown_view_tv_minute = (TextView) countDownView.findViewById(R.id.countdown_view_tv_minute);
                    TextView countdown_view_tv_second = (TextView) countDownView.findViewById(R.id.countdown_view_tv_second);
                    TextView countdown_view_tv_millisecond = (TextView) countDownView.findViewById(R.id.countdown_view_tv_millisecond);
                    //倒计时--开始倒计时
                    long endTimes = labelBean.getCount_down_end();
                    // The end value minus TimeUtil.getNowSeconds is multiplied by 1000 to give the
                    // timer its length in milliseconds; e.g. an end 120 ahead of now yields
                    // 120,000.
                    long intervalSecond = (endTimes - TimeUtil.getNowSeconds());
                    long intervalMillis = intervalSecond * 1000;
                    // Passing the four digit views just found makes the timer write into the panel
                    // just added, while startCountDown stops any timer still writing into an older
                    // one.
                    startCountDown(intervalMillis, countdown_view_tv_hour, countdown_view_tv_minute,
                            countdown_view_tv_second, countdown_view_tv_millisecond);
                    linear_goods_detail_lab_right_base.removeAllViews();
                    linear_goods_detail_lab_right_base.addView(countDownView);
                } else if (component == 3) {//图片
                    linear_goods_detail_lab_right_base.setVisibility(View.VISIBLE);
                    // 创建布局参数
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    View imgView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_goods_detail_new_1_top_lab_right_img, null);
                    imgView.setLayoutParams(mLayoutParams);
                    linear_goods_detail_lab_right_base.removeAllViews();
                    linear_goods_detail_lab_right_base.addView(imgView);

                    // The right image loads on every bind with a non-empty URL, unlike the
                    // background and icon, which the shown flags limit to once; an empty URL
                    // leaves the layout's own image.
                    ImageView iv_goods_detail_lab_right_img = (ImageView) imgView.findViewById(R.id.iv_goods_detail_lab_right_img);
                    String imgUrl = labelBean.getImage_right();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        ImageLoader.loadImage(context, imgUrl, iv_goods_detail_lab_right_img);
                    }
                }
            } else {
                // Hiding the strip leaves its right panel, its images and any running countdown as
                // they were.
                relative_goods_detail_lab.setVisibility(View.GONE);
            }
        }
    }
}

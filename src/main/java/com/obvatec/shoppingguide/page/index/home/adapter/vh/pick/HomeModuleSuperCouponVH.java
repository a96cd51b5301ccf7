/*
 * Renders the super-coupon home module: margins, title, a running claim total and a horizontal
 * goods list, then keeps the total climbing from server data. bindModule fills the views and seeds
 * the total from the subtitle. requestCouponTimes fetches time/count checkpoints, and startTimer
 * then posts a tick to the handler every 7 s. On each tick, setCouponTimesList finds the next
 * future checkpoint and shows the difference with a fade-in/fade-out overlay. The timer, the
 * subscription, pending handler posts and the requesting flag are shared state that the attach
 * listener tears down on detach and restarts on re-attach.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.home.IndexHomeFragment;
import com.obvatec.shoppingguide.page.index.home.adapter.RecHomePickSuperCouponGoodsAdapter;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户选货-超级券VH
 */
public final class HomeModuleSuperCouponVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_super_coupon_base)
    LinearLayout linear_home_modules_super_coupon_base;
    @Bind(R.id.linear_super_coupon_title_base)
    LinearLayout linear_super_coupon_title_base;
    @Bind(R.id.tv_super_coupon_title)
    TextView tv_super_coupon_title;
    /**
     * The overlay container and its "+N" text sit apart from the main total text, and they are
     * only visible while an increment animates.
     */
    @Bind(R.id.relative_super_coupon_times_add_base)
    RelativeLayout relative_super_coupon_times_add_base;
    @Bind(R.id.tv_super_coupon_get_times_add)
    TextView tv_super_coupon_get_times_add;
    @Bind(R.id.tv_super_coupon_get_times)
    TextView tv_super_coupon_get_times;
    @Bind(R.id.linear_super_coupon_goods_rec_base)
    LinearLayout linear_super_coupon_goods_rec_base;
    @Bind(R.id.recycler_super_coupon_goods)
    RecyclerView recycler_super_coupon_goods;
    /**
     * Application context, used only for the item decoration. The activity is kept for layout
     * managers, the adapter, request bodies and opening the detail screen.
     */
    private Context context;
    private Activity activity;
    private HomePageModulesListBean moduleBean;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;

    private SpaceItemDecoration spaceDecoration;
    private LinearLayoutManager goodsLayoutManager;
    private RecHomePickSuperCouponGoodsAdapter goodsAdapter;
    /**
     * Non-null while a tick schedule is running. The attach listener checks this to decide whether
     * polling must be restarted.
     */
    private Timer refreshTimer;
    private Subscription couponTimesSubscription;
    /**
     * Running claim total. It is raised at once when an increment is shown, but the on-screen text
     * only catches up when the fade-out ends. A value of 0 means unseeded, so setSuperCouponInfo
     * parses the subtitle on the next bind.
     */
    long couponTimes = 0;
    /**
     * Increment found by the latest tick. It is reset to 0 at the start of each scan, and 0 means
     * nothing to animate.
     */
    long addTimes = 0;
    Animation fadeInAnim, fadeOutAnim;


    /**
     * Binds the views, then clears polling state. Polling starts from bindModule or from a later
     * re-attach, because the attach listener requires moduleInfo to be set first.
     */
    public HomeModuleSuperCouponVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        spaceDecoration = new SpaceItemDecoration(context, 10022, 0);
        resetState();
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Resumes polling when the holder comes back on screen, but only for a bound
                // module and only when neither a timer nor a request is already active, so
                // repeated attaches don't stack requests.
                if (moduleInfo != null && refreshTimer == null && !requesting) {
                    requestCouponTimes();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Passing null drops every pending tick message and delayed retry on this handler,
                // so nothing fires while the view is off screen.
                handler.removeCallbacksAndMessages(null);
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                if (couponTimesSubscription != null) {
                    couponTimesSubscription.unsubscribe();
                    couponTimesSubscription = null;
                }
                // Cleared here because the unsubscribed request will never reach a callback that
                // clears it. Without this reset, the next attach could never request again.
                requesting = false;
            }
        });
    }


    /**
     * 设置超级券信息
     */
    private void setSuperCouponInfo() {
        if (moduleInfo != null) {
            //总base大小
            FrameLayout.LayoutParams baseLayPar = (FrameLayout.LayoutParams) linear_home_modules_super_coupon_base
                    .getLayoutParams();
            // The cast requires the base's parent to use FrameLayout params. Width fills the
            // parent and height wraps the content.
            baseLayPar.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            baseLayPar.width = FrameLayout.LayoutParams.MATCH_PARENT;
            //上下边距
            int marginTop = DisplayUtil.dpToPx(moduleInfo.getMargin_top());
            int marginBottom = DisplayUtil.dpToPx(moduleInfo.getMargin_bottom());
            moduleInfo.getMargin_left();
            moduleInfo.getMargin_right();
            baseLayPar.setMargins(0, marginTop, 0, marginBottom);
            LogUtil.logDebug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + marginTop);
            LogUtil.logDebug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + marginBottom);
            linear_home_modules_super_coupon_base.setLayoutParams(baseLayPar);

            //显示隐藏动画布局
            relative_super_coupon_times_add_base.setVisibility(View.GONE);
            //标题
            String title = moduleInfo.getTitle();
            // An empty title leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(title)) {
                tv_super_coupon_title.setText(title);
            }
            String subTitle = moduleInfo.getSubtitle();
            //刷新领取数量
            if (couponTimes == 0) {
                // Seeds the total only while it is 0. On a rebind with a non-zero total, the live
                // count is kept instead of falling back to the subtitle.
                couponTimes = NumUtil.parseLongSafe(subTitle);
                tv_super_coupon_get_times.setText(NumUtil.formatLongWithComma(couponTimes));
                // On first bind the checkpoint list is still the empty one from resetState, so no
                // increment is found. The overlay stays hidden and the first request goes out.
                setCouponTimesList();
            }
            //商品列表
            if (moduleData != null && moduleData.size() > 0) {
                // Only the first data entry's goods are shown.
                HomePageModulesDataBean moduleBean = moduleData.get(0);
                if (moduleBean != null) {
                    List<HomePageModulesDataBean.NormGoodsBean> goodsBeanList = moduleBean.getGoods_list();
                    setGoodsList(goodsBeanList);
                }
            }
        }
    }


    /**
     * 开启定时刷新器
     */
    private void startTimer() {
        // Cancels any earlier schedule so that only one timer posts ticks at a time.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        // Runs on the Timer's own thread, so it only sends message 0 and leaves the view work to
        // the handler. The first tick fires immediately (delay 0), then one follows every 7000 ms.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 7000);
    }


    /**
     * 初始动画
     */
    private void initAnimations() {
        // Created only when missing. resetAnimations replaces both each time an increment is
        // shown.
        if (fadeInAnim == null) {
            fadeInAnim = new AlphaAnimation(0f, 1f);
            fadeInAnim.setDuration(800);
        }
        if (fadeOutAnim == null) {
            fadeOutAnim = new AlphaAnimation(1f, 0.2f);
            fadeOutAnim.setDuration(800);
        }
    }

    /**
     * 重置动画
     */
    private void resetAnimations() {
        // Both animations are rebuilt on every call, replacing earlier instances along with their
        // listeners. The fade-in goes from 0 to 1 and the fade-out from 1 to 0.2, each over 800
        // ms.
        if (fadeInAnim != null) {
            fadeInAnim = null;
            fadeInAnim = new AlphaAnimation(0f, 1f);
            fadeInAnim.setDuration(800);
        } else {
            fadeInAnim = new AlphaAnimation(0f, 1f);
            fadeInAnim.setDuration(800);
        }
        if (fadeOutAnim != null) {
            fadeOutAnim = null;
            fadeOutAnim = new AlphaAnimation(1f, 0.2f);
            fadeOutAnim.setDuration(800);
        } else {
            fadeOutAnim = new AlphaAnimation(1f, 0.2f);
            fadeOutAnim.setDuration(800);
        }

        // Attaches the fade-in to the overlay that the caller has just made visible. The listeners
        // below chain fade-in, then fade-out, then a text update and hide, about 1.6 s in all.
        relative_super_coupon_times_add_base.setAnimation(fadeInAnim);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                relative_super_coupon_times_add_base.startAnimation(fadeOutAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The total text only catches up here, because couponTimes was already raised when
                // the overlay appeared. For example, a total of 1000 with +25 shows 1025 once the
                // fade-out ends.
                tv_super_coupon_get_times.setText(NumUtil.formatLongWithComma(couponTimes));
                relative_super_coupon_times_add_base.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Bound to the looper of the thread that built the holder. Timer ticks (message 0) run
     * setCouponTimesList there, and the delayed retries below are posted to it too.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setCouponTimesList();
            }
        }
    };

    /**
     * Time/count checkpoints from the last successful response. The list is replaced with an empty
     * one whenever a new request starts.
     */
    List<ResponseGetCouponTimes.DataBean.TotalSavingBean> couponTimesList = new ArrayList<>();

    private void setCouponTimesList() {
        LogUtil.logDebug("HomeModuleSuperCouponVH--setCouponTimesList--->");
        // Picks the first checkpoint whose time is after now and takes the difference from the
        // total. Example: total 1000, now T, checkpoints (T-5, 1010), (T+3, 1025), (T+10, 1040).
        // The first is skipped, the second gives addTimes 25, and the loop stops.
        long currentTime = TimeUtil.getCurrentTime();
        // Cleared first so that an empty list, or one with no future checkpoint, leaves 0. That
        // value makes setCouponTimesAddData fetch fresh data.
        addTimes = 0;
        if (couponTimesList == null) {
            requestCouponTimes();
            LogUtil.logDebug("HomeModuleSuperCouponVH--setCouponTimesList--->null");
        } else {
            if (couponTimesList.size() > 0) {
                for (int i = 0; i < couponTimesList.size(); i++) {
                    ResponseGetCouponTimes.DataBean.TotalSavingBean saveBean = new ResponseGetCouponTimes.DataBean
                            .TotalSavingBean();
                    saveBean = couponTimesList.get(i);
                    if (saveBean.getTime() > currentTime) {
                        addTimes = saveBean.getCoupon_num() - couponTimes;
                        LogUtil.logDebug("HomeModuleSuperCouponVH--setCouponTimesList--index-->" + i);
                        break;
                    }
                }
                LogUtil.logDebug("HomeModuleSuperCouponVH--setCouponTimesList--addTimes-->" + addTimes);
                setCouponTimesAddData();
            } else {
                LogUtil.logDebug("HomeModuleSuperCouponVH--setCouponTimesList--->size");
                setCouponTimesAddData();
            }
        }
    }

    /**
     * 设置领取次数增量数据
     */
    private void setCouponTimesAddData() {
        // Any non-zero difference, including a negative one, is shown and added to the total at
        // once. In the example above, the next tick (if still before T+3) computes 1025 − 1025 = 0
        // and takes the else branch.
        if (addTimes != 0) {
            relative_super_coupon_times_add_base.setVisibility(View.VISIBLE);
            resetAnimations();
            tv_super_coupon_get_times_add.setText("+" + addTimes);
            couponTimes += addTimes;
        } else {
            LogUtil.logDebug("HomeModuleSuperCouponVH--setCouponTimesAddData--addTimes->" + addTimes);
            relative_super_coupon_times_add_base.setVisibility(View.GONE);
            // requestCouponTimes cancels the running timer, so ticking stops until the response
            // decides whether to start it again.
            requestCouponTimes();
        }
    }

    /**
     * 补充领取次数数组
     */
    boolean requesting = false;

    /**
     * Stops the timer and empties the checkpoint list first, even while a request is already in
     * flight, so no tick works on old data. The network call itself only goes out when requesting
     * is false, which keeps at most one request outstanding.
     */
    private void requestCouponTimes() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        couponTimesList = new ArrayList<>();
        if (requesting == false) {
            requesting = true;
            //请求网络
            Map<String, Object> hashMap = new HashMap<>();
            // The route goes in the "r" parameter, URL-encoded, and buildRequestBody assembles the
            // body using the activity.
            hashMap.put("r", RequestBodyAssembler.urlEncode("modules/update-coupon-num"));
            // Runs the call on the io scheduler and delivers results on the Android main thread,
            // so the callbacks can touch views and the handler directly.
            couponTimesSubscription = ApiClient.create("http://api.shopping.example/").getCouponTimes(RequestBodyAssembler
                    .buildRequestBody(hashMap, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGetCouponTimes>() {
                @Override
                public void call(ResponseGetCouponTimes responseCouponTimes) {
                    if (responseCouponTimes != null) {
                        requesting = false;
                        int statusCode = responseCouponTimes.getStatus();
                        // Status 0 is success. Any other status schedules a retry after 12 s.
                        if (statusCode == 0) {
                            couponTimesList = responseCouponTimes.getData().getTotal_saving();
                            LogUtil.logDebug("HomeModuleSuperCouponVH--getCouponTimesList-couponTimesList--->" +
                                    couponTimesList.size());
                            // The last checkpoint is read as the highest count. If it exceeds the
                            // total, ticking starts; otherwise a new fetch runs in 30 s. With an
                            // empty list nothing is scheduled, so polling only resumes on a later
                            // re-attach.
                            if (couponTimesList != null && couponTimesList.size() > 0) {
                                //如果获取到得补领取次数节点最大值大于前当前领取次数
                                if (couponTimesList.get(couponTimesList.size() - 1).getCoupon_num() > couponTimes) {
                                    startTimer();
                                } else {
                                    //如果最大时间节点都小于当前领取次数则30S后在请求一次
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.logDebug("HomeModuleSuperCouponVH--statusCode-->" + 7000);
                                            requestCouponTimes();
                                        }
                                    }, 30000);
                                }
                            }
                        } else {
                            //去请求
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.logDebug("HomeModuleSuperCouponVH--statusCode-->" + 7000);
                                    requestCouponTimes();
                                }
                            }, 12000);
                        }
                    } else {
                        //去请求
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.logDebug("HomeModuleSuperCouponVH--responseUserCenter-->" + 7000);
                                requestCouponTimes();
                            }
                        }, 12000);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Cleared before the retry is scheduled so the delayed call can get through. A
                    // network error retries after 12 s, just like a bad status or a null response.
                    requesting = false;
                    LogUtil.logDebug("HomeModuleSuperCouponVH--HTTP_ERROR-->异常");
                    //网络不稳定去请求
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.logDebug("HomeModuleSuperCouponVH--HTTP_ERROR-->" + 7000);
                            requestCouponTimes();
                        }
                    }, 12000);
                    throwable.printStackTrace();
                }
            });
        }
    }


    private void setGoodsList(List<HomePageModulesDataBean.NormGoodsBean> goodsBeanList) {
        // A null or empty list leaves the previously shown goods in place.
        if (goodsBeanList != null && goodsBeanList.size() > 0) {
            //商品列表状态布局
            goodsLayoutManager = new LinearLayoutManager(activity);
            goodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_super_coupon_goods.setLayoutManager(goodsLayoutManager);
            // Removing before adding keeps exactly one copy of the same decoration on repeated
            // binds.
            recycler_super_coupon_goods.removeItemDecoration(spaceDecoration);
            recycler_super_coupon_goods.addItemDecoration(spaceDecoration);

            // The adapter, its click listener and the touch listener are created only once. Later
            // binds only hand the new goods to the existing adapter.
            if (goodsAdapter != null) {
                LogUtil.logDebug("HomeModuleSuperBrandVH---setSuperCouponData---->recHomePickSuperCouponGoodsAdapter!=null");
                goodsAdapter.setGoodsList(goodsBeanList);
            } else {
                LogUtil.logDebug("HomeModuleSuperBrandVH---setSuperCouponData---->recHomePickSuperCouponGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperCouponGoodsAdapter(activity, goodsBeanList);
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperCouponGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getItem(position);
                        // Opens the detail screen only when overdue is non-zero, passing the goods
                        // id and from-type 20011.
                        if (goodsBean.getOverdue() != 0) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(goodsBean.getId());
                            intentGoodsDetailBean.setFromType(20011);
                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                        }
                    }
                });
                recycler_super_coupon_goods.setAdapter(goodsAdapter);
                setGoodsTouchListener();
            }
        }
    }

    private void resetState() {
        // Also run from the constructor. It leaves couponTimes, the subscription and pending
        // handler posts untouched.
        couponTimesList = new ArrayList<>();
        addTimes = 0;
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * The bean must be non-null, since its getters are called directly. Animations are prepared
     * before setSuperCouponInfo lays out the views.
     */
    public void bindModule(HomePageModulesListBean homePageModulesListBean) {
        this.moduleBean = homePageModulesListBean;
        //模块信息
        moduleInfo = moduleBean.getModule_info();
        //模块数据
        moduleData = moduleBean.getModule_data();
        //数字开启动画
        initAnimations();
        setSuperCouponInfo();
    }

    @Override
    public void onClick(View v) {

    }


    public void setGoodsTouchListener() {
        //商品切换组件添加下拉刷新不跟随影响
        recycler_super_coupon_goods.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexHomeFragment.viewPager != null) {

                }
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // For touch events passing through the list, asks the home fragment's pager not to
                // intercept, so horizontal swipes scroll the goods instead of the pages. Returning
                // false leaves normal RecyclerView handling in place.
                if (IndexHomeFragment.viewPager != null) {
                    IndexHomeFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexHomeFragment.viewPager != null) {

                }
            }
        });
    }

}

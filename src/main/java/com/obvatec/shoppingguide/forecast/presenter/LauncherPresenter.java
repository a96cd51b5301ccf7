/*
 * Runs a launcher screen in three tab-driven phases. onTabShow starts requests that refresh the
 * stored app configuration and the aggregated categories, and reports device details once per app
 * version. Each records its outcome in a preference flag. onTabSelected animates the app name and
 * starts a countdown that opens IndexActivity. It also fetches start-page ads, whose show and
 * click counts are kept in a local table. onTabHide loads guide pages. Every request is observed
 * on the main thread and added to the CompositeSubscription from the view; the countdown Timer is
 * added too, so one unsubscribe stops it all.
 */
package com.obvatec.shoppingguide.forecast.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvatec.shoppingguide.adapter.PagerLauncherGuideAdapter;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.StartPageBiz;
import com.obvatec.shoppingguide.biz.TodayClassifyBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.biz.api.StartPageDao;
import com.obvatec.shoppingguide.biz.api.TodayClassifyDao;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.prefs.PostAppInfoPrefs;
import com.obvatec.shoppingguide.prefs.PushInitPrefs;
import com.obvatec.shoppingguide.forecast.presenter.contract.ILauncherPresenter;
import com.obvatec.shoppingguide.model.StartPageBean;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.model.db.Start_Page;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.model.response.ResponseAppConfig;
import com.obvatec.shoppingguide.model.response.ResponseLauncherGuide;
import com.obvatec.shoppingguide.model.response.ResponseMessage;
import com.obvatec.shoppingguide.model.response.ResponseStartPage;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.ui.activity.view.HomeTabView;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneInfo;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LauncherPresenter implements ILauncherPresenter {

    // 引导页适配器
    PagerLauncherGuideAdapter guideAdapter;
    // App 配置信息
    private App_Config appConfig;
    // 自定义查询类别 model
    private List<Today_Classify> todayClassifies = new ArrayList<>();
    // 开屏 页 对象
    private Start_Page startPage;
    // app配置接口 实例
    private AppConfigDao configDao;
    // 开屏页接口 实例
    private StartPageDao startPageDao;
    // 今日推荐接口 实例
    private TodayClassifyDao classifyDao;
    // 开屏页 对象
    private List<StartPageBean> startPageBeans;

    // 数据库中的开屏页对象
    private List<Start_Page> cachedStartPages;

    // 开屏页 对象集合
    private List<Start_Page> startPages;

    // 启动页 视图 view
    private HomeTabView view;
    // 程序启动页 所在的 Activity
    private Activity activity;
    // view 上下文
    private Context context;
    // 网络请求管理容器
    protected rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * All three DAOs are created up front because the network callbacks write to them.
     * subscriptions is taken from view.getPresenter(), so the view owns the container that every
     * request and the countdown timer are added to.
     */
    public LauncherPresenter(HomeTabView view) {
        this.view = view;
        this.activity = view.getActivity();
        context = activity.getApplicationContext();
        this.configDao = new AppConfigBiz();
        this.startPageDao = new StartPageBiz();
        this.classifyDao = new TodayClassifyBiz();
        this.subscriptions = view.getPresenter();
    }

    // 计数 开屏 计时 秒数
    private int countdown;
    // 计时 任务
    private Timer timer;
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the presenter; the Timer thread posts counts to it. Starting from 4, the ticks are 4, 3 and
     * 2, which are shown in the count view. Then comes 1, which shows 1, opens IndexActivity and
     * cancels the timer, about three seconds after the first tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 开屏 读秒结束
                view.getCountView().setText(msg.what + "");
                //关闭开屏页面
                goToIndex();
                timer.cancel();
            } else if (msg.what >= 0) {
                // 开屏在读秒
                if (view.getCountView() == null) {
                    // Ticks are dropped if the count view is gone; the final tick of 1 reads the
                    // count view without this check.
                    return;
                }
                view.getCountView().setText(msg.what + "");
            }
        }
    };

    /**
     * 初始化 配置信息
     */
    private void initAppConfig() {

        // 提醒 使用 SP 存值为 0
        AppConfigPrefs.setAppConfigStatus(0);

        // 头信息 参数
        Map<String, Object> stMap = new HashMap<>();
        // The flag was reset to 0 just before this request. It reads 1 only after a response with
        // data has been stored; a pending, empty or failed request leaves 0. The "r" entry names
        // the server route, and RequestBodyAssembler builds the body from this map and the
        // activity.
        stMap.put("r", RequestBodyAssembler.urlEncode("center/initial-config"));

        // 网络请求
        Subscription subscription = ApiClient.create("http://api.service.example/")
                .getAppConfig(RequestBodyAssembler.buildRequestBody(stMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseAppConfig>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseAppConfig responseAppConfig) {
                        if (null != responseAppConfig) {

                            if (null != responseAppConfig.getData()) {

                                // Old rows are deleted before the save, so the table holds only
                                // the latest configuration; AboutUsPresenter reads it back as the
                                // first row by id.
                                configDao.deleteAll();

                                // 获取 配置信息 封装成对象 存入本地数据库 保存 SP 值 为 1
                                appConfig = responseAppConfig.getData();
                                configDao.save(appConfig);

                                // Set only after the save, so a status of 1 means the row is
                                // already in the database.
                                AppConfigPrefs.setAppConfigStatus(1);

                                // The saving figure is also copied into preferences, so it can be
                                // read without a database query.
                                AppConfigPrefs.setUserSaveMoney(appConfig.getSaving());
                                LogUtil.logDebug("LauncherAcPresenter_initAppConfig_call" +
                                        "-app_config_status--->1");

                            } else {
                                // 存储 配置状态 SP 值 为 0；失败状态 或 为null 初始化默认值；
                                AppConfigPrefs.setAppConfigStatus(0);
                                LogUtil.logDebug("LauncherAcPresenter_initAppConfig_call" +
                                        "-app_config_status--->0");
                            }
                        } else {
                            // 存储 配置状态 SP 值 为 0；失败状态 或 为null 初始化默认值；
                            AppConfigPrefs.setAppConfigStatus(0);

                            LogUtil.logDebug("LauncherAcPresenter_initAppConfig_call" +
                                    "-app_config_status--->0");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // 存储 配置状态 SP 值 为 0；失败状态 或 为null 初始化默认值；
                        AppConfigPrefs.setAppConfigStatus(0);

                        // A failure keeps the previously stored configuration rows; only the flag
                        // drops to 0.
                        throwable.printStackTrace();

                        LogUtil.logDebug("LauncherAcPresenter_initAppConfig_call--HTTP_ERROR" +
                                "-->异常");
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * 自定义查询 - 聚合类目
     */
    private void initTodayClassify() {

        // 提醒 使用 SP 存值为0
        PushInitPrefs.setTodayClassifyStatus(0);

        // 头信息 参数
        Map<String, Object> stMap = new HashMap<>();
        // Same request pattern as initAppConfig, for the aggregated-category route with type "1".
        stMap.put("r", RequestBodyAssembler.urlEncode("home/agg-class"));
        stMap.put("type", RequestBodyAssembler.urlEncode("1"));

        // 网络请求
        Subscription subscription =
                ApiClient.create("http://api.service.example/")
                        .getCategoryPro(RequestBodyAssembler.buildRequestBody(stMap, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseCategoryPro>() {


                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ResponseCategoryPro responseTodayClassify) {
                                if (null != responseTodayClassify) {

                                    List<ResponseCategoryPro.DataBean> list =
                                            responseTodayClassify.getData();

                                    // An empty list counts as failure: the flag stays 0 and the
                                    // previously cached categories are left in the table.
                                    if (list.size() > 0) {

                                        List<Today_Classify> todayClassifies = new ArrayList<>();

                                        for (int i = 0; i < list.size(); i++) {

                                            ResponseCategoryPro.DataBean bean = list.get(i);

                                            Today_Classify todayClassify = new Today_Classify();
                                            todayClassify.setCid(bean.getCid());
                                            todayClassify.setIcon(bean.getIcon());
                                            todayClassify.setTitle(bean.getName());
                                            todayClassify.setApp_pic(bean.getBanner());
                                            // The nested sub-class list becomes one JSON string
                                            // via Gson, so it fits a single column of
                                            // Today_Classify.
                                            todayClassify.setSubclass(new com.google.gson.Gson().toJson(bean.getSub_class()));

                                            todayClassifies.add(todayClassify);
                                        }

                                        // The local list replaces the field only after every item
                                        // converts, so the field never holds a half-built list.
                                        LauncherPresenter.this.todayClassifies = todayClassifies;

                                        // 缓存本地 APP 为用户的 聚合类目 交互数据；
                                        classifyDao.deleteAll();
                                        // Delete-then-save replaces the whole cache with this
                                        // response; the flag is set to 1 only after the save.
                                        classifyDao.saveAll(LauncherPresenter.this.todayClassifies);

                                        // 存储 聚合类目 SP 状态值 为 1；失败状态 或 为null 初始化默认值；
                                        PushInitPrefs.setTodayClassifyStatus(1);

                                        LogUtil.logDebug("LauncherAcPresenter_initAppTodayClassify_call" +
                                                "---->1");
                                    } else {
                                        // 存储 配置状态 SP 值 为 0；失败状态 或 为null 初始化默认值；
                                        PushInitPrefs.setTodayClassifyStatus(0);
                                        LogUtil.logDebug("LauncherAcPresenter_initAppTodayClassify_call" +
                                                "---->0");
                                    }

                                } else {
                                    // 存储 配置状态 SP 值 为 0；失败状态 或 为null 初始化默认值；
                                    PushInitPrefs.setTodayClassifyStatus(0);
                                    LogUtil.logDebug("LauncherAcPresenter_initAppTodayClassify_call" +
                                            "---->0");

                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // 存储 配置状态 SP 值 为 0；失败状态 或 为null 初始化默认值；
                                PushInitPrefs.setTodayClassifyStatus(0);

                                throwable.printStackTrace();

                                LogUtil.logDebug("LauncherAcPresenter_initAppTodayClassify_call--HTTP_ERROR" +
                                        "-->异常");
                            }
                        });

        subscriptions.add(subscription);
    }

    /**
     * 设置动画标题
     */
    private void showTitle() {
        // The animated and the plain title are set only when the title view exists. Both get the
        // same app name, and the animated one scales it in.
        if (view.getTitleView() != null) {

            // 缩放 动画
            view.getAnimatedTitle().setAnimateType(com.hanks.htextview.HTextViewType.SCALE);

            view.getAnimatedTitle().animateText(AppConfig.getAppName());
            view.getTitleView().setText(AppConfig.getAppName());
        }
    }

    /**
     * 开屏 广告 网络加载
     */
    private void loadStartPages() {

        // Today's date string serves twice: it filters the cache read before the request and
        // stamps each new row's save_time. Rows match by exact string equality, so rows from other
        // days are neither read here nor inherited.
        final String today = DateOperateUtils.getToday();

        // 从本地 查询出 当前日期 存储的 开屏页对象
        cachedStartPages = startPageDao.findAll("save_time =  '" + today + "' ",
                " id ");

        // 头信息 参数
        Map<String, Object> stMap = new HashMap<>();
        // The cached rows were read before this request, so their counters are available when the
        // response is merged.
        stMap.put("r", RequestBodyAssembler.urlEncode("home/start-page"));

        // 获取 开屏 接口
        Subscription subscription =
                ApiClient.create("http://api.service.example/")
                        .getStartPage(RequestBodyAssembler.buildRequestBody(stMap, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseStartPage>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ResponseStartPage result) {
                                if (null != result) {
                                    // Only status 0 is handled as data; anything else is just
                                    // logged.
                                    if (result.getStatus() == 0) {

                                        startPageBeans = result.getData();
                                        startPages = new ArrayList<>();

                                        for (StartPageBean bean : startPageBeans) {

                                            Start_Page page = new Start_Page();
                                            page.setImage(bean.getImage());
                                            page.setType(bean.getType());
                                            page.setUrl(bean.getUrl());
                                            page.setSave_time(today);
                                            page.setPriority(bean.getPriority());
                                            page.setPage_id(bean.getPage_id());
                                            page.setCi(bean.getCi());
                                            page.setCn(bean.getCn());

                                            // Counters come from the cached row for today with the
                                            // same page_id, so a refresh keeps the day's
                                            // statistics. For example, a page shown 3 times keeps
                                            // show_times 3. A page not cached today starts from
                                            // the defaults of a new Start_Page.
                                            for (Start_Page startPage : cachedStartPages) {
                                                if (startPage.getPage_id() == bean.getPage_id()) {
                                                    // 如果此开屏 是 已缓存的开屏页；在进行本地下载时 继承 本地库中 本开屏页 的 统计数据；
                                                    LogUtil.logDebug("LauncherAcPresenter_setImageGoodsData_call" +
                                                            "--start_page_id-->" +
                                                            startPage.getPage_id());
                                                    page.setClick_times(startPage.getClick_times());
                                                    page.setShow_times(startPage.getShow_times());
                                                    startPage.getClick_times();
                                                }
                                            }
                                            startPages.add(page);
                                        }

                                        // 清理 表中所有数据 重新 save
                                        startPageDao.deleteAll();
                                        // Every row is replaced, including rows from earlier days,
                                        // so only this response's pages remain.
                                        startPageDao.saveAll(startPages);

                                        // 查询库中 当前日期 的 全部 开屏页 并 按照 优先级 排序
                                        List<Start_Page> pages = new ArrayList<>();
                                        // The reload orders today's rows by priority, and that
                                        // order decides which page is shown.
                                        cachedStartPages = startPageDao.findAll("save_time =  '" +
                                                today + "' ", " priority ");

                                        // A type-2 page with no clicks and fewer than 5 shows is
                                        // added twice in a row; every page is added at least once.
                                        for (Start_Page startPage : cachedStartPages) {
                                            Start_Page page = new Start_Page();

                                            // 如果 是 分享页
                                            if (startPage.getType() == 2) {
                                                // 且点击次数 在 1次 内 并 展示次数 在5 次 内 额外 存入 集合
                                                if (startPage.getClick_times() < 1 &&
                                                        startPage.getShow_times() < 5) {
                                                    pages.add(startPage);
                                                }
                                            }

                                            // 所有开屏页 均 存入 集合
                                            pages.add(startPage);
                                        }
                                        // 取 集合中 第一个 开屏页
                                        if (pages.size() > 0) {
                                            // The first element is always the first row in
                                            // priority order, whether or not it was added twice.
                                            // If no rows exist, the startPage field keeps its
                                            // previous value, null on the first run, and no image
                                            // is loaded.
                                            startPage = pages.get(0);
                                        }

                                        // 如果 开屏页 对象 不为空
                                        if (startPage != null) {

                                            LogUtil.logDebug("LauncherAcPresenter_setImageGoodsData_call" +
                                                    "--click_times-->" +
                                                    startPage.getClick_times());
                                            LogUtil.logDebug("LauncherAcPresenter_setImageGoodsData_call" +
                                                    "--show_times-->" +
                                                    startPage.getShow_times());

                                            String imageUrl = startPage.getImage();
                                            WeakReference<ImageView> reference =
                                                    new WeakReference<>(view.getLogoView());
                                            // The view is read once, right away, to build the
                                            // Glide target; the weak reference is not kept beyond
                                            // this method.
                                            ImageView logoView = reference.get();

                                            // Glide.with gets the application context, so the load
                                            // follows the application lifecycle, not the
                                            // activity's.
                                            Glide.with(context)
                                                    .load(ImageLoader.formatUrl(imageUrl))
                                                    .centerCrop()
                                                    .crossFade()
                                                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget
                                                            (logoView) {
                                                        @Override
                                                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                                                      com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                                            super.onResourceReady(resource, glideAnimation);

                                                            // The view is checked again because the image can
                                                            // arrive after the launcher has left the screen.
                                                            if (LauncherPresenter.this.view.getLogoView() == null) {
                                                                return;
                                                            }

                                                            // 在下载图片成功时 累加 显示次数 + 1
                                                            String where = "page_id = '" + startPage.getPage_id() + "'";
                                                            ContentValues values = new ContentValues();
                                                            // show_times is stored as the in-memory count plus
                                                            // one; a row loaded with 4 becomes 5. The in-memory
                                                            // object keeps its old count.
                                                            values.put("show_times", startPage.getShow_times() + 1);
                                                            startPageDao.update(values, where);

                                                            // The click listener is set only once the image is
                                                            // ready, so the ad cannot be opened before it
                                                            // appears.
                                                            LauncherPresenter.this.view.getLogoView().setOnClickListener(
                                                                    new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // 执行 开屏页 点击事件
                                                                            openStartPage(startPage);
                                                                        }
                                                                    });
                                                        }
                                                    });
                                        }
                                    } else {
                                        // A non-zero status leaves the table untouched and loads
                                        // no image.
                                        LogUtil.logDebug("LauncherAcPresenter_setImageGoodsData_call" +
                                                "--getStatus-->" +
                                                result.getStatus());
                                    }
                                }
                            }


                            @Override
                            public void onError(Throwable throwable) {
                                // On a network error the table and the logo view stay as they
                                // were, and the countdown still runs.
                                throwable.printStackTrace();
                                LogUtil.logDebug("LauncherAcPresenter_setImageGoodsData_call" +
                                        "--HTTP_ERROR-->异常");
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * 打开 开屏页 并做统计
     */
    private void openStartPage(Start_Page page) {

        LogUtil.logDebug("LauncherAcPresenter_onImageClick"
                + "--ci-cn->" + page.getCi() + "--" + page.getCn());

        // Types 1 and 2 do the same thing and differ only in the to_type value passed on. Any
        // other type does nothing, and the countdown goes on to the normal entry.
        if (page.getType() == 1) {
            // 拿取 页面 Url 链接
            Intent intent = new Intent(activity, IndexActivity.class);
            // from_type 1 marks entry through a start page, as opposed to goToIndex, which passes
            // 0.
            intent.putExtra("from_type", 1);
            // 跳转 页面 路径 标识
            intent.putExtra("to_type", page.getType());
            intent.putExtra("to_url", page.getUrl());

            String where = "page_id = '" + page.getPage_id() + "'";
            ContentValues values = new ContentValues();
            values.put("click_times", page.getClick_times() + 1);
            // click_times is written as the in-memory count plus one, the same way show_times is
            // written after a load.
            startPageDao.update(values, where);

            // 拿到 页面 Url 链接 后 取消计时
            timer.cancel();

            // The timer is cancelled before this, so later ticks cannot open IndexActivity a
            // second time. finish removes the launcher from the back stack.
            activity.startActivity(intent);
            activity.finish();

        } else if (page.getType() == 2) {

            // 拿取 页面 Url 链接
            Intent intent = new Intent(activity, IndexActivity.class);
            intent.putExtra("from_type", 1);
            // 跳转 页面 路径 标识
            intent.putExtra("to_type", page.getType());
            intent.putExtra("to_url", page.getUrl());

            String where = "page_id = '" + page.getPage_id() + "'";
            ContentValues values = new ContentValues();
            values.put("click_times", page.getClick_times() + 1);
            startPageDao.update(values, where);

            // 拿到 页面 Url 链接 后 取消计时
            timer.cancel();

            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * 进入首页 Activity
     */
    private void goToIndex() {

        Intent intent = new Intent(activity, IndexActivity.class);
        // from_type 0 marks a plain entry from the countdown or the skip click, with no target
        // page.
        intent.putExtra("from_type", 0);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 跳过 文案 倒计时
     */
    private void startCountdown() {
        // The count starts at 4, so the messages sent are 4, 3, 2 and then 1. The handler acts on
        // 1.
        countdown = 4;
        timer = new Timer();
        // Wrapping the cancel in a Subscription ties the Timer to the shared container:
        // unsubscribing it stops the countdown as well as the requests.
        subscriptions.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                timer.cancel();
            }
        }));
        // The first run is immediate and then every 1000 ms. countdown-- sends the current value
        // and then decrements it on the timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);

        // The skip handler is bound after the timer exists, because its click cancels that timer.
        bindSkipClick();
    }

    /**
     * 点击跳过
     */
    private void bindSkipClick() {

        view.getContainerLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops further ticks before the activity is left.
                timer.cancel();
                goToIndex();
            }
        });
    }

    /**
     * 显示默认 图片引导页
     */
    private void showDefaultGuide() {
        //引导图片资源
        List<Integer> image = new ArrayList<Integer>();
        // The three local guide images, in display order.
        image.add(R.drawable.image_guide1);
        image.add(R.drawable.image_guide2);
        image.add(R.drawable.image_guide3);

        // 引导页适配器
        guideAdapter = new PagerLauncherGuideAdapter(activity, null, image);

        // The adapter gets null for network URLs, so only the local drawables are available to it.
        // The tab indicator is bound to the same pager after the adapter is set.
        view.getViewPager().setAdapter(guideAdapter);
        view.getTabLayout().setViewPager(view.getViewPager(), null);
    }

    /**
     * 加载 引导页
     */
    private void loadGuidePages() {
        // 参数
        Map<String, Object> stMap = new HashMap<>();
        // Same request pattern as the other loaders, for the guide-page route.
        stMap.put("r", RequestBodyAssembler.urlEncode("home/introduce-pages"));
        Subscription subscription =
                ApiClient.create("http://api.service.example/")
                        .getLauncherGuide(RequestBodyAssembler.buildRequestBody(stMap, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseLauncherGuide>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ResponseLauncherGuide responseLauncherGuide) {

                                if (responseLauncherGuide != null) {

                                    ResponseLauncherGuide.DataBean bean =
                                            responseLauncherGuide.getData();
                                    if (null != bean) {
                                        // Server images are used only when the reported version is
                                        // above 2. For example, version 3 uses them, while version
                                        // 2, a null bean or a null response fall back to
                                        // showDefaultGuide.
                                        if (bean.getVersion() > 2) {

                                            List<String> imageUrl = new ArrayList<>();

                                            // 引导网络图片资源
                                            imageUrl = bean.getImages();
                                            //引导本地图片资源
                                            List<Integer> image = new ArrayList<>();
                                            image.add(R.drawable.image_guide1);
                                            image.add(R.drawable.image_guide2);
                                            image.add(R.drawable.image_guide3);

                                            // 引导页适配器
                                            guideAdapter = new PagerLauncherGuideAdapter
                                                    (activity, imageUrl, image);

                                            view.getViewPager().setAdapter(guideAdapter);
                                            view.getTabLayout().setViewPager(view.getViewPager(),
                                                    null);
                                        } else {
                                            showDefaultGuide();
                                        }
                                    } else {
                                        showDefaultGuide();
                                    }
                                } else {
                                    showDefaultGuide();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                                // A network error also shows the default guide, so the pager is
                                // never left without an adapter.
                                showDefaultGuide();

                                throwable.printStackTrace();

                            }
                        });
        subscriptions.add(subscription);
    }

    @Override
    public void onTabShow() {
        // The three requests are independent and run at the same time; each records its own
        // outcome.
        initAppConfig();
        initTodayClassify();
        feedbackPhoneInfo();
    }

    @Override
    public void onTabSelected() {
        // The countdown starts before the ad request, so navigation happens on time however slow
        // the ad response is.
        showTitle();
        startCountdown();
        loadStartPages();
    }

    @Override
    public void onTabHide() {
        // Guide pages are fetched only in this phase, separate from the ad flow.
        loadGuidePages();
    }

    /**
     * 反馈 机型基本配置信息 给服务器
     * 有 PostAppInfoPrefs 储存获取 版本号值；
     */
    public void feedbackPhoneInfo() {//imei  需要pms权限

        int postInfoBackStatus =
                PostAppInfoPrefs.getCurrentVersionCode();

        LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo--postInfoBackStatus-->" +
                postInfoBackStatus);
        LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo--AppVersionCode-->" +
                AppConfig.getAppVersionCode());

        // A report is sent only when the stored version differs from the running one. A stored 0
        // after a failure against a current 12 triggers a report. After a success both values
        // match, and no report is sent until the app version changes.
        if (postInfoBackStatus != AppConfig.getAppVersionCode()) {

            // Each PhoneInfo call first gives the singleton the context or system service it reads
            // from.
            String phoneImei = PhoneInfo.getInstance().initTelephonyManager(context).getDeviceId();
            LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo--phoneImei-->" + phoneImei);

            String phoneModel = PhoneInfo.getInstance().setContext(context).getDeviceModel();
            LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo--phoneModel-->" + phoneModel);

            String phoneOs = PhoneInfo.getInstance().setContext(context).getOsVersion();
            LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo--phoneOs-->" + phoneOs);

            String phoneResolution = PhoneInfo.getInstance().initWindowManager(context).getScreenResolution();
            int phoneVersion = AppConfig.getAppVersionCode();

            LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo--phoneResolution1-->" + phoneResolution);

            // Every field must be non-empty, otherwise nothing is sent and the stored version
            // stays as it was, so the next call tries again.
            if (!TextUtils.isEmpty(phoneImei) && !TextUtils.isEmpty(phoneModel) && !TextUtils.isEmpty(phoneOs)
                    && !TextUtils.isEmpty(phoneResolution) && !TextUtils.isEmpty(phoneVersion + "")) {

                // 头信息 参数
                Map<String, Object> stMap = new HashMap<>();
                stMap.put("r", RequestBodyAssembler.urlEncode("center/count"));

                stMap.put("imei", RequestBodyAssembler.urlEncode(phoneImei));
                stMap.put("models", RequestBodyAssembler.urlEncode(phoneModel));
                stMap.put("phone_os", RequestBodyAssembler.urlEncode(phoneOs));
                stMap.put("resolution", RequestBodyAssembler.urlEncode(phoneResolution));
                stMap.put("version", RequestBodyAssembler.urlEncode(phoneVersion + ""));

                // 发起 网络请求
                Subscription subscription = ApiClient.create("http://api.service.example/")
                        .getMessageL(RequestBodyAssembler.buildRequestBody(stMap, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseMessage>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(ResponseMessage result) {
                                if (null != result) {
                                    // Status 0 with a message stores the current version and stops
                                    // future reports for this version. Status 0 with an empty list
                                    // writes 0 so the report is retried.
                                    if (result.getStatus() == 0) {

                                        if (result.getData().size() > 0) {

                                            // 请求 发送至服务端 成功 记录 当前 版本号
                                            PostAppInfoPrefs.setCurrentVersionCode
                                                    (AppConfig.getAppVersionCode());

                                            LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo_call" +
                                                    "--Msg-->" +
                                                    ((com.obvatec.shoppingguide.model.Message) result.getData().get(0)).getMsg());

                                        } else {
                                            // 存储 状态值 为 0；失败状态 或 为null 初始化默认值；
                                            PostAppInfoPrefs.setCurrentVersionCode(0);
                                        }
                                    } else {
                                        // A non-zero status with a message is only logged and
                                        // leaves the stored version untouched. With an empty list
                                        // it writes 0.
                                        if (result.getData().size() > 0) {
                                            LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo_call" +
                                                    "--Msg-->" +
                                                    ((com.obvatec.shoppingguide.model.Message) result.getData().get(0)).getMsg());
                                        } else {
                                            // 存储 状态值 为 0；失败状态 或 为null 初始化默认值；
                                            PostAppInfoPrefs.setCurrentVersionCode(0);
                                        }
                                    }
                                } else {
                                    // 存储 状态值 为 0；失败状态 或 为null 初始化默认值；
                                    PostAppInfoPrefs.setCurrentVersionCode(0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.logDebug("LauncherAcPresenter_feedbackPhoneInfo_call" +
                                        "---HTTP_ERROR->异常");
                                e.printStackTrace();
                                // 存储 状态值 为 0；失败状态 或 为null 初始化默认值；
                                PostAppInfoPrefs.setCurrentVersionCode(0);
                            }
                        });
                // The report is added to the shared container only when it was actually sent.
                subscriptions.add(subscription);
            }
        }
    }
}

package com.obvatec.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.xckj.stat.sdk.agent.AnalyticsAgent;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面基类: onCreate 里依次取启动 Intent、页面标记、布局、绑定控件、Presenter、控件、监听和数据;
 * onResume/onPause 做页面统计(类名 + 页面标记), onDestroy 取消本页的订阅.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Intent intent;
    protected Intent pageIntent;
    // 本页网络请求的订阅, 页面销毁时统一取消
    protected CompositeSubscription dataHolder;
    // 页面统计标记, 一般为 "_" + intent 里的 tag/地址
    protected String pageTag;
    protected String tag;
    protected String pageName;
    protected String cacheKey;
    protected String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = pageIntent = getIntent();
        dataHolder = new CompositeSubscription();
        ActivityStack.getInstance().add(this);

        clearUrl();
        initExtras();
        initTag();
        initPageTag();
        initPageName();
        initCacheKey();

        int layoutId = getLayoutId();
        setContentView(layoutId != 0 ? layoutId : getLayoutResId());
        ButterKnife.bind(this);

        initBackground();
        initTitle();
        initTitle(savedInstanceState);
        initPresenter();
        createPresenter();

        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        init(savedInstanceState);
        initTabs(savedInstanceState);
        initView();
        initViews();
        initWidgets();
        onPrepareViews();

        initListener();
        initListeners();
        initEvent();
        initEvents();
        initEvents(savedInstanceState);
        bindClickListeners(savedInstanceState);

        initData(savedInstanceState);
        initData();
        onPrepareData();
        loadData();
        loadDataOnStart();
        loadDataIfEmpty();
        onEmptyHook();
        onPostInit();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    protected void clearUrl() {
    }

    protected void initExtras() {
    }

    protected void initTag() {
    }

    protected void initPageTag() {
    }

    protected void initPageName() {
    }

    protected void initCacheKey() {
    }

    protected void initBackground() {
    }

    protected void initTitle() {
    }

    public void initTitle(Bundle savedInstanceState) {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void initTabs(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initWidgets() {
    }

    protected void onPrepareViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initEvent() {
    }

    protected void initEvents() {
    }

    public void initEvents(Bundle savedInstanceState) {
    }

    public void bindClickListeners(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void onPrepareData() {
    }

    protected void loadData() {
    }

    protected void loadDataOnStart() {
    }

    protected void loadDataIfEmpty() {
    }

    protected void onEmptyHook() {
    }

    protected void onPostInit() {
    }

    protected void onResumeHook() {
    }

    protected void onPauseHook() {
    }

    private String statPageName() {
        String mark = pageTag != null ? pageTag : tag != null ? tag : pageName != null ? pageName
                : cacheKey != null ? cacheKey : pageUrl;
        return getClass().getSimpleName() + (mark == null ? "" : mark);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeHook();
        AnalyticsAgent.onPageStart(statPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseHook();
        AnalyticsAgent.onPageEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataHolder != null) {
            dataHolder.unsubscribe();
        }
        ActivityStack.getInstance().remove(this);
        ButterKnife.unbind(this);
    }
}

package com.obvatec.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment 基类: onCreateView 交给子类填充 rootView, 视图建好后建 Presenter、初始化控件;
 * 页面对用户可见/不可见时(ViewPager 的 setUserVisibleHint)回调可见、懒加载与统计钩子.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected View contentView;
    protected Activity activity;
    protected Activity mActivity;
    protected Activity hostActivity;

    // 对用户可见
    protected boolean isVisibleToUser;
    protected boolean visibleToUser;
    protected boolean isVisible;
    protected boolean isFragmentVisible;
    protected boolean isPageVisible;
    protected boolean isUserVisible;
    protected boolean isActive;
    // 视图已创建
    protected boolean isViewCreated;
    protected boolean isInitialized;
    // 子类控件准备完成
    protected boolean isPrepared;
    protected boolean viewPrepared;
    protected boolean viewInited;
    protected boolean dataLoaded;
    // 还没显示过
    protected boolean isFirstVisible = true;
    // 页面统计已开始(可见回调已执行)
    protected boolean statEnabled;
    protected boolean pageStarted;
    protected boolean isPageStarted;
    protected boolean isStatStarted;
    protected boolean hasShown;
    protected boolean analyticsStarted;
    protected boolean isTrackingPage;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttach((Context) activity);
    }

    public void onAttach(Context context) {
        activity = mActivity = hostActivity = (Activity) context;
    }

    public Context getContext() {
        return activity;
    }

    public Context getPageContext() {
        return activity;
    }

    public Context getAppContext() {
        return activity == null ? null : activity.getApplicationContext();
    }

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createContentView(inflater, container, savedInstanceState);
        createFragmentView(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        inflateContent(inflater, container, savedInstanceState);
        inflateRootView(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        onInitRootView(inflater, container, savedInstanceState);
        initView(inflater, container, savedInstanceState);
        findViews(inflater, container, savedInstanceState);
        return rootView != null ? rootView : contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = isInitialized = true;
        initPresenter();
        createPresenter();
        initViews();
        initView();
        initRecycler();
        afterViewCreated();
        initListeners();
        if (getUserVisibleHint()) {
            // 子类在初始化里置 isPrepared 等标记时已自行懒加载, 这里只回调可见
            dispatchVisible(!(isPrepared || viewPrepared || viewInited));
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visibleToUser = isVisible = isFragmentVisible = isPageVisible = isUserVisible
                = isActive = visible;
        if (!isViewCreated) {
            return;
        }
        if (visible) {
            dispatchVisible(true);
        } else {
            dispatchInvisible();
        }
    }

    private void dispatchVisible(boolean load) {
        isVisibleToUser = visibleToUser = isVisible = isFragmentVisible = isPageVisible = isUserVisible
                = isActive = true;
        onVisible();
        onFragmentVisible();
        onPageShow();
        onFragmentShown();
        onPageVisible();
        onResumeStat();
        onPageStart();
        if (isFirstVisible) {
            onFirstVisible();
        }
        if (load) {
            lazyLoad();
            loadData();
            loadDataIfVisible();
            loadIfReady();
            onLazyInit();
            onStartLoad();
            onLazyLoad();
        }
        isFirstVisible = false;
        statEnabled = pageStarted = isPageStarted = isStatStarted = hasShown = analyticsStarted
                = isTrackingPage = true;
    }

    private void dispatchInvisible() {
        onInvisible();
        onPageHide();
        onFragmentPaused();
        onPageHidden();
        onPauseStat();
        onPageEnd();
        onLazyLoadStop();
        statEnabled = pageStarted = isPageStarted = isStatStarted = hasShown = analyticsStarted
                = isTrackingPage = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated && getUserVisibleHint()) {
            onResumeState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isViewCreated && getUserVisibleHint()) {
            onPauseState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = isInitialized = isPrepared = viewPrepared = viewInited = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = mActivity = hostActivity = null;
    }

    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void onInitRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void createPresenter() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initRecycler() {
    }

    protected void afterViewCreated() {
    }

    protected void initListeners() {
    }

    protected void onVisible() {
    }

    protected void onFragmentVisible() {
    }

    protected void onPageShow() {
    }

    protected void onFragmentShown() {
    }

    protected void onPageVisible() {
    }

    protected void onResumeStat() {
    }

    protected void onPageStart() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void loadDataIfVisible() {
    }

    protected void loadIfReady() {
    }

    protected void onLazyInit() {
    }

    protected void onStartLoad() {
    }

    protected void onLazyLoad() {
    }

    protected void onInvisible() {
    }

    protected void onPageHide() {
    }

    protected void onFragmentPaused() {
    }

    protected void onPageHidden() {
    }

    protected void onPauseStat() {
    }

    protected void onPageEnd() {
    }

    protected void onLazyLoadStop() {
    }

    protected void onResumeState() {
    }

    protected void onPauseState() {
    }
}

/*
 * Shows a web page inside a child fragment and passes its behaviour to a presenter. inflateContent
 * inflates the layout and grabs the web view. initPresenter builds the presenter with this
 * fragment as its EditorView. initViews sets the title, wires pull-to-refresh and asks the
 * presenter to set up and load the page. Page show and hide events record Baidu page statistics
 * and resume or pause the web view, and onDestroyView destroys the web view before unbinding the
 * views.
 */
package com.obvatec.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.index.editor.presenter.EditorSayPresenter;
import com.obvatec.shoppingguide.page.index.editor.presenter.EditorSayPresenterImpl;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.b.i;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说的webview
 */

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, EditorView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Set in initPresenter; initViews and onRefresh dereference it, so it must exist before either
     * of them runs.
     */
    private EditorSayPresenter presenter;
    /**
     * The binder does not bind this field; inflateContent finds it by R.id.swipe_target, and it
     * stays null until then.
     */
    AdvancedWebView webView;

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter access to the widgets through the EditorView getters.
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    protected void loadDataIfVisible() {
        if (isVisibleToUser && !isPrepared) {
        }
    }
    @Override
    protected void onPageShow() {
        super.onPageShow();

        // The same label goes to onPageEnd in onPageHide, so the start and end of a page view pair
        // up.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");//百度页面统计
        i.b(getClass().getSimpleName()+"_小编说");

        // webView is null before inflateContent runs, hence the check.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPageHide() {
        super.onPageHide();
        // getActivity() can return null once the fragment is detached; the catch logs any
        // exception so hiding the page cannot crash.
        try {
            StatService.onPageEnd(getActivity(), "小编说");//百度页面统计
            i.d();
            if (webView != null) {
                webView.onPause();
            }

        } catch (Exception e) {
            LogUtil.logDebug("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The web view is set up before the first load is requested.
        presenter.initWebView();
        presenter.loadUrl2();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to parent here.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, parent, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        isPrepared = true;
        loadDataIfVisible();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before super.onDestroyView and before unbind, while the
        // reference is still held.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is handled entirely by the presenter.
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

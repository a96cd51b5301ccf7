/*
 * Shows a full-page AdvancedWebView whose views, including the web view itself, are all bound
 * through ButterKnife, and exposes them through the WebPageButtonView getters to an
 * AllWebPresenterImpl built with this activity. initView only wires the back layout to onClick and
 * then calls the presenter's init and load. The back key steps back through the page history
 * before falling back to default handling, and onDestroy destroys the web view.
 */
package com.obvatec.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.web.presenter.AllWebPresenterImpl;
import com.obvatec.shoppingguide.page.web.presenter.SimpleWebPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * @describe 全页WebView
 */

public class WebViewAllActivity extends BaseActivity implements
                                                     View
                                                             .OnClickListener,
                                                     WebPageButtonView {
    @Bind(R.id.btn_error_reload)
    Button          btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView       imageErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout    linearErrorReload;
    @Bind(R.id.linear_left_back)
    LinearLayout    linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout    linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView        tvLoadingMessage;
    /**
     * Unlike the other web screens, the web view is a bound field, so it is set as soon as
     * ButterKnife.bind has run rather than in initView.
     */
    @Bind(R.id.web_all)
    AdvancedWebView webviewAll;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    /**
     * Declared as the SimpleWebPresenter interface; initPresenter assigns an AllWebPresenterImpl,
     * and initView needs that to have happened first.
     */
    private SimpleWebPresenter presenter;

    /**
     * Goes back one page when history exists, otherwise finishes the activity through closePage.
     */
    private void goBackOrClose() {
        if (webviewAll.canGoBack() == true) {
            webviewAll.goBack();
        } else {
            closePage();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Only the back layout gets a click listener here; onClick ignores every other id.
        linearLeftBack.setOnClickListener(this);
        presenter.init();
        presenter.load();
    }

    @Override
    public Intent getPageIntent() {
        return pageIntent;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webviewAll;
    }

    @Override
    public LinearLayout getBottomLayout() {
        // The error-reload layout serves as the bottom layout, and btnErrorReload as the action
        // button.
        return linearErrorReload;
    }

    @Override
    public Button getActionButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return linearLoading;
    }

    @Override
    public TextView getTitleView() {
        // The loading message text is what the presenter receives as the title view.
        return tvLoadingMessage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @Override
    public void initPresenter() {
        presenter = new AllWebPresenterImpl(this);
    }

    @Override
    protected void initEvent() {

    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding happens after super.onCreate, so any base code that runs inside super.onCreate
        // sees these fields as null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webviewAll is set by binding, so this destroy does not depend on initView having run.
        webviewAll.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back is consumed only when the web view has history, so goBackOrClose goes back on this
        // path; otherwise the key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webviewAll.canGoBack()) {
            goBackOrClose();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void initPageTag() {
        // An address extra of abc gives the tag _abc; a missing extra yields null from
        // getStringExtra and the tag _null.
        pageTag = "_" + pageIntent.getStringExtra("intent_webview_address");
    }

}

/*
 * Settings screen that handles its own back button and hands every other view to a presenter.
 * initPresenter builds UserSettingPresenterImpl, whose constructor pulls the activity and the
 * inherited intent through UserSettingView. initView then calls the presenter's init, which reads
 * that intent and attaches listeners to the edit-password, clear-cache and logout views. So
 * initPresenter must run before initView, and the fields must be bound and the intent set by then.
 */
package com.obvatec.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.personal.setting.presenter.UserSettingPresenter;
import com.obvatec.shoppingguide.page.personal.setting.presenter.UserSettingPresenterImpl;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

/**
 * @desc : 用户设置界面
 */
public class UserSettingActivity extends BaseActivity implements UserSettingView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.linear_setting_edt_pass)
    LinearLayout linear_setting_edt_pass;
    @Bind(R.id.linear_setting_clear_cache)
    LinearLayout linear_setting_clear_cache;
    @Bind(R.id.tv_setting_cache_size)
    TextView tv_setting_cache_size;
    @Bind(R.id.tv_setting_logout)
    TextView tv_setting_logout;

    private UserSettingPresenter presenter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initView(Bundle param) {
        // The activity is its own listener for the back button, and onClick routes that button by
        // id.
        linearLeftBack.setOnClickListener(this);
        // This needs the presenter from initPresenter, and init dereferences both the intent and
        // the bound views.
        presenter.init();
    }

    public void goBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getSettingIntent() {
        // intent is inherited from BaseActivity. The presenter reads it once, in its constructor,
        // so it has to be set before initPresenter runs.
        return intent;
    }

    @Override
    public LinearLayout getEditPassLayout() {
        return linear_setting_edt_pass;
    }

    @Override
    public LinearLayout getClearCacheLayout() {
        return linear_setting_clear_cache;
    }

    @Override
    public TextView getCacheSizeView() {
        return tv_setting_cache_size;
    }

    @Override
    public TextView getLogoutView() {
        return tv_setting_logout;
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored, because the remaining clickable views get their own listeners
        // from the presenter.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the layout must already be set by then
        // or findRequiredView throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initPresenter() {
        presenter = new UserSettingPresenterImpl(this);
    }

}

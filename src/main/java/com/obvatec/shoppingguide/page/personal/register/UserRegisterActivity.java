/*
 * Hosts the phone-number registration screen. It inflates its layout, binds the widgets with
 * ButterKnife, and hands itself to a RegisterPresenter2 as the RegisterView, so the presenter
 * reaches the fields through getters. The activity handles only two clicks, back and the link to
 * login; any other setup is left to presenter.init(), which is called from initView. initView
 * needs both the bound fields and the presenter, so ButterKnife.bind and initPresenter must run
 * before it.
 */
package com.obvatec.shoppingguide.page.personal.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.personal.register.presenter.RegisterPresenter;
import com.obvatec.shoppingguide.page.personal.register.presenter.RegisterPresenter2;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.pinniuniu.guide.R;

public class UserRegisterActivity extends BaseActivity implements RegisterView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.linear_logo_base)
    LinearLayout linear_logo_base;
    @Bind(R.id.img_register_app_icon)
    ImageView img_app_icon;
    @Bind(R.id.edt_register_phone_num)
    CleanableEditText edt_register_phone_num;
    @Bind(R.id.edt_register_verification_code)
    CleanableEditText edt_register_verification_code;
    @Bind(R.id.edt_register_pass)
    CleanableEditText edt_register_pass;
    @Bind(R.id.tg_register_pass_visible)
    ToggleButton tg_register_pass_visible;
    @Bind(R.id.linear_register_get_code)
    LinearLayout linear_register_get_code;
    @Bind(R.id.tv_register_get_code)
    TextView tv_register_get_code;
    @Bind(R.id.tv_register_commit)
    TextView tv_register_commit;
    @Bind(R.id.linear_register_link_to_login)
    LinearLayout linear_register_link_to_login;
    @Bind(R.id.tv_register_link_to_agreement)
    TextView tv_register_link_to_agreement;

    /**
     * The line views and error labels for phone, code and password reach the presenter through the
     * matching getters.
     */
    @Bind(R.id.view_phone_line)
    View view_phone_line;

    @Bind(R.id.tv_phone_error)
    TextView tv_phone_error;

    @Bind(R.id.view_code_line)
    View view_code_line;

    @Bind(R.id.tv_code_error)
    TextView tv_code_error;

    @Bind(R.id.view_pass_line)
    View view_pass_line;

    @Bind(R.id.tv_pass_error)
    TextView tv_pass_error;

    /**
     * Set in initPresenter and used by initView; it stays null until initPresenter runs.
     */
    private RegisterPresenter presenter;

    /**
     * Left empty: the title text view is bound, but nothing here changes it.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Registers this activity as the click listener for the back button and the login link, then
     * lets the presenter set up the rest. The presenter must already be non-null, or init() throws
     * a NullPointerException.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        linearLeftBack.setOnClickListener(this);
        linear_register_link_to_login.setOnClickListener(this);

        presenter.init();
    }

    @Override
    public View getPassLine() {
        return view_pass_line;
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public LinearLayout getLogoBase() {
        return linear_logo_base;
    }

    @Override
    public ImageView getAppIcon() {
        return img_app_icon;
    }

    @Override
    public CleanableEditText getPhoneInput() {
        return edt_register_phone_num;
    }

    @Override
    public View getPhoneLine() {
        return view_phone_line;
    }

    @Override
    public TextView getPhoneError() {
        return tv_phone_error;
    }

    @Override
    public View getCodeLine() {
        return view_code_line;
    }

    @Override
    public TextView getCodeError() {
        return tv_code_error;
    }

    @Override
    public TextView getPassError() {
        return tv_pass_error;
    }

    @Override
    public CleanableEditText getCodeInput() {
        return edt_register_verification_code;
    }

    @Override
    public LinearLayout getCodeButtonLayout() {
        return linear_register_get_code;
    }

    @Override
    public TextView getCodeButton() {
        return tv_register_get_code;
    }

    @Override
    public CleanableEditText getPassInput() {
        return edt_register_pass;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                closeActivity();
                break;
            case R.id.linear_register_link_to_login:
                // Starts the login screen first, then finishes this one, so the register screen is
                // not left under login on the back stack.
                goToLogin();
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the fields are filled only once the base
        // onCreate has returned.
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
        return R.layout.activity_personal_register;
    }

    @Override
    public void initPresenter() {
        // The presenter is built with this activity as its view, so the widgets it touches are the
        // ones bound here.
        presenter = new RegisterPresenter2(this);
    }

    @Override
    public ToggleButton getPassVisibleToggle() {
        return tg_register_pass_visible;
    }

    @Override
    public TextView getRegisterCommit() {
        return tv_register_commit;
    }

    @Override
    public TextView getAgreementLink() {
        return tv_register_link_to_agreement;
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Uses an explicit intent with no extras, so the login screen opens without any data entered
     * here.
     */
    private void goToLogin() {
        startActivity(new Intent(UserRegisterActivity.this, UserLoginActivity.class));
    }
}

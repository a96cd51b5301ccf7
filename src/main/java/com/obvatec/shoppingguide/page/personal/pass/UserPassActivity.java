/*
 * Hosts a form for phone number, verification code and password, with error labels, a code request
 * control, a password visibility toggle and a commit control. ButterKnife fills the @Bind fields
 * in onCreate, initPresenter wraps this activity in a PasswordPresenter, and initViews wires the
 * back control and starts the presenter. The presenter reaches the form only through UserPassView,
 * whose getters hand out the bound widgets. The activity itself registers a listener only on the
 * back control, which finishes the screen.
 */
package com.obvatec.shoppingguide.page.personal.pass;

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

import com.obvatec.shoppingguide.page.personal.pass.password.PasswordPresenter;
import com.obvatec.shoppingguide.page.personal.pass.password.UserPassPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.pinniuniu.guide.R;

public class UserPassActivity extends BaseActivity implements UserPassView {

    // ################################ 控件声明开始 ################################

    // 顶部栏
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;

    //标题部分
    @Bind(R.id.linear_logo_base)
    LinearLayout linear_logo_base;
    @Bind(R.id.img_pass_app_icon)
    ImageView img_app_icon;

    // 手机号
    @Bind(R.id.view_phone_line)
    View view_phone_line;
    @Bind(R.id.tv_phone_error)
    TextView tv_phone_error;

    // 手机验证码
    @Bind(R.id.view_code_line)
    View view_code_line;
    @Bind(R.id.tv_code_error)
    TextView tv_code_error;

    // 密码
    @Bind(R.id.view_pass_line)
    View view_pass_line;
    @Bind(R.id.tv_pass_error)
    TextView tv_pass_error;

    // 手机号
    @Bind(R.id.edt_pass_phone_num)
    CleanableEditText edt_pass_phone_num;

    // 手机验证码
    @Bind(R.id.edt_pass_verification_code)
    CleanableEditText edt_pass_verification_code;
    @Bind(R.id.linear_pass_get_code)
    LinearLayout linear_pass_get_code;
    @Bind(R.id.tv_pass_get_code)
    TextView tv_pass_get_code;

    //验证密码
    @Bind(R.id.edt_pass_pass)
    CleanableEditText edt_pass_pass;

    @Bind(R.id.tg_pass_pass_visible)
    ToggleButton tg_pass_pass_visible;

    // 提交
    @Bind(R.id.tv_pass_commit)
    TextView tv_pass_commit;

    // ################################ 控件声明结束 ################################


    // ################################ 变量声明开始 ################################

    private UserPassPresenter presenter;

    // ################################ 变量声明结束 ################################

    @Override
    public Activity getActivity() {
        // Returns itself so code holding only a UserPassView can still reach the Activity.
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent field inherited from BaseActivity; it is not declared in this class.
        return intent;
    }

    // ################################ 子类实现开始 ################################

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the widget fields stay null until this line and
        // anything that touches them must run later.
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
        // This layout must contain every id the binder looks up, or binding fails on the first one
        // missing.
        return R.layout.activity_personal_pass;
    }

    /**
     * Uses linearLeftBack, so it relies on the fields already being bound, and registers this
     * activity as the click handler so back presses reach onClick.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // 顶
        linearLeftBack.setOnClickListener(this);

        // presenter is assigned only in initPresenter, so that must have run before this call or
        // start() throws a NullPointerException.
        presenter.start();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {


    }

    @Override
    public void initPresenter() {
        // Passes this activity as the UserPassView, so the presenter reads and updates the form
        // through the getters below.
        presenter = new PasswordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener here; any other id falls through
        // the switch with no effect.
        switch (v.getId()) {
            case R.id.linear_left_back:
                exitPage();
                break;
        }
    }

    // ################################ getId()开始 ##################################


    @Override
    public TextView getTopTitle() {
        // Each getter returns the field ButterKnife bound, so it yields null before binding and
        // after the binder's unbind.
        return tvTopTitle;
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
    public View getPassLine() {
        return view_pass_line;
    }

    @Override
    public TextView getPassError() {
        return tv_pass_error;
    }

    @Override
    public CleanableEditText getPhoneEdit() {
        return edt_pass_phone_num;
    }

    @Override
    public CleanableEditText getCodeEdit() {
        return edt_pass_verification_code;
    }

    @Override
    public LinearLayout getCodeLayout() {
        return linear_pass_get_code;
    }

    @Override
    public TextView getCodeButton() {
        return tv_pass_get_code;
    }

    @Override
    public CleanableEditText getPassEdit() {
        return edt_pass_pass;
    }

    @Override
    public ToggleButton getPassVisibleToggle() {
        return tg_pass_pass_visible;
    }

    @Override
    public TextView getCommitButton() {
        return tv_pass_commit;
    }

    // ################################ getId()结束 ##################################

    // ################################ 其它具体方法开始 ################################

    public void exitPage(){
        // finish() closes the screen without setting a result for the caller.
        finish();
    }

    // ################################ 其它具体方法结束 ################################

}

/*
 * Shows the login screen and hands the work on it to a LoginPresenter. After ButterKnife fills the
 * annotated view fields, initEvents wires the back and register links to onClick and calls
 * presenter.init(). The presenter then reaches the views through the UserLoginView getters
 * implemented here, each returning a bound field unchanged. The activity itself only handles going
 * back and switching to registration. The type switch, code, password and commit views are exposed
 * but get no listeners in this class.
 */
package com.obvatec.shoppingguide.page.personal.login;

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

import com.obvatec.shoppingguide.page.personal.login.presenter.LoginPresenter;
import com.obvatec.shoppingguide.page.personal.login.presenter.Presenter;
import com.obvatec.shoppingguide.page.personal.register.UserRegisterActivity;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.pinniuniu.guide.R;

public class UserLoginActivity extends BaseActivity implements UserLoginView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.linear_logo_base)
    LinearLayout linear_logo_base;
    @Bind(R.id.img_app_icon)
    ImageView img_app_icon;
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
    @Bind(R.id.linear_us_phone)
    LinearLayout linear_us_phone;
    @Bind(R.id.edt_login_phone_num)
    CleanableEditText edt_login_phone_num;
    @Bind(R.id.linear_us_verification_code)
    LinearLayout linear_us_verification_code;
    @Bind(R.id.edt_login_verification_code)
    CleanableEditText edt_login_verification_code;
    @Bind(R.id.linear_login_get_code)
    LinearLayout linear_login_get_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.linear_us_pass)
    LinearLayout linear_us_pass;
    @Bind(R.id.edt_login_pass)
    CleanableEditText edt_login_pass;
    @Bind(R.id.tg_login_pass_visible)
    ToggleButton tg_login_pass_visible;
    @Bind(R.id.tv_login_commit)
    TextView tv_login_commit;
    @Bind(R.id.linear_login_link_to_register)
    LinearLayout linear_login_link_to_register;
    @Bind(R.id.tv_login_type_switch)
    TextView tv_login_type_switch;
    @Bind(R.id.view_login_bottom_cut)
    View view_login_bottom_cut;
    @Bind(R.id.tv_login_forget)
    TextView tv_login_forget;
    /**
     * Set only by initPresenter. initEvents calls init on it, so initPresenter has to run before
     * initEvents or that call throws a NullPointerException.
     */
    private Presenter presenter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initEvents(Bundle savedInstanceState) {
        // Both listeners are this activity, so the two clicks arrive in onClick below and are told
        // apart by view id.
        linearLeftBack.setOnClickListener(this);
        linear_login_link_to_register.setOnClickListener(this);

        presenter.init();
    }

    @Override
    public void onClick(View v) {
        // Only the two ids wired in initEvents are handled. A click from any other view falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.linear_left_back://返回
                close();
                break;
            case R.id.linear_login_link_to_register:
                // The register screen is started before this one finishes, so pressing back there
                // does not return to login.
                openRegister();
                close();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches this activity's content view, so the layout from getLayoutId
        // must already be set when it runs. An id that is not in that layout makes it throw.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_login;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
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
    public TextView getPhoneErrorView() {
        return tv_phone_error;
    }

    @Override
    public View getCodeLine() {
        return view_code_line;
    }

    @Override
    public TextView getCodeErrorView() {
        return tv_code_error;
    }

    @Override
    public View getPassLine() {
        return view_pass_line;
    }

    @Override
    public TextView getPassErrorView() {
        return tv_pass_error;
    }

    @Override
    public CleanableEditText getPhoneInput() {
        return edt_login_phone_num;
    }

    @Override
    public LinearLayout getCodeLayout() {
        return linear_us_verification_code;
    }

    @Override
    public CleanableEditText getCodeInput() {
        return edt_login_verification_code;
    }

    @Override
    public LinearLayout getGetCodeLayout() {
        return linear_login_get_code;
    }

    @Override
    public TextView getGetCodeView() {
        return tv_get_code;
    }

    @Override
    public LinearLayout getPassLayout() {
        return linear_us_pass;
    }

    @Override
    public CleanableEditText getPassInput() {
        return edt_login_pass;
    }

    @Override
    public ToggleButton getPassVisibleToggle() {
        return tg_login_pass_visible;
    }

    @Override
    public TextView getCommitView() {
        return tv_login_commit;
    }

    @Override
    public TextView getTypeSwitchView() {
        return tv_login_type_switch;
    }

    @Override
    public View getBottomCutView() {
        return view_login_bottom_cut;
    }

    @Override
    public TextView getForgetView() {
        return tv_login_forget;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent field inherited from the base activity, which this class never
        // assigns.
        return intent;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, which openRegister then uses as the Context for its Intent.
        return this;
    }

    /**
     * Public so code holding the activity can end it. It only calls finish, which takes the screen
     * off the back stack.
     */
    public void close() {
        finish();
    }

    private void openRegister() {
        Intent intent = new Intent(getActivity(), UserRegisterActivity.class);
        startActivity(intent);
    }
}

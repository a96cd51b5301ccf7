/*
 * Drives the login screen, which switches between password login and verification-code login
 * through the codeLogin flag. init wires text watchers, the password toggle and the click
 * listeners, then calls showLoginType, which shows the rows for the current mode and runs
 * updateState. updateState re-validates phone, code and password after every edit. It enables the
 * code button only when the phone is valid and no countdown is running, and the commit button only
 * when the active mode's inputs are valid. login repeats those checks and posts center/login with
 * either the code or the password. On success it stores the returned user fields in
 * AppConfigPrefs, cancels any countdown and finishes the activity.
 */
package com.obvatec.shoppingguide.page.personal.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.personal.UserFormHelper;
import com.obvatec.shoppingguide.page.personal.login.UserLoginView;
import com.obvatec.shoppingguide.page.personal.pass.UserPassActivity;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.PhoneValidator;
import com.pinniuniu.guide.R;

import java.util.HashMap;
import java.util.Map;

import static com.obvatec.shoppingguide.page.personal.UserFormHelper.passValid;
import static com.obvatec.shoppingguide.page.personal.UserFormHelper.text;

/**
 * 登录：密码登录或验证码登录（center/send-message、center/login），成功后保存用户信息并关闭页面
 */
public class LoginPresenter implements Presenter {

    private UserLoginView view;
    private Activity activity;
    /**
     * False means password mode. The type switch toggles it, and showLoginType, updateState and
     * login all read it.
     */
    private boolean codeLogin = false;
    /**
     * Non-null only while a code countdown runs; it is set through the OnCountdown callback and
     * keeps the get-code button disabled.
     */
    private CountDownTimer countDownTimer;

    /**
     * Caches the view's activity at construction; later calls use this reference instead of asking
     * the view again.
     */
    public LoginPresenter(UserLoginView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void init() {
        view.getAppIcon().setImageResource(R.mipmap.icon);
        // The phone arrives in the url field of the intentBean extra. It is set before watch is
        // registered, so no update runs here; showLoginType at the end of init performs the first
        // one.
        IntentDataBean intentBean = view.getLaunchIntent() == null ? null : (IntentDataBean) view.getLaunchIntent().getSerializableExtra("intentBean");
        if (intentBean != null && !TextUtils.isEmpty(intentBean.getUrl())) {
            view.getPhoneInput().setText(intentBean.getUrl());
        }
        UserFormHelper.watch(new Runnable() {
            @Override
            public void run() {
                updateState();
            }
        }, view.getPhoneInput(), view.getCodeInput(), view.getPassInput());
        UserFormHelper.bindPassToggle(view.getPassVisibleToggle(), view.getPassInput());
        view.getTypeSwitchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode. Field text is kept, so switching back shows the earlier
                // input again.
                codeLogin = !codeLogin;
                showLoginType();
            }
        });
        view.getForgetView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPassword();
            }
        });
        view.getGetCodeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        view.getCommitView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // Applies the initial password mode and runs the first validation pass.
        showLoginType();
    }

    /**
     * Code mode shows the code row and hides the password row, the forget link and the bottom cut
     * view; password mode does the reverse. The switch label names the other mode.
     */
    private void showLoginType() {
        view.getCodeLayout().setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        view.getCodeLine().setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        view.getPassLayout().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getPassLine().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getForgetView().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getBottomCutView().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getTypeSwitchView().setText(codeLogin ? "密码登录" : "验证码登录");
        // Recomputed here because the commit rule depends on the mode.
        updateState();
    }

    private void updateState() {
        String phone = text(view.getPhoneInput());
        String code = text(view.getCodeInput());
        String pass = text(view.getPassInput());
        boolean phoneValid = PhoneValidator.isValid(phone);
        UserFormHelper.showError(activity, view.getPhoneLine(), view.getPhoneErrorView(), phone.isEmpty(), phoneValid);
        // A code is valid only at exactly 6 characters after trimming. Errors for the code and
        // password rows are computed even while those rows are hidden.
        UserFormHelper.showError(activity, view.getCodeLine(), view.getCodeErrorView(), code.isEmpty(), code.length() == 6);
        UserFormHelper.showError(activity, view.getPassLine(), view.getPassErrorView(), pass.isEmpty(), passValid(pass));
        // For example, a valid phone in code mode with a 6-character code and no timer enables
        // both buttons; once a countdown starts, the code button stays off until the timer
        // callback passes null.
        UserFormHelper.showButtons(activity, view.getGetCodeLayout(), view.getGetCodeView(), phoneValid && countDownTimer == null,
                view.getCommitView(), phoneValid && (codeLogin ? code.length() == 6 : passValid(pass)));
    }

    /**
     * Opens the password page with type 10002 and the current phone in the url field.
     * PasswordPresenter treats any type other than 10001 as recovery and pre-fills the phone from
     * url.
     */
    private void openForgetPassword() {
        IntentDataBean intentBean = new IntentDataBean();
        intentBean.setType(10002);
        intentBean.setUrl(text(view.getPhoneInput()));
        Intent intent = new Intent(activity, UserPassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void requestCode() {
        // Uses scenario "login". The callback stores the timer, or null when it ends, and then
        // refreshes the buttons.
        UserFormHelper.requestCode(activity, text(view.getPhoneInput()), "login", view.getGetCodeView(), new UserFormHelper.OnCountdown() {
            @Override
            public void onCountdown(CountDownTimer timer) {
                countDownTimer = timer;
                updateState();
            }
        });
    }

    /**
     * Repeats the rules that enable the commit button and shows a toast for the first rule that
     * fails.
     */
    private void login() {
        final String phone = text(view.getPhoneInput());
        String code = text(view.getCodeInput());
        String pass = text(view.getPassInput());
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        // In code mode only the code length is checked, and in password mode only the password;
        // the field for the other mode is neither validated nor sent.
        if (codeLogin ? code.length() != 6 : !passValid(pass)) {
            ToastUtils.show(codeLogin ? "验证码格式错误" : "密码为8-16位的数字或字母");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/login"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        if (codeLogin) {
            params.put("code", RequestBodyAssembler.urlEncode(code));
        } else {
            params.put("password", RequestBodyAssembler.urlEncode(pass));
        }
        UserFormHelper.post(activity, params, view.getCommitView(), "登录失败", new UserFormHelper.OnSuccess() {
            @Override
            public void onSuccess(ResponseUserCenter response) {
                // Expects data to be an object with uid, saving and mta_id, each readable as a
                // string.
                JsonObject user = response.getData().getAsJsonObject();
                AppConfigPrefs.setAppLoginUid(user.get("uid").getAsString());
                AppConfigPrefs.setUserSaveMoney(user.get("saving").getAsString());
                AppConfigPrefs.setAppMtaId(user.get("mta_id").getAsString());
                // Stores the trimmed phone validated above, captured as final for this callback.
                AppConfigPrefs.setAppLoginPhone(phone);
                TrackUtil.trackEvent(activity.getApplicationContext(), phone, "login");
                ToastUtils.show("登录成功");
                // Stops a running countdown before the page finishes, so its ticks no longer
                // update the label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                activity.finish();
            }
        });
    }
}

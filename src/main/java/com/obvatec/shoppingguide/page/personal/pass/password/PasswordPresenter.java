/*
 * Drives the password page, used both to change the password (intent type 10001) and to recover it
 * (any other type, or no intent). start pre-fills the phone from the stored login phone or from
 * the intent's url, wires watchers, the password toggle and the click handlers, then runs a first
 * updateState. updateState follows the login page rules but always requires all three fields: a
 * valid phone, a 6-character code and an 8 to 16 character password. commit repeats those checks,
 * posts center/reset-password and finishes the activity on success.
 */
package com.obvatec.shoppingguide.page.personal.pass.password;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.personal.UserFormHelper;
import com.obvatec.shoppingguide.page.personal.pass.UserPassView;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.PhoneValidator;
import com.pinniuniu.guide.R;

import java.util.HashMap;
import java.util.Map;

import static com.obvatec.shoppingguide.page.personal.UserFormHelper.passValid;
import static com.obvatec.shoppingguide.page.personal.UserFormHelper.text;

/**
 * 修改密码（10001，设置页进入）/找回密码：手机号 + 验证码 + 新密码（center/send-message、center/reset-password）
 */
public class PasswordPresenter implements UserPassPresenter {

    private UserPassView view;
    private Activity activity;
    /**
     * Non-null only while a code countdown runs; it keeps the get-code button disabled.
     */
    private CountDownTimer countDownTimer;

    public PasswordPresenter(UserPassView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void start() {
        view.getAppIcon().setImageResource(R.mipmap.icon);
        IntentDataBean intentBean = view.getLaunchIntent() == null ? null : (IntentDataBean) view.getLaunchIntent().getSerializableExtra("intentBean");
        // A missing intent or bean falls through to the recovery title.
        boolean change = intentBean != null && intentBean.getType() == 10001;
        view.getTopTitle().setText(change ? "修改密码" : "找回密码");
        // Change mode uses the stored login phone, and recovery uses the url set by the login
        // page, or null when there is no bean. An empty value leaves the field untouched.
        String phone = change ? AppConfigPrefs.getAppLoginPhone() : intentBean == null ? null : intentBean.getUrl();
        if (!TextUtils.isEmpty(phone)) {
            view.getPhoneEdit().setText(phone);
        }
        UserFormHelper.watch(new Runnable() {
            @Override
            public void run() {
                updateState();
            }
        }, view.getPhoneEdit(), view.getCodeEdit(), view.getPassEdit());
        UserFormHelper.bindPassToggle(view.getPassVisibleToggle(), view.getPassEdit());
        view.getCodeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        view.getCommitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // The first validation pass, needed because the phone was filled in before the watcher was
        // attached.
        updateState();
    }

    private void updateState() {
        String phone = text(view.getPhoneEdit());
        String code = text(view.getCodeEdit());
        String pass = text(view.getPassEdit());
        boolean phoneValid = PhoneValidator.isValid(phone);
        UserFormHelper.showError(activity, view.getPhoneLine(), view.getPhoneError(), phone.isEmpty(), phoneValid);
        UserFormHelper.showError(activity, view.getCodeLine(), view.getCodeError(), code.isEmpty(), code.length() == 6);
        UserFormHelper.showError(activity, view.getPassLine(), view.getPassError(), pass.isEmpty(), passValid(pass));
        // Commit needs all three fields valid at once: a valid phone and a 6-character code with a
        // 7-character password still leave it disabled.
        UserFormHelper.showButtons(activity, view.getCodeLayout(), view.getCodeButton(), phoneValid && countDownTimer == null,
                view.getCommitButton(), phoneValid && code.length() == 6 && passValid(pass));
    }

    private void requestCode() {
        // Uses scenario "password". The callback stores the timer, or null when it ends, then
        // refreshes the buttons.
        UserFormHelper.requestCode(activity, text(view.getPhoneEdit()), "password", view.getCodeButton(), new UserFormHelper.OnCountdown() {
            @Override
            public void onCountdown(CountDownTimer timer) {
                countDownTimer = timer;
                updateState();
            }
        });
    }

    private void commit() {
        String phone = text(view.getPhoneEdit());
        String code = text(view.getCodeEdit());
        String pass = text(view.getPassEdit());
        // Checks run in the order phone, code, password and stop at the first failure, each with
        // its own toast.
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        if (code.length() != 6) {
            ToastUtils.show("验证码格式错误");
            return;
        }
        if (!passValid(pass)) {
            ToastUtils.show("密码为8-16位的数字或字母");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/reset-password"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        params.put("code", RequestBodyAssembler.urlEncode(code));
        params.put("password", RequestBodyAssembler.urlEncode(pass));
        // On success it only shows a toast and closes the page; nothing is stored locally.
        UserFormHelper.post(activity, params, view.getCommitButton(), "提交失败", new UserFormHelper.OnSuccess() {
            @Override
            public void onSuccess(ResponseUserCenter response) {
                ToastUtils.show("密码设置成功");
                activity.finish();
            }
        });
    }
}

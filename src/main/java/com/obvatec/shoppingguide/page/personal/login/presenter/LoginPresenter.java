package com.obvatec.shoppingguide.page.personal.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.personal.login.UserLoginView;
import com.obvatec.shoppingguide.page.personal.pass.UserPassActivity;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneValidator;
import com.pinniuniu.guide.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录：密码登录或验证码登录（center/send-message、center/login），成功后保存用户信息并关闭页面
 */
public class LoginPresenter implements Presenter {

    private UserLoginView view;
    private Activity activity;
    private boolean codeLogin = false;
    private CountDownTimer countDownTimer;
    private boolean counting = false;

    public LoginPresenter(UserLoginView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void init() {
        view.getAppIcon().setImageResource(R.mipmap.icon);
        IntentDataBean intentBean = view.getLaunchIntent() == null ? null : (IntentDataBean) view.getLaunchIntent().getSerializableExtra("intentBean");
        if (intentBean != null && !TextUtils.isEmpty(intentBean.getUrl())) {
            view.getPhoneInput().setText(intentBean.getUrl());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateState();
            }
        };
        view.getPhoneInput().addTextChangedListener(watcher);
        view.getCodeInput().addTextChangedListener(watcher);
        view.getPassInput().addTextChangedListener(watcher);
        view.getPassVisibleToggle().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                view.getPassInput().setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                view.getPassInput().setSelection(view.getPassInput().getText().length());
            }
        });
        view.getTypeSwitchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        showLoginType();
    }

    private void showLoginType() {
        view.getCodeLayout().setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        view.getCodeLine().setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        view.getPassLayout().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getPassLine().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getForgetView().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getBottomCutView().setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        view.getTypeSwitchView().setText(codeLogin ? "密码登录" : "验证码登录");
        updateState();
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static boolean passValid(String pass) {
        return pass.length() >= 8 && pass.length() <= 16;
    }

    private void showError(View line, TextView error, boolean empty, boolean valid) {
        int color = activity.getResources().getColor(empty || valid ? R.color.color_divider_ud : R.color.color_nine_new_tag_text);
        line.setBackgroundColor(color);
        error.setVisibility(empty || valid ? View.GONE : View.VISIBLE);
    }

    private void updateState() {
        String phone = text(view.getPhoneInput());
        String code = text(view.getCodeInput());
        String pass = text(view.getPassInput());
        boolean phoneValid = PhoneValidator.isValid(phone);
        showError(view.getPhoneLine(), view.getPhoneErrorView(), phone.isEmpty(), phoneValid);
        showError(view.getCodeLine(), view.getCodeErrorView(), code.isEmpty(), code.length() == 6);
        showError(view.getPassLine(), view.getPassErrorView(), pass.isEmpty(), passValid(pass));

        boolean codeEnable = phoneValid && !counting;
        view.getGetCodeLayout().setEnabled(codeEnable);
        view.getGetCodeLayout().setBackgroundResource(codeEnable ? R.drawable.shape_radius_user_get_code_bac_enable : R.drawable.shape_radius_user_get_code_bac);
        view.getGetCodeView().setTextColor(activity.getResources().getColor(codeEnable ? R.color.color_goods_detail_name_lab : R.color.color_norm_text_hint));

        boolean commitEnable = phoneValid && (codeLogin ? code.length() == 6 : passValid(pass));
        view.getCommitView().setEnabled(commitEnable);
        view.getCommitView().setBackgroundResource(commitEnable ? R.drawable.shape_norm_button_click : R.drawable.shape_norm_button_norm);
        view.getCommitView().setTextColor(activity.getResources().getColor(commitEnable ? R.color.color_white : R.color.color_norm_text_hint));
    }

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

    private void startCountdown() {
        counting = true;
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.getGetCodeView().setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                counting = false;
                view.getGetCodeView().setText("获取验证码");
                updateState();
            }
        };
        countDownTimer.start();
        updateState();
    }

    private static String firstMsg(ResponseUserCenter response) {
        try {
            return response.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString();
        } catch (RuntimeException e) {
            return "请求失败";
        }
    }

    private void requestCode() {
        String phone = text(view.getPhoneInput());
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/send-message"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        params.put("scenario", RequestBodyAssembler.urlEncode("login"));
        ApiClient.create("https://api.guide.example/")
                .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter response) {
                        if (response != null && response.getStatus() == 0) {
                            ToastUtils.show("验证码已发送，请注意查收");
                            startCountdown();
                        } else {
                            ToastUtils.show(response == null ? "获取失败" : firstMsg(response));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("LoginPresenter--requestCode--HTTP_ERROR-->" + throwable.toString());
                        ToastUtils.show("获取失败");
                    }
                });
    }

    private void login() {
        final String phone = text(view.getPhoneInput());
        String code = text(view.getCodeInput());
        String pass = text(view.getPassInput());
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        if (codeLogin ? code.length() != 6 : !passValid(pass)) {
            ToastUtils.show(codeLogin ? "验证码格式错误" : "密码为8-16位的数字或字母");
            return;
        }
        view.getCommitView().setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/login"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        if (codeLogin) {
            params.put("code", RequestBodyAssembler.urlEncode(code));
        } else {
            params.put("password", RequestBodyAssembler.urlEncode(pass));
        }
        ApiClient.create("https://api.guide.example/")
                .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter response) {
                        view.getCommitView().setEnabled(true);
                        if (response != null && response.getStatus() == 0) {
                            JsonObject user = response.getData().getAsJsonObject();
                            AppConfigPrefs.setAppLoginUid(user.get("uid").getAsString());
                            AppConfigPrefs.setUserSaveMoney(user.get("saving").getAsString());
                            AppConfigPrefs.setAppMtaId(user.get("mta_id").getAsString());
                            AppConfigPrefs.setAppLoginPhone(phone);
                            TrackUtil.trackEvent(activity.getApplicationContext(), phone, "login");
                            ToastUtils.show("登录成功");
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            activity.finish();
                        } else {
                            ToastUtils.show(response == null ? "登录失败" : firstMsg(response));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("LoginPresenter--login--HTTP_ERROR-->" + throwable.toString());
                        view.getCommitView().setEnabled(true);
                        ToastUtils.show("登录失败");
                    }
                });
    }
}

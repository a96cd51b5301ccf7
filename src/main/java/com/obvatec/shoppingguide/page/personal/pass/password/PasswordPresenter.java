package com.obvatec.shoppingguide.page.personal.pass.password;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.personal.pass.UserPassView;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneValidator;
import com.pinniuniu.guide.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 修改密码（10001，设置页进入）/找回密码：手机号 + 验证码 + 新密码（center/send-message、center/reset-password）
 */
public class PasswordPresenter implements UserPassPresenter {

    private UserPassView view;
    private Activity activity;
    private boolean counting = false;

    public PasswordPresenter(UserPassView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void start() {
        view.getAppIcon().setImageResource(R.mipmap.icon);
        IntentDataBean intentBean = view.getLaunchIntent() == null ? null : (IntentDataBean) view.getLaunchIntent().getSerializableExtra("intentBean");
        boolean change = intentBean != null && intentBean.getType() == 10001;
        view.getTopTitle().setText(change ? "修改密码" : "找回密码");
        String phone = change ? AppConfigPrefs.getAppLoginPhone() : intentBean == null ? null : intentBean.getUrl();
        if (!TextUtils.isEmpty(phone)) {
            view.getPhoneEdit().setText(phone);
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
        view.getPhoneEdit().addTextChangedListener(watcher);
        view.getCodeEdit().addTextChangedListener(watcher);
        view.getPassEdit().addTextChangedListener(watcher);
        view.getPassVisibleToggle().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                view.getPassEdit().setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                view.getPassEdit().setSelection(view.getPassEdit().getText().length());
            }
        });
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
        updateState();
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static boolean passValid(String pass) {
        return pass.length() >= 8 && pass.length() <= 16;
    }

    private void showError(View line, TextView error, boolean empty, boolean valid) {
        line.setBackgroundColor(activity.getResources().getColor(empty || valid ? R.color.color_divider_ud : R.color.color_nine_new_tag_text));
        error.setVisibility(empty || valid ? View.GONE : View.VISIBLE);
    }

    private void updateState() {
        String phone = text(view.getPhoneEdit());
        String code = text(view.getCodeEdit());
        String pass = text(view.getPassEdit());
        boolean phoneValid = PhoneValidator.isValid(phone);
        showError(view.getPhoneLine(), view.getPhoneError(), phone.isEmpty(), phoneValid);
        showError(view.getCodeLine(), view.getCodeError(), code.isEmpty(), code.length() == 6);
        showError(view.getPassLine(), view.getPassError(), pass.isEmpty(), passValid(pass));

        boolean codeEnable = phoneValid && !counting;
        view.getCodeLayout().setEnabled(codeEnable);
        view.getCodeLayout().setBackgroundResource(codeEnable ? R.drawable.shape_radius_user_get_code_bac_enable : R.drawable.shape_radius_user_get_code_bac);
        view.getCodeButton().setTextColor(activity.getResources().getColor(codeEnable ? R.color.color_goods_detail_name_lab : R.color.color_norm_text_hint));

        boolean commitEnable = phoneValid && code.length() == 6 && passValid(pass);
        view.getCommitButton().setEnabled(commitEnable);
        view.getCommitButton().setBackgroundResource(commitEnable ? R.drawable.shape_norm_button_click : R.drawable.shape_norm_button_norm);
        view.getCommitButton().setTextColor(activity.getResources().getColor(commitEnable ? R.color.color_white : R.color.color_norm_text_hint));
    }

    private static String firstMsg(ResponseUserCenter response) {
        try {
            return response.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString();
        } catch (RuntimeException e) {
            return "请求失败";
        }
    }

    private void requestCode() {
        String phone = text(view.getPhoneEdit());
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/send-message"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        params.put("scenario", RequestBodyAssembler.urlEncode("password"));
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
                        LogUtil.logDebug("PasswordPresenter--requestCode--HTTP_ERROR-->" + throwable.toString());
                        ToastUtils.show("获取失败");
                    }
                });
    }

    private void startCountdown() {
        counting = true;
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.getCodeButton().setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                counting = false;
                view.getCodeButton().setText("获取验证码");
                updateState();
            }
        }.start();
        updateState();
    }

    private void commit() {
        String phone = text(view.getPhoneEdit());
        String code = text(view.getCodeEdit());
        String pass = text(view.getPassEdit());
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
        view.getCommitButton().setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/reset-password"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        params.put("code", RequestBodyAssembler.urlEncode(code));
        params.put("password", RequestBodyAssembler.urlEncode(pass));
        ApiClient.create("https://api.guide.example/")
                .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter response) {
                        view.getCommitButton().setEnabled(true);
                        if (response != null && response.getStatus() == 0) {
                            ToastUtils.show("密码设置成功");
                            activity.finish();
                        } else {
                            ToastUtils.show(response == null ? "提交失败" : firstMsg(response));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("PasswordPresenter--commit--HTTP_ERROR-->" + throwable.toString());
                        view.getCommitButton().setEnabled(true);
                        ToastUtils.show("提交失败");
                    }
                });
    }
}

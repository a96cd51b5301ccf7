/*
 * Static helpers shared by the login and password forms: trimming input, checking password length,
 * colouring field lines, switching the code and commit buttons, and sending user-center requests.
 * A presenter registers watch with a callback that re-runs its own validation, and that validation
 * feeds showError and showButtons. post builds the request body from a params map, runs the call
 * on an IO thread and delivers the result on the main thread, treating status 0 as success.
 * requestCode checks the phone, sends a send-message request through post, and on success hands
 * the caller a started 60-second CountDownTimer. When that timer finishes, the caller receives
 * null so it can re-enable its code button.
 */
package com.obvatec.shoppingguide.page.personal;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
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
 * 登录与找回密码页共用：输入校验与提示、验证码请求（center/send-message）与 60s 倒计时、用户中心请求
 */
public class UserFormHelper {

    /**
     * Invoked on the main thread, only when the response is non-null and its status is 0.
     */
    public interface OnSuccess {
        void onSuccess(ResponseUserCenter response);
    }

    /** 倒计时开始时传入计时器，结束时传入 null */
    public interface OnCountdown {
        void onCountdown(CountDownTimer timer);
    }

    /**
     * Trimmed text of the field, so leading and trailing spaces never count toward a length check;
     * for example, "  abc " becomes "abc".
     */
    public static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Checks only the length, 8 to 16 inclusive, with no character check: "abcdefg" (7) fails and
     * "12345678" passes. A null argument throws.
     */
    public static boolean passValid(String pass) {
        return pass.length() >= 8 && pass.length() <= 16;
    }

    public static void showError(Activity activity, View line, TextView error, boolean empty, boolean valid) {
        // An empty field is treated like a valid one, so the error text stays hidden and the line
        // keeps its normal colour until the user types something invalid.
        line.setBackgroundColor(activity.getResources().getColor(empty || valid ? R.color.color_divider_ud : R.color.color_nine_new_tag_text));
        error.setVisibility(empty || valid ? View.GONE : View.VISIBLE);
    }

    /**
     * Each button is disabled as well as restyled, so its click listener cannot fire while the
     * button looks inactive.
     */
    public static void showButtons(Activity activity, View codeLayout, TextView codeView, boolean codeEnable, TextView commitView, boolean commitEnable) {
        codeLayout.setEnabled(codeEnable);
        codeLayout.setBackgroundResource(codeEnable ? R.drawable.shape_radius_user_get_code_bac_enable : R.drawable.shape_radius_user_get_code_bac);
        codeView.setTextColor(activity.getResources().getColor(codeEnable ? R.color.color_goods_detail_name_lab : R.color.color_norm_text_hint));
        commitView.setEnabled(commitEnable);
        commitView.setBackgroundResource(commitEnable ? R.drawable.shape_norm_button_click : R.drawable.shape_norm_button_norm);
        commitView.setTextColor(activity.getResources().getColor(commitEnable ? R.color.color_white : R.color.color_norm_text_hint));
    }

    /**
     * One watcher instance is attached to every field passed in, so onChange runs after any edit
     * in any of them, including setText calls made once the watcher is attached.
     */
    public static void watch(final Runnable onChange, EditText... editTexts) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChange.run();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
    }

    public static void bindPassToggle(CompoundButton toggle, final EditText passInput) {
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                passInput.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor back at the end of the text after the input type changes.
                passInput.setSelection(passInput.getText().length());
            }
        });
    }

    /**
     * Reads data[0].msg. Any other shape throws a RuntimeException and yields the generic failure
     * text instead: data null, data an object, an empty array, or no msg key.
     */
    private static String firstMsg(ResponseUserCenter response) {
        try {
            return response.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString();
        } catch (RuntimeException e) {
            return "请求失败";
        }
    }

    /**
     * 请求用户中心接口：status 为 0 时回调，否则提示服务端消息；commitView 不为空时请求期间禁用
     */
    public static void post(Activity activity, Map<String, Object> params, final View commitView, final String failText, final OnSuccess onSuccess) {
        // Disabling the button before sending stops repeated taps from firing duplicate requests;
        // both the success and the error callback turn it back on.
        if (commitView != null) {
            commitView.setEnabled(false);
        }
        // The body is built on the calling thread, the call runs on the IO scheduler, and both
        // callbacks run on the main thread, so they may touch views.
        ApiClient.create("https://api.guide.example/")
                .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter response) {
                        if (commitView != null) {
                            commitView.setEnabled(true);
                        }
                        // A null response shows failText; a non-zero status shows the server's
                        // first message, falling back to the generic text if that cannot be read.
                        if (response != null && response.getStatus() == 0) {
                            onSuccess.onSuccess(response);
                        } else {
                            ToastUtils.show(response == null ? failText : firstMsg(response));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors only log and show failText; onSuccess is not
                        // called.
                        LogUtil.logDebug("UserFormHelper--post--HTTP_ERROR-->" + throwable.toString());
                        if (commitView != null) {
                            commitView.setEnabled(true);
                        }
                        ToastUtils.show(failText);
                    }
                });
    }

    /**
     * An invalid phone is rejected locally with a toast, and no request is sent.
     */
    public static void requestCode(Activity activity, String phone, String scenario, final TextView codeView, final OnCountdown onCountdown) {
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Each parameter value is URL-encoded before it goes into the map.
        params.put("r", RequestBodyAssembler.urlEncode("center/send-message"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        params.put("scenario", RequestBodyAssembler.urlEncode(scenario));
        // Passes null as the commit view, so no button is disabled while the request runs; the
        // caller instead keeps its code button blocked for the countdown.
        post(activity, params, null, "获取失败", new OnSuccess() {
            @Override
            public void onSuccess(ResponseUserCenter response) {
                ToastUtils.show("验证码已发送，请注意查收");
                // The timer is started before it is handed over, so the caller receives a running
                // timer. Its onFinish later sends null through the same callback.
                onCountdown.onCountdown(new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 59999 ms shows "59s".
                        codeView.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        codeView.setText("获取验证码");
                        onCountdown.onCountdown(null);
                    }
                }.start());
            }
        });
    }
}

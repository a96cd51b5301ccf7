/*
 * Drives a phone-number registration screen: it checks the phone, SMS code and password fields as
 * the user types, requests a verification code, and submits the registration to the user-center
 * API. The view supplies every widget, and init() wires them in a fixed order: it prefills the
 * phone, then starts the keyboard listener, the agreement link, the text watchers and the password
 * toggle. The text watchers re-run the field checks and the button-enable checks on every edit.
 * Two main-thread handlers update the views, one for the logo and one for the code-button
 * countdown, with a Timer thread sending each countdown tick. Network responses arrive on the main
 * thread, where they show toasts or dialogs, store the login data, or open the login screen.
 */
package com.obvatec.shoppingguide.page.personal.register.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.load.Transformation;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.personal.register.RegisterView;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.page.web.WebViewNativeActivity;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneValidator;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.google.gson.JsonObject;
import com.pinniuniu.guide.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPresenter2 implements RegisterPresenter {

    /**
     * All widgets are read through this view on each use rather than cached, so every check sees
     * the current text.
     */
    private RegisterView view;
    private Activity activity;
    private Context context;
    /**
     * The launch intent; init() reads its serialized "intentBean" extra to prefill the phone
     * number.
     */
    private Intent intent;

    /**
     * Stays null unless init() finds an intentBean; an empty or null value skips the prefill
     * branch.
     */
    private String phoneNumber = null;

    private CustomDialog.CustomDialogBuilder dialogBuilder;
    /**
     * Each showLoadingDialog call replaces this reference, so dismissLoading closes only the
     * dialog created most recently.
     */
    private CustomDialog loadingDialog;

    IntentDataBean intentBean;
    /**
     * Starts as an empty config and is replaced by the first stored record in initConfig; if none
     * exists, showProtocol reads its protocol from this empty object.
     */
    private App_Config appConfig = new App_Config();
    private AppConfigDao configDao;

    /**
     * Captured in showProtocol and read later by openProtocol when the agreement link is clicked.
     */
    String protocolUrl;

    /**
     * The view must already be able to return its activity, because the application context and
     * the launch intent are taken from it here, before initConfig runs.
     */
    public RegisterPresenter2(RegisterView view) {
        this.view = view;
        this.activity = this.view.getActivity();
        this.context = activity.getApplicationContext();
        this.intent = this.view.getLaunchIntent();

        initConfig();
    }

    /**
     * Builds a new progress dialog on each call and keeps it in loadingDialog, so the later
     * dismissLoading can close it.
     */
    private void showLoadingDialog(String message) {
        dialogBuilder = new CustomDialog.CustomDialogBuilder(activity);
        dialogBuilder.setProgressMessage(message);
        loadingDialog = dialogBuilder.create();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Runs the same "id=id" query twice, once for the size check and once to take element 0, so
     * appConfig holds the first record in "id" order when there is one.
     */
    private void initConfig() {
        configDao = new AppConfigBiz();
        if (configDao.findAll("id=id", "id").size() > 0) {
            appConfig = (App_Config) configDao.findAll("id=id", "id").get(0);
        }
    }

    /**
     * Shared between the layout listener and the delayed runnable; the runnable reads it when it
     * runs, not when it is posted, so it sends the latest value.
     */
    private int keyboardVisible = 0;

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * presenter; a message with what 0 hides the logo block and 1 shows it.
     */
    private Handler layoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                view.getLogoBase().setVisibility(View.GONE);
            } else if (msg.what == 1) {
                view.getLogoBase().setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Listens to every layout pass of the window's decor view and compares the view's bottom with
     * the visible display frame to decide whether the logo should be shown.
     */
    private void registerKeyboardListener() {
        activity.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Example: bottom 1920 and frame bottom 1920 give 0; a frame bottom of 1100 gives
                // 820.
                int keyboardHeight = bottom - rect.bottom;
                // The value becomes 1 (logo shown) only when both bottoms are non-zero and the
                // difference is not positive; 820 gives 0 (hidden), and so does the first layout,
                // where oldBottom is 0.
                if (bottom != 0 && oldBottom != 0 && keyboardHeight <= 0) {
                    keyboardVisible = 1;
                } else {
                    keyboardVisible = 0;
                }

                // Each layout change posts a new 200 ms runnable without cancelling earlier ones,
                // so several may fire, and each sends whatever keyboardVisible holds at that
                // moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutHandler.sendEmptyMessage(keyboardVisible);
                    }
                }, 200);
            }
        });
    }

    /**
     * Saves the configured protocol URL and makes the agreement text, which embeds the app name,
     * open it on click.
     */
    private void showProtocol() {
        protocolUrl = appConfig.getProtocol();
        String appName = AppConfig.getAppName();
        view.getAgreementLink().setText("《" + appName + "用户协议》");
        view.getAgreementLink().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProtocol();
            }
        });
    }

    private void openProtocol() {
        // This local intent shadows the launch-intent field; it carries the title, the saved
        // protocol URL and a fixed type code to the web view screen.
        Intent intent = new Intent(activity, WebViewNativeActivity.class);
        intent.putExtra("intent_title", "用户协议");
        intent.putExtra("intent_webview_address", protocolUrl);
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main looper-bound thread, so the timer's background ticks can touch the views;
     * what 0 ends the countdown, and any other value is the number of seconds left.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The counter is -1 here after the timer's post-decrement, so it is reset to 0;
                // updateGetCodeButton re-enables the button only when the counter equals 0.
                countdownTimer.cancel();
                countdownSeconds = 0;
                view.getCodeButton().setText("获取验证码");
                updateGetCodeButton();
            } else {
                // Each tick shows the disabled style and a label such as "59s".
                view.getCodeButtonLayout().setBackgroundResource(R.drawable.shape_radius_user_get_code_bac);
                view.getCodeButton().setTextColor(context.getResources().getColor(R.color.color_norm_text_hint));
                view.getCodeButton().setText(msg.what + "s");
            }
        }
    };

    /**
     * Zero means no countdown is running; startCountdown sets it to 60, and the timer thread
     * decrements it.
     */
    private int countdownSeconds = 0;
    private Timer countdownTimer;

    /**
     * Attaches three watchers that do their work in afterTextChanged; each one refreshes its own
     * field's error state and then the submit button.
     */
    private void addTextWatchers() {
        view.getPhoneInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone edits refresh the underline and error text, then the get-code button,
                // which also depends on the countdown, and then the submit button.
                updatePhoneState();

                updateGetCodeButton();

                updateSubmitButton();

                LogUtil.logDebug("UserRegisterAcPresenter--afterTextChanged--getEdtPhone-->");
            }
        });

        view.getCodeInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCodeState();

                updateSubmitButton();

                LogUtil.logDebug("UserRegisterAcPresenter--afterTextChanged--getEdtCode-->");
            }
        });

        view.getPassInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pass = view.getPassInput().getText().toString();
                String str = pass;
                // Strips every character that is not an ASCII letter or digit; for example "ab#1
                // 2" becomes "ab12".
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                String replace = m.replaceAll("").trim();

                // Writing the cleaned text back fires this watcher again, but the second pass
                // finds nothing to strip, so it does not loop; the cursor is moved to the end of
                // the text.
                if (!pass.equals(replace)) {
                    view.getPassInput().setText(replace);
                    view.getPassInput().setSelection(replace.length());
                }

                updatePasswordState();

                updateSubmitButton();

                LogUtil.logDebug("UserRegisterAcPresenter--afterTextChanged--getEdtPass-->");
            }
        });
    }

    /**
     * Checks only that the phone has exactly 11 characters; an empty field shows the neutral
     * underline and no error, and any other length shows the highlight color and the error view.
     */
    private void updatePhoneState() {
        String phone = view.getPhoneInput().getText().toString();
        boolean phoneValid = false;
        if (phone.length() == 11) {
            phoneValid = true;
        }
        if (TextUtils.isEmpty(phone)) {
            view.getPhoneLine().setBackgroundColor(context.getResources().getColor(R.color.color_divider_ud));
            view.getPhoneError().setVisibility(View.GONE);
        } else if (phoneValid) {
            view.getPhoneLine().setBackgroundColor(context.getResources().getColor(R.color.color_divider_ud));
            view.getPhoneError().setVisibility(View.GONE);
        } else {
            view.getPhoneLine().setBackgroundColor(context.getResources().getColor(R.color.color_nine_new_tag_text));
            view.getPhoneError().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same three-way rule as the phone field: empty is neutral, exactly 6 characters is valid, and
     * anything else shows the error.
     */
    private void updateCodeState() {
        String code = view.getCodeInput().getText().toString();
        boolean codeValid = false;
        if (code.length() == 6) {
            codeValid = true;
        }

        if (TextUtils.isEmpty(code)) {
            view.getCodeLine().setBackgroundColor(context.getResources().getColor(R.color.color_divider_ud));
            view.getCodeError().setVisibility(View.GONE);
        } else if (codeValid) {
            view.getCodeLine().setBackgroundColor(context.getResources().getColor(R.color.color_divider_ud));
            view.getCodeError().setVisibility(View.GONE);
        } else {
            view.getCodeLine().setBackgroundColor(context.getResources().getColor(R.color.color_nine_new_tag_text));
            view.getCodeError().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule with a length range of 8 to 16 inclusive; for example, 7 or 17 characters show the
     * error.
     */
    private void updatePasswordState() {
        String pass = view.getPassInput().getText().toString();
        boolean passValid = false;
        if (pass.length() >= 8 && pass.length() <= 16) {
            passValid = true;
        }
        if (TextUtils.isEmpty(pass)) {
            view.getPassLine().setBackgroundColor(context.getResources().getColor(R.color.color_divider_ud));
            view.getPassError().setVisibility(View.GONE);
        } else if (passValid) {
            view.getPassLine().setBackgroundColor(context.getResources().getColor(R.color.color_divider_ud));
            view.getPassError().setVisibility(View.GONE);
        } else {
            view.getPassLine().setBackgroundColor(context.getResources().getColor(R.color.color_nine_new_tag_text));
            view.getPassError().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike updatePhoneState, this uses PhoneValidator and also needs countdownSeconds to be 0,
     * so the button stays disabled during a countdown even for a valid number.
     */
    private void updateGetCodeButton() {
        String phone = view.getPhoneInput().getText().toString();
        LogUtil.logDebug("UserRegisterAcPresenter--afterTextChanged--setGetCodeEnable-->" + phone);
        boolean codeEnable = false;
        if (PhoneValidator.isValid(phone) && countdownSeconds == 0) {
            codeEnable = true;
        }
        if (codeEnable) {
            view.getCodeButtonLayout().setEnabled(true);
            view.getCodeButtonLayout().setBackgroundResource(R.drawable.shape_radius_user_get_code_bac_enable);
            view.getCodeButton().setTextColor(context.getResources().getColor(R.color.color_goods_detail_name_lab));
            // A new click listener is set on every enabling pass, and each one replaces the
            // previous listener, so only one requestCode call is made per click.
            view.getCodeButtonLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCode();
                }
            });
        } else {
            view.getCodeButtonLayout().setEnabled(false);
            view.getCodeButtonLayout().setBackgroundResource(R.drawable.shape_radius_user_get_code_bac);
            view.getCodeButton().setTextColor(context.getResources().getColor(R.color.color_norm_text_hint));
        }
    }

    /**
     * Disables the code button and schedules a task every 1000 ms starting immediately, on the
     * Timer's own thread.
     */
    private void startCountdown() {
        countdownSeconds = 60;
        view.getCodeButtonLayout().setEnabled(false);
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdownSeconds >= 0) {
                    // The post-decrement sends 60, 59, ... 0, then leaves -1; from then on the
                    // guard stops further sends until the handler cancels the timer on receiving
                    // 0.
                    countdownHandler.sendEmptyMessage(countdownSeconds--);
                }
            }
        }, 0, 1000);
    }

    /**
     * The phone is captured as final so that the "already registered" dialog can pass the same
     * number to the login screen.
     */
    private void requestCode() {
        final String phone = view.getPhoneInput().getText().toString();

        showLoadingDialog("获取中...");
        Map<String, Object> params = new HashMap<>();
        // Every value is URL-encoded; "r" names the server route, and "scenario" marks the code as
        // one for registration.
        params.put("r", RequestBodyAssembler.urlEncode("center/send-message"));
        params.put("phone", RequestBodyAssembler.urlEncode(phone));
        params.put("scenario", RequestBodyAssembler.urlEncode("register"));
        // The request runs on an IO thread, and both callbacks are delivered on the Android main
        // thread so they can update the views.
        ApiClient.create("https://api.guide.example/")
                .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter responseSearchHomeGoods) {
                        // Re-enables the register button on any response, before checking its
                        // content.
                        view.getRegisterCommit().setEnabled(true);
                        if (responseSearchHomeGoods != null) {
                            dismissLoading();

                            int status = responseSearchHomeGoods.getStatus();
                            // Status 0 starts the 60-second countdown; 1210 offers a dialog that
                            // opens login with this phone; any other status shows the server's
                            // message.
                            if (status == 0) {
                                ToastUtils.show("验证码已发送，请注意查收");
                                startCountdown();
                            } else if (status == 1210) {
                                CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder(activity);
                                dialogBuilder.setMessageText("当前手机号已经注册，可以直接登录");
                                dialogBuilder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        openLogin(phone);
                                    }
                                });
                                dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                CustomDialog dialog = dialogBuilder.create();
                                dialog.show();
                            } else {

                                // For other statuses, reads data as a JSON array and shows the
                                // "msg" string of its first element, followed by a space.
                                ToastUtils.show(responseSearchHomeGoods.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + " ");
                            }
                        } else {
                            // A null response counts as a failure: the dialog is closed and a
                            // generic failure toast is shown.
                            dismissLoading();
                            ToastUtils.show("获取失败");
                        }

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("UserRegisterAcPresenter--HTTP_ERROR-->异常");
                        // The button re-enable, the dialog dismissal and the toast happen only
                        // when the view still returns a register button; the stack trace is always
                        // printed.
                        if (view.getRegisterCommit() != null) {
                            view.getRegisterCommit().setEnabled(true);

                            dismissLoading();
                            ToastUtils.show("获取失败");
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Repeats the three field rules and enables submission only when all pass; the phone check
     * here uses PhoneValidator, not the 11-character length test.
     */
    private void updateSubmitButton() {
        String phone = view.getPhoneInput().getText().toString();
        boolean phoneValid = PhoneValidator.isValid(phone);

        String code = view.getCodeInput().getText().toString();
        boolean codeValid = false;
        if (code.length() == 6) {
            codeValid = true;
        }

        String pass = view.getPassInput().getText().toString();
        boolean passValid = false;
        if (pass.length() >= 8 && pass.length() <= 16) {
            passValid = true;
        }

        if (phoneValid && codeValid && passValid) {
            view.getRegisterCommit().setEnabled(true);
            view.getRegisterCommit().setBackgroundResource(R.drawable.shape_norm_button_click);
            view.getRegisterCommit().setTextColor(context.getResources().getColor(R.color.color_white));
            // The click listener is set again on each enabling pass and replaces the previous one;
            // the disabled branch leaves it in place but turns off the button.
            view.getRegisterCommit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitRegister();
                }
            });
        } else {
            view.getRegisterCommit().setEnabled(false);
            view.getRegisterCommit().setBackgroundResource(R.drawable.shape_norm_button_norm);
            view.getRegisterCommit().setTextColor(context.getResources().getColor(R.color.color_norm_text_hint));
        }
    }

    private void bindPasswordToggle() {
        // The checked state sets only the password variation flag, while the unchecked state
        // combines it with TYPE_CLASS_TEXT; both move the cursor to the end, because changing the
        // input type can reset it.
        view.getPassVisibleToggle().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果选中，显示密码
                if (isChecked) {
                    view.getPassInput().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    String xx = view.getPassInput().getText().toString();
                    view.getPassInput().setSelection(xx.length());
                } else {
                    view.getPassInput().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    String xx = view.getPassInput().getText().toString();
                    view.getPassInput().setSelection(xx.length());
                }
            }
        });
    }

    /**
     * Safe to call when no dialog was ever shown; it closes only the most recent one.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Clears the activities tracked by ActivityStack and then finishes this activity directly.
     */
    private void finishAll() {
        ActivityStack.getInstance().finishAll();
        activity.finish();
    }

    @Override
    public void init() {
        // The phone number travels in the bean's url field, the same field openLogin fills when it
        // sends a number to the login screen.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (intentBean != null) {
            phoneNumber = intentBean.getUrl();
        }

        // Loads the app icon as a bitmap with 10 dp rounded corners on every corner.
        com.bumptech.glide.Glide.with(context).load(R.mipmap.icon).asBitmap()
                .transform(new Transformation[]{
                        new GlideOptions(context, DisplayUtil.dpToPx(10.0), 0, GlideOptions.CornerType.ALL)
                })
                .into(view.getAppIcon());

        // setText here runs before addTextWatchers, so no watcher fires; updateGetCodeButton is
        // therefore called directly so that a valid prefilled number enables the code button.
        if (!TextUtils.isEmpty(phoneNumber)) {
            LogUtil.logDebug("UserRegisterAcPresenter--initView--intentPhoneNum-->" + phoneNumber);
            view.getPhoneInput().setText(phoneNumber);
            view.getPhoneInput().setClearVisible(false);
            view.getCodeInput().setFocusable(true);
            view.getCodeInput().requestFocus();
            updateGetCodeButton();
        }

        // Keyboard handling, the agreement link, the watchers and the toggle are wired after the
        // prefill, in that order.
        registerKeyboardListener();

        showProtocol();

        addTextWatchers();

        bindPasswordToggle();
    }

    /**
     * These checks run on trimmed text and are looser than updateSubmitButton: any non-empty code
     * and any password of 8 or more characters pass; each failure shows a toast and disables the
     * button.
     */
    public void submitRegister() {
        final String phone = view.getPhoneInput().getText().toString().trim();
        boolean phoneValid = PhoneValidator.isValid(phone);

        final String code = view.getCodeInput().getText().toString().trim();
        boolean codeValid = !TextUtils.isEmpty(code);

        final String password = view.getPassInput().getText().toString().trim();
        boolean passValid = false;
        if (password.length() >= 8) {
            passValid = true;
        }

        if (!phoneValid) {
            ToastUtils.show("手机号格式错误");
            view.getRegisterCommit().setEnabled(false);
        } else if (!codeValid) {
            ToastUtils.show("验证码格式错误");
            view.getRegisterCommit().setEnabled(false);
        } else if (!passValid) {
            ToastUtils.show("密码为8-16位的数字或字母");
            view.getRegisterCommit().setEnabled(false);
        } else {
            showLoadingDialog("注册中...");
            // The button stays disabled while the request is in flight, so a second tap cannot
            // send another registration until a response or error re-enables it.
            view.getRegisterCommit().setEnabled(false);
            Map<String, Object> params = new HashMap<>();
            params.put("r", RequestBodyAssembler.urlEncode("center/register"));
            params.put("phone", RequestBodyAssembler.urlEncode(phone));
            params.put("code", RequestBodyAssembler.urlEncode(code));
            params.put("password", RequestBodyAssembler.urlEncode(password));

            ApiClient.create("https://api.guide.example/")
                    .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                        @Override
                        public void call(ResponseUserCenter responseUserCenter) {
                            // Re-enables the button for every response, including success, before
                            // the activities are finished.
                            view.getRegisterCommit().setEnabled(true);
                            if (responseUserCenter != null) {
                                dismissLoading();
                                int status = responseUserCenter.getStatus();
                                if (status == 0) {
                                    ToastUtils.show("注册成功");
                                    // On success, data is a JSON object whose uid, saving and
                                    // mta_id strings are stored in preferences along with the
                                    // phone; a "register" event is then tracked, and all
                                    // activities are closed.
                                    JsonObject jsonObject = responseUserCenter.getData().getAsJsonObject();
                                    AppConfigPrefs.setAppLoginUid(jsonObject.get("uid").getAsString());
                                    AppConfigPrefs.setUserSaveMoney(jsonObject.get("saving").getAsString());
                                    AppConfigPrefs.setAppMtaId(jsonObject.get("mta_id").getAsString());
                                    AppConfigPrefs.setAppLoginPhone(phone);
                                    TrackUtil.trackEvent(context, phone, "register");
                                    finishAll();
                                } else {
                                    // Failure statuses carry their message in the first element of
                                    // a data array, the same layout requestCode reads.
                                    ToastUtils.show(responseUserCenter.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + " ");
                                }
                            } else {
                                dismissLoading();
                                ToastUtils.show("注册失败");
                            }

                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.logDebug("UserRegisterAcPresenter--HTTP_ERROR-->异常");
                            // Unlike requestCode's error path, the failure toast is shown even
                            // when the register button is null; the button and dialog are handled
                            // only when it exists.
                            ToastUtils.show("注册失败");
                            if (view.getRegisterCommit() != null) {
                                view.getRegisterCommit().setEnabled(true);
                                dismissLoading();
                            }
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Hands the phone number to the login screen in an IntentDataBean's url field under the
     * "intentBean" key, which is the key init reads.
     */
    private void openLogin(String phone) {
        IntentDataBean inBean = new IntentDataBean();
        inBean.setUrl(phone);
        Intent intent = new Intent(activity, UserLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", inBean);
        intent.putExtras(bundle);
        // The tracked activities are finished before the login activity starts, so it replaces
        // them rather than stacking on top of them.
        ActivityStack.getInstance().finishAll();
        activity.startActivity(intent);
    }
}

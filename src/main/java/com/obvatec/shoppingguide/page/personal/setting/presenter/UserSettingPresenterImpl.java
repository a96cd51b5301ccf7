/*
 * Drives the settings screen through UserSettingView. The constructor keeps the activity, its
 * application context and the launch intent. init then sets up the cache row and, depending on
 * whether AppConfig reports a configured app id, the password and logout entries. Cache clearing
 * and logout each go through a two-button CustomDialog. Clearing hands a fresh Handler to
 * CacheCleaner, whose messages update the cache label on the thread that created that handler.
 * Logout clears four stored login values and then closes the screen.
 */
package com.obvatec.shoppingguide.page.personal.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.page.personal.pass.UserPassActivity;
import com.obvatec.shoppingguide.page.personal.setting.UserSettingView;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.CacheCleaner;
import com.obvatec.shoppingguide.util.common.LogUtil;

public class UserSettingPresenterImpl implements UserSettingPresenter {

    private Activity activity;
    private Context context;
    private Intent intent;
    private UserSettingView view;

    IntentDataBean intentBean;

    /**
     * The view is read eagerly, so its activity and intent must already be available when this
     * runs. The application context, not the activity, is used for tracking and for the config
     * check.
     */
    public UserSettingPresenterImpl(UserSettingView activity) {
        view = activity;
        this.activity = view.getActivity();
        this.context = this.activity.getApplicationContext();
        intent = view.getSettingIntent();
    }

    private void initCacheView() {
        // The size label starts blank. No size is computed here, and the cleaner's messages only
        // ever set it blank again.
        view.getCacheSizeView().setText("");
        view.getClearCacheLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCache();
            }
        });
    }

    private void openPassPage() {
        Intent passIntent = new Intent(activity, UserPassActivity.class);
        IntentDataBean intentBean = new IntentDataBean();
        // This is a new local bean, separate from the intentBean field, and it is sent under the
        // same "intentBean" key that init reads. 10001 is passed through unchanged.
        intentBean.setType(10001);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        passIntent.putExtras(bundle);
        activity.startActivity(passIntent);
    }

    private void showLogoutDialog() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setMessageText("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\uff1f");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismiss runs first, so the dialog is closed before logout finishes the activity.
                logout();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void logout() {
        // Tracking runs before the login uid is overwritten, so the event is recorded against the
        // uid that is logging out.
        TrackUtil.trackEvent(context, AppConfigPrefs.getAppLoginUid(), "logout");

        AppConfigPrefs.setAppLoginUid("");
        AppConfigPrefs.setAppMtaId("");
        AppConfigPrefs.setAppLoginPhone("");
        AppConfigPrefs.setUserSaveMoney("");

        // Only this settings screen is finished, and other screens in the task are left as they
        // are.
        activity.finish();
    }

    private void initPassEntry() {
        // Without a configured app id, both entries are hidden with GONE, so they take no space
        // and get no listeners. Otherwise both are shown, the logout label is set, and each entry
        // is wired to its action.
        if (AppConfig.isAppIdConfigured(context)) {
            view.getEditPassLayout().setVisibility(View.VISIBLE);
            view.getLogoutView().setText("退出登录");
            view.getLogoutView().setVisibility(View.VISIBLE);
            view.getEditPassLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPassPage();
                }
            });
            view.getLogoutView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLogoutDialog();
                }
            });
        } else {
            view.getEditPassLayout().setVisibility(View.GONE);
            view.getLogoutView().setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // intent comes from the constructor, and if it is null this throws. A missing extra leaves
        // intentBean null.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // The cache row is set up first, then the password and logout entries. The two steps touch
        // separate views.
        initCacheView();
        initPassEntry();
    }

    private Handler cacheHandler;

    public void cleanCache() {
        // Each call builds a new Handler and replaces the field. The dialog's clear button reads
        // the field at click time, so it hands over the handler from the latest call. Created
        // without a Looper, the handler runs handleMessage on the looper of the calling thread,
        // here the thread that delivered the click.
        cacheHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A message is skipped only when the thread running it has been interrupted.
                // super.handleMessage is still called either way.
                if (!Thread.currentThread().isInterrupted()) {
                    LogUtil.logDebug("UserSettingAcPresenter-cleanCache_handleMessage--msg.what-->" + msg.what);
                    // Codes 0, 30, 50 and 100 each blank the size label, and 100 also shows a
                    // toast. For example, a message with what 100 blanks the label and toasts,
                    // while one with what 40 changes nothing and only reaches super.
                    switch (msg.what) {
                        case 0:
                            view.getCacheSizeView().setText("");
                            break;
                        case 30:
                            view.getCacheSizeView().setText("");
                            break;
                        case 50:
                            view.getCacheSizeView().setText("");
                            break;
                        case 100:
                            view.getCacheSizeView().setText("");
                            ToastUtils.show("缓存已清除");
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };

        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setMessageText("\u662f\u5426\u6e05\u9664\u7f13\u5b58\uff1f");
        builder.setPositiveButton("清除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The cleaner receives the handler and reports back through it. The dialog is
                // already dismissed when the clearing starts.
                CacheCleaner.clearCache(cacheHandler);

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }
}

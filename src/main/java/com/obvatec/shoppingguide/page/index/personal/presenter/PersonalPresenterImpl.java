/*
 * Drives the personal page. It shows login state, a masked phone number and the saved-money amount
 * from AppConfigPrefs, opens web pages and screens for link and menu type codes, starts sharing,
 * and runs two update checks. init picks which update row is visible from the stored update type,
 * wires the login button, then calls refresh, which sets the version labels and calls
 * refreshUserInfo. checkVersion downloads through AppUpdateUtil with progress and install dialogs.
 * checkUpdate hands the download to DownloadApkService and shows a status row on the page. Login
 * state is read from the stored uid on each check.
 */
package com.obvatec.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.obvatec.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.aindex.adapter.IndexFragmentAdapter;
import com.obvatec.shoppingguide.page.index.personal.IndexPersonalView;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.web.WebViewActivity;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.activity.PersonalAboutUsActivity;
import com.obvatec.shoppingguide.ui.activity.PersonalAppGuideActivity;
import com.obvatec.shoppingguide.ui.activity.PersonalFbActivity;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.obvatec.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.obvatec.shoppingguide.ui.widget.popshare.util.ShareUtil;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.update.AppUpdateProUtil;
import com.obvatec.shoppingguide.util.update.AppUpdateUtil;
import com.obvatec.shoppingguide.util.update.DownloadApkService;
import com.obvatec.shoppingguide.util.update.UpdateDownloadInfo;

import java.util.List;

/**
 * 我的页面：用户状态与省钱金额、订单/购物车、收藏、足迹、反馈、客服、新手指南、关于我们、分享与版本更新
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private static final String TAOBAO_ORDER_URL = "https://h5.m.taobao.com/mlapp/olist.html";
    private static final String TAOBAO_CART_URL = "https://h5.m.taobao.com/mlapp/cart.html";
    /**
     * Shared listener for cancel and close buttons that only dismisses the dialog. It holds no
     * page state, so one instance serves every dialog.
     */
    private static final DialogInterface.OnClickListener DISMISS = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    private IndexPersonalView view;
    private Activity activity;

    public PersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    /**
     * Reads all App_Config rows and uses the first one. An empty result gives a new App_Config
     * instead of null.
     */
    private App_Config loadAppConfig() {
        List<?> configs = new AppConfigBiz().findAll("id=id", "id");
        return configs.size() > 0 ? (App_Config) configs.get(0) : new App_Config();
    }

    /**
     * A user counts as logged in when the stored uid is non-empty; nothing else is checked.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppConfigPrefs.getAppLoginUid());
    }

    @Override
    public void init() {
        // Update type 1 shows the old-style update row and hides the newer one; any other value
        // does the reverse. The download status row starts hidden until checkUpdate starts a
        // download.
        boolean ancientUpdate = AppConfigPrefs.getUpdateType() == 1;
        view.getUpdateOldLayout().setVisibility(ancientUpdate ? View.VISIBLE : View.GONE);
        view.getUpdateProLayout().setVisibility(ancientUpdate ? View.GONE : View.VISIBLE);
        view.getDownloadStatusLayout().setVisibility(View.GONE);
        view.getLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen only when no uid is stored; a tap while logged in does
                // nothing.
                if (!isLoggedIn()) {
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
            }
        });
        refresh();
    }

    @Override
    public void refresh() {
        String versionName = "V" + AppConfig.getAppVersionName();
        view.getVersionNameOld().setText(versionName);
        view.getVersionNamePro().setText(versionName);
        refreshUserInfo();
    }

    @Override
    public void refreshUserInfo() {
        if (isLoggedIn()) {
            String phone = AppConfigPrefs.getAppLoginPhone();
            // Only an 11-character value is masked, keeping the first three and last four:
            // 12345678901 becomes 123****8901. Values of any other length are shown as stored.
            if (phone != null && phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            view.getUserName().setText(phone);
            view.getUserName().setVisibility(View.VISIBLE);
            view.getLoginRegister().setVisibility(View.GONE);
            String saving = AppConfigPrefs.getUserSaveMoney();
            // An empty stored saving amount is shown as 0.
            view.getSaveMoneyValue().setText(TextUtils.isEmpty(saving) ? "0" : saving);
            view.getSaveMoneyBase().setVisibility(View.VISIBLE);
        } else {
            view.getUserName().setVisibility(View.GONE);
            view.getLoginRegister().setText("登录/注册");
            view.getLoginRegister().setVisibility(View.VISIBLE);
            view.getSaveMoneyBase().setVisibility(View.GONE);
        }
    }

    /**
     * Opens WebViewActivity with the address and the type code as extras.
     */
    private void openWeb(String url, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("intent_webview_address", url);
        intent.putExtra("intent_type", type);
        activity.startActivity(intent);
    }

    @Override
    public void handleLinkClick(int type) {
        // Type 30001 opens the cart page. Every other type, not only the order type, opens the
        // order list.
        openWeb(type == 30001 ? TAOBAO_CART_URL : TAOBAO_ORDER_URL, type);
    }

    @Override
    public void handleMenuClick(int type) {
        switch (type) {
            case 20005:// 我的收藏
                if (activity instanceof IndexActivity) {
                    IndexActivity indexActivity = (IndexActivity) activity;
                    // Collection does not open a screen. It switches IndexActivity's pager to the
                    // Collection tab without animation. Nothing happens when the host is another
                    // activity or the adapter has no Collection tab (index below 0). The cast
                    // assumes the pager's adapter is an IndexFragmentAdapter.
                    int position = ((IndexFragmentAdapter) indexActivity.getViewPager().getAdapter()).indexOfType("Collection");
                    if (position >= 0) {
                        indexActivity.getViewPager().setCurrentItem(position, false);
                    }
                }
                break;
            case 20006:// 我的足迹
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20007:// 意见反馈
                Intent feedback = new Intent(activity, PersonalFbActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("intentFrom", 0);
                feedback.putExtras(bundle);
                activity.startActivity(feedback);
                break;
            case 20008:// 客服
                // The customer service address comes from the stored App_Config. When none is
                // stored, a toast is shown; otherwise the address opens in the web view with type
                // 30000.
                String server = loadAppConfig().getApp_server();
                if (TextUtils.isEmpty(server)) {
                    ToastUtils.show("暂无客服信息");
                } else {
                    openWeb(server, 30000);
                }
                break;
            case 20009:// 关于我们
                activity.startActivity(new Intent(activity, PersonalAboutUsActivity.class));
                break;
            case 20010:// 新手指南
                activity.startActivity(new Intent(activity, PersonalAppGuideActivity.class));
                break;
            // Unknown type codes are ignored.
            default:
                break;
        }
    }

    @Override
    public void share() {
        PopShareBean appShare = new PopShareBean();
        appShare.setItemType(5);
        ShareUtil.share(activity, appShare);
    }

    private String updateMessage(Update_Info_Bean bean) {
        // Builds the dialog text: the latest version name on one line, the update description on
        // the next.
        return "最新版本：" + bean.getLatest_version_name() + "\n" + bean.getUpdate_description();
    }

    @Override
    public void checkVersion() {
        AppUpdateUtil.checkUpdate(activity, AppConfig.getAppVersionCode(), AppConfig.getAppVersionName(), new AppUpdateUtil.UpdateCallback() {
            @Override
            public void onUpdate(ResponseAppUpdate responseAppUpdate) {
                final Update_Info_Bean bean = responseAppUpdate.getData();
                // An update is offered only when the reported version code is above the installed
                // one. A missing payload or an equal or lower code is handled as no update, and a
                // toast says the app is current.
                if (bean == null || bean.getLatest_version_code() <= AppConfig.getAppVersionCode()) {
                    onNoUpdate();
                    return;
                }
                UpdateDialog.UpdateDialogBuilder builder = new UpdateDialog.UpdateDialogBuilder(activity);
                builder.setMessage(updateMessage(bean));
                builder.setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CustomDialog.CustomDialogBuilder installBuilder = new CustomDialog.CustomDialogBuilder(activity);
                        installBuilder.setMessageText("新版本下载完成");
                        CustomDialog.CustomDialogBuilder progressBuilder = new CustomDialog.CustomDialogBuilder(activity);
                        progressBuilder.setProgressMessage("下载中...");
                        // Accepting creates the finished-download and in-progress dialogs up front
                        // and hands both, with the update info, to AppUpdateUtil.downloadApk.
                        AppUpdateUtil.downloadApk(activity, bean, installBuilder.create(), progressBuilder.create());
                    }
                });
                // Passes false for a forced update (is_force 1) and true otherwise, together with
                // the dismiss-only listener.
                builder.setNegativeButton(bean.getIs_force() != 1, DISMISS);
                builder.create().show();
            }

            @Override
            public void onNoUpdate() {
                ToastUtils.show("当前已是最新版本");
            }
        }, 60001);
    }

    @Override
    public void checkUpdate() {
        AppUpdateProUtil.checkUpdate(activity, AppConfig.getAppVersionCode(), AppConfig.getAppVersionName(), new AppUpdateProUtil.UpdateCallback() {
            @Override
            public void onUpdate(ResponseAppUpdate responseAppUpdate) {
                final Update_Info_Bean bean = responseAppUpdate.getData();
                if (bean == null || bean.getLatest_version_code() <= AppConfig.getAppVersionCode()) {
                    onNoUpdate();
                    return;
                }
                UpdateDialog2.Builder builder = new UpdateDialog2.Builder(activity);
                builder.setMessage(new SpannableString(updateMessage(bean)));
                builder.setRemind(new SpannableString("下载更新"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Builds the download task from the update info: the apk name with .apk
                        // appended, the download URL, the md5, the version code, and the force
                        // flag from is_force == 1. Both the task and the full update bean go to
                        // DownloadApkService as Serializable extras.
                        UpdateDownloadInfo downloadInfo = new UpdateDownloadInfo();
                        downloadInfo.setApkName(bean.getApk_name() + ".apk");
                        downloadInfo.setDownloadUrl(bean.getApk_download());
                        downloadInfo.setMd5(bean.getMd5_file());
                        downloadInfo.setVersionCode(bean.getLatest_version_code());
                        downloadInfo.setForceUpdate(bean.getIs_force() == 1);
                        Intent intent = new Intent(activity, DownloadApkService.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("download_task_bean", downloadInfo);
                        bundle.putSerializable("update_info_bean", bean);
                        intent.putExtras(bundle);
                        activity.startService(intent);
                        // Shows the status row that init hid, once the download service has been
                        // started.
                        view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
                        view.getDownloadStatusText().setText("正在下载新版本");
                    }
                });
                // The close button follows the same is_force rule as checkVersion's cancel button.
                builder.setCloseButton(bean.getIs_force() != 1, DISMISS);
                builder.create().show();
            }

            @Override
            public void onNoUpdate() {
                ToastUtils.show("当前已是最新版本");
            }
        }, 60001);
    }
}

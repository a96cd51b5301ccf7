/*
 * Checks the server for a newer app version and downloads the APK through the system
 * DownloadManager, or else opens the download URL in another app. checkUpdate sends the current
 * version name and code and accepts only responses whose data has a non-null apk_download_url.
 * downloadApk picks the route from isDownloadManagerEnabled; downloadApkByManager normalizes the
 * URL, probes it on a background thread, enqueues the request, and registerDownloadReceiver then
 * waits for the completion broadcast with the enqueued id. The static fields downloadManager,
 * downloadId, appUrl and downloadSuccess carry state between these steps and the probe thread, and
 * a finished file is installed only after a signature check.
 */
package com.obvatec.shoppingguide.util.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.net.NetworkUtil;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * App升级工具类
 */

public class AppUpdateUtil {

    private static final String TAG = "DEBUG-XYZ: " + AppUpdateUtil.class.getSimpleName();

    private static CustomDialog dialog;
    private static CustomDialog.CustomDialogBuilder builder;

    //网络可访问状态,避免下载无效的链接
    private static boolean downloadSuccess = true;

    /**
     * Assigned in downloadApkByManager and read both by the URL probe thread and by the completion
     * receiver.
     */
    static DownloadManager downloadManager;
    // 下载标示
    private static long downloadId;
    /**
     * Holds the most recently registered receiver; each managed download registers a new one on
     * the activity.
     */
    private static BroadcastReceiver downloadReceiver;
    /**
     * Static so the probe thread can read the URL after it has been trimmed and given a scheme.
     */
    static String appUrl;

    /**
     * Receives the outcome of checkUpdate on the main thread: onUpdate for status 0 with a
     * non-null apk_download_url, onNoUpdate otherwise and on errors.
     */
    public interface UpdateCallback {
        void onUpdate(ResponseAppUpdate responseAppUpdate);

        void onNoUpdate();
    }

    /**
     * 检查更新
     */
    public static void checkUpdate(final Activity activity, final int nowVersionCode, String nowVersionName,
                                   final UpdateCallback updateCallback, int checkUpdateType) {
        builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setProgressMessage("");
        dialog = builder.create();
        // The dialog is shown only when checkUpdateType is 60001, but it is dismissed after every
        // result.
        if (checkUpdateType == 60001){
            dialog.show();
        }
        Map paramsMap = new HashMap();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("center/version-update"));
        paramsMap.put("version", RequestBodyAssembler.urlEncode(nowVersionName + ""));
        paramsMap.put("version_code", RequestBodyAssembler.urlEncode(nowVersionCode + ""));
        // Success and error go to separate actions rather than a Subscriber, both delivered on the
        // main thread.
        ApiClient
                .create("http://mapi.guideapp.example/")
                .getAppUpdate(RequestBodyAssembler.buildRequestBody(paramsMap, activity.getApplicationContext()))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseAppUpdate>() {
                    @Override
                    public void call(ResponseAppUpdate responseAppUpdate) {
                        handleUpdateResponse(responseAppUpdate, dialog, updateCallback);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        handleUpdateError(throwable, dialog, updateCallback);
                    }
                });
    }

    /**
     * 注册广播监听器
     */
    private static void registerDownloadReceiver(final Activity activity, final long id, final CustomDialog installDialog, final CustomDialog progressDialog) {
        // The flag is read once here; a probe result written later by the background thread does
        // not change which branch runs.
        LogUtil.logDebug("AppUpdateUtil_listener--isSuccess-->" + downloadSuccess);
        if (downloadSuccess) {
            IntentFilter intentFilter = new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE);

            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every completed system download sends this broadcast, so its id is compared
                    // with the id captured at registration; a missing extra reads as -1.
                    long downloadIdListener = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    LogUtil.logDebug("AppUpdateUtil_onReceive--ID-->" + downloadIdListener);
                    LogUtil.logDebug("AppUpdateUtil_onReceive--downloadIdListener-->" + id);
                    if (downloadIdListener == id) {
                        progressDialog.dismiss();
                        DownloadManager.Query statusQuery = new DownloadManager.Query();
                        statusQuery.setFilterById(downloadIdListener);
                        Cursor c = downloadManager.query(statusQuery);
                        // The query is filtered by the single id, so only the first row is read,
                        // and installation happens only for STATUS_SUCCESSFUL.
                        if (c.moveToFirst()) {
                            int status = c.getInt(c
                                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                // 下载完成安装APK
                                String filename = c.getString(c
                                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                                if (isSignedAsThisApp(activity, filename)) {
                                    installApk(activity, Uri.parse("file://" + filename), installDialog);
                                } else {
                                    LogUtil.logDebug("AppUpdateUtil_onReceive--signature mismatch-->" + filename);
                                }
                            }
                        }
                        ToastUtils.show("");
                    } else {
                        // A broadcast for any other download also dismisses the progress dialog.
                        progressDialog.dismiss();
                    }
                }
            };
            activity.registerReceiver(downloadReceiver, intentFilter);
        } else {
            // When the last probe marked the URL unreachable, no receiver is registered; the
            // progress dialog closes and the install dialog is shown instead.
            ToastUtils.show("");
            progressDialog.dismiss();
            installDialog.show();
        }
    }

    /**
     * 检查下载器是否有效
     */
    public static void downloadApk(Activity activity, Update_Info_Bean updateInfoBean, CustomDialog dialog, CustomDialog progressDialog) {
        LogUtil.logDebug("AppUpdateUtil_downloadApk---->检查下载器");
        // On Android N and later isDownloadManagerEnabled returns false, so those devices always
        // take openDownloadPage.
        if (isDownloadManagerEnabled(activity.getApplicationContext())) {
            downloadApkByManager(activity, updateInfoBean, dialog, progressDialog);
        } else {
            LogUtil.logDebug("AppUpdateUtil_downloadApk---->DownloadManager 不可用");
            openDownloadPage(activity, updateInfoBean, dialog, progressDialog);
        }
    }

    /**
     * 检测下载管理器是否可用——提高兼容性
     */
    private static boolean isDownloadManagerEnabled(Context context) {
        // Starts false and is set only in the pre-N branch; below N any state other than the three
        // disabled ones counts as enabled, including the default state, and an exception leaves it
        // false.
        boolean enabled = false;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < Build.VERSION_CODES.N) {
            try {
                int state = context.getPackageManager().getApplicationEnabledSetting(
                        "com.android.providers.downloads");
                enabled = state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return enabled;
    }

    /**
     * 安装最新版本app
     */
    private static void installApk(Activity activity, Uri uri, CustomDialog dialog) {
        // The dialog passed in is shown before the installer starts; NEW_TASK is set on the
        // intent.
        dialog.show();
        final Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri,
                        "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(install);
    }

    /**
     * True only for this app's package name with a non-empty signature array equal in order to the
     * installed one; a null or empty path, an unreadable archive or any exception gives false.
     */
    private static boolean isSignedAsThisApp(Context context, String apkPath) {
        if (apkPath == null || apkPath.isEmpty()) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (Exception e) {
            LogUtil.logDebug("AppUpdateUtil_isSignedAsThisApp--Exception-->" + e.toString());
            return false;
        }
    }

    /**
     * 下载器不可用则打开下载地址
     */
    private static void openDownloadPage(Activity activity, Update_Info_Bean updateInfoBean, CustomDialog dialog, CustomDialog progressDialog) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The raw apk_download_url is used without the trimming and http prefix that
        // downloadApkByManager applies, and is opened by whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(updateInfoBean.getApk_download_url());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 检查检查更新返回的结果
     */
    private static void handleUpdateResponse(ResponseAppUpdate responseAppUpdate,
                                             CustomDialog dialog, UpdateCallback callback) {
        // Expects a non-null response, since toString runs before the checks.
        LogUtil.logDebug("AppUpdateUtil_onNext--responseUpdate-->" + responseAppUpdate.toString());
        // For example, status 0 with null data, or with a null apk_download_url, goes to
        // onNoUpdate.
        if (responseAppUpdate.getStatus()== 0 && (responseAppUpdate.getData() != null)
                && (responseAppUpdate.getData().getApk_download_url()!=null)) {
            dialog.dismiss();
            callback.onUpdate(responseAppUpdate);
        } else {
            dialog.dismiss();
            callback.onNoUpdate();
        }
    }

    /**
     * 错误处理
     */
    private static void handleUpdateError(Throwable e, CustomDialog dialog, UpdateCallback callback) {
        // Errors count as no update; the callback runs before the dialog is dismissed.
        callback.onNoUpdate();
        dialog.dismiss();
    }


    /**
     * 通过 DownloadManager 下载
     */
    private static void downloadApkByManager(Activity activity, Update_Info_Bean updateInfoBean, CustomDialog dialog, CustomDialog progressDialog) {

        if (isDownloadManagerSupported()) {

            String updateMessage = updateInfoBean.getUpdate_description();

            appUrl = updateInfoBean.getApk_download_url();
            final String appTitle = updateInfoBean.getApk_name();

            String appName = updateInfoBean.getApk_name() + ".apk";
            LogUtil.logDebug("AppUpdateUtil_downloadApkByManager--appUrl-->" + appUrl);

            // When the root directory is missing, only it is created on this call; the download
            // subdirectory is created on a later call once the root exists.
            File dtkDownloadPathFile = new File(DownloadPaths.rootDir);
            File dtkApkDownloadPathFile = new File(DownloadPaths.downloadDir);
            if (!dtkDownloadPathFile.exists()) {
                dtkDownloadPathFile.mkdir();
            } else if (!dtkApkDownloadPathFile.exists()) {
                dtkApkDownloadPathFile.mkdir();
            }
            String filePath = DownloadPaths.downloadDir + "/" + appName;

            if (appUrl != null && !appUrl.isEmpty()) {
                appUrl = appUrl.trim();
                if (!appUrl.startsWith("http")) {
                    appUrl = "http://" + appUrl;
                }

                // Reachability is checked off the UI thread; on failure the current downloadId is
                // removed from the manager and replaced with -200, and downloadSuccess is set
                // false for the next registration.
                new Thread(new Runnable() {//避免阻塞UI线程
                    @Override
                    public void run() {
                        boolean isConnect = NetworkUtil.isUrlReachable(appUrl);
                        if (!isConnect) {
                            downloadSuccess = false;
                            LogUtil.logDebug("AppUpdateUtil_downloadApkByManager_run--appUrl-->" + appUrl);
                            downloadManager.remove(downloadId);
                            downloadId = -200;//特殊值，区分删除下载管理
                        } else {
                            downloadSuccess = true;
                        }
                    }
                }).start();

                // 创建下载任务
                downloadManager = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);

                // The progress dialog opens before the request is built, and
                // registerDownloadReceiver dismisses it.
                progressDialog.show();
                DownloadManager.Request request = null;
                try {
                    // A URL that DownloadManager.Request rejects, such as a non-http scheme, stops
                    // here with downloadSuccess false, before enqueueing or registering a
                    // receiver.
                    request = new DownloadManager.Request(Uri.parse(appUrl));
                } catch (Exception e) {
                    LogUtil.logDebug("AppUpdateUtil_downloadApkByManager--download-status-->" + "失败");
                    downloadSuccess = false;
                    e.printStackTrace();
                    return;
                }
                request.setTitle(appTitle);
                request.setDescription(appTitle);
                // The destination is relative to the public external storage directory; the id
                // returned by enqueue is kept for the receiver and the probe thread.
                request.setDestinationInExternalPublicDir("/dtk/download/", appName);
                // 设置通知的显示类型，下载进行时和完成后显示通知
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                //启动下载
                downloadId = downloadManager.enqueue(request);
            }

            // A receiver is registered even when appUrl was null or empty; the id then passed is
            // whatever downloadId held before, 0 at first.
            registerDownloadReceiver(activity, downloadId, dialog, progressDialog);
            LogUtil.logDebug("AppUpdateUtil_downloadApkByManager--downloadId-->" + downloadId);
        }
    }

    /**
     * True on Gingerbread and later, the level at which DownloadManager exists.
     */
    private static boolean isDownloadManagerSupported() {
        boolean supported = false;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.GINGERBREAD) {
            supported = true;
        }
        return supported;
    }
}

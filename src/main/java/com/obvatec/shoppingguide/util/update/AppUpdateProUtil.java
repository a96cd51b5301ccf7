/*
 * Checks the server for a newer app version and downloads, verifies and installs the APK with a
 * multithreaded download task. checkUpdate builds a progress dialog, posts the current version
 * name and code on a background thread, and on the main thread passes the response or error to
 * handleUpdateResponse or handleUpdateError. Each of those dismisses the dialog and calls one
 * UpdateCallback method per result. downloadApk starts a three-thread DownloadTask whose listener
 * switches the three caller-supplied layouts and records version code, APK path and status through
 * DownloadAppHelper's preferences. Both install methods first require isSignedAsThisApp to accept
 * the archive.
 */
package com.obvatec.shoppingguide.util.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.download.multithread.task.DownloadTask;
import com.obvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.CacheCleaner;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.crypto.Md5Util;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;

import rx.Subscriber;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * App升级工具类
 */

public class AppUpdateProUtil {

    private static final String TAG = "DEBUG-XYZ: " + AppUpdateProUtil.class.getSimpleName();

    /**
     * Shared by every checkUpdate call; the subscriber reads this field when the result arrives,
     * so a second call made before the first answer replaces the dialog that the first result
     * dismisses.
     */
    private static CustomDialog dialog;
    private static CustomDialog.CustomDialogBuilder dialogBuilder;

    private static boolean enabled = true;

    /**
     * Receives the outcome of checkUpdate on the main thread: onUpdate only for status 0 with data
     * carrying a non-null apk_download, and onNoUpdate for every other response and for errors.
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
        // The dialog is always built, but it is shown only when checkUpdateType is 60001; other
        // types check without it showing, yet dismiss is still called on it later.
        dialogBuilder = new CustomDialog.CustomDialogBuilder(activity);
        dialogBuilder.setProgressMessage("");
        dialog = dialogBuilder.create();
        if (checkUpdateType == 60001){
            dialog.show();
        }
        // Each value is URL-encoded before the map becomes the request body; numeric versions are
        // passed as text, e.g. code 42 is sent as "42".
        Map paramsMap = new HashMap();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("center/version-update"));
        paramsMap.put("version", RequestBodyAssembler.urlEncode(nowVersionName + ""));
        paramsMap.put("version_code", RequestBodyAssembler.urlEncode(nowVersionCode + ""));
        // The request runs on a new thread and results are delivered on the main thread, where the
        // dialog and callback handlers touch the UI.
        ApiClient
                .create("http://mapi.guideapp.example/")
                .getAppUpdate(RequestBodyAssembler.buildRequestBody(paramsMap, activity.getApplicationContext()))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseAppUpdate>() {

                    // Nothing to do here, because dismissal and the callback already happen in
                    // onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseAppUpdate responseAppUpdate) {
                        handleUpdateResponse(responseAppUpdate, dialog, updateCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleUpdateError(e, dialog, updateCallback);
                    }
                });
    }

    /**
     * 下载Apk
     */
    public static void downloadApk(Activity activity, final LinearLayout btnLl, final LinearLayout completeLl, final LinearLayout downloadLl, final TextView progressTv, final UpdateDownloadInfo updateDownloadInfo, CustomDialog dialog) {
        // The application context is captured for building the task and for installing from inside
        // the listener, which goes through installApkFromService because no Activity is needed
        // there.
        final Context context = activity.getApplicationContext();
        // The save directory is named after the version code, e.g. apkDir/42 for code 42, the same
        // prefix that DownloadApkFileUtil.getApkFilePath builds on.
        String versionDir = DownloadApkFileUtil.getVersionDirPath(updateDownloadInfo.getVersionCode());
        File apkFile = new File(versionDir);

        DownloadTask mTask = new com.download.multithread.task.DownloadTaskBuilder()
                .setThreadCount(3)
                .setFileName(updateDownloadInfo.getApkName())
                .setSaveDir(apkFile)
                .setUrl(updateDownloadInfo.getDownloadUrl()).setDownloadListener(new com.download.multithread.task.DownloadListener() {
                    // Clears the stored version code and path and writes status 4096, the value
                    // getCurrentDownloadStatus also returns when nothing is stored; the button is
                    // enabled again and the completed layout shown.
                    @Override
                    public void onDownloadFailed() {
                        DownloadAppHelper.setCurrentDownloadVersionCode(0);
                        DownloadAppHelper.setCurrentDownloadApkPath("");
                        DownloadAppHelper.setCurrentDownloadStatus(4096);
                        btnLl.setEnabled(true);
                        completeLl.setVisibility(View.VISIBLE);
                        downloadLl.setVisibility(View.GONE);
                    }

                    // abstractTask carries the downloaded file's path, and it is checked against
                    // the expected MD5 before anything about the download is recorded.
                    @Override
                    public void onDownloadSuccess(String abstractTask) {
                        //MD5校验
                        boolean isMatch = Md5Util.verifyFileMd5(abstractTask, updateDownloadInfo.getMd5());
                        // Only a matching hash records version code, path and status 4099, which
                        // lets isApkDownloaded later accept this version as downloaded.
                        if (isMatch) {
                            LogUtil.logDebug("AppUpdateProUtil_onDownloadSuccess--apkPath-->" + abstractTask);
                            //存储下载成功的APK路径
                            DownloadAppHelper.setCurrentDownloadVersionCode(updateDownloadInfo.getVersionCode());
                            DownloadAppHelper.setCurrentDownloadApkPath(abstractTask);
                            DownloadAppHelper.setCurrentDownloadStatus(4099);
                            LogUtil.logDebug("AppUpdateProUtil_onDownloadSuccess--md5Start-->" + System.currentTimeMillis());
                            //文件md5校验
                            boolean isMd5PathValid = Md5Util.verifyFileMd5(abstractTask, updateDownloadInfo.getMd5());
                            LogUtil.logDebug("AppUpdateProUtil_onDownloadSuccess--md5End-->" + System.currentTimeMillis());

                            // Installs automatically only for an update that is not forced and
                            // whose version code is above the running app's, e.g. 43 over 42; a
                            // forced update is not installed here.
                            if (!updateDownloadInfo.isForceUpdate() && updateDownloadInfo.getVersionCode() > AppConfig.getAppVersionCode()) {
                                installApkFromService(abstractTask, context);
                            }

                            // The new version code is passed to CacheCleaner with the apk
                            // directory and the current time when clearing that directory.
                            File apkFile = new File(DownloadPaths.apkDir);
                            CacheCleaner.deleteOldFilesExcluding(updateDownloadInfo.getVersionCode() + "", apkFile, System.currentTimeMillis());
                            btnLl.setEnabled(true);
                            completeLl.setVisibility(View.VISIBLE);
                            downloadLl.setVisibility(View.GONE);
                        } else {
                            //md5校验不匹配，重置下载状态
                            DownloadAppHelper.setCurrentDownloadVersionCode(0);
                            DownloadAppHelper.setCurrentDownloadApkPath("");
                            DownloadAppHelper.setCurrentDownloadStatus(4096);
                            btnLl.setEnabled(true);
                            // Unlike a plain failure, a hash mismatch keeps the download layout
                            // visible with the progress text cleared.
                            completeLl.setVisibility(View.GONE);
                            downloadLl.setVisibility(View.VISIBLE);
                            progressTv.setText("");
                        }
                    }

                    // Called with the total size; it writes status 4097 and disables the button
                    // while the download runs.
                    @Override
                    public void onDownloadTotalSize(int totalSize) {
                        LogUtil.logDebug("AppUpdateProUtil_onDownloadTotalSize--totalSize-->" + totalSize);
                        DownloadAppHelper.setCurrentDownloadStatus(4097);
                        btnLl.setEnabled(false);
                        completeLl.setVisibility(View.GONE);
                        downloadLl.setVisibility(View.VISIBLE);
                        progressTv.setText("");
                    }

                    // Every progress tick writes version code 0 and status 4098, so a previously
                    // recorded download stops matching in isApkDownloaded until onDownloadSuccess
                    // writes the code again.
                    @Override
                    public void updateDownloadProgress(int current, float size, float currentRate) {
                        LogUtil.logDebug("AppUpdateProUtil_updateDownloadProgress--speed-->" + currentRate);
                        DownloadAppHelper.setCurrentDownloadVersionCode(0);
                        DownloadAppHelper.setCurrentDownloadStatus(4098);
                        btnLl.setEnabled(false);
                        completeLl.setVisibility(View.GONE);
                        downloadLl.setVisibility(View.VISIBLE);
                        // The size value is shown as-is with a percent sign appended, e.g. 37.5
                        // appears as "37.5%".
                        progressTv.setText(size + "%");
                    }

                    // Pause and cancel only restore the controls; the stored status keeps what the
                    // last progress tick wrote.
                    @Override
                    public void onDownloadPaused() {
                        LogUtil.logDebug("AppUpdateProUtil_onPauseDownload--->" + System.currentTimeMillis());
                        btnLl.setEnabled(true);
                        completeLl.setVisibility(View.VISIBLE);
                        downloadLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownloadCanceled() {
                        LogUtil.logDebug("AppUpdateProUtil_onStopDownload--->" + System.currentTimeMillis());
                        btnLl.setEnabled(true);
                        completeLl.setVisibility(View.VISIBLE);
                        downloadLl.setVisibility(View.GONE);
                    }
                }).build(context);

        // The size listener does nothing, so download state is tracked only through the listener
        // above.
        mTask.setSizeListener(new com.download.multithread.task.DownloadSizeListener() {
            @Override
            public void onSizeChanged(int resourceId, int status) {
            }
        });
        mTask.start();
    }

    /**
     * 安装APK
     */
    public static void installApk(Activity activity, String filePath) {
        // Installation goes ahead only if the archive is this app's package with the same
        // signatures; a mismatch is just logged and nothing is shown.
        if (!isSignedAsThisApp(activity, filePath)) {
            LogUtil.logDebug("AppUpdateProUtil_installApk--signature mismatch-->" + filePath);
            return;
        }
        File mfile = new File(filePath);
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(mfile), "application/vnd.android.package-archive");
            // Any exception from launching the installer, such as no activity handling the intent,
            // is caught and logged.
            activity.startActivity(installIntent);
        } catch (Exception e) {
            LogUtil.logDebug("AppUpdateProUtil_installApk--Exception-->" + e.toString());
        }
    }

    //通过Context安装APK
    public static void installApkFromService(String filePath, Context mContext) {
        // Same signature gate as installApk, used from the download listener where only a Context
        // is available.
        if (!isSignedAsThisApp(mContext, filePath)) {
            LogUtil.logDebug("AppUpdateProUtil_installApkFormService--signature mismatch-->" + filePath);
            return;
        }
        File mfile = new File(filePath);
        Intent installIntent = null;
        try {
            installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(mfile), "application/vnd.android.package-archive");
            //非Activity的Context启动需要NEW_TASK
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(installIntent);
        } catch (Exception e) {
            LogUtil.logDebug("AppUpdateProUtil_installApkFormService--Exception-->" + e.toString());
        }
    }

    /**
     * Returns true only when the archive's package name equals this app's, its signature array is
     * non-empty, and it equals the installed app's array element by element in order; a null or
     * empty path, an unreadable archive or any exception gives false.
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
            LogUtil.logDebug("AppUpdateProUtil_isSignedAsThisApp--Exception-->" + e.toString());
            return false;
        }
    }

    /**
     * 检查检查更新返回的结果
     */
    private static void handleUpdateResponse(ResponseAppUpdate responseAppUpdate,
                                             CustomDialog dialog, UpdateCallback callback) {
        // Expects a non-null response, since toString is called on it before any check.
        LogUtil.logDebug("AppUpdateProUtil_onNext--responseUpdate-->" + responseAppUpdate.toString());
        // For example, status 0 with null data, or with data whose apk_download is null, goes to
        // onNoUpdate.
        if (responseAppUpdate.getStatus()== 0 && (responseAppUpdate.getData() != null)
                && (responseAppUpdate.getData().getApk_download()!=null)) {
            // The dialog is dismissed before the callback in both branches.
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
        // Errors are reported as no update; here the callback runs before the dialog is dismissed,
        // the reverse order of handleUpdateResponse.
        callback.onNoUpdate();
        dialog.dismiss();
    }

}

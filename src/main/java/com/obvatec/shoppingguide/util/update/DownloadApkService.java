/*
 * Runs an APK download as a started Service. onStartCommand reads an UpdateDownloadInfo and an
 * Update_Info_Bean from the intent extras. Unless DownloadAppHelper already reports status 4098,
 * it builds a three-thread DownloadTask that saves into a folder for that version. The download
 * listener writes status, version code and APK path into DownloadAppHelper's shared state. On
 * success the file's MD5 is compared with the expected value; a match records the path, then
 * either installs directly (non-forced update) or shows an install dialog over
 * IndexActivity.currentActivity (forced update), and asks CacheCleaner to remove other versions
 * under DownloadPaths.apkDir.
 */
package com.obvatec.shoppingguide.util.update;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.SpannableString;
import android.view.KeyEvent;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.CacheCleaner;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.crypto.Md5Util;
import com.download.multithread.task.DownloadListener;
import com.download.multithread.task.DownloadSizeListener;
import com.download.multithread.task.DownloadTask;
import com.download.multithread.task.DownloadTaskBuilder;

import java.io.File;

public class DownloadApkService extends Service {
    private Context context;
    /**
     * Copied from isForceUpdate() in onStartCommand. When a download is already reporting
     * progress, false shows a toast and true only logs.
     */
    private boolean resumable;

    // 下载任务
    private UpdateDownloadInfo downloadTask = null;
    /**
     * Supplies the dialog text and the is_force flag. showUpdateDialog does nothing while this
     * field is null.
     */
    private Update_Info_Bean updateInfo = null;

    public DownloadApkService() {
        downloadTask = null;
        updateInfo = null;
        resumable = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logDebug("DownloadApkService_onCreate---->");
        // The service itself is the Context passed to the installer in both the direct install
        // path and the dialog install path.
        context = DownloadApkService.this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logDebug("DownloadApkService_onDestroy---->");
        // 4096 is the same status the failure path and the MD5-mismatch path write, so after the
        // service stops the helper reads the same value as after a failed download.
        DownloadAppHelper.setCurrentDownloadStatus(4096);

    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent nothing is read or started, and the service returns the Service
        // default result.
        if (intent != null) {
            // Both extras overwrite the fields on every start. The listener of a download that is
            // already running reads these same fields.
            downloadTask = (UpdateDownloadInfo) intent.getSerializableExtra("download_task_bean");
            updateInfo = (Update_Info_Bean) intent.getSerializableExtra("update_info_bean");

            if (downloadTask != null) {
                LogUtil.logDebug("DownloadApkService_onStartCommand--getFileName-->" + downloadTask.getDownloadUrl());
                LogUtil.logDebug("DownloadApkService_onStartCommand--getFileUrl-->" + downloadTask.getApkName());
                LogUtil.logDebug("DownloadApkService_onStartCommand--getFileVersionCode-->" + downloadTask.getVersionCode());
                resumable = downloadTask.isForceUpdate();

                // Status 4098 is written only by the progress callback. So a new start begins a
                // download unless one is currently reporting progress; for example, after a
                // failure (4096) or a success (4099), a new start downloads again.
                if (DownloadAppHelper.getCurrentDownloadStatus() != 4098) {
                    startDownload();

                } else {
                    if (!resumable) {
                        //非强制升级插入一条Toast提示
                        LogUtil.logDebug("DownloadApkService_onStartCommand--continue-->" + downloadTask.getVersionCode());
                        ToastUtils.show("正在下载，请耐心等候");
                    } else {
                        //强制更新
                        LogUtil.logDebug("DownloadApkService_onStartCommand--continue-->" + downloadTask.getVersionCode());
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // The file is saved under getApkName() in a folder chosen by DownloadApkFileUtil from the
        // version code.
        String downloadFolder = DownloadApkFileUtil.getVersionDirPath(downloadTask.getVersionCode());
        File downloadFolderFile = new File(downloadFolder);
        // 创建下载任务
        DownloadTask downloader = new DownloadTaskBuilder()
                .setThreadCount(3)//设置线程数
                .setFileName(downloadTask.getApkName())//设置写入文件的名字
                .setSaveDir(downloadFolderFile)//设置写入文件夹的路径
                .setUrl(downloadTask.getDownloadUrl())//设置要下载的地址
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadFailed() {
                        //下载失败的回调
                        DownloadAppHelper.setCurrentDownloadVersionCode(0);
                        DownloadAppHelper.setCurrentDownloadApkPath("");
                        DownloadAppHelper.setCurrentDownloadStatus(4096);

                    }

                    @Override
                    public void onDownloadCanceled() {
                        //取消下载的回调
                    }

                    @Override
                    public void onDownloadPaused() {
                        //暂停下载的回调
                    }

                    @Override
                    public void onDownloadTotalSize(int totalSize) {
                        //设置下载长度
                        LogUtil.logDebug("DownloadApkService_onDownloadTotalSize--totalSize-->" + totalSize);
                        // Receiving the total size sets status 4097 before any progress callback
                        // arrives.
                        DownloadAppHelper.setCurrentDownloadStatus(4097);
                    }

                    @Override
                    public void updateDownloadProgress(int downloaded, float progress, float speed) {
                        //下载的速度和进度的回调
                        DownloadAppHelper.setCurrentDownloadVersionCode(0);
                        LogUtil.logDebug("DownloadApkService_updateDownloadProgress--speed-->" + speed);
                        DownloadAppHelper.setCurrentDownloadStatus(4098);

                    }

                    @Override
                    public void onDownloadSuccess(String fileUrl) {
                        LogUtil.logDebug("DownloadApkService_onDownloadSuccess--apkPath-->" + fileUrl);
                        //下载完成后的回调
                        //比对md5
                        boolean isMd5Same;
                        // Only when the downloaded file matches getMd5() are the version code, the
                        // path and status 4099 stored.
                        isMd5Same = Md5Util.verifyFileMd5(fileUrl, downloadTask.getMd5());

                        if (isMd5Same) {
                            DownloadAppHelper.setCurrentDownloadVersionCode(downloadTask.getVersionCode());
                            DownloadAppHelper.setCurrentDownloadApkPath(fileUrl);
                            DownloadAppHelper.setCurrentDownloadStatus(4099);
                            //下载完成后会执行到这里，然后执行自动安装apk的操作
                            if (!downloadTask.isForceUpdate()) {
                                //非强制升级的直接回调
                                AppUpdateProUtil.installApkFromService(fileUrl, context);
                            } else {
                                //强制更新的时候判断一次安装弹窗是否弹出
                                if (downloadTask != null) {
                                    // A forced update shows the dialog only when the downloaded
                                    // version code is higher than the running app's. For example,
                                    // 120 against 118 shows it, while 118 against 118 shows
                                    // nothing and installs nothing.
                                    if (downloadTask.getVersionCode() > AppConfig.getAppVersionCode()) {
                                        //弹出安装窗
                                        showUpdateDialog(fileUrl);
                                    }
                                    LogUtil.logDebug("DownloadApkService_onDownloadSuccess-versionCode->" + AppConfig.getAppVersionCode());
                                }
                            }

                            //delete other version
                            File apkPath = new File(DownloadPaths.apkDir);
                            // The version code as a string is the name passed as the exclusion to
                            // CacheCleaner, together with the APK folder and the current time.
                            String dealWithFileName = downloadTask.getVersionCode() + "";
                            CacheCleaner.deleteOldFilesExcluding(dealWithFileName, apkPath, System.currentTimeMillis());

                        } else {
                            // On an MD5 mismatch the stored version code, path and status are
                            // reset exactly as on a failed download.
                            DownloadAppHelper.setCurrentDownloadVersionCode(0);
                            DownloadAppHelper.setCurrentDownloadApkPath("");
                            DownloadAppHelper.setCurrentDownloadStatus(4096);
                        }

                    }
                })

                .build(this);

        // This size listener does nothing, so shared state changes only through the
        // DownloadListener callbacks.
        downloader.setSizeListener(new DownloadSizeListener() {
            @Override
            public void onSizeChanged(int downloadedSize, int totalSize) {
            }
        });

        downloader.start();
    }


    /**
     * Needs both a non-null IndexActivity.currentActivity and a non-null updateInfo. If either is
     * null, no dialog appears, and a forced update is then not installed on this path.
     */
    private void showUpdateDialog(final String filePath) {
        if (IndexActivity.currentActivity != null) {

            if (updateInfo != null) {

                UpdateDialog2.Builder builder = new UpdateDialog2.Builder(IndexActivity.currentActivity);
                builder.setCanceledOnTouchOutside(false);

                // The message puts the latest version name on the first line and the update
                // description below it.
                String message = "最新版本：" + updateInfo.getLatest_version_name() + "";
                message += "\n" + updateInfo.getUpdate_description();
                SpannableString sp1 = new SpannableString(message);
                builder.setMessage(sp1);

                SpannableString sp2 = new SpannableString("无需流量，立即更新");
                // Tapping the remind action installs the downloaded file through AppUpdateProUtil.
                builder.setRemind(sp2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUpdateProUtil.installApkFromService(filePath, context);
                    }
                });

                // An is_force value of 1 passes false to the close-button setting, and any other
                // value passes true. Both click listeners only dismiss the dialog.
                if (updateInfo.getIs_force() == 1) {
                    builder.setCloseButton(false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    builder.setCloseButton(true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }

                UpdateDialog2 updateDialog = builder.create();
                // With is_force 1, touching outside does not cancel the dialog, and back-key
                // events with repeat count 0 are consumed, so the back key does not close it. Any
                // other is_force value allows an outside touch to cancel.
                if (updateInfo.getIs_force() == 1) {
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (event.getRepeatCount() == 0) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                } else {
                    updateDialog.setCanceledOnTouchOutside(true);
                }

                updateDialog.show();
            }
        }
    }
}

/*
 * Carries out share actions chosen by item type. QQ and Weibo get the click URL through an
 * explicit SEND intent, WeChat gets it through the clipboard before its launcher screen opens, and
 * the clipboard option copies the URL and confirms. App sharing asks the server for an image URL,
 * then downloads that image with Glide on a background thread. The image is copied into an "image"
 * folder on external storage, registered with the media store and scanned, and a dialog then
 * offers to open it. A static loading dialog spans this flow and is dismissed on request error, on
 * an empty image URL, or when the download task finishes.
 */
package com.obvatec.shoppingguide.ui.widget.popshare.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.obvatec.shoppingguide.model.response.ResponseSharePic;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.AppInstallChecker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享
 */
public class ShareUtil {
    /**
     * Shared by showLoading and dismissLoading; it holds only the most recently created dialog, so
     * a second showLoading before dismissal replaces the reference to the first.
     */
    static CustomDialog loadingDialog;

    /**
     * Tapping outside cannot close this dialog, so it stays up until dismissLoading runs.
     */
    private static void showLoading(Activity activity) {
        CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder
                (activity);
        dialogBuilder.setProgressMessage("");
        loadingDialog = dialogBuilder.create();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 分享
     */
    public static void share(Activity activity, PopShareBean popShareBean) {
        // Type 1 is QQ, 2 WeChat, 3 Weibo, 4 clipboard and 5 app sharing; any other value does
        // nothing.
        int itemType = popShareBean.getItemType();
        if (itemType == 2) {
            shareToWeChat(activity, popShareBean);
        } else if (itemType == 1) {
            shareToQQ(activity, popShareBean);
        } else if (itemType == 3) {
            shareToWeibo(activity, popShareBean);
        } else if (itemType == 4) {
            copyToClipboard(activity, popShareBean);
        } else if (itemType == 5) {
            // 分享app
            shareApp(activity, popShareBean);
        }

    }

    /**
     * The Glide fetch and the file copy block, so they run in doInBackground; the result is the
     * copied file, or null on any failure.
     */
    public static void downloadPic(final Activity activity, final String url, final String
            imgName) {
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                File file = null;
                try {
                    // Integer.MIN_VALUE for both sizes asks Glide for the original image size;
                    // get() blocks until the cached file is ready.
                    File glideFile = Glide.with(activity).load(url).downloadOnly(Integer.MIN_VALUE,
                            Integer.MIN_VALUE).get();
                    LogUtil.logDebug("ShareUtil-downloadPic--glideFile->" + glideFile.getPath());
                    String sharePicFolderPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/" + "image";
                    LogUtil.logDebug("ShareUtil-downloadPic--sharePicFolderPath->" +
                            sharePicFolderPath);
                    File newFile = new File(sharePicFolderPath);
                    if (!newFile.exists()) {
                        newFile.mkdirs();
                    }
                    // imgName from shareApp starts with a slash, e.g. "/a.jpg"; File(parent,
                    // child) still places it inside the image folder.
                    file = new File(newFile, imgName);
                    // An older file with the same name is removed before the copy writes the new
                    // one.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileCopier.copy(glideFile.getAbsolutePath(), file.getAbsolutePath());
                } catch (Throwable throwable) {
                    file = null;
                    LogUtil.logError("ShareUtil---doInBackground-Exception-->" + throwable
                            .getMessage());
                    throwable.printStackTrace();
                }
                return file;
            }

            @Override
            protected void onPostExecute(File file) {
                // Runs on the main thread, so the loading dialog shown by shareApp can be closed
                // here before the result is reported.
                dismissLoading();
                if (file != null) {
                    try {
                        LogUtil.logDebug("ShareUtil-downloadPic--file->" + file.getPath());
                        // A failed media-store insert is caught on its own, so the scan and the
                        // saved dialog still run.
                        try {
                            insertImage(file, activity);
                        } catch (Exception e) {
                            LogUtil.logError("ShareUtil-onPostExecute--Exception-->" + e
                                    .getMessage());
                            e.printStackTrace();
                        }
                        scanMedia(file, activity);
                        showSavedDialog(activity, file);
                    } catch (Exception e) {
                        LogUtil.logError("ShareUtil--onPostExecute--Exception-->" + e.getMessage
                                ());
                    }
                } else {
                    // A null file means the download or the copy failed.
                    ToastUtils.show("");
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

    private static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private static void showCopySuccessDialog(Activity activity) {
        CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog
                .CustomDialogBuilder(activity);
        dialogBuilder.setMessageText("分享链接已复制,可粘贴到微信QQ等聊天框中将APP分享给你的好友");
        dialogBuilder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create()
                .show();
    }

    /**
     * Sends the "r" route parameter on an io thread and handles the reply on the main thread; the
     * loading dialog shown first is dismissed here on error or an empty URL, and otherwise by
     * downloadPic.
     */
    private static void shareApp(final Activity activity, PopShareBean popShareBean) {
        showLoading(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/share-app"));
        ApiClient.create("http://api.example/")
                .getSharePic(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSharePic>() {
                    @Override
                    public void call(final ResponseSharePic responseSharePic) {
                        // Only a non-null response goes on to read the image URL.
                        if (responseSharePic != null) {
                            final String imgUrl = responseSharePic.getData().getImage();
                            LogUtil.logDebug("ShareUtil---downloadPic-imgUrl->" + imgUrl);
                            if (TextUtils.isEmpty(imgUrl)) {
                                ToastUtils.show("");
                                dismissLoading();
                            } else {
                                String imgName = imgUrl.substring(imgUrl.lastIndexOf("/"));
                                downloadPic(activity, imgUrl, imgName);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Any request failure shows a toast and closes the loading dialog.
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("ShareUtil--downloadPic-HTTP_ERROR-->" + throwable
                                .getMessage());
                        ToastUtils.show("");
                        throwable.printStackTrace();
                        dismissLoading();
                    }
                });
    }

    /**
     * The positive button opens the saved image through an intent from IntentBuilder; the negative
     * button only closes the dialog.
     */
    private static void showSavedDialog(final Activity activity, final File file) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setMessageText("分享图片已保存到相册,可以通过微信QQ等分享给你的好友\n");

        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.startActivity(IntentBuilder.buildImageIntent(file.getPath()));
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create()
                .show();
    }

    /**
     * 复制到剪贴板
     */
    private static void copyToClipboard(Activity activity, PopShareBean popShareBean) {
        // This is the text-only android.text.ClipboardManager, which stores and returns plain
        // text.
        ClipboardManager cmb = (ClipboardManager) (activity.getSystemService(Context
                .CLIPBOARD_SERVICE));
        cmb.setText(popShareBean.getClickUrl());

        // Reading the clipboard back confirms the URL was stored; an empty result shows a toast
        // instead of the success dialog.
        if (!TextUtils.isEmpty(cmb.getText()
                .toString())) {
            showCopySuccessDialog(activity);
        } else {
            ToastUtils.show("");
        }

    }

    /**
     * The scan broadcast asks the media scanner to index the new file so gallery apps can list it.
     */
    private static void scanMedia(File file, Activity activity) {
        Uri uri = Uri.fromFile(file);
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        activity.sendBroadcast(scanFileIntent);
    }

    /**
     * 分享到QQ
     */
    private static void shareToQQ(Activity activity, PopShareBean popShareBean) {
        // The explicit JumpActivity component sends the text straight to QQ; catching Throwable
        // also covers that activity being missing or refusing the intent.
        if (AppInstallChecker.isPackageInstalled("com.tencent.mobileqq")) {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity");
                intent.setComponent(comp);
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, popShareBean.getClickUrl());
                activity.startActivity(intent);
            } catch (Throwable throwable) {
                ToastUtils.show("");
                LogUtil.logDebug("ShareUtil_shareToQQ--throwable-->" + throwable.toString());
            }

        } else {
            ToastUtils.show("");
        }
    }

    /**
     * The DATA column points the media-store entry at the copied file; the MIME type is always set
     * to image/jpeg, whatever the downloaded format.
     */
    private static void insertImage(final File file, final Activity activity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DATA, file.toString());
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "share");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * 分享到微信
     */
    private static void shareToWeChat(Activity activity, PopShareBean popShareBean) {
        // No text extra is passed to WeChat; the URL is put on the clipboard first so the user can
        // paste it once WeChat's launcher screen opens.
        if (AppInstallChecker.isPackageInstalled("com.tencent.mm")) {
            try {
                Intent intent = new Intent();
                // 使用剪贴板复制内容
                ClipboardManager cmb = (ClipboardManager) (activity.getSystemService(Context
                        .CLIPBOARD_SERVICE));
                cmb.setText(popShareBean.getClickUrl());
                ToastUtils.show("");
                ComponentName component = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_ACTIVITY_NEW_TASK makes WeChat start in its own task rather than on top of
                // this activity's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(component);
                activity.startActivity(intent);
            } catch (Throwable throwable) {
                ToastUtils.show("");
                LogUtil.logDebug("ShareUtil_shareToWeCat--throwable-->" + throwable.toString());
            }
        } else {
            ToastUtils.show("");
        }
    }

    /**
     * 分享到微博
     */
    private static void shareToWeibo(Activity activity, PopShareBean popShareBean) {
        // The explicit composer component receives the URL as EXTRA_TEXT; a missing package or a
        // failed launch ends in a toast.
        if (AppInstallChecker.isPackageInstalled("com.sina.weibo")) {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.sina.weibo",
                        "com.sina.weibo.composerinde.ComposerDispatchActivity");
                intent.setAction(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(comp);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, popShareBean.getClickUrl());
                activity.startActivity(intent);
            } catch (Throwable throwable) {
                ToastUtils.show("");
                LogUtil.logDebug("ShareUtil_shareToWeiBo--throwable-->" + throwable.toString());
            }

        } else {
            ToastUtils.show("");
        }
    }

}

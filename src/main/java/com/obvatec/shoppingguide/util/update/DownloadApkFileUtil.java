/*
 * Builds APK paths under DownloadPaths.apkDir in the form apkDir/versionCode/apkName.apk, and
 * decides whether the latest version has already been downloaded. isApkDownloaded needs both
 * conditions: the version code stored by DownloadAppHelper equals the latest one, and a file
 * exists at the computed path.
 */
package com.obvatec.shoppingguide.util.update;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.io.File;

public class DownloadApkFileUtil {

    public static String getVersionDirPath(int versionCode) {
        // E.g. version code 42 gives apkDir/42.
        return DownloadPaths.apkDir + "/" + versionCode;
    }

    public static String getApkFilePath(int latestVersionCode, String apkName) {
        // E.g. code 42 and name "guide" give apkDir/42/guide.apk.
        return DownloadPaths.apkDir + "/" + latestVersionCode + "/" + apkName + ".apk";
    }

    /**
     * 检测最新版本是否已经下载成功
     */
    public static boolean isApkDownloaded(Update_Info_Bean updateInfoBean) {
        String downloadApkPath = getApkFilePath(updateInfoBean.getLatest_version_code(), updateInfoBean.getApk_name());
        LogUtil.logDebug("DownloadApkFileUtil_checkIsDownLoad--downloadApkPath-->" + downloadApkPath);
        int downloadSuccessVersionCode = DownloadAppHelper.getCurrentDownloadVersionCode();
        String downloadSuccessApkPath = DownloadAppHelper.getCurrentDownloadApkPath();
        // The stored code defaults to 0 and is reset to 0 on failures and progress ticks, so it
        // matches only after a verified download.
        boolean isDownloadVersionLatest = (downloadSuccessVersionCode == updateInfoBean.getLatest_version_code());
        return (isDownloadVersionLatest && fileExists(downloadApkPath));
    }

    public static boolean fileExists(String filePath) {
        // Null or empty paths count as missing without touching the file system.
        if (filePath == null || filePath.equals("")) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }
}

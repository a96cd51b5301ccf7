/*
 * Persists the state of the latest APK download in the private SharedPreferences file
 * "DownloadAppHelper" under three keys: version code, file path and status code. Each getter and
 * setter opens the preferences through GuideApplication's application context, so the helpers work
 * without a caller-supplied Context. Setters use commit, which writes synchronously on the calling
 * thread. Absent values read back as 0, an empty string and 4096.
 */
package com.obvatec.shoppingguide.util.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * 下载帮助类
 */

public class DownloadAppHelper {
    //保存下载的apk的版本
    final static String DOWNLOAD_APP_VERSION_CODE="current_download_apk_version_code";
    final static String DOWNLOAD_APP_PATH="current_download_apk_path";
    final static String DOWNLOAD_APP_STATUS="current_download_status";

    //获取下载的APK版本号
    public static int getCurrentDownloadVersionCode(){
        SharedPreferences downloadSP = GuideApplication.getAppContext().getSharedPreferences("DownloadAppHelper",Context.MODE_PRIVATE);
        // 0 also stands for no recorded download, which is the value isApkDownloaded can never
        // match for a real version.
        int downloadSuccessVersionCode=downloadSP.getInt(DOWNLOAD_APP_VERSION_CODE,0);//默认为0
        return downloadSuccessVersionCode;
    }

    //保存下载的APK版本号
    public static void setCurrentDownloadVersionCode(int currentVersionCode){
        SharedPreferences downloadSP = GuideApplication.getAppContext().getSharedPreferences("DownloadAppHelper",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=downloadSP.edit();
        editor.putInt(DOWNLOAD_APP_VERSION_CODE,currentVersionCode);
        // commit blocks until the value is written, so a getter called right afterwards sees it.
        editor.commit();
    }

    //保存APK路径
    public static void setCurrentDownloadApkPath(String currentApkPath){
        SharedPreferences downloadSP = GuideApplication.getAppContext().getSharedPreferences("DownloadAppHelper",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=downloadSP.edit();
        editor.putString(DOWNLOAD_APP_PATH,currentApkPath);
        editor.commit();
    }

    //获取APK路径
    public static String getCurrentDownloadApkPath(){
        SharedPreferences downloadSP = GuideApplication.getAppContext().getSharedPreferences("DownloadAppHelper",Context.MODE_PRIVATE);
        String downloadSuccessApkPath=downloadSP.getString(DOWNLOAD_APP_PATH,"");//默认为空
        return downloadSuccessApkPath;
    }

    //保存下载的APK状态
    public static void setCurrentDownloadStatus(int statusCode){
        SharedPreferences downloadSP = GuideApplication.getAppContext().getSharedPreferences("DownloadAppHelper",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=downloadSP.edit();
        editor.putInt(DOWNLOAD_APP_STATUS,statusCode);
        editor.commit();
    }

    //获取下载的APK状态
    public static int getCurrentDownloadStatus(){
        SharedPreferences downloadSP = GuideApplication.getAppContext().getSharedPreferences("DownloadAppHelper",Context.MODE_PRIVATE);
        // 4096 is also the value written after a failed download or a hash mismatch, so those
        // cases read the same as no record.
        int currentDownloadStatus=downloadSP.getInt(DOWNLOAD_APP_STATUS,4096);//默认为4096
        return currentDownloadStatus;
    }

}

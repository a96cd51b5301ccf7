/*
 * Builds external-storage paths under /dtk/<app id>/ from AppConfig.getAppId(), which is read once
 * when the class loads. Also holds mutable static values for downloaded size, total size and a
 * version code.
 */
package com.obvatec.shoppingguide.util.update;

import android.os.Environment;

import com.obvatec.shoppingguide.util.common.AppConfig;

public class DownloadPaths {
    /**
     * Static fields initialise in textual order, so this value is set before the path constants
     * below use it. Those paths keep the app id read at class load.
     */
    static String appChannel = AppConfig.getAppId();
    public static long downloadedSize = 0;
    public static long totalSize = 0;
    public static int versionCode = 60003;
    /**
     * 根目录
     */
    public final static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/"+appChannel+"/";
    /**
     * 下载目录
     */
    public final static String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/"+appChannel+"/download/";
    /**
     * baseDir holds the same path as rootDir, and downloadCacheDir holds the same path as
     * downloadDir.
     */
    public final static String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/"+appChannel+"/";
    public final static String downloadCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/"+appChannel+"/download/";
    /**
     * Apk下载目录
     */
    public final static String apkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/"+appChannel+"/download/apk/";
    /**
     * The download folder relative to the external storage root, without the storage directory
     * prefix.
     */
    public final static String relativeDownloadPath = "/dtk/"+appChannel+"/download/";

}

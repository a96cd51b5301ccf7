/*
 * Empties the app's cache directories and reports progress while doing so. clearCache walks a
 * fixed list of cache folders: video, HTTP, image manager, Glide, WebView and the whole external
 * cache. Before each stage it sends the given Handler a Message whose what field climbs 0, 10, 30,
 * 50, 60, 80, and it sends 100 at the end. Each stage calls deleteFilesOlderThan with the current
 * time as cutoff, which recursively removes entries modified before that moment.
 * deleteOldFilesExcluding is a variant that skips any directory with a given name and also tries
 * to remove the folder it was handed.
 */
package com.obvatec.shoppingguide.util.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.obvatec.shoppingguide.GuideApplication;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheCleaner {

    /**
     * Works depth-first: a child directory is emptied before its own timestamp is checked, because
     * File.delete removes a directory only when it is empty. The count includes both deleted files
     * and deleted directories. A null path, a plain file or an unlistable directory gives 0, and
     * an exception stops the walk and returns the count so far.
     */
    public static int deleteFilesOlderThan(File dir, long minValidTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                File[] children = dir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (child.isDirectory()) {
                            deletedFiles += deleteFilesOlderThan(child, minValidTime);
                        }
                        if (child.lastModified() < minValidTime) {
                            if (child.delete()) {
                                deletedFiles++;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    public static int deleteOldFilesExcluding(String dir_name, File dir, long minValidTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {

            // A directory whose name equals dir_name is left untouched with all its contents. This
            // holds at the top level and at any depth, because each recursive call hits this check
            // first.
            if (dir.getName().equals(dir_name)) {
                return deletedFiles;
            } else {
                System.out.println("dir_name__" + dir.getName());
                try {
                    for (File child : dir.listFiles()) {
                        if (child.isDirectory()) {
                            deletedFiles += deleteOldFilesExcluding(dir_name, child, minValidTime);
                        }
                        if (child.lastModified() < minValidTime) {
                            if (child.delete()) {
                                deletedFiles++;
                            }
                        }
                    }
                    // Once its children are handled, the directory itself is deleted if it is now
                    // empty; this deletion is not added to the count.
                    dir.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return deletedFiles;
    }

    /**
     * The annotation marks API 8 as the floor, matching the isSdkAtLeast(8) guard in clearCache.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir2() {
        return GuideApplication.getAppContext().getExternalCacheDir();
    }

    /**
     * 清理缓存文件
     * 0--100
     */
    public static void clearCache(Handler handler) {
        //视频下载缓存文件
        Message message0 = handler.obtainMessage();
        // Progress messages are obtained from the handler itself, so sendToTarget delivers them to
        // it. Each is sent before its stage's deletion, so a value marks the stage that is
        // starting.
        message0.what = 0;
        message0.sendToTarget();
        String videoCacheDir = GuideApplication.getAppContext().getExternalCacheDir() + "/video-cache";
        LogUtil.logDebug("CacheCleanUtil_clearCache--videoCacheDir-->"+videoCacheDir);
        File videoCacheFile = new File(videoCacheDir);
        // With the current time as cutoff, this stage deletes almost everything inside, since
        // anything written before this call counts as older.
        deleteFilesOlderThan(videoCacheFile, System.currentTimeMillis());

        //HTTP缓存文件
        Message message10 = handler.obtainMessage();
        message10.what = 10;
        message10.sendToTarget();
        String httpCacheDir = GuideApplication.getAppContext().getCacheDir() + "/HttpCache";
        File httpCacheFile = new File(httpCacheDir);
        deleteFilesOlderThan(httpCacheFile, System.currentTimeMillis());
        LogUtil.logDebug("CacheCleanUtil_clearCache--httpCacheDir-->"+httpCacheDir);

        //初始化imagemanager缓存文件
        Message message30 = handler.obtainMessage();
        message30.what = 30;
        message30.sendToTarget();
        String imageCacheDir = GuideApplication.getAppContext().getCacheDir() + "/image_manager_disk_cache";
        File imageCacheFile = new File(imageCacheDir);
        deleteFilesOlderThan(imageCacheFile, System.currentTimeMillis());
        LogUtil.logDebug("CacheCleanUtil_clearCache--imageCacheDir-->"+imageCacheDir);

        //Glide网络图片加载框架实现的网络图片缓存
        Message message50 = handler.obtainMessage();
        message50.what = 50;
        message50.sendToTarget();
        String glideImageCacheDir = GuideApplication.getAppContext().getCacheDir() + "/glide_image_cache";
        File glideImageCacheFile = new File(glideImageCacheDir);
        deleteFilesOlderThan(glideImageCacheFile, System.currentTimeMillis());
        LogUtil.logDebug("CacheCleanUtil_clearCache--glideImageCacheDir-->"+glideImageCacheDir);

        //WebView 缓存
        Message message60 = handler.obtainMessage();
        message60.what = 60;
        message60.sendToTarget();
        String webViewCacheDir = "data/data/" + GuideApplication.getAppContext().getPackageName() + "/app_webview";
        File webViewCacheFile1 = new File(webViewCacheDir);
        deleteFilesOlderThan(webViewCacheFile1, System.currentTimeMillis());
        LogUtil.logDebug("CacheCleanUtil_clearCache--webViewCacheDir1-->"+webViewCacheDir);

        //WebView 缓存
        Message message80 = handler.obtainMessage();
        message80.what = 80;
        message80.sendToTarget();
        // This stage clears the entire external cache directory, which also covers the video-cache
        // folder already handled at stage 0.
        if (isSdkAtLeast(8)) {//sdk版本检测
            deleteFilesOlderThan(getExternalCacheDir2(), System.currentTimeMillis());
        }
        String webViewCacheDir2 =  GuideApplication.getAppContext().getCacheDir()+"/org.chromium.android_webview";
        File webViewCacheFile2 = new File(webViewCacheDir2);
        deleteFilesOlderThan(webViewCacheFile2, System.currentTimeMillis());
        LogUtil.logDebug("CacheCleanUtil_clearCache--webViewCacheDir2-->"+webViewCacheDir2);

        Message message100 = handler.obtainMessage();
        // Sent after all stages have run, so 100 is the only value that signals completion.
        message100.what = 100;
        message100.sendToTarget();

    }

    /**
     * Compares against the running device's API level; for example, level 8 on an API 21 device
     * gives true.
     */
    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }


}

/*
 * Reads this app's own identity values at runtime through the application context from
 * GuideApplication, so every method is static and needs no caller context. The ID and key come
 * from manifest meta-data fetched with GET_META_DATA, and the first and last characters are cut
 * off before the value is returned. The version code, version name and label come from the package
 * manager for this app's package and are written to the debug log. The configured check looks only
 * at the login UID stored in AppConfigPrefs.
 */
package com.obvatec.shoppingguide.util.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obvatec.shoppingguide.GuideApplication;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;

/**
 * APP后台配置（使用静态方法，在任意位置调用）
 */

public class AppConfig {

    /**
     * 获得应用用户ID(appId)
     */
    public static String getAppId() {
        Context context = GuideApplication.getAppContext();
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The meta-data value is trimmed by one character at each end, so a 6-character value
        // yields its middle 4 characters and a 2-character value yields "".
        String appId = appInfo.metaData.getString("DTK_APPID");
        //截取开头结尾的一个字符
        return appId.length() >= 1 ? appId.substring(1, (appId.length() - 1)) : "";
    }

    /**
     * 根据登录ID判断是否已经进行过ID配置
     */
    public static boolean isAppIdConfigured(Context context) {
        // Only the stored login UID decides the result; a null or empty UID counts as not
        // configured.
        return !TextUtils.isEmpty(AppConfigPrefs.getAppLoginUid());
    }

    /**
     * 获得应用的Key
     */
    public static String getAppKey() {
        Context context = GuideApplication.getAppContext();
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The key is trimmed the same way, but its guard needs more than one character, so a
        // 1-character value returns "" instead of being cut.
        String appKey = appInfo.metaData.getString("DTK_APPKEY");
        //截取开头结尾的一个字符
        return appKey.length() > 1 ? appKey.substring(1, (appKey.length() - 1)) : "";
    }

    /**
     * 获得应用的当前版本号
     */
    public static int getAppVersionCode() {
        Context context = GuideApplication.getAppContext();
        // Stays 0 when the package lookup throws, so a result of 0 means the code could not be
        // read.
        int appVersionCode = 0;
        try {
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtil.logDebug("AppConfigUtil_getAppVersionCode--versionCode-->" + appVersionCode);
        return appVersionCode;
    }

    /**
     * 获得应用的当前版本名称
     */
    public static String getAppVersionName() {
        Context context = GuideApplication.getAppContext();
        // Starts empty and the looked-up name is appended to it, so a failed lookup returns "".
        String appVersionName = "";
        try {
            appVersionName += context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        LogUtil.logDebug("AppConfigUtil_getAppVersionName--versionName-->" + appVersionName);

        return appVersionName;
    }

    /**
     * 获得应用名称
     */
    public static String getAppName() {
        PackageManager packageManager = null;
        Context context = GuideApplication.getAppContext();
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            // Flags of 0 request no extra package data; only the label is needed here.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        LogUtil.logDebug("AppConfigUtil_getApplicationName--applicationName-->" + applicationName);
        return applicationName;
    }
}

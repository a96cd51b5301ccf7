/*
 * Checks connectivity through the application context. isNetworkAvailable asks ConnectivityManager
 * for the active network. getNetType runs that check before reading the network's type.
 * isUrlReachable tries to open a URL directly.
 */
package com.obvatec.shoppingguide.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvatec.shoppingguide.GuideApplication;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.net.URL;

/**
 * 网络连接状态检测工具
 */

public class NetworkUtil {

    static boolean checked = false;

    /**
     * 是否有网路
     *
     * @return true 存在，false 不存在
     */
    public static boolean isNetworkAvailable() {
        Context context = GuideApplication.getAppContext();
        // A null context and the lack of an active network both count as offline.
        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断地址是否可以访问
     *
     * @param path 要判断的网址
     * @return true 可以; false 不可以
     */
    public static boolean isUrlReachable(String path) {
        boolean isUrl = false;
        try {
            URL url = new URL(path);
            // Opens a real connection on the calling thread. Any failure, such as a malformed URL,
            // an I/O error or Android's block on network access from the main thread, is logged
            // and returns false.
            url.openStream();
            isUrl = true;
        } catch (Exception e) {
            LogUtil.logDebug("NetWorkUtil_checkURL--Exception-->" + e.toString());
            isUrl = false;
        }
        LogUtil.logDebug("NetWorkUtil_checkURL--isUrl-->" + isUrl);
        return isUrl;
    }

    /**
     * 获取当前网络类型
     *
     * @return 网络类型，未知返回 "UNKNOWN"
     */
    public static String getNetType() {
        Context context = GuideApplication.getAppContext();
        try {
            if (isNetworkAvailable()) {
                NetworkInfo networkInfo = ((ConnectivityManager) context
                        .getSystemService(context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                String netTypeName = networkInfo.getTypeName();
                // Mobile networks report their subtype name, such as "LTE". Types other than
                // mobile and Wi-Fi, no network, or an exception all give "UNKNOWN".
                if (netTypeName.equalsIgnoreCase("MOBILE")) {
                    return networkInfo.getSubtypeName();
                } else if (netTypeName.equalsIgnoreCase("WIFI")) {
                    return "WIFI";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "UNKNOWN";
    }
}

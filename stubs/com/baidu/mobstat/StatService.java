// Stand-in for Baidu Mobile Statistics' StatService (com.baidu.mobstat), which no registry here serves.
package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Keeps the app key and times the pages locally, logging each page's stay; nothing is sent anywhere. */
public class StatService {
    private static final String TAG = "BaiduMobStat";
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static String appKey;
    private static boolean started;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void start(Context context) {
        started = appKey != null && !appKey.isEmpty();
        Log.d(TAG, "start appKey=" + appKey + " started=" + started);
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start != null) {
            Log.d(TAG, "page " + pageName + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    /** The id of this install, made once and kept in the app's preferences. */
    public static synchronized String getTestDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_mobstat", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}

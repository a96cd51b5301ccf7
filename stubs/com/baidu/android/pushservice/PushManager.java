// Stand-in for Baidu Cloud Push's PushManager (com.baidu.android.pushservice), which no registry here serves.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Only keeps the key it was started with: there is no push server here. The app's messages come in through
 * its own push service (aapush), which hands them to its own callbacks.
 */
public class PushManager {
    private static Context appContext;
    private static String apiKey;

    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        PushManager.appContext = context.getApplicationContext();
        PushManager.apiKey = apiKey;
        Log.d("BaiduPush", "startWork loginType=" + loginType + " apiKey=" + apiKey);
    }
}

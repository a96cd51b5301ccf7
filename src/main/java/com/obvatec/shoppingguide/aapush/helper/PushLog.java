/*
 * Sends push logging to android.util.Log only when GlobalConfig.debug was true at class load; the
 * flag is read once, so later changes to it have no effect. logDebug always uses the tag LOG_PUSH.
 */
package com.obvatec.shoppingguide.aapush.helper;

import android.util.Log;

import com.obvatec.shoppingguide.config.GlobalConfig;

public final class PushLog {

    private static Boolean enabled = GlobalConfig.debug;

    public static void logDebug(String msg) {
        if (enabled)
            Log.d("LOG_PUSH", msg);
    }

    public static void logError(String logTag, String msg) {
        if (enabled)
            Log.e(logTag, msg);
    }

    public static void logDebugWithTag(String logTag, String msg) {
        if (enabled)
            Log.d(logTag, msg);
    }

}

/*
 * Wraps android.util.Log error and debug calls behind one flag taken from GlobalConfig.debug; the
 * one-argument overloads log under the tag "LOG".
 */
package com.obvatec.shoppingguide.util.common;

import android.util.Log;

import com.obvatec.shoppingguide.config.GlobalConfig;

public final class LogUtil {

    /**
     * Read once when the class loads, so later changes to GlobalConfig.debug are not seen here.
     */
    private static Boolean enabled = GlobalConfig.debug;

    public static void logError(String msg) {
        if (enabled) {
            Log.e("LOG", msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d("LOG", msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

}

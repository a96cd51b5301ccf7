/*
 * Saves one version code as an int in its own private preferences file, named by
 * POST_APP_INFO_HELPER, and commits on each write.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function: 当前版本号存储
 */

public class PostAppInfoPrefs {

    private static final String POST_APP_INFO_HELPER = "PostAppInfoHelper";

    public static void setCurrentVersionCode(int versionCode) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POST_APP_INFO_HELPER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("current_version_code", versionCode);
        editor.commit();
    }

    public static int getCurrentVersionCode() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POST_APP_INFO_HELPER, Context.MODE_PRIVATE);
        // Returns 0 until setCurrentVersionCode has stored a value, so 0 stands for no recorded
        // version code.
        return helper.getInt("current_version_code", 0);
    }
}

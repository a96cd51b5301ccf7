/*
 * Keeps a single int, today_classify_status, in the private preferences file PushInitHelper. The
 * setter commits synchronously and the getter defaults to 0.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function: 今日分类状态存储
 */

public class PushInitPrefs {

    private static final String PUSH_INIT_HELPER = "PushInitHelper";

    public static void setTodayClassifyStatus(int status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(PUSH_INIT_HELPER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        // Written with putInt, so the key must be read with getInt, as getTodayClassifyStatus
        // does.
        editor.putInt("today_classify_status", status);
        editor.commit();
    }

    public static int getTodayClassifyStatus() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(PUSH_INIT_HELPER, Context.MODE_PRIVATE);
        return helper.getInt("today_classify_status", 0);
    }


}

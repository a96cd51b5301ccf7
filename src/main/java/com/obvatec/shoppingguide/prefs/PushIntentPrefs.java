/*
 * Holds one string, push_intent_classify, in the private preferences file PushIntentHelper,
 * written with a synchronous commit.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function: 推送跳转分类
 */

public class PushIntentPrefs {

    private static final String PUSH_INTENT_HELPER = "PushIntentHelper";

    public static void setPushIntentClassify(String versionCode) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(PUSH_INTENT_HELPER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("push_intent_classify", versionCode);
        editor.commit();
    }

    public static String getPushIntentClassify() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(PUSH_INTENT_HELPER, Context.MODE_PRIVATE);
        // Unlike the other string getters in these prefs classes, the default here is null, so
        // callers must check for null before using the value.
        return helper.getString("push_intent_classify", null);
    }
}

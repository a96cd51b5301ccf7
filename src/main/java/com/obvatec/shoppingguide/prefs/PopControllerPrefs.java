/*
 * Keeps the state of home-page pop-ups in the private preferences file named by POP_CONTROLLER,
 * one key per value, committed synchronously on each write. The poster close time and timeout each
 * have a setter and a getter that defaults to 0L. The index pop close status is written as an int,
 * and tools_other_buy_interval_time is read as a long with a 0L default.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function:  首页部分弹窗控件状态
 */

public class PopControllerPrefs {
    /**
     * Every method uses this file name, so values written under another name would not be seen
     * here.
     */
    private static final String POP_CONTROLLER = "PopControllerHelper";

    public static void setIndexPopCloseStatus(int status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POP_CONTROLLER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("index_pop_close_status", status);
        editor.commit();
    }

    /**
     * Long value under recommend_poster_close_time, read back by getRecommendPosterCloseTime.
     */
    public static void setRecommendPosterCloseTime(long time) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POP_CONTROLLER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putLong("recommend_poster_close_time", time);
        editor.commit();
    }

    public static long getRecommendPosterCloseTime() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POP_CONTROLLER, Context.MODE_PRIVATE);
        return helper.getLong("recommend_poster_close_time", 0L);
    }

    /**
     * Long value under recommend_poster_timeout, stored independently of the close time.
     */
    public static void setRecommendPosterTimeout(long time) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POP_CONTROLLER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putLong("recommend_poster_timeout", time);
        editor.commit();
    }

    public static long getRecommendPosterTimeout() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POP_CONTROLLER, Context.MODE_PRIVATE);
        return helper.getLong("recommend_poster_timeout", 0L);
    }

    public static long getToolsOtherBuyIntervalTime() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(POP_CONTROLLER, Context.MODE_PRIVATE);
        // Returns 0L when the key is absent from this file.
        return helper.getLong("tools_other_buy_interval_time", 0L);
    }

}

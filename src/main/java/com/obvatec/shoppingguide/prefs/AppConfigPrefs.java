/*
 * Stores app-wide settings as key/value pairs in the private preferences file named by APP_CONFIG.
 * Each method fetches the preferences through GuideApplication.getAppContext(), so that context
 * must be available before any call. Setters write one key and commit synchronously, ignoring
 * commit's result. Getters return a fixed default when the key was never written.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function: 程序-配置数据
 */

public class AppConfigPrefs {

    /**
     * Name of the preferences file. Changing it would leave every value already saved under the
     * old name unread.
     */
    private static final String APP_CONFIG = "AppConfigFirst";

    /**
     * Written as an int under app_config_status with commit, which blocks until the write
     * completes.
     */
    public static void setAppConfigStatus(int status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("app_config_status", status);
        editor.commit();
    }

    /**
     * Paired with getAppLoginUid through the key app_login_uid, so both methods must use the same
     * key string.
     */
    public static void setAppLoginUid(String uid) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("app_login_uid", uid);
        editor.commit();
    }

    public static String getAppLoginUid() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // An empty string, not null, means no uid has been stored yet.
        return helper.getString("app_login_uid", "");
    }

    /**
     * Stores the given string under app_login_phone, which getAppLoginPhone reads back.
     */
    public static void setAppLoginPhone(String uid) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("app_login_phone", uid);
        editor.commit();
    }

    public static String getAppLoginPhone() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Returns an empty string until a phone has been stored.
        return helper.getString("app_login_phone", "");
    }


    /**
     * The version name is kept as text under app_launcher_version_name.
     */
    public static void setAppLauncherVersionName(String status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("app_launcher_version_name", status);
        editor.commit();
    }

    public static String getAppLauncherVersionName() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Unlike the uid and phone getters, an unset value comes back as "0" rather than an empty
        // string.
        return helper.getString("app_launcher_version_name", "0");
    }

    /**
     * Another text value, kept under index_home_bottom_version.
     */
    public static void setIndexHomeBottomVersion(String status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("index_home_bottom_version", status);
        editor.commit();
    }

    public static String getIndexHomeBottomVersion() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Uses the same "0" default as the launcher version name.
        return helper.getString("index_home_bottom_version", "0");
    }

    /**
     * Stored as an int, unlike the two string version values above.
     */
    public static void setGoodsDetailVersion(int status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("goods_detail_version", status);
        editor.commit();
    }

    public static int getGoodsDetailVersion() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // The default is 1, unlike the other int getters in this class, which default to 0.
        return helper.getInt("goods_detail_version", 1);
    }

    public static void setUpdateType(int status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("update_type", status);
        editor.commit();
    }

    public static int getUpdateType() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Returns 0 when setUpdateType was never called.
        return helper.getInt("update_type", 0);
    }

    /**
     * Stored with putLong, so the key must be read with getLong. Reading it as another type would
     * throw ClassCastException.
     */
    public static void setAppCheckUpdateDialogTime(long status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putLong("app_check_update_dialog_time", status);
        editor.commit();
    }

    public static long getAppCheckUpdateDialogTime() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Returns 0L when nothing has been stored.
        return helper.getLong("app_check_update_dialog_time", 0L);
    }

    /**
     * Int value under app_check_update_status, kept separate from the int under update_type.
     */
    public static void setAppCheckUpdateStatus(int status) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("app_check_update_status", status);
        editor.commit();
    }

    /**
     * Saved under app_uuid as text.
     */
    public static void setAppUuid(String uuid) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("app_uuid", uuid);
        editor.commit();
    }

    public static String getAppUuid() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // An empty string means no uuid has been saved.
        return helper.getString("app_uuid", "");
    }

    /**
     * Saved under app_mta_id. getAppMtaId returns an empty string until this runs.
     */
    public static void setAppMtaId(String mtaId) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("app_mta_id", mtaId);
        editor.commit();
    }

    public static String getAppMtaId() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        return helper.getString("app_mta_id", "");
    }

    /**
     * Saved under virtual_imei and read back as text, with an empty default.
     */
    public static void setVirtualImei(String virtual_imei) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("virtual_imei", virtual_imei);
        editor.commit();
    }

    public static String getVirtualImei() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        return helper.getString("virtual_imei", "");
    }

    //用户总共节省金额
    public static void setUserSaveMoney(String user_save_money) {
        // The amount is kept as a String, so callers do their own formatting and parsing.
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("user_save_money", user_save_money);
        editor.commit();
    }

    //用户总共节省金额
    public static String getUserSaveMoney() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Returns an empty string when no amount has been stored.
        return helper.getString("user_save_money", "");
    }

    //APP将查看用户是否曾今设置过是否允许全网搜索查询
    public static void setAppWholeSearch(int status) {
        // Int value under app_whole_search.
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("app_whole_search", status);
        editor.commit();
    }

    public static int getAppWholeSearch() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // 0 is what an untouched setting reads as, since it is the default when the key was never
        // set.
        return helper.getInt("app_whole_search", 0);
    }

    /**
     * Stores the given string under clipboard_str.
     */
    public static void setClipboardStr(String lastTime) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putString("clipboard_str", lastTime);
        editor.commit();
    }

    public static String getClipboardStr() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Returns an empty string until setClipboardStr has stored a value.
        return helper.getString("clipboard_str", "");
    }

    /**
     * Long value under last_time, read back by getLastTime.
     */
    public static void setLastTime(long lastTime) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putLong("last_time", lastTime);
        editor.commit();
    }

    public static long getLastTime() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        // Returns 0L before any value has been saved.
        return helper.getLong("last_time", 0L);
    }

}

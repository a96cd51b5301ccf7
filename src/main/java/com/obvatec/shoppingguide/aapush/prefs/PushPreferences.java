/*
 * Stores the MQTT settings that PushController receives, and the generated client id, in the
 * private SharedPreferences file PushInitHelper, one key per field. Each setter opens its own
 * editor and calls commit, which writes synchronously, so savePushConfig makes one disk write per
 * field. A getter sees each value once its setter returns. Getters return null for strings and 0
 * for ints when nothing has been saved, and PushController relies on the null from getClientId to
 * decide whether to create an id.
 */
package com.obvatec.shoppingguide.aapush.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：保存push的基本配置信息
 */
public class PushPreferences {

    //用户名
    public static String getUser(Context context) {
        // Null until the first successful MQTT settings response has been saved.
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getString("push_user", null);
    }

    public static void setUser(Context context, String push_user) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putString("push_user", push_user);
        // commit blocks the calling thread until the write completes.
        editor.commit();
    }
    // clean_session

    public static void setCleanSession(Context context, int clean_session) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putInt("push_clean_session", clean_session);
        editor.commit();
    }

    public static int getCleanSession(Context context) {
        // Returns 0 when unset, which cannot be told apart from a stored 0.
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getInt("push_clean_session", 0);
    }

    // qos

    public static void setQos(Context context, int qos) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putInt("push_qos", qos);
        editor.commit();
    }

    public static int getQos(Context context) {
        // As with clean session, 0 is both the default and a value that can be stored.
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getInt("push_qos", 0);
    }

    ///密码
    public static String getPassword(Context context) {
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getString("push_password", null);
    }

    public static void setPassword(Context context, String push_password) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putString("push_password", push_password);
        editor.commit();
    }

    //客户端ID
    public static String getClientId(Context context) {
        // A null here makes savePushConfig generate and store a new id; once stored, the same id
        // is reused on later launches.
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getString("push_client_id", null);
    }

    public static void setClientId(Context context, String push_client_id) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putString("push_client_id", push_client_id);
        editor.commit();
    }

    //topic
    public static String getTopic(Context context) {
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getString("push_topic", null);
    }

    public static void setTopic(Context context, String push_topic) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putString("push_topic", push_topic);
        editor.commit();
    }

    ///host


    public static String getHost(Context context) {
        return context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).getString("push_host", null);
    }

    public static void setHost(Context context, String push_host) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PushInitHelper", Context.MODE_PRIVATE).edit();
        editor.putString("push_host", push_host);
        editor.commit();
    }
}

/*
 * Wraps one shared Gson instance, built when the class loads, to turn objects into JSON text and
 * back.
 */
package com.obvatec.shoppingguide.aapush.helper;

import com.google.gson.Gson;

/**
 * 描述：使用谷歌的gson解析Json数据工具类
 */
public class JsonUtil {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 转成json
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }


    /**
     * 转成bean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // The result is whatever Gson produces for cls; malformed JSON surfaces as Gson's
            // exception, not as null.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

}

/*
 * Dispatches calls from JavaScript to native code. register scans a class once for public static
 * methods taking (Activity, WebView, JSONObject, Callback) and stores them by name under the
 * exposed name, along with a weak reference to the activity. callJava parses a JSBridge URI, looks
 * the method up by host and path, builds its JSON argument from the query and invokes it with a
 * Callback bound to the URI's port. Both maps are static, so every page shares the same
 * registrations.
 */
package com.obvatec.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * JS 调原生: 页面用 prompt 传入 "JSBridge://类名:回调号/方法名?{json参数}",
 * 按 register 登记的 IBridge 实现类找到 public static void 方法(activity, webView, data, callback)并调用.
 */
public class JSBridge {
    /**
     * Maps an exposed name to its methods by method name; registering the same exposed name again
     * replaces the whole inner map.
     */
    private static final Map<String, Map<String, Method>> METHODS = new HashMap<>();
    private static final Map<String, WeakReference<Activity>> ACTIVITIES = new HashMap<>();

    public static void register(Activity activity, String exposedName, Class<? extends IBridge> clazz) {
        Map<String, Method> methods = new HashMap<>();
        // Only methods declared on the class itself are scanned, so inherited ones are never
        // exposed.
        for (Method method : clazz.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())
                    && types.length == 4 && types[0] == Activity.class && types[1] == WebView.class
                    && types[2] == JSONObject.class && types[3] == Callback.class) {
                methods.put(method.getName(), method);
            }
        }
        METHODS.put(exposedName, methods);
        ACTIVITIES.put(exposedName, new WeakReference<>(activity));
    }

    public static String callJava(WebView webView, String uriString) {
        // Null means either the string was not for the bridge or the call went through; a string
        // is returned only for a failed invocation.
        if (TextUtils.isEmpty(uriString) || !uriString.startsWith("JSBridge")) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        String className = uri.getHost();
        // The port carries the callback number; a URI without one gives -1, which is passed back
        // as "-1".
        String port = String.valueOf(uri.getPort());
        String path = uri.getPath();
        // Every slash is removed, so /show becomes show and /a/b becomes ab.
        String methodName = path == null ? "" : path.replace("/", "");
        // getQuery returns the decoded query, so percent-escaped JSON is parsed in its plain form.
        String param = uri.getQuery();
        Map<String, Method> methods = METHODS.get(className);
        Method method = methods == null ? null : methods.get(methodName);
        if (method == null) {
            return null;
        }
        try {
            JSONObject data = TextUtils.isEmpty(param) ? new JSONObject() : new JSONObject(param);
            WeakReference<Activity> activityRef = ACTIVITIES.get(className);
            Activity activity = activityRef == null ? null : activityRef.get();
            // Falls back to the WebView's own context when the registered activity has been
            // collected.
            if (activity == null && webView.getContext() instanceof Activity) {
                activity = (Activity) webView.getContext();
            }
            // The receiver is null because only static methods were registered.
            method.invoke(null, activity, webView, data, new Callback(webView, port));
        } catch (Exception e) {
            // Bad JSON, access errors and exceptions thrown inside the method, wrapped in
            // InvocationTargetException, all come back as the exception's text.
            return e.toString();
        }
        return null;
    }
}

// Stand-in for the xckj statistics SDK's facade; its real name is unknown, so it keeps the callers' name b.i.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the session, page stays and events locally; the session's end hands the recorded lines to the log.
 * Nothing is uploaded.
 */
public final class i {
    /** Upload policies. */
    public enum a_2 {
        UPLOAD_POLICY_WHILE_INITIALIZE
    }

    private static final String TAG = "XckjStat";
    private static final List<String> records = new ArrayList<>();
    private static String appId;
    private static boolean logEnabled;
    private static a_2 uploadPolicy;
    private static String uploadUrl;
    private static long sessionStart;
    private static String page;
    private static long pageStart;

    /** Initialises the SDK with the app id. */
    public static synchronized void a(Context context, String appId, boolean debug, boolean logEnabled) {
        i.appId = appId;
        i.logEnabled = debug || logEnabled;
    }

    /** Sets the upload policy and the address the batches go to. */
    public static synchronized void a(a_2 policy, String url) {
        uploadPolicy = policy;
        uploadUrl = url;
    }

    /** Starts a session. */
    public static synchronized void a() {
        sessionStart = SystemClock.elapsedRealtime();
        record("session_start app=" + appId);
    }

    /** Ends the session (if one runs) and flushes what was recorded. */
    public static synchronized void b() {
        if (sessionStart != 0) {
            record("session_end " + (SystemClock.elapsedRealtime() - sessionStart) + "ms");
            sessionStart = 0;
        }
        if (logEnabled) {
            for (String line : records) {
                Log.d(TAG, line + " -> " + uploadUrl + " (" + uploadPolicy + ")");
            }
        }
        records.clear();
    }

    /** A page is shown. */
    public static synchronized void b(String pageName) {
        page = pageName;
        pageStart = SystemClock.elapsedRealtime();
    }

    /** The page shown last is left. */
    public static synchronized void d() {
        if (page != null) {
            record("page " + page + " " + (SystemClock.elapsedRealtime() - pageStart) + "ms");
            page = null;
        }
    }

    /** An event with its label. */
    public static synchronized void a(Context context, String event, String label) {
        record("event " + event + " " + label);
    }

    private static void record(String line) {
        records.add(line);
    }
}

// Stand-in for the xckj statistics SDK's agent.AnalyticsAgent, which no registry here serves.
package com.xckj.stat.sdk.agent;

import android.content.Context;

import com.xckj.stat.sdk.b.i;

public class AnalyticsAgent {

    public static void onPageStart(String pageName) {
        i.b(pageName);
    }

    public static void onPageEnd() {
        i.d();
    }

    public static void onEvent(Context context, String event, String label) {
        i.a(context, event, label);
    }
}

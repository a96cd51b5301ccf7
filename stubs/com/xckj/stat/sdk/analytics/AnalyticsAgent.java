// Stand-in for the xckj statistics SDK's analytics.AnalyticsAgent, which no registry here serves.
package com.xckj.stat.sdk.analytics;

import com.xckj.stat.sdk.b.i;

public class AnalyticsAgent {

    public static void onPageStart(String pageName) {
        i.b(pageName);
    }

    public static void onPageEnd() {
        i.d();
    }
}

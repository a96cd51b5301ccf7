// Stand-in for Tencent MTA's StatService (com.tencent.stat), which no registry here serves.
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/** Follows the activities' resumes and pauses, logging them. */
public class StatService {

    /**
     * Resumes and pauses only go to the debug log in this stub, whereas Tencent MTA's version
     * counts them as page visits for its statistics.
     */
    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                log("resume " + activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                log("pause " + activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void log(String message) {
        Log.d("MtaStat", message);
    }
}

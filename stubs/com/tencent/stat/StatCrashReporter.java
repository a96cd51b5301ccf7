// Stand-in for Tencent MTA's StatCrashReporter (com.tencent.stat), which no registry here serves.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

/** Logs uncaught Java exceptions before handing them on to the handler that was there before. */
public class StatCrashReporter {
    private static StatCrashReporter instance;
    private volatile boolean javaCrashHandlerEnabled;
    private boolean handlerInstalled;
    private boolean jniNativeCrashEnabled;

    public static synchronized StatCrashReporter getStatCrashReporter(Context context) {
        if (instance == null) {
            instance = new StatCrashReporter();
        }
        return instance;
    }

    public synchronized void setJavaCrashHandlerStatus(boolean enabled) {
        javaCrashHandlerEnabled = enabled;
        if (enabled && !handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    if (javaCrashHandlerEnabled) {
                        // Only logged here; MTA's reporter also sends the crash to its service.
                        Log.e("MtaCrash", "uncaught exception in " + thread.getName(), e);
                    }
                    if (previous != null) {
                        previous.uncaughtException(thread, e);
                    }
                }
            });
        }
    }

    /** Native crashes can't happen here (no native code): the switch is only kept. */
    public void setJniNativeCrashStatus(boolean enabled) {
        jniNativeCrashEnabled = enabled;
    }
}

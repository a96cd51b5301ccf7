// Stand-in for Tencent MTA's StatConfig (com.tencent.stat), which no registry here serves.
package com.tencent.stat;

public class StatConfig {
    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        // Only stored here; in MTA this turns on debug logging.
        debugEnable = enable;
    }
}

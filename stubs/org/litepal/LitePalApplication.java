// Stand-in for LitePal's LitePalApplication (org.litepal:core), which no registry here serves.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    /**
     * Gives null before an instance exists; LitePal's throws instead.
     */
    public static Context getContext() {
        return sContext;
    }
}

// Stand-in for MultiDex (com.android.support:multidex), which no registry here serves. On the JVM classes are not
// packed in dex files, so there is no 64K method limit and no secondary dex to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}

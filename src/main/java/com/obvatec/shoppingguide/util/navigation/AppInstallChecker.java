/*
 * Answers whether a package is present on the device by asking the application context's
 * PackageManager for its info; null or empty names return false at once.
 */
package com.obvatec.shoppingguide.util.navigation;

import android.content.pm.PackageManager;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * @description: 判断App是否已安装
 */

public class AppInstallChecker {

    public static boolean isPackageInstalled(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // Only whether this throws matters: GET_UNINSTALLED_PACKAGES also counts packages
            // removed while their data was kept.
            GuideApplication.getAppContext().getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}

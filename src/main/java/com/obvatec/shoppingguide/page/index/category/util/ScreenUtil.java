/*
 * Reads the screen width and height in pixels from the application's display metrics on first use
 * and caches them. Zero marks a value not read yet, so a reading of zero is fetched again on the
 * next call.
 */
package com.obvatec.shoppingguide.page.index.category.util;

import com.obvatec.shoppingguide.GuideApplication;

public class ScreenUtil {
    private static int screenWidth;
    private static int screenHeight;

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = GuideApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            screenHeight = GuideApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

}

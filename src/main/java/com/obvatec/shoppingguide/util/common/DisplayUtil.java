/*
 * Converts between dp and pixels using the screen density of the application context, and reports
 * screen width, height and status bar height in pixels. getScreenSize reads the resources'
 * DisplayMetrics, while getScreenWidth and getScreenHeight fill fresh metrics from the
 * WindowManager's default display.
 */
package com.obvatec.shoppingguide.util.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * 常用单位转换的辅助类
 */

public class DisplayUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(double dpAsLength) {
        final float scale = GuideApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpAsLength * scale + 0.5f);
    }

    /**
     * 获取手机屏幕分辨率
     */
    public static int[] getScreenSize() {

        DisplayMetrics dm = GuideApplication.getAppContext().getApplicationContext().getResources().getDisplayMetrics();

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Width is at index 0 and height at index 1.
        int[] screenSize = new int[]{screenWidth, screenHeight};
        return screenSize;
    }


    /**
     * 获取手机屏幕的像素宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) GuideApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int pxToDp(double pxAsLength) {
        final float scale = GuideApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse: 100 px at density 3 gives 33.33 + 0.5, which casts to
        // 33 dp.
        return (int) (pxAsLength / scale + 0.5f);
    }

    /**
     * 获取手机屏幕的像素高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) GuideApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 方法描述：获取手机状态栏高度
     */
    public static int getStatusBarHeight() {
        // Stays -1 when the platform has no status_bar_height dimen, because getIdentifier returns
        // 0 for a missing resource.
        int statusBarHeight = -1;
        int resourceId = GuideApplication.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = GuideApplication.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}

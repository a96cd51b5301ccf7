/*
 * Reads the int layout_ddq_themes from the private preferences file ViewThemesHelper and returns 0
 * when it has never been stored.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function:  视图主题配置
 */

public class ViewThemesPrefs {
    private static final String VIEW_THEMES_HELPER = "ViewThemesHelper";

    public static int getLayoutDdqThemes() {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(VIEW_THEMES_HELPER, Context.MODE_PRIVATE);
        return helper.getInt("layout_ddq_themes", 0);
    }
}

/*
 * Writes the list layout mode as an int under layout_manager_model in the private preferences file
 * RecyclerLayoutManager.
 */
package com.obvatec.shoppingguide.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * Function:  列表布局模式
 */

public class RecyclerLayoutPrefs {
    private static final String LAYOUT_MANAGER = "RecyclerLayoutManager";

    /**
     * RecyclerLayout 列表栏目定义
     */
    public static void setLayoutManagerModel(int model) {
        SharedPreferences helper = GuideApplication.getAppContext().getSharedPreferences(LAYOUT_MANAGER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = helper.edit();
        editor.putInt("layout_manager_model", model);
        // commit() blocks until the write finishes, and its success flag is ignored.
        editor.commit();
    }
}

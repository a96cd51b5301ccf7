/*
 * Fades a title bar's background in with scrolling: alpha rises linearly from 0 at the top to 255
 * at 150dp of scroll and stays there beyond.
 */
package com.obvatec.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 标题栏随页面滚动渐变: 滚动 0 到 150dp 之间背景从透明变为不透明.
 */
public class TitleBarUtil {
    private static final int FADE_DP = 150;

    public static void updateTitleBar(Context context, int scrollY, int oldScrollY, View titleBar) {
        if (titleBar == null || titleBar.getBackground() == null || scrollY == oldScrollY) {
            return;
        }
        // Converts 150dp to pixels: at density 2 this is 300px, so scrollY 150 gives 150/300*255 =
        // 127.5, truncated to 127.
        float fade = FADE_DP * context.getResources().getDisplayMetrics().density;
        int alpha = (int) (Math.max(0, Math.min(scrollY, fade)) / fade * 255);
        // mutate keeps the alpha change on this view's drawable instead of on state shared with
        // other drawables from the same resource.
        Drawable background = titleBar.getBackground().mutate();
        background.setAlpha(alpha);
    }
}

/*
 * Converts a color string through Color.parseColor and falls back to Color.TRANSPARENT (0) for
 * null, empty or unparseable input; parse failures are logged as errors, not thrown.
 */
package com.obvatec.shoppingguide.util.common;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtil {


    /**
     * 支持HexColor(比如#2F6E01)和其它颜色全称(比如red)
     */
    public static int parseColor(String colorStringRep) {

        int defaultColor = Color.TRANSPARENT;

        if (!TextUtils.isEmpty(colorStringRep)) {
            try {
                defaultColor = Color.parseColor(colorStringRep);
            } catch (Throwable throwable) {
                LogUtil.logError("ColorUtil-parseColor-->"+throwable.getMessage());
            }
        }

        return defaultColor;
    }

}

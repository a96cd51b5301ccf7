/*
 * Converts dp to pixels with the density read once when the class loads, rounding half up.
 * Example: 20dp at density 2.625 gives 53.
 */
package com.obvatec.shoppingguide.page.index.category.util;

import com.obvatec.shoppingguide.GuideApplication;

public class DensityUtil {
    private static float density = GuideApplication.getAppContext().getResources().getDisplayMetrics().density;

    public static int dp2px(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}

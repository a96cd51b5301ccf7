/*
 * Makes a view INVISIBLE and reports whether its visibility changed. A null view or one already
 * invisible returns false.
 */
package com.obvatec.shoppingguide.page.index.category.util;

import android.view.View;

public class ViewUtil {

    public static boolean hideView(View view) {
        if (view == null) {
            return false;
        }
        if (view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }
}

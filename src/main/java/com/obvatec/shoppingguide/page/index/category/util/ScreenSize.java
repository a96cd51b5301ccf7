/*
 * Screen width and height in pixels, fixed when the interface is first initialized.
 */
package com.obvatec.shoppingguide.page.index.category.util;

public interface ScreenSize {
    int screenWidth = ScreenUtil.getScreenWidth();
    int screenHeight = ScreenUtil.getScreenHeight();
}

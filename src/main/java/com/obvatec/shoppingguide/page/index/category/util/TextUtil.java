/*
 * Treats null text and zero-length text alike as empty.
 */
package com.obvatec.shoppingguide.page.index.category.util;

public class TextUtil {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

/*
 * Normalizes a goods title for display; null gives an empty string.
 */
package com.obvatec.shoppingguide.util.format;

/**
 * 列表里显示的商品标题: 全角空格与换行等空白合成一个空格, 去掉首尾空白.
 */
public class StringFormatUtil {

    public static String formatTitle(String title) {
        if (title == null) {
            return "";
        }
        // Full-width spaces become ASCII spaces first so that the whitespace-run collapse treats
        // them like any other blank.
        return title.replace('\u3000', ' ').replaceAll("\\s+", " ").trim();
    }
}

/*
 * Small char helpers: an int-to-char cast and a sum of a string's byte values.
 */
package com.obvatec.shoppingguide.util.format;

import com.obvatec.shoppingguide.util.common.LogUtil;

/**
 * 用途： Char Ascii 工具类
 */
public class CharAsciiUtils {
    /** 把int转化成对应的char */
    public static char intToChar(int i) {
        // Keeps only the low 16 bits of i.
        char c = (char) i;
        return c;
    }

    /** 计算字符串各字节的ASCII值之和 */
    public static int sumStrAscii(String str) {
        int sumStr = 0;
        int b;
        byte[] strBytes = str.getBytes();
        for (int i = 0; i < strBytes.length; i++) {
            b = strBytes[i];
            // Bytes are signed, so plain ASCII adds its code ("AB" gives 65+66=131). Bytes of 0x80
            // and above, such as those in multi-byte characters, add negative values.
            sumStr += b;
        }
        LogUtil.logDebug("CharAsciiUtils_SumStrAscii---->" + sumStr);
        return sumStr;
    }
}

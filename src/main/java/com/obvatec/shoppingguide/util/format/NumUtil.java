/*
 * Number helpers for display: rounding, random values, and parsing that returns 0 on failure.
 * Others add thousands separators, show sales counts in units of 万, trim zeros and mask phone
 * numbers. Each method stands alone except getSaleNum, which uses ceil, and several log their
 * values through LogUtil.
 */
package com.obvatec.shoppingguide.util.format;

import android.text.TextUtils;

import com.obvatec.shoppingguide.util.common.LogUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

/**
 * 用途：数值分析工具
 * 功能描述：数值类型的分析工具
 */

public class NumUtil {

    /** 向上取整 */
    public static double ceil(double d) {
        return Math.ceil(d);
    }

    /** 商品名偏移,解决TextView光标不在行首的问题 */
    public static double goodsNameOffset(int width, float textSizePx) {
        double offsetVal = 0.0;
        LogUtil.logDebug("NumUtil--goodsNameOffset--textSize-->" + textSizePx);
        // Width is scaled against 720, so 1080 gives 1.5. At text size 14 this falls in the second
        // band, for an offset of 7.5.
        double ratioWidth = width / 720.0;
        if (ratioWidth > 0 && ratioWidth < 1.5) {
            // In the three positive bands, text sizes other than 14 and 12 leave the offset at
            // 0.0.
            if (textSizePx == 14) {
                offsetVal = ratioWidth * 3;
            } else if (textSizePx == 12) {
                offsetVal = ratioWidth * 2;
            }
        } else if (ratioWidth >= 1.5 && ratioWidth < 2) {
            if (textSizePx == 14) {
                offsetVal = ratioWidth * 5;
            } else if (textSizePx == 12) {
                offsetVal = ratioWidth * 3.5;
            }
        } else if (ratioWidth >= 2) {
            if (textSizePx == 14) {
                offsetVal = ratioWidth * 5;
            } else if (textSizePx == 12) {
                offsetVal = ratioWidth * 3.5;
            }
        } else {
            // Reached only for a width of zero or less.
            offsetVal = 3;
        }
        LogUtil.logDebug("NumUtil--goodsNameOffset---offsetVal->" + offsetVal);

        return offsetVal;
    }

    /** 对浮点型取整 */
    public static int roundToInt(float f) {
        return Math.round(f);
    }

    /** 随机数 */
    public static int randomInt(int min, int max) {
        // The range is min inclusive to max exclusive. max must exceed min, or nextInt throws.
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Float 形式金额，保留指定位数小数
     *
     * @param float_num 需要保留的数
     * @param decimals  保留的小数位数
     */
    public static String formatFloatDecimals(float float_num, int decimals) {
        // Uses the default locale, so the decimal separator may be a comma.
        String result2 = String.format("%." + decimals + "f", float_num);
        return result2;
    }

    /**
     * 商品销量格式化,如果大于等于1万显示x.x万
     */
    public static String getSaleNum(int saleNum) {
        String saleStr;
        if (saleNum >= 10000) {
            double tmp;
            // Traced for 12345: 1.2345 is cut to 1.23, then times 10 gives 12.3, rounded up to 13,
            // then divided by 10 gives 1.3, so the result is "1.3万". 10000 gives "1.0万".
            tmp = saleNum / 10000.0;
            LogUtil.logDebug("NumUtil---getSaleNum---n1->" + tmp);
            double tmp2;
            BigDecimal tmpBigD1 = new BigDecimal(tmp);
            // new BigDecimal(double) keeps the double's exact binary value, so the cut to two
            // places works on that value.
            tmp2 = tmpBigD1.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();//指定保留两位小数，舍去多余位
            LogUtil.logDebug("NumUtil---getSaleNum---n2->" + tmp2);
            tmp2 = ceil(tmp2 * 10);
            LogUtil.logDebug("NumUtil---getSaleNum---n3->" + tmp2);
            tmp2 /= 10;
            LogUtil.logDebug("NumUtil---getSaleNum---n4->" + tmp2);

            saleStr = tmp2 + "万";
        } else {
            saleStr = "" + saleNum;
        }
        return saleStr;
    }

    /** 格式化long类型，更具阅读性，每3位加逗号 */
    public static String formatLongWithComma(long longNum) {
        LogUtil.logDebug("NumUtil--NumberFormatLongDecimal---numLong->" + longNum);
        String pattern = "#,##0";
        // DecimalFormat uses the default locale's grouping symbol, so 1234567 gives "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        String decimalStrNum = decimalFormat.format(longNum);
        LogUtil.logDebug("NumUtil--NumberFormatLongDecimal---numStr->" + decimalStrNum);
        return decimalStrNum;
    }

    /** 删除String类型后面的0 */
    public static String trimTrailingZeros(String cutNum) {
        // Strings with no dot after the first character are returned unchanged, so integers such
        // as "100" keep their zeros.
        if (cutNum == null || cutNum.equals("") || cutNum.equals("null") || cutNum.indexOf(".") <= 0) {
            return cutNum;
        }
        // Removes trailing zeros, then any dot left at the end: "12.500" becomes "12.5" and "3.00"
        // becomes "3".
        return cutNum.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }

    /** 浮点型保留指定位数小数 */
    public static float roundFloat(float f, int decimals) {
        // Locale.US forces a dot separator so that Float.parseFloat can read the formatted text.
        // For example, 1.26f with 1 decimal gives 1.3.
        return Float.parseFloat(String.format(Locale.US, "%." + decimals + "f", f));
    }

    /** 防止空指针异常 */
    public static int parseIntSafe(String i) {
        int tmp = 0;
        try {
            // Null, empty or malformed text logs the error and yields 0, so a failure can't be
            // told apart from a real "0".
            tmp = Integer.parseInt(i);
        } catch (Throwable e) {
            LogUtil.logError(e.getMessage());
        }
        return tmp;
    }

    /** 格式化浮点类型，更具阅读性，每3位加逗号 */
    public static String formatFloatWithComma(float floatNum) {
        LogUtil.logDebug("NumUtil--NumberFormatFloatDecimal--numFloat->" + floatNum);
        Float fLong = floatNum;
        // longValue truncates toward zero, so 1234.9f is shown as "1,234".
        long longNum = fLong.longValue();
        LogUtil.logDebug("NumUtil--NumberFormatFloatDecimal---numLong->" + longNum);
        String pattern = "#,##0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        String decimalStrNum = decimalFormat.format(longNum);
        LogUtil.logDebug("NumUtil--NumberFormatFloatDecimal---numStr->" + decimalStrNum);
        return decimalStrNum;
    }

    /**
     * 返回一个随机字符串
     *
     * @param length 字符串的长度
     * @return 随机字符串
     */
    public static String randomAlphanumeric(int length) {
        final String base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int baseLength = base.length();
        StringBuffer sb = new StringBuffer();
        Random r = new Random();
        for (int i = 0; i < length; i++) {
            // Each pick is independent, from 62 characters. A length of 0 or less gives an empty
            // string.
            sb.append(base.charAt(r.nextInt(baseLength)));
        }

        return sb.toString();
    }

    /** 防止空指针异常 */
    public static long parseLongSafe(String i) {
        long tmp = 0;
        try {
            // Like parseIntSafe, null or malformed text logs the error and yields 0.
            tmp = Long.parseLong(i);
        } catch (Throwable e) {
            LogUtil.logError(e.getMessage());
        }

        return tmp;
    }

    /** 小于10的整数 0* */
    public static String padZero(int num) {
        // 7 gives "07" and 12 gives "12".
        if (num < 10) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }

    /** 取毫秒的百分位 * */
    public static String formatCentiseconds(int ms) {
        // Integer division by 100, so 987 gives "9".
        String num = String.valueOf(ms / 100);
        LogUtil.logDebug("NumUtils--formatMillisecond---->" + num);
        return num;
    }

    /**
     * 隐藏掉手机号中间四位
     */
    public static String maskPhone(String phoneStr) {
        // Only 11-character input is masked, keeping the first three and last four characters with
        // **** between. Anything else, including null, gives an empty string.
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
            String phoneStr2 = phoneStr.substring(0, 3) + "****" + phoneStr.substring(7, phoneStr.length());
            return phoneStr2;
        } else {
            return "";
        }
    }
}

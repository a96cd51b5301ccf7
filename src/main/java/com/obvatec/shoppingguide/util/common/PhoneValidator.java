/*
 * Checks phone numbers and email addresses against two precompiled patterns after trimming; null
 * is never valid.
 */
package com.obvatec.shoppingguide.util.common;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验.
 */
public class PhoneValidator {
    /**
     * Matches 1, then a digit 3 to 9, then nine digits: 13812345678 matches, while 12812345678 and
     * any 12-digit number do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 11 位大陆手机号 */
    public static boolean isValid(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}

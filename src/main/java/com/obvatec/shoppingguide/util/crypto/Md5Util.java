/*
 * Turns strings, byte arrays and files into MD5 hex text. md5 hashes a string through one shared
 * digest created once when the class loads. bytesToHexString renders digest bytes as lowercase
 * hex. verifyFileMd5 streams a file through its own digest, passes the result to bytesToHexString
 * and compares it with an expected value, ignoring case.
 */
package com.obvatec.shoppingguide.util.crypto;

import com.obvatec.shoppingguide.util.common.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * 用途：MD5加密
 */
public class Md5Util {

    /**
     * Every md5 call shares this digest. MessageDigest keeps state between update and digest,
     * which is why md5 is synchronized.
     */
    private static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            // If MD5 can't be obtained, the message is printed and digest stays null.
            System.out.println(e.getMessage());
        }
    }

    /***************************************************************************************************************************
     * MD5加码。 32位
     *
     * @param inStr 待加码的原字符串
     * @return MD5加密后的字符串
     ***************************************************************************************************************************/
    public static synchronized String md5(String inStr) {
        // getBytes uses the platform default charset, so the same text can hash differently under
        // another charset. digest() also resets the shared instance for the next call.
        byte[] md5Bytes = digest.digest(inStr.getBytes());
        StringBuilder hexValue = new StringBuilder(40);
        for (byte aMd5Bytes : md5Bytes) {
            // A byte whose high nibble is zero would give only one hex digit, so a 0 is prepended:
            // 0x0a becomes "0a". This keeps the result at 32 characters.
            if ((aMd5Bytes & 0xff) >> 4 == 0) {
                hexValue.append("0").append(Integer.toHexString(aMd5Bytes & 0xff));
            } else {
                hexValue.append(Integer.toHexString(aMd5Bytes & 0xff));
            }
        }
        return hexValue.toString();
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input yields null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The high nibble comes first, then the low nibble, each masked to 0..15, so every
            // byte gives exactly two lowercase digits.
            stringBuilder.append(Integer.toHexString((src[i] >> 4) & 0xf));
            stringBuilder.append(Integer.toHexString(src[i] & 0xf));
        }
        String hexString = stringBuilder.toString();
        LogUtil.logDebug("Md5Util_bytesToHexString---->" + hexString);
        return hexString;
    }

    public static boolean verifyFileMd5(String path, String md5) {
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[4096];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            File f = new File(path);
            in = new FileInputStream(f);
            long currentSize = 0;
            long fileLength = f.length();
            // Loops until the bytes counted reach the length read before the loop. An interrupt
            // ends the loop early, and the partial digest is still compared.
            while (currentSize < fileLength) {
                if (Thread.interrupted()) {
                    break;
                }
                len = in.read(buffer);
                currentSize += len;
                digest.update(buffer, 0, len);
            }
            byte[] bFile = digest.digest();
            String sFile = bytesToHexString(bFile);
            // Case is ignored on both sides, so an uppercase expected value matches. Any exception
            // above, including a missing file or a null md5, ends in false.
            if (sFile.toLowerCase().equals(md5.toLowerCase())) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }
}

/*
 * Encrypts text with RC4 and returns raw bytes or Base64 text. initKeyState builds the 256-byte
 * permutation from the key, and crypt runs the keystream over the input and XORs it byte by byte.
 * Because XOR is its own inverse, running crypt again with the same key restores the input. Keys
 * and text become bytes through the platform default charset.
 */
package com.obvatec.shoppingguide.util.crypto;

import android.util.Base64;

/**
 * 用途：Rc4加密
 */
public class Rc4Util {
    /** Base64 */
    private static String encodeBase64(byte[] input) {
        // Base64.DEFAULT inserts line breaks every 76 characters and ends the output with a
        // newline.
        String encode64String = Base64.encodeToString(input, Base64.DEFAULT);
        return encode64String;
    }

    /** RC4密钥生成 */
    private static byte[] initKeyState(String rc4Key) {
        byte[] rc4Bytes = rc4Key.getBytes();
        byte[] tabIndexes = new byte[256];
        int i = 0, j = 0, keyIndex = 0;
        for (i = 0; i < 256; i++) {
            // Identity permutation 0..255. It is filled before the key check, even though an empty
            // key then returns null.
            tabIndexes[i] = (byte) i;
        }

        if (rc4Bytes == null || rc4Bytes.length == 0) {
            return null;
        }

        for (i = 0, j = 0; i < 256; i++) {
            // Key scheduling: j accumulates the current entry and the cycling key byte modulo 256.
            // The & 0xff masks undo Java's signed bytes.
            j = (j + (tabIndexes[i] & 0xff) + (rc4Bytes[keyIndex] & 0xff)) & 0xff;

            byte temp = tabIndexes[i];
            tabIndexes[i] = tabIndexes[j];
            tabIndexes[j] = temp;

            // Key bytes repeat, so a 3-byte key is used as k0 k1 k2 k0 and so on.
            keyIndex = (keyIndex + 1) % rc4Bytes.length;
        }

        return tabIndexes;
    }

    /** RC4加密 */
    public static byte[] encrypt(String rc4Src, String rc4Key) {
        if (rc4Src == null || rc4Key == null) {
            return null;
        }
        byte[] rc4SrcBytes = rc4Src.getBytes();
        return crypt(rc4SrcBytes, rc4Key);
    }

    /** 执行RC4加解密 */
    private static byte[] crypt(byte[] rc4SrcBytes, String rc4Key) {
        byte[] initKey = initKeyState(rc4Key);

        // The permutation is changed in place as the keystream advances. It is rebuilt on every
        // call, so each call starts the stream from the beginning.
        byte key[] = initKey;
        int x = 0;
        int y = 0;
        int xorIndex;
        byte[] rc4Dest = new byte[rc4SrcBytes.length];
        for (int i = 0; i < rc4SrcBytes.length; i++) {
            // x is advanced before use, so the first output byte uses entry 1, not entry 0.
            x = (x + 1) & 0xff;
            y = ((key[x] & 0xff) + y) & 0xff;

            byte tmp = key[x];
            key[x] = key[y];
            key[y] = tmp;
            // The keystream byte is the entry at the sum of the two swapped entries, modulo 256.
            xorIndex = ((key[x] & 0xff) + (key[y] & 0xff)) & 0xff;

            byte RC4Byte = rc4SrcBytes[i];
            RC4Byte = (byte) (key[xorIndex] ^ RC4Byte);

            rc4Dest[i] = RC4Byte;
        }

        return rc4Dest;
    }

    /***************************************************************************************************************************
     * RC4加码 base64
     *
     * @param rc4Src 待加码的原字符串
     * @param rc4Key 密钥
     * @return RC4加密后经Base64编码的字符串
     ***************************************************************************************************************************/
    public static String encryptToBase64(String rc4Src, String rc4Key) {
        if (rc4Src == null || rc4Key == null) {
            return null;
        }
        // The null check above means encrypt gets non-null arguments here.
        byte[] rc4Bytes = encrypt(rc4Src, rc4Key);

        return encodeBase64(rc4Bytes);
    }

}

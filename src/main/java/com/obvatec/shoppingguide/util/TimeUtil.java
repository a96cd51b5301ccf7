/*
 * Keeps one offset between server time and the device clock; setServerTime stores it, and
 * getCurrentTime and its four aliases add it to the device clock, all in seconds.
 */
package com.obvatec.shoppingguide.util;

/**
 * 以服务器时间为准的当前时间(秒): 接口返回的 server_time 经 setServerTime 记下与本机时钟的差值.
 */
public class TimeUtil {
    /**
     * Volatile so an offset written on one thread is seen by readers on others; it stays 0 until
     * the first valid server time arrives, so the device clock is used as is.
     */
    private static volatile long offsetSeconds;

    /** 服务器时间, 秒或毫秒均可 */
    public static void setServerTime(long serverTime) {
        if (serverTime <= 0) {
            return;
        }
        // Values above 100000000000 are taken as milliseconds: 1700000000000 becomes 1700000000,
        // while 1700000000 is already seconds.
        long serverSeconds = serverTime > 100000000000L ? serverTime / 1000 : serverTime;
        offsetSeconds = serverSeconds - System.currentTimeMillis() / 1000;
    }

    /** 当前服务器时间, 10 位秒级时间戳 */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000 + offsetSeconds;
    }

    public static long getServerTime() {
        return getCurrentTime();
    }

    public static long getNowSeconds() {
        return getCurrentTime();
    }

    public static long currentTimeSeconds() {
        return getCurrentTime();
    }

    public static long getCurrentSeconds() {
        return getCurrentTime();
    }
}

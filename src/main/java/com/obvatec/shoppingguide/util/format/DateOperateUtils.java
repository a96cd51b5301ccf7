/*
 * Formats and compares times using the device's default locale and time zone. A new
 * SimpleDateFormat is made on each call, since that class is not thread-safe. isShowAtNextDay
 * takes seconds and builds on formatDay and formatHour, which take milliseconds. formatDuration
 * and millsToDayUp also divide their argument as seconds.
 */
package com.obvatec.shoppingguide.util.format;

import com.obvatec.shoppingguide.util.common.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用途：时间操作
 */
public class DateOperateUtils {
    /** 获取时间的Hour数 */
    public static String formatHour(long millis) {
        // "H" gives the hour 0..23 without padding, so isShowAtNextDay can parse it directly as a
        // number.
        SimpleDateFormat fmt = new SimpleDateFormat("H", Locale.getDefault());
        Date date = new Date(millis);
        String sMillis= fmt.format(date);
        return sMillis;
    }
    /** 获取时间的yyyyMMdd数 */
    public static String formatDay(long millis) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date(millis);
        return fmt.format(date);
    }

    public static long hoursToMillis(int hours) {
        long millis = hours * 60L * 60L;
        return millis;
    }

    /** 获取当前时间的yyyy-MM-dd */
    public static String getToday() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String yMd = fmt.format(new Date());
        return yMd;
    }

    /** 获取时间的yyyy-MM-dd HH:mm:ss */
    public static String formatDateTime(long millis) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(millis);
        String sMillis =  fmt.format(date);
        LogUtil.logDebug("DateOperateUtils_getYMDHMS---->" + millis + "--->" + sMillis);

        return sMillis;
    }

    /** 计算时间差 */
    public static String formatDuration(Long ms) {
        // The unit constants start at 1, so ms is divided as seconds. For example, 90061 gives 1
        // day, 1 hour and 1 minute, so the result is "1天1小时1分钟". Leftover seconds are dropped.
        Integer ss = 1;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;

        StringBuffer sb = new StringBuffer();
        // Zero units are skipped, so a value under 60 yields an empty string and 3600 yields just
        // "1小时".
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分钟");
        }

        return sb.toString();
    }

    /** 上一次的时间和当前时间比较，小于一天,大于一天 */
    public static boolean isShowAtNextDay(long lastTimeMillis, long todayTimeMillis, int days) {
        boolean dayToBig = false;
        long timeTemp;
        // The arguments are seconds, so they are scaled to milliseconds for formatDay and
        // formatHour.
        String sLastTime = formatDay(lastTimeMillis * 1000L);
        String sCurTime = formatDay(todayTimeMillis * 1000L);
        String sCurTimeHour = formatHour(todayTimeMillis * 1000L);
        LogUtil.logDebug("DateOperateUtils_isShowAtNextDay--sLastDay-->"
                + sLastTime);

        LogUtil.logDebug("DateOperateUtils_isShowAtNextDay--sThisDay-->"
                + sCurTime);
        LogUtil.logDebug("DateOperateUtils_isShowAtNextDay--sThisHour-->" + sCurTimeHour);
        LogUtil.logDebug("DateOperateUtils_isShowAtNextDay--lastTime-->"
                + lastTimeMillis);
        LogUtil.logDebug("DateOperateUtils_isShowAtNextDay--thisTime-->"
                + todayTimeMillis);
        // The yyyyMMdd strings are compared as numbers. Their absolute difference must reach days
        // for the method to return true.
        long lastTime = Long.parseLong(sLastTime);
        long curTime = Long.parseLong(sCurTime);
        long curTimeHour = Long.parseLong(sCurTimeHour);
        timeTemp = curTime - lastTime;
        if (timeTemp < 0) {
            timeTemp *= -1;
        }
        if (timeTemp >= days && curTimeHour >= 0) {
            dayToBig = true;
        }
        return dayToBig;
    }

    /*** 间隔多少毫秒 */
    public static boolean isAfterInterval(long lastTime, long thisTime, long interval) {
        long timeTemp;
        timeTemp = thisTime - lastTime;
        // Also true when the gap equals interval exactly. A negative gap gives false for any
        // non-negative interval.
        return timeTemp >= interval;
    }

    /** 商品的状态：抢完、进行中、正在开抢 */
    public static int getGoodsStatus(long onlineTime, long timesTamp, long offlineTime) {
        int goodsStatus = 0;
        LogUtil.logDebug("DateOperateUtils_goodsStatus--startTime-->"
                + onlineTime);
        LogUtil.logDebug("DateOperateUtils_goodsStatus--serverTime-->" + timesTamp);
        // Returns 1 only when strictly between the two times, and 2 only when past offlineTime. 0
        // covers times before the start and the exact onlineTime or offlineTime instants.
        if (timesTamp > onlineTime && timesTamp < offlineTime) {// 进行中
            goodsStatus = 1;
        } else if (timesTamp >= onlineTime && timesTamp > offlineTime) {// 抢完
            goodsStatus = 2;
        }
        return goodsStatus;
    }

    /** 秒数转化为天数并向上取整，1天=24*60*60秒 */
    public static double millsToDayUp(long milliSecond) {
        // Divides by 86400, so the input is seconds: 90000 gives 1.04, which is rounded up to 2.0,
        // and 0 gives 0.0.
        double day = milliSecond / (double) (24 * 60 * 60);
        LogUtil.logDebug("DateOperateUtils--millsToDayUp--day-->" + day);
        return Math.ceil(day);
    }
}

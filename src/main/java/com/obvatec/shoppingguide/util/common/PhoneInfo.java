/*
 * Hands out one shared PhoneInfo that reports the device ID, model, OS release and screen
 * resolution. Callers must first supply a context and the needed system service:
 * initTelephonyManager before getDeviceId, and initWindowManager before getScreenResolution. Each
 * init method keeps the first context it sees and returns the singleton, so the calls can be
 * chained. Without the phone-state permission, getDeviceId falls back to an ID stored in
 * AppConfigPrefs, or to a newly generated one that it then stores.
 */
package com.obvatec.shoppingguide.util.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.util.format.NumUtil;

/**
 * 设备配置信息
 */

public class PhoneInfo {

    private static PhoneInfo instance;

    private Context mContext;
    private TelephonyManager tm;
    private WindowManager wm;

    public static PhoneInfo getInstance() {
        // The instance is created lazily on the first request, with the null check repeated under
        // the class lock.
        if (instance == null) {
            synchronized (PhoneInfo.class) {
                if (instance == null) {
                    instance = new PhoneInfo();
                }
            }
        }
        return instance;
    }

    public PhoneInfo setContext(Context context) {
        // Only the first context is kept; contexts passed later to any of the init methods are
        // ignored.
        if (mContext == null) {
            mContext = context;
        }
        return instance;
    }

    public PhoneInfo initTelephonyManager(Context context) {
        if (mContext == null) {
            mContext = context;
        }
        if (tm == null) {
            tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return instance;
    }

    /**
     * 获取IMEI码
     */
    public String getDeviceId() {
        String imei = "";


        if (mContext.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            // With the permission granted, the real ID is read and overwrites the stored one, so
            // the fallback path later returns this value.
            imei = tm.getDeviceId();
            //获取到之后要存储
            AppConfigPrefs.setVirtualImei("" + imei);
            LogUtil.logDebug("PhoneInfoUtil_getDeviceId---->" + imei);
        } else {
            LogUtil.logDebug("PhoneInfoUtil_getDeviceId---->null");
            //读取已存储的手机唯一标示
            imei = AppConfigPrefs.getVirtualImei();
            //没获取到的话，就尝试使用随机
            if (imei == null || imei.equals("")) {
                // A new ID is generated only when none is stored, using the value from
                // NumUtil.randomAlphanumeric(15). It is saved at once, so later calls return the
                // same ID.
                imei = NumUtil.randomAlphanumeric(15);
                //获取到之后要存储
                AppConfigPrefs.setVirtualImei("" + imei);
            }
        }

        return imei;
    }

    public PhoneInfo initWindowManager(Context context) {
        if (mContext == null) {
            mContext = context;
        }
        if (wm == null) {
            wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }

        return instance;
    }

    //获取设备型号
    public String getDeviceModel() {
        return Build.MODEL;
    }

    //获取Android版本
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    //获取设备分辨率
    public String getScreenResolution() {
        Display display = wm.getDefaultDisplay();
        // Width and height are joined with no separator; for example, 1080 and 1920 give
        // "10801920".
        String screenResolution = display.getWidth() + "" + display.getHeight();
        return screenResolution;
    }
}

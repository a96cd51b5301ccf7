/*
 * Builds the MQTT client id that PushController stores once. The id is the device id when
 * phone-state permission is granted, otherwise a vr_ prefix, followed by random letters and digits
 * and then the app id, joined by underscores.
 */
package com.obvatec.shoppingguide.aapush.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Random;

public class ClientIdUtil {

    /**
     * Draws n characters uniformly from 62 digits and letters using a new Random; n of 0 gives an
     * empty string.
     */
    public static String randomString(int n) {
        StringBuffer str = new StringBuffer();
        String base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        for (int i = 0; i < n; i++) {
            int num = random.nextInt(base.length());
            str.append(base.charAt(num));
        }
        return str.toString();
    }

    /**
     * 获取设备唯一ID
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Permission is checked through the package manager, and a missing permission returns
        // null, which sends createClientId to its fallback form.
        if (context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            PushLog.logDebugWithTag("push_DeviceId-->", "" + tm.getDeviceId());
            return tm.getDeviceId();
        } else {
            PushLog.logDebugWithTag("push_DeviceId-->", "null");
            return null;
        }
    }

    public static String createClientId(Context context, String appId) {
        String clientId = null;
        String deviceId = getDeviceId(context);
        // A null device id, whether from a missing permission or from the telephony service
        // itself, selects the vr_ form with 13 random characters instead of 10.
        if (deviceId != null) {
            clientId = deviceId + "_" + randomString(10) + "_" + appId;
        } else {
            clientId = "vr_" + randomString(13) + "_" + appId;
        }
        PushLog.logDebug("push-createClientId-->" + clientId);
        return clientId;
    }

}

/*
 * Turns a parameter map into an encrypted form body. It adds identity and version fields, joins
 * everything into one query string, encrypts that string with RC4 to Base64, and sends it together
 * with a checksum and the app id. buildRequestBody uses toQueryString for both the inner and the
 * outer string, and urlEncode for each value it adds. Values already in the map are not encoded
 * here.
 */
package com.obvatec.shoppingguide.network;

import android.content.Context;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneInfo;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.crypto.Rc4KeyUtil;
import com.obvatec.shoppingguide.util.crypto.Rc4Util;
import com.obvatec.shoppingguide.util.format.CharAsciiUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestBodyAssembler {

    /**
     * 将Map拼装成RequestBody
     *
     * @param params 请求参数Map
     * @return RequestBody
     */
    public static RequestBody buildRequestBody(Map<String, ? super String> params, Context context) {
        String requestId;
        requestId = PhoneInfo.getInstance().initTelephonyManager(context).getDeviceId();
        // When the device id is null or empty, a 15-character random id is generated once and
        // stored through AppConfigPrefs, so later requests reuse it. In both cases the fallback id
        // gets a "vr" prefix, which the stored value itself lacks.
        if (requestId == null || requestId.equals("")) {
            String vr_action_mac_virtual = AppConfigPrefs.getVirtualImei();
            if (vr_action_mac_virtual == null || vr_action_mac_virtual.equals("")) {
                String macAddress = NumUtil.randomAlphanumeric(15);
                AppConfigPrefs.setVirtualImei(macAddress);
                requestId = "vr" + macAddress;
            } else {
                requestId = "vr" + vr_action_mac_virtual;
            }
        }
        LogUtil.logDebug("ParamAssemble_getRequestBody" + "--requestId-->" + requestId);
        String uid = AppConfigPrefs.getAppLoginUid();
        // These puts change the caller's map and overwrite any entries with the same keys.
        params.put("requestId", RequestBodyAssembler.urlEncode(requestId));
        params.put("app_id", RequestBodyAssembler.urlEncode(AppConfig.getAppId()));
        params.put("app_version", RequestBodyAssembler.urlEncode(AppConfig.getAppVersionName()));
        params.put("v", RequestBodyAssembler.urlEncode("25"));
        params.put("uid", RequestBodyAssembler.urlEncode(uid + ""));
        // Built only after the five fields are added, because both the checksum and the ciphertext
        // cover this exact string.
        String dataString = RequestBodyAssembler.toQueryString(params);
        LogUtil.logDebug("ParamAssemble_getRequestBody" + "--dataString-->" + dataString);
        // Example: an ASCII sum of 400 gives (400 + 125) % 255 = 525 % 255 = 15.
        String relSumStr = "" + (CharAsciiUtils.sumStrAscii(dataString) + 125) % 255;
        LogUtil.logDebug("ParamAssemble_getRequestBody" + "--len-->" + relSumStr);
        String appId = AppConfig.getAppId();
        LogUtil.logDebug("ParamAssemble_getRequestBody-appid--->" + appId);
        // Tabs and line breaks are removed so the Base64 text stays on one line inside the form
        // value.
        String dataEncString = Rc4Util.encryptToBase64(dataString, Rc4KeyUtil.getRc4Key())
                .replaceAll("[\\t\\n\\r]", "");
        LogUtil.logDebug("ParamAssemble_getRequestBody-dataEncString--->" + dataEncString);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("data", dataEncString);
        dataMap.put("length", relSumStr);
        dataMap.put("appid", appId);
        // HashMap keeps no key order, so data, length and appid can appear in any order in the
        // body.
        String queryString = RequestBodyAssembler.toQueryString(dataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), queryString);
        return body;
    }

    /**
     * 将Map拼接成字符串
     *
     * @param params 请求参数
     * @return String
     */
    public static <K, V> String toQueryString(Map<K, V> params) {
        // Joins entries as key=value with '&' in the map's iteration order; for example, {a=1,
        // b=2} gives "a=1&b=2". A null key or value is appended as "null". The map needs at least
        // one entry, because next() is called before hasNext() is checked, and on an empty map it
        // throws NoSuchElementException.
        Iterator<Map.Entry<K, V>> iterator = params.entrySet().iterator();
        StringBuilder queryString = new StringBuilder();
        while (true) {
            Map.Entry<K, V> entry = iterator.next();
            K key = entry.getKey();
            V value = entry.getValue();
            queryString.append(key).append('=').append(value);
            if (!iterator.hasNext()) {
                return queryString.toString();
            } else {
                queryString.append('&');
            }
        }
    }

    /**
     * 对相应字符串进行 URLEncoder
     *
     * @param params 请求参数
     * @return String
     */
    public static String urlEncode(String params) {
        // If encoding throws, the stack trace is printed and this initial value is returned
        // instead of an exception. URLEncoder turns spaces into '+'.
        String encodedParams = "";
        try {
            encodedParams = URLEncoder.encode(params, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return encodedParams;
    }

}

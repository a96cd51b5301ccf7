/*
 * Extends a user agent string with the app version, the current network type and the app id. These
 * values are read from AppConfig and NetworkUtil on each call.
 */
package com.obvatec.shoppingguide.util.net;

import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.LogUtil;

/**
 * 用途：自定义userAgent
 */

public class UserAgentUtil {

    public static String getUserAgent(String userAgent) {
        /** 版本号 */
        String version = AppConfig.getAppVersionName();
        String appId = AppConfig.getAppId();
        String netType = NetworkUtil.getNetType();
        /** 阿里百川SDK标识的UA，仅输出到日志 */
        String cuUserAgent = userAgent.concat(" tae_sdk_3.1.1.20 AliApp(BC/3.1.1.20) AliBaichuan(2014_0_YOUR_APP_KEY@baichuan_android_3.1.1.20/1.0.0)");
        LogUtil.logDebug("UserAgentUtil_get--userAgentString-->" + cuUserAgent);
        /** UserAgent注入uid和version值 */
        LogUtil.logDebug("cuUserAgent-->" + cuUserAgent);
        // The result is the input followed by " dtkapp/<version>" twice, " NetType/<type>", "
        // uid/<appId>" and a trailing space.
        String customUserAgent = userAgent + " dtkapp/" + version + " dtkapp/" + version
                + " NetType/" + netType + " uid/" + appId + " ";
        LogUtil.logDebug("UserAgentUtil_get--userAgentString-->" + customUserAgent);
        LogUtil.logDebug("UserAgentUtil_get--userAgentString-->" + customUserAgent);
        return customUserAgent;
    }
}

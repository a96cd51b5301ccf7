/*
 * Builds the RC4 key. An int array resource is turned char by char into a base string, which is
 * placed between the app id and the app key. The whole string is then MD5-hashed into a
 * 32-character hex key.
 */
package com.obvatec.shoppingguide.util.crypto;

import com.obvatec.shoppingguide.GuideApplication;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.format.CharAsciiUtils;
import com.pinniuniu.guide.R;

public class Rc4KeyUtil {
    /** 组成RC4KeyBase的字符编码 */
    private static int[] tabIndexes;

    /**
     * 获取 RC4KeyBase
     *
     * @return rc4KeyBase
     */
    public static String getRc4KeyBase() {
        String rc4KeyBase = "";
        // Reloaded from resources on every call, overwriting the static field.
        tabIndexes = GuideApplication.getAppContext().getResources()
                .getIntArray(R.array.app_main_index_tab_name);
        for (int i = 0; i < tabIndexes.length; i++) {
            // Each int is cast to a char and appended in array order.
            rc4KeyBase += CharAsciiUtils.intToChar(tabIndexes[i]);
        }
        return rc4KeyBase;
    }

    /**
     * 获取 RC4
     *
     * @return rc4
     */
    public static String getRc4Key() {
        String appId = AppConfig.getAppId();
        String appKey = AppConfig.getAppKey();
        String rc4key = Md5Util.md5(appId + getRc4KeyBase() + appKey);
        return rc4key;
    }
}

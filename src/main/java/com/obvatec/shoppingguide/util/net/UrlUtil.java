package com.obvatec.shoppingguide.util.net;

/**
 * URL url请求工具
 */

public class UrlUtil {

    /**
     * Holds the last result, and every call overwrites it before returning.
     */
    private static String url;

    /**
     * 格式url
     *
     * @param checkUrl 检测的url
     * @return 格式化的url
     */
    public static String formatUrl(String checkUrl) {
        url = checkUrl;
        if (checkUrl != null && !"".equals(checkUrl)) {
            if (checkUrl.startsWith("http://") || checkUrl.startsWith("https://")) {
                url = checkUrl;
            } else if (checkUrl.startsWith("www.") || checkUrl.startsWith("m.")
                    || checkUrl.startsWith("h5.")) {
                // Only these three prefixes get a scheme, and it is always plain http.
                url = "http://" + checkUrl;
            } else {
                url = checkUrl;
            }
        }
        return url;
    }
}

/*
 * Build-wide constants: OkHttp request logging at level NONE, and debug set to false.
 */
package com.obvatec.shoppingguide.config;

public class GlobalConfig {

    /**
     * 日志打印级别
     */
    public static final okhttp3.logging.HttpLoggingInterceptor.Level logLevel = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
    public static final Boolean debug = false;

}

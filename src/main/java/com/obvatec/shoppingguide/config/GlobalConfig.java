package com.obvatec.shoppingguide.config;

public class GlobalConfig {

    /**
     * 日志打印级别
     */
    public static final logging.core.Logger.Level logLevel = logging.core.Logger.Level.NONE;
    public static final Boolean debug = false;

}

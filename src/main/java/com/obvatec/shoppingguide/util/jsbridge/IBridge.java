package com.obvatec.shoppingguide.util.jsbridge;

/**
 * 功能：JS与Android交互调用的配置类
 * 1.继承 IBridge
 * 2.参照 BridgeImpl
 * 3.务必使用 public static void 为公开静态方法
 */

public interface IBridge {

}

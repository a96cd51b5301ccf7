/*
 * Wraps the global section of the home configuration, which here holds only the bottom-navigation
 * bean; that bean is null until set.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

/**  首页配置中的全局配置
 * */
public class GlobalConfigBean {

    //底部导航实体
    private BottomGuidanceBean bottom_guidance;

    public BottomGuidanceBean getBottom_guidance() {
        return bottom_guidance;
    }

    public void setBottom_guidance(BottomGuidanceBean bottom_guidance) {
        this.bottom_guidance = bottom_guidance;
    }
}

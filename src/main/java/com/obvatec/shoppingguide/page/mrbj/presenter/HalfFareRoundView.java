package com.obvatec.shoppingguide.page.mrbj.presenter;

/**
 * P视图层：半价轮次分类
 */
public interface HalfFareRoundView {
    /**
     * 加载轮次数据
     */
    void loadRounds();
}

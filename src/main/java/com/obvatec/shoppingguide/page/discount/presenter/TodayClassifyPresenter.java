/*
 * Single-call contract a tab host uses to request its category list.
 */
package com.obvatec.shoppingguide.page.discount.presenter;

public interface TodayClassifyPresenter {

    /**
     * 数据请求，加载分类
     */
    void loadClassify();
}

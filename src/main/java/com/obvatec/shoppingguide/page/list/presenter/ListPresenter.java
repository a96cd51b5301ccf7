/*
 * Contract for list presenters: init sets up the list, and refresh reloads it.
 */
package com.obvatec.shoppingguide.page.list.presenter;

public interface ListPresenter {
    //初始化
    void init();

    //刷新
    void refresh(int typeSubClass);

}

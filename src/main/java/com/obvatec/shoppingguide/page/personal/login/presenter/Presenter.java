/*
 * Declares init, the one setup call a login presenter exposes.
 */
package com.obvatec.shoppingguide.page.personal.login.presenter;

/**
 * 登录页面业务接口
 */
public interface Presenter {

    void init();
}

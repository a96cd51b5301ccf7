/*
 * Registration presenter contract; the activity calls init once from initView.
 */
package com.obvatec.shoppingguide.page.personal.register.presenter;

public interface RegisterPresenter {

    void init();
}

/*
 * Contract for the password screen's presenter, with start() as its single entry point.
 */
package com.obvatec.shoppingguide.page.personal.pass.password;

public interface UserPassPresenter {

    void start();

}

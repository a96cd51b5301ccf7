/*
 * Settings presenter contract, where init configures the screen once its views are ready.
 */
package com.obvatec.shoppingguide.page.personal.setting.presenter;

public interface UserSettingPresenter {
    void init();
}

/*
 * Actions the personal page calls: setup, refresh, link and menu clicks by type code, sharing and
 * two update checks.
 */
package com.obvatec.shoppingguide.page.index.personal.presenter;

/**
 * 我的页面业务接口
 */
public interface PersonalPresenter {

    void init();

    void refresh();

    void refreshUserInfo();

    void handleLinkClick(int type);

    void handleMenuClick(int type);

    void share();

    void checkVersion();

    void checkUpdate();
}

/*
 * Declares the one call that loads the category tabs.
 */
package com.obvatec.shoppingguide.page.rank.snapup;

public interface TabPresenter {

    void loadTabs();

}

/*
 * Lets a list page select a tab, refresh, and load by type.
 */
package com.obvatec.shoppingguide.page.index.nine.loader;

public interface ListPresenter {
    void selectTab(int index);

    void refreshCurrent();

    void loadPage(int loadType);
}

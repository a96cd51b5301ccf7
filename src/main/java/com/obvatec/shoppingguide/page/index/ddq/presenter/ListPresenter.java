/*
 * Contract the list page uses to reload, resume and report scroll positions.
 */
package com.obvatec.shoppingguide.page.index.ddq.presenter;

public interface ListPresenter {

    void reloadList(int atype);

    void onResume();

    void updateCountdown(int lastPosition);
}

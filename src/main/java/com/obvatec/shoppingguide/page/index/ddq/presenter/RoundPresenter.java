/*
 * Contract for starting the load of rounds on the host page.
 */
package com.obvatec.shoppingguide.page.index.ddq.presenter;

public interface RoundPresenter {
    void load();
}

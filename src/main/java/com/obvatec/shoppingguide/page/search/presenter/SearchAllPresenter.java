/*
 * Contract for a presenter that loads goods by load type and wires up the view's listeners.
 */
package com.obvatec.shoppingguide.page.search.presenter;

public interface SearchAllPresenter {
    void loadGoods(int loadType);

    void bindListeners();
}

/*
 * View contract: set up, show an int state, offer retry, toggle loading.
 */
package com.obvatec.shoppingguide.page.search.presenter;

public interface SearchAllView {
    void initView();

    void showState(int state);

    void showRetry();

    void showLoading();

    void hideLoading();
}

/*
 * Calls a discount list view makes on its presenter: refresh, retry by request code, an enable
 * toggle and scroll reporting.
 */
package com.obvatec.shoppingguide.page.discount.presenter;

public interface DiscountListPresenter {

    void onRefresh();

    /**
     * 重新请求数据
     *
     * @param requestCode 请求码
     */
    void retryLoad(int requestCode);

    void setLoadMoreEnabled(boolean enable);

    void reportScroll(int lastVisible);

}

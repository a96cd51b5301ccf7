/*
 * Operations that a list screen invokes on its goods-list presenter.
 */
package com.obvatec.shoppingguide.page.pin.presenter;

public interface PinListContract {

    public void release();

    public void loadPage(int status);

    public void setLoadingMore(boolean flag);

    public void refreshItem(int position);
}

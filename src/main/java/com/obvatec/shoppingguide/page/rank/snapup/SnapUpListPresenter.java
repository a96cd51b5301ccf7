/*
 * Declares setup, reload and scroll follow-up for a snap-up goods list presenter.
 */
package com.obvatec.shoppingguide.page.rank.snapup;

public interface SnapUpListPresenter {

    void init();

    /**
     * 刷新数据
     */
    void refresh(int cid);

    void loadMore(int cid);
}

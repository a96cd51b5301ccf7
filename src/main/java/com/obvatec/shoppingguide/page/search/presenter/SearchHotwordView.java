/*
 * Callbacks for showing, hiding, failing, and starting a search with a chosen hot keyword.
 */
package com.obvatec.shoppingguide.page.search.presenter;

import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface SearchHotwordView {
    void onShow();

    void onSearch(Goods_Search_Hot_New hot);

    void onHide();

    void onError();
}

/*
 * Contract for handling a keyword being clicked or submitted, and for clearing stored history.
 */
package com.obvatec.shoppingguide.page.search.presenter;

import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface SearchKeywordHandler {
    void onKeywordClick(Goods_Search_Hot_New hot);

    void onKeywordSubmit(Goods_Search_Hot_New hot);

    void clearHistory();
}

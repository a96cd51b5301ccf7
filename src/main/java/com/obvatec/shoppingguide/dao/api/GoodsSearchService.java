/*
 * Database-side operations for search data. History can be read whole or filtered by search words,
 * inserted one row at a time, and updated or deleted by condition.
 */
package com.obvatec.shoppingguide.dao.api;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品搜索 DB
 */
public interface GoodsSearchService {

    int deleteHotWords();

    int deleteHistory(String deleteWhere);

    ArrayList<Goods_Search_History> queryAllHistory(String orderBy);

    ArrayList<Goods_Search_History> queryHistory(String searchWords, String orderBy);

    void update(ContentValues values, String updateSearchWords);

    void insertHistory(Goods_Search_History goodsSearchHistory);

    /**
     * Hot words are only cleared, bulk-inserted and listed.
     */
    void insertHotWords(List<Goods_Search_Hot_New> list);

    ArrayList<Goods_Search_Hot_New> queryHotWords(String orderBy);
}

/*
 * Business-side access to search data. Hot words are replaced and read as lists, while history is
 * saved one keyword at a time and read or deleted using order and where strings.
 */
package com.obvatec.shoppingguide.biz.api;

import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品搜索
 */
public interface GoodsSearchDao {

    int deleteHotWords();

    void saveHotWords(List<Goods_Search_Hot_New> list);

    void saveSearchHistory(String keyword);

    ArrayList<Goods_Search_History> findSearchHistory(String order);

    int deleteSearchHistory(String where);

    ArrayList<Goods_Search_Hot_New> findHotWords(String order);
}

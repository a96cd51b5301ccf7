/*
 * Declares storage for search history and hot words. History has a single insert, an update, an
 * argument-free delete, a query by sKey1 and a key-value query. Hot words are inserted as a list
 * and deleted or queried by sKey3.
 */
package com.obvatec.shoppingguide.dao2.inter;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public interface GoodsSearchDao {
    void updateHistory(
            ContentValues upData, String whereSql);

    void insertHistory(
            Goods_Search_History goodsSearchHistory);

    int deleteHistory();

    ArrayList<Goods_Search_History> queryHistory(
            String sKey1
    );

    void insertHotWords(
            List<Goods_Search_Hot_New> insertData);

    int deleteHotWords(
            String sKey3);

    ArrayList<Goods_Search_Hot_New> queryHotWords(
            String sKey3);

    ArrayList<Goods_Search_History> queryHistoryByKey(
            String sKey1, String sKey1Value);
}

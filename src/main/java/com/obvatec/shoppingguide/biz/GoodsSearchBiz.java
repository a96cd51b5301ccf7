/*
 * Manages search hot words and per-keyword search history through a GoodsSearchService, and most
 * calls are simply forwarded. saveSearchHistory records a keyword with the current time. It keeps
 * one history row per keyword by updating the time of an existing row instead of inserting a
 * duplicate.
 */
package com.obvatec.shoppingguide.biz;

import android.content.ContentValues;

import com.obvatec.shoppingguide.biz.api.GoodsSearchDao;
import com.obvatec.shoppingguide.dao2.SearchWordsDaoImpl;
import com.obvatec.shoppingguide.dao.api.GoodsSearchService;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class GoodsSearchBiz implements GoodsSearchDao {

    private GoodsSearchService goodsSearchService = new SearchWordsDaoImpl();

    @Override
    public int deleteHotWords() {
        return goodsSearchService.deleteHotWords();
    }

    @Override
    public void saveHotWords(List<Goods_Search_Hot_New> list) {
        goodsSearchService.insertHotWords(list);
    }

    @Override
    public void saveSearchHistory(final String keyword) {
        Timestamp nowTime = new Timestamp(System.currentTimeMillis());
        Goods_Search_History search_history=new Goods_Search_History();
        search_history.setKeyword(keyword);
        // The same Timestamp string is used for a new row and for the update, so both paths store
        // the time in the same format.
        search_history.setSearch_time(nowTime.toString());

        //查重更新（单引号转义，避免关键字破坏SQL条件）
        String where = "keyword='" + (keyword == null ? null : keyword.replace("'", "''")) + "'";
        ContentValues values = new ContentValues();
        values.put("search_time", nowTime.toString());

        List<Goods_Search_History> list_find = goodsSearchService.queryHistory(where, "search_time");
        // A match only refreshes search_time, so the entry's other fields stay as they were first
        // saved.
        if (list_find.size() > 0) {
            goodsSearchService.update(values, where);
        } else {
            goodsSearchService.insertHistory(search_history);
        }
    }

    @Override
    public ArrayList<Goods_Search_History> findSearchHistory(String order) {
        return goodsSearchService.queryAllHistory(order);
    }

    @Override
    public int deleteSearchHistory(String where) {
        return goodsSearchService.deleteHistory(where);
    }

    @Override
    public ArrayList<Goods_Search_Hot_New> findHotWords(String order) {
        return goodsSearchService.queryHotWords(order);
    }
}

/*
 * Database-side operations for browsing history: single and bulk insert, update, delete by
 * condition or all, and queries either unpaged or paged.
 */
package com.obvatec.shoppingguide.dao.api;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：浏览历史 DB
 */
public interface FootGoodsService {

    int deleteAll();

    int delete(String deleteWhere);

    ArrayList<Foot_Goods_Local> query(String searchName, String orderBy);

    /**
     * Takes limit before offset, the reverse of the start-then-size order in
     * FootGoodsDao.findPage.
     */
    ArrayList<Foot_Goods_Local> queryPaged(String searchName, String orderBy, int limit, int offset);

    void update(ContentValues values, String updateSearchName);

    void insert(Foot_Goods_Local localFootPrint);

    void insertAll(List<Foot_Goods_Local> localFootList);
}

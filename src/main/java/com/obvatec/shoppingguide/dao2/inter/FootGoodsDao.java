/*
 * Declares storage for Foot_Goods_Local rows. It offers single and list inserts, an update from
 * ContentValues and a where clause, a delete of everything or by sKey3, and queries by sKey1 and
 * sKey1Value.
 */
package com.obvatec.shoppingguide.dao2.inter;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

public interface FootGoodsDao {
    void insert(
            Foot_Goods_Local footGoodsLocal);

    void update(
            ContentValues upData, String whereSql);

    int deleteAll();

    int delete(
            String sKey3);

    void insertAll(
            List<Foot_Goods_Local> insertData);

    ArrayList<Foot_Goods_Local> query(String sKey1,
                                          String sKey1Value);

    /**
     * Paged form of query; the caller supplies both sLimit and sOffset.
     */
    ArrayList<Foot_Goods_Local> queryPage(String sKey1,
                                          String sKey1Value,
                                          int sLimit,
                                          int sOffset);
}

/*
 * Declares storage for search data. Hot terms are inserted as a list, queried by tag and counted,
 * while history is counted, read and deleted per user id.
 */
package com.obvatec.shoppingguide.dao;

import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品搜索
 */
public interface GoodsSearchDao {

    void insertHot(List<Goods_Search_Hot_New> hot);

    ArrayList<Goods_Search_Hot_New> queryHot(String tag);

    int countHot();

    int countHistory(String user_id);

    void deleteHistory(String current_user_id);

    ArrayList<Goods_Search_History> queryHistory(String user_id);

}

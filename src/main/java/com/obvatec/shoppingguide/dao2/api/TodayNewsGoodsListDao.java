/*
 * Database access for the daily-new goods list: clear all rows, insert a list, query by condition
 * and sort strings.
 */
package com.obvatec.shoppingguide.dao2.api;

import com.obvatec.shoppingguide.model.db.Today_Goods_News;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 今日上新-每日上新 商品列表数据 DB
 */
public interface TodayNewsGoodsListDao {

    int deleteAll();

    ArrayList<Today_Goods_News> query(String condition, String sort);

    void insertAll(List<Today_Goods_News> list);
}

/*
 * Database-side operations for today-recommendation categories: clear all, bulk insert, query by
 * condition and sort strings.
 */
package com.obvatec.shoppingguide.dao.api;

import com.obvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：今日推荐分类 DB
 */
public interface TodayClassifyService {

    int deleteAll();

    ArrayList<Today_Classify> query(String condition, String sort);

    void insertAll(List<Today_Classify> list);
}

/*
 * Business-side access to stored today-recommendation categories: clear all, save a list, query
 * with where and order strings.
 */
package com.obvatec.shoppingguide.biz.api;

import com.obvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 今日推荐分类列表
 */
public interface TodayClassifyDao {

    int deleteAll();

    void saveAll(List<Today_Classify> list);

    ArrayList<Today_Classify> findAll(String where, String order);
}

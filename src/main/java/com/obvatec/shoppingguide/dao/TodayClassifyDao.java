/*
 * Declares storage for today's recommended categories: list insert, query by tag and platform, and
 * a row count.
 */
package com.obvatec.shoppingguide.dao;

import com.obvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 今日推荐分类列表
 */
public interface TodayClassifyDao {

    void insertClassify(List<Today_Classify> classifies);

    ArrayList<Today_Classify> queryClassify(String tag, String platform);

    int count();

}

/*
 * Read-only business contract for today-recommendation categories, queried with where and order
 * strings.
 */
package com.obvatec.shoppingguide.biz.contract;

import com.obvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;

/**
 * 描述：今日推荐分类
 */
public interface ITodayClassifyBiz {

    ArrayList<Today_Classify> findAll(String where, String order);
}

/*
 * Business-side access to stored start-page entries: clear, bulk save, query by where and order,
 * and update rows with ContentValues.
 */
package com.obvatec.shoppingguide.biz.api;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：启动引导页
 */
public interface StartPageDao {

    int deleteAll();

    void saveAll(List<Start_Page> list);

    ArrayList<Start_Page> findAll(String where, String order);

    void update(ContentValues values, String where);
}

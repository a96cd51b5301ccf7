/*
 * Database-side operations for start-page entries: clear, bulk insert, query and update, with the
 * condition and sort passed as strings.
 */
package com.obvatec.shoppingguide.dao.api;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：启动引导页 DB
 */
public interface StartPageService {

    int deleteAll();

    ArrayList<Start_Page> query(String condition, String sort);

    void insertAll(List<Start_Page> list);

    void update(ContentValues values, String condition);
}

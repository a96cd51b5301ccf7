/*
 * Declares Start_Page storage: a list insert, an update from ContentValues and a where clause, an
 * int-returning deleteAll and a key-value query.
 */
package com.obvatec.shoppingguide.dao2.inter;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

public interface StartPageDao {
    void update(
            ContentValues upData, String whereSql);

    int deleteAll();

    void insertAll(
            List<Start_Page> insertData);

    ArrayList<Start_Page> query(
            String sKey1, String sKey1Value);
}

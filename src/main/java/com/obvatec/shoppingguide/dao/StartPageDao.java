/*
 * Declares storage for start-page records: list insert, query by type id and channel, update by ad
 * position through ContentValues, and a row count.
 */
package com.obvatec.shoppingguide.dao;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

public interface StartPageDao {

    void insertPages(List<Start_Page> entities);

    ArrayList<Start_Page> queryPages(String type_id, String channel);

    void updatePage(ContentValues contentValues, String ad_position);

    int count();

}

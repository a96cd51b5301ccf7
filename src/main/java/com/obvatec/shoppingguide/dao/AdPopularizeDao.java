/*
 * Declares storage operations for promotion-slot records: bulk save, lookup by ad type with a
 * caller-given ordering, update through ContentValues and a where string, and deletion by ad type
 * returning an int.
 */
package com.obvatec.shoppingguide.dao;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 推广位
 */
public interface AdPopularizeDao {

    void saveAll(List<Ad_Popularize_Data> adspopularize);

    ArrayList<Ad_Popularize_Data> findByAdType(int adType, String order);

    void updateAdPopularize(ContentValues contentValues, String where);

    int deleteByAdType(int adType);


}

package com.obvatec.shoppingguide.dao;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 推广位
 */
public interface AdPopularizeDao {

    void insertAds(List<Ad_Popularize_Data> adspopularize);

    ArrayList<Ad_Popularize_Data> queryAds(int pageIndex, String ad_position);

    void updateAd(ContentValues contentValues, String ad_position);

    int getCount(int ad_position);


}

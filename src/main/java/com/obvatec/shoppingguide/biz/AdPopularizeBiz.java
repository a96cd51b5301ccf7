/*
 * Reads and writes Ad_Popularize_Data rows through LitePal's static DataSupport API, picking rows
 * by their ad_type column. The delete, find and update methods catch any Throwable, log it and
 * fall back to a default result instead of passing the failure on.
 */
package com.obvatec.shoppingguide.biz;

import android.content.ContentValues;

import com.obvatec.shoppingguide.dao.AdPopularizeDao;
import com.obvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AdPopularizeBiz implements AdPopularizeDao {

    @Override
    public int deleteByAdType(int adType) {
        // The integer is wrapped in quotes, so adType 3 gives the condition ad_type = '3'.
        String where = "ad_type = '" + adType + "'";
        int total = 0;
        try {
            total = DataSupport.deleteAll(Ad_Popularize_Data.class, where);
        } catch (Throwable throwable) {
            // On any failure the method returns 101, not a count of deleted rows.
            total = 101;
            LogUtil.logDebug("AdPopularizeBiz_deleteAdPopularizeByAdType--pal_error-throwable->" + throwable.toString());
        }
        return total;
    }

    @Override
    public ArrayList<Ad_Popularize_Data> findByAdType(int adType, String order) {
        String where = "ad_type = '" + adType + "'";
        ArrayList<Ad_Popularize_Data> ads = new ArrayList<>();
        try {
            // The cast relies on find returning an ArrayList; if the query or the cast fails, the
            // caller gets a fresh empty list.
            ads = (ArrayList<Ad_Popularize_Data>) DataSupport.where(where).order(order).find(Ad_Popularize_Data.class);
        } catch (Throwable throwable) {
            ads = new ArrayList<>();
            LogUtil.logDebug("AdPopularizeBiz_findAdPopularizeByAdType--pal_error-throwable->" + throwable.toString());
        }
        return ads;
    }

    @Override
    public void updateAdPopularize(ContentValues contentValues, String where) {
        try {
            DataSupport.updateAll(Ad_Popularize_Data.class, contentValues, where);
        } catch (Throwable throwable) {
            LogUtil.logDebug("AdPopularizeBiz_updateAdPopularize--pal_error-throwable->" + throwable.toString());
        }
    }

    @Override
    public void saveAll(List<Ad_Popularize_Data> list) {
        // This method has no try block, so exceptions from saveAll reach the caller.
        DataSupport.saveAll(list);
    }
}

/*
 * Reads and writes Foot_Goods_Local rows in the LitePal database for the FootGoodsService
 * interface. Callers pass raw condition and ordering strings, which go straight to DataSupport.
 * Delete, query and update catch every Throwable and log it. After a failure, deletes return 101
 * and queries return an empty list, so callers never get null. The single and batch inserts are
 * not wrapped, so their exceptions propagate.
 */
package com.obvatec.shoppingguide.dao2;

import android.content.ContentValues;

import com.obvatec.shoppingguide.dao.api.FootGoodsService;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FootGoodsDaoImpl implements FootGoodsService {

    /**
     * 删除所有数据
     * @return
     */
    @Override
    public int deleteAll() {
        // Holds the removed-row count from LitePal, or 101 if the delete throws.
        int count = 101;
        try {
            count = DataSupport.deleteAll(Foot_Goods_Local.class);
        } catch (Throwable t) {
            LogUtil.logDebug("FootGoodsDao_deleteAllFootGoods-pal_error-throwable-->" + t.toString());
        }
        return count;
    }

    /**
     * 删除足迹数据
     * @param deleteWhere
     * @return
     */
    @Override
    public int delete(String deleteWhere) {
        int count = 101;
        try {
            // deleteWhere is the only condition string passed, so it must be a complete clause
            // with no ? placeholders left to fill.
            count = DataSupport.deleteAll(Foot_Goods_Local.class, deleteWhere);
        } catch (Throwable t) {
            LogUtil.logDebug("FootGoodsDao_deleteFootGoods-pal_error-throwable-->" + t.toString());
        }
        return count;
    }

    /**
     * 查询所有数据
     * @param searchName
     * @return
     */
    @Override
    public ArrayList<Foot_Goods_Local> query(String searchName, String orderBy) {
        ArrayList<Foot_Goods_Local> list;
        try {
            // A failure here, including a ClassCastException from the ArrayList cast, is caught
            // and turned into an empty list.
            list = (ArrayList<Foot_Goods_Local>) DataSupport.where(searchName).order(orderBy).find(Foot_Goods_Local.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("FootGoodsDao_findFootGoods-pal_error-throwable-->" + t.toString());
        }
        return list;
    }

    /**
     * 分页查询数据
     * @param searchName
     * @return
     */
    @Override
    public ArrayList<Foot_Goods_Local> queryPaged(String searchName, String orderBy, int limit, int offset) {
        ArrayList<Foot_Goods_Local> list;
        try {
            // limit caps the row count and offset skips rows after ordering. For example, limit 20
            // with offset 40 returns the 41st to 60th matching rows, the third page of 20.
            list = (ArrayList<Foot_Goods_Local>) DataSupport.where(searchName).order(orderBy).limit(limit).offset(offset).find(Foot_Goods_Local.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("FootGoodsDao_findFootGoods-pal_error-throwable-offset->" + t.toString());
        }
        return list;
    }

    /**
     * 更新数据
     * @param values
     * @param updateSearchName
     */
    @Override
    public void update(ContentValues values, String updateSearchName) {
        try {
            // values maps column names to the new values applied to every row matching
            // updateSearchName; the row count from updateAll is discarded.
            DataSupport.updateAll(Foot_Goods_Local.class, values, updateSearchName);
        } catch (Throwable t) {
            LogUtil.logDebug("FootGoodsDao_updateFootGoods-pal_error-throwable-->" + t.toString());
        }
    }

    @Override
    public void insert(Foot_Goods_Local localFootPrint) {
        // Unlike the delete, query and update methods, neither insert method catches exceptions.
        localFootPrint.save();
    }

    @Override
    public void insertAll(List<Foot_Goods_Local>  localFootList) {
        DataSupport.saveAll(localFootList);
    }


}

/*
 * Persists Goods_List_Order_By rows through LitePal for the GoodsListOrderByDao interface. Every
 * method except insert takes a raw condition string. delete removes the matching rows, query
 * fetches them in a given order, update rewrites their columns, and insert saves one new row. All
 * but insert catch any Throwable and log it, then fall back to 101 or an empty list.
 */
package com.obvatec.shoppingguide.dao2;

import android.content.ContentValues;

import com.obvatec.shoppingguide.dao2.inter.GoodsListOrderByDao;
import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class GoodsListOrderByDaoImpl implements GoodsListOrderByDao {

    /**
     * 删除商品列表排序数据
     * @return
     */
    @Override
    public int delete(String key) {
        // key is passed as the whole condition clause. The result is the deleted-row count, or 101
        // if the delete throws.
        int count = 101;
        try {
            count = DataSupport.deleteAll(Goods_List_Order_By.class, key);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsListOrderByDao_deleteGoodsListOrderBy-pal_error-throwable-->" + t.toString());
        }
        return count;
    }

    /**
     * 根据类型获取数据
     * @param keyword
     * @return
     */
    @Override
    public ArrayList<Goods_List_Order_By> query(String keyword, String orderByKey) {
        ArrayList<Goods_List_Order_By> list;
        try {
            // keyword is used as the where clause and orderByKey as the ordering; any failure
            // returns an empty list.
            list = (ArrayList<Goods_List_Order_By>) DataSupport.where(keyword).order(orderByKey).find(Goods_List_Order_By.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("GoodsListOrderByDao_findGoodsListOrderBy-pal_error-throwable-->" + t.toString());
        }
        return list;
    }

    /**
     * 更新数据
     * @param values
     */
    @Override
    public void update(ContentValues values, String updateKey) {
        try {
            // values maps column names to new values for every row matching updateKey, and the
            // updated count is not returned.
            DataSupport.updateAll(Goods_List_Order_By.class, values, updateKey);
        } catch (Throwable t) {
            LogUtil.logDebug("GoodsListOrderByDao_updateGoodsListOrderBy-pal_error-throwable-->" + t.toString());
        }
    }

    /**
     * 插入数据
     * @param goods_list_order_by
     */
    @Override
    public void insert(Goods_List_Order_By goods_list_order_by) {
        // save() is called without a try, so errors from it reach the caller.
        goods_list_order_by.save();
    }

}

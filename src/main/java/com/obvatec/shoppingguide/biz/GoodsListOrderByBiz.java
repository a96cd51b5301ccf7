/*
 * Forwards delete, query, update and insert of Goods_List_Order_By rows to a GoodsListOrderByDao.
 * The where and order strings pass through unchanged, so the SQL fragments and any quoting are
 * left to the caller.
 */
package com.obvatec.shoppingguide.biz;

import android.content.ContentValues;

import com.obvatec.shoppingguide.biz.contract.IGoodsListOrderByBiz;
import com.obvatec.shoppingguide.dao2.GoodsListOrderByDaoImpl;
import com.obvatec.shoppingguide.dao2.inter.GoodsListOrderByDao;
import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;

import java.util.ArrayList;

public class GoodsListOrderByBiz implements IGoodsListOrderByBiz {

    /**
     * Each instance creates its own DAO implementation when it is constructed.
     */
    private GoodsListOrderByDao goodsListOrderService= new GoodsListOrderByDaoImpl();

    @Override
    public int delete(String where) {
        return goodsListOrderService.delete(where);
    }

    @Override
    public ArrayList<Goods_List_Order_By> findAll(String where, String order) {
        return goodsListOrderService.query(where,order);
    }

    @Override
    public void update(ContentValues values, String where) {
        goodsListOrderService.update(values,where);
    }

    @Override
    public void save(Goods_List_Order_By goodsOrder) {
        goodsListOrderService.insert(goodsOrder);
    }
}

/*
 * Declares storage for browsing history. Rows can be inserted from a detail bean or as a list,
 * counted per phone or overall, and read a page at a time with an ordering, offset and count.
 */
package com.obvatec.shoppingguide.dao;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.detail.bean.GoodsDetailNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：浏览历史Dao
 */
public interface FootGoodsDao {

    int countByKey(String phone);

    void insert(GoodsDetailNewBean goods_detail);

    void insertAll(List<Foot_Goods_Local> data);

    ArrayList<Foot_Goods_Local> queryGoods(String userPhone, String orderBy, int offset, int count);

    int count();

}

package com.obvatec.shoppingguide.biz.api;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.detail.bean.GoodsDetailNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：浏览历史
 */
public interface FootGoodsDao {

    int count();

    void saveAll(List<Foot_Goods_Local> list);

    int countByGoodsId(String goodsId);

    ArrayList<Foot_Goods_Local> findPage(String where, String order, int start, int size);

    void saveFootGoodsByGoodsDetail(GoodsDetailNewBean detail);
}

/*
 * Keeps a local browsing history of goods as Foot_Goods_Local rows through a FootGoodsService, and
 * most methods only forward to it. saveFootGoodsByGoodsDetail builds a row from a
 * GoodsDetailNewBean and stamps it with the current time. If a row for the same goods_id already
 * exists, it refreshes that row's time; otherwise it inserts the new row.
 */
package com.obvatec.shoppingguide.biz;

import android.content.ContentValues;

import com.obvatec.shoppingguide.biz.api.FootGoodsDao;
import com.obvatec.shoppingguide.dao2.FootGoodsDaoImpl;
import com.obvatec.shoppingguide.dao.api.FootGoodsService;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;

import java.util.ArrayList;
import java.util.List;

public class FootGoodsBiz implements FootGoodsDao {

    private FootGoodsService footGoodsService = new FootGoodsDaoImpl();

    @Override
    public int deleteAll() {
        return footGoodsService.deleteAll();
    }

    @Override
    public void saveAll(List<Foot_Goods_Local> list) {
        footGoodsService.insertAll(list);
    }

    @Override
    public int delete(String where) {
        return footGoodsService.delete(where);
    }

    @Override
    public ArrayList<Foot_Goods_Local> findPage(String where, String order, int start, int size) {
        return footGoodsService.queryPaged(where,order,start,size);
    }

    @Override
    public void saveFootGoodsByGoodsDetail(GoodsDetailNewBean d) {
        // Copies the identifying, price and coupon fields from the detail bean; quan_price becomes
        // coupon_value.
        Foot_Goods_Local foot_goods = new Foot_Goods_Local();
        foot_goods.setDetail_id(d.getId());
        foot_goods.setGoods_id(d.getGoods_id());
        foot_goods.setPic(d.getImage());
        foot_goods.setTitle(d.getTitle());
        foot_goods.setSell_num(d.getSell_num());
        foot_goods.setPrice(d.getPrice());
        foot_goods.setCoupon_value(d.getQuan_price());
        foot_goods.setOverdue(d.getOverdue());

        //时间
        long TimeUnix = TimeUtil.getCurrentSeconds();  //10位秒级时间戳
        LogUtil.logDebug("FootGoodsBiz---saveFootGoodsByGoodsDetailNew--server-->" + d.getId() + "<<<<>>>" + TimeUnix);
        // The seconds value is multiplied by 1000 because the formatter takes milliseconds, e.g.
        // 1700000000 becomes 1700000000000.
        String timeFormat = DateOperateUtils.formatDateTime(TimeUnix * 1000);  //格式化
        foot_goods.setBrowsing_time(timeFormat);

        LogUtil.logDebug("FootGoodsBiz--saveFootGoodsByGoodsDetailNew--server-format-->" + d.getId() + "<<<<>>>" + timeFormat);

        //查重更新
        String where = "goods_id='" + String.valueOf(d.getGoods_id()).replace("'", "''") + "'";
        ContentValues values = new ContentValues();
        values.put("browsing_time", timeFormat);

        List<Foot_Goods_Local> list_find = footGoodsService.query(where, "browsing_time");
        // When a matching row exists, only browsing_time is rewritten and title, price and coupon
        // keep their earlier values; otherwise the full row built above is inserted, so each call
        // inserts at most one row.
        if (list_find.size() > 0) {
            footGoodsService.update(values, where);
            LogUtil.logDebug("FootGoodsBiz--saveFootGoodsByGoodsDetailNew--update-->" + d.getId() + "<<<<>>>" + timeFormat);
        } else {
            footGoodsService.insert(foot_goods);
            LogUtil.logDebug("FootGoodsBiz--saveFootGoodsByGoodsDetailNew--save-->" + d.getId() + "<<<<>>>" + timeFormat);
        }


    }
}

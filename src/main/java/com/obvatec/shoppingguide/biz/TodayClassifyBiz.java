/*
 * Forwards full delete, bulk insert and query of Today_Classify rows to a TodayClassifyService.
 * One set of methods serves both TodayClassifyDao and ITodayClassifyBiz.
 */
package com.obvatec.shoppingguide.biz;

import com.obvatec.shoppingguide.biz.api.TodayClassifyDao;
import com.obvatec.shoppingguide.biz.contract.ITodayClassifyBiz;
import com.obvatec.shoppingguide.dao2.TodayClassifyDaoImpl;
import com.obvatec.shoppingguide.dao.api.TodayClassifyService;
import com.obvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

public class TodayClassifyBiz implements TodayClassifyDao, ITodayClassifyBiz {

    /**
     * Created for each instance at construction, so instances share no state.
     */
    private TodayClassifyService todayClassifyService = new TodayClassifyDaoImpl();

    @Override
    public int deleteAll() {
        return todayClassifyService.deleteAll();
    }

    @Override
    public void saveAll(List<Today_Classify> list) {
        todayClassifyService.insertAll(list);
    }

    @Override
    public ArrayList<Today_Classify> findAll(String where, String order) {
        return todayClassifyService.query(where, order);
    }
}

/*
 * Forwards bulk insert, full delete, query and update of Start_Page rows to a StartPageService
 * created with the object. The where, order and ContentValues arguments pass through unchanged.
 */
package com.obvatec.shoppingguide.biz;

import android.content.ContentValues;

import com.obvatec.shoppingguide.biz.api.StartPageDao;
import com.obvatec.shoppingguide.dao2.StartPageDaoImpl;
import com.obvatec.shoppingguide.dao.api.StartPageService;
import com.obvatec.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

public class StartPageBiz implements StartPageDao {

    private StartPageService startPageService = new StartPageDaoImpl();

    @Override
    public int deleteAll() {
        return startPageService.deleteAll();
    }

    @Override
    public void saveAll(List<Start_Page> List) {
        startPageService.insertAll(List);
    }

    @Override
    public ArrayList<Start_Page> findAll(String where, String order) {
        return startPageService.query(where, order);
    }

    @Override
    public void update(ContentValues values, String where) {
        startPageService.update(values, where);
    }
}

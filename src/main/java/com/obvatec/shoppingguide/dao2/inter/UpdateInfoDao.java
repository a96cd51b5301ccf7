/*
 * Declares Update_Info_Bean storage: a single insert, an int-returning deleteAll and a query by
 * sKey1 and sKey1Value.
 */
package com.obvatec.shoppingguide.dao2.inter;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;

public interface UpdateInfoDao {
    void insert(
            Update_Info_Bean updateInfoBean);

    int deleteAll();

    ArrayList<Update_Info_Bean> query(
            String sKey1, String sKey1Value);
}

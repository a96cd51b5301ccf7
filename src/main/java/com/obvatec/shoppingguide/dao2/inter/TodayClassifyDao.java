/*
 * Declares Today_Classify storage: a list insert, an int-returning deleteAll and a query by sKey1
 * and sKey1Value.
 */
package com.obvatec.shoppingguide.dao2.inter;

import com.obvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

public interface TodayClassifyDao {
    int deleteAll();

    ArrayList<Today_Classify> query(
            String sKey1, String sKey1Value);

    void insertAll(
            List<Today_Classify> insertData);

}

/*
 * Declares App_Config storage: a single insert, an int-returning deleteAll and a query by sKey1
 * and sKey1Value.
 */
package com.obvatec.shoppingguide.dao2.inter;

import com.obvatec.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

public interface AppConfigDao {
    void insert(
            App_Config appConfig);

    int deleteAll();

    ArrayList<App_Config> query(
            String sKey1, String sKey1Value);
}

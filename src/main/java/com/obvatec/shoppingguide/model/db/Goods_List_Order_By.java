/*
 * Stores one pair of strings, a list ordering and a goods list, as a LitePal row.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class Goods_List_Order_By extends DataSupport {

    /**
     * These fields are package-private, and their accessors use camel case (getListOrderBy,
     * getGoodsList) unlike the underscore names in the rest of this package.
     */
    String list_order_by;
    String goods_list;

    public String getGoodsList() {
        return goods_list;
    }

    public String getListOrderBy() {
        return list_order_by;
    }

    public void setGoodsList(String goods_list) {
        this.goods_list = goods_list;
    }

    public void setListOrderBy(String list_order_by) {
        this.list_order_by = list_order_by;
    }
}

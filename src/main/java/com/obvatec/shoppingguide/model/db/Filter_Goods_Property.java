/*
 * Persists one goods-property filter option through LitePal: two separate name strings, pro_name
 * and pro_name_ch, and the int pro_value, all copied through accessors with no checks.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class Filter_Goods_Property extends DataSupport {

    private String pro_name;
    private String pro_name_ch;
    /**
     * pro_value starts at 0, so a row saved without a value stores 0.
     */
    private int pro_value;

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_name_ch() {
        return pro_name_ch;
    }

    public int getPro_value() {
        return pro_value;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setPro_name_ch(String pro_name_ch) {
        this.pro_name_ch = pro_name_ch;
    }

    public void setPro_value(int pro_value) {
        this.pro_value = pro_value;
    }
}

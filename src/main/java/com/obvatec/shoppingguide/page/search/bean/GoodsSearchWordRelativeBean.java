/*
 * Holds one suggested search word in val, with a getter and setter.
 */
package com.obvatec.shoppingguide.page.search.bean;

public class GoodsSearchWordRelativeBean {
    private String val;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}

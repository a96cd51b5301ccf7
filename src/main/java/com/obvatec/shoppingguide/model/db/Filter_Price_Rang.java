/*
 * Holds a price range filter as two LitePal-mapped strings, low and high, with no parsing or
 * ordering check between them.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class Filter_Price_Rang extends DataSupport {

    /**
     * Both bounds start as empty strings, so a new instance returns non-null values until a setter
     * stores something else, including null.
     */
    private String price_low = "";
    private String price_high = "";

    public String getPrice_high() {
        return price_high;
    }

    public String getPrice_low() {
        return price_low;
    }

    public void setPrice_high(String price_high) {
        this.price_high = price_high;
    }

    public void setPrice_low(String price_low) {
        this.price_low = price_low;
    }
}

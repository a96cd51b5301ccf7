/*
 * Wraps a list of DetailSalesBean entries, which is null until setSales stores one.
 */
package com.obvatec.shoppingguide.page.detail.model;

import com.obvatec.shoppingguide.page.detail.bean.DetailSalesBean;

import java.util.List;

public class DetailSalesHolder {
    /**
     * The field is package-visible, so code in this package can also reach it directly.
     */
    List<DetailSalesBean> sales;

    public List<DetailSalesBean> getSales() {
        return sales;
    }

    public void setSales(List<DetailSalesBean> sales) {
        this.sales = sales;
    }
}

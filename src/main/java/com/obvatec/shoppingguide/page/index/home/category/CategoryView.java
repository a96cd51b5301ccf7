/*
 * Declares the two callbacks a category list view offers: refreshing data and scrolling.
 */
package com.obvatec.shoppingguide.page.index.home.category;

// 类目商品列表页面视图接口
public interface CategoryView {

    void refreshData();

    void scrollToPosition(int position);

}

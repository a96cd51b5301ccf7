/*
 * Declares the actions a category goods list view can ask its presenter to perform.
 */
package com.obvatec.shoppingguide.page.index.home.category;

// 类目商品列表页面操作接口
public interface CategoryPresenter {

    void init();

    // 加载分类列表的第一页数据
    void setData(int loadType);

    // 保存默认排序条件
    void saveDefaultOrder();

    void loadMoreIfNeeded(int position);

}

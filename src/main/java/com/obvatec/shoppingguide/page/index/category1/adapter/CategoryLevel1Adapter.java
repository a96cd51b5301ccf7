/*
 * Supplies the vertical tab strip with one tab per first-level category. Each tab shows the
 * category title, with fixed colours, no badge, zero weight and a fixed background colour. The
 * list is used as passed in, so its order is the tab order.
 */
package com.obvatec.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout.TabAdapter;
import com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout.TabInfo;

import java.util.List;

/**
 * 一级分类标签：竖向标签栏的数据源
 */
public class CategoryLevel1Adapter implements TabAdapter {

    private final Context context;
    /**
     * Kept by reference, so changes made to the list by the caller change the tabs reported.
     */
    private final List<CategoryLevel1> categories;

    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs instead of an exception.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public TabInfo.TabItem getTabItem(int position) {
        // The title goes with two fixed colours, 0xFF444444 and 0xFFFF5046, the same for every
        // tab. Unlike getCount, this dereferences the list without a null check.
        return new TabInfo.TabItem(categories.get(position).getTitle(), 0xFF444444, 0xFFFF5046);
    }

    @Override
    public TabInfo.TabBadge getTabBadge(int position) {
        // No tab ever gets a badge.
        return null;
    }

    @Override
    public int getWeight(int position) {
        // Every tab reports weight 0.
        return 0;
    }

    @Override
    public int getColor(int position) {
        // The same light grey, 0xFFF4F4F4, for every position.
        return 0xFFF4F4F4;
    }
}

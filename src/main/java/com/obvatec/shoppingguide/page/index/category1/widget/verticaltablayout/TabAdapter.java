/*
 * Declares a tab list by position: count, plus item, badge, weight and color for each tab.
 */
package com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabAdapter {
    int getCount();

    TabInfo.TabItem getTabItem(int position);

    TabInfo.TabBadge getTabBadge(int position);

    int getWeight(int position);

    int getColor(int position);
}

/*
 * Callback to reload a page or react to a tab switch.
 */
package com.obvatec.shoppingguide.page.favorite.collect;

public interface FavoriteListener {

    /**
     * 重载页面
     */
    void reload();

    void onTabChanged(int index);
}

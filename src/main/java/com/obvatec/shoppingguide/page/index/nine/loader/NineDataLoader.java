/*
 * Loads content for a numeric load type, or reloads what is shown.
 */
package com.obvatec.shoppingguide.page.index.nine.loader;

public interface NineDataLoader {
    void loadData(int loadType);

    void reload();
}

/*
 * Callback taking the clicked view and its adapter position, used by both the adapter and the
 * holder base classes.
 */
package com.obvatec.shoppingguide.page.index.category.base;

import android.view.View;

/**
 * 列表项点击监听
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}

/*
 * GridLayoutManager whose scroll requests, while snapping is on, put the target item's top flush
 * with the list's top edge. With snapping off both calls fall through to the normal grid
 * behaviour.
 */
package com.obvatec.shoppingguide.page.index.category.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 网格布局：开启吸顶时，滚动到某项会把该项停在列表顶部
 */
public class TopSnappedLayoutManager extends GridLayoutManager {

    /**
     * Off by default, so this behaves as a plain grid until setSnapEnabled(true).
     */
    private boolean snapEnabled;

    public TopSnappedLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    @Override
    public void scrollToPosition(int position) {
        if (snapEnabled) {
            // An offset of 0 aligns the item's top with the list's top, instead of the default of
            // scrolling just enough to show the item.
            scrollToPositionWithOffset(position, 0);
        } else {
            super.scrollToPosition(position);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (snapEnabled) {
            // A smooth-scroll request becomes an immediate jump here, so no animation runs while
            // snapping is on.
            scrollToPositionWithOffset(position, 0);
        } else {
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }
}

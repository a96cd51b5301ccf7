package com.obvatec.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 滚动到某项时把它停在列表中间的 LinearLayoutManager(用于场次、tab 指示条).
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View child = getChildAt(0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int itemSize = child == null ? 0 : horizontal ? child.getWidth() : child.getHeight();
        int extent = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
        scrollToPositionWithOffset(position, Math.max(0, (extent - itemSize) / 2));
    }
}

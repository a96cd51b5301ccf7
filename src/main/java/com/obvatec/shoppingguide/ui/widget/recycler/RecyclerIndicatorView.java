package com.obvatec.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用 RecyclerView 做的 tab 指示条: 选中项经 SmoothScrollLayoutManager 滚到中间.
 */
public class RecyclerIndicatorView extends BetterRecyclerView {

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getLayoutManager() instanceof SmoothScrollLayoutManager) {
            ((SmoothScrollLayoutManager) getLayoutManager()).smoothScrollToPosition(this, null, position);
        } else {
            super.smoothScrollToPosition(position);
        }
    }
}

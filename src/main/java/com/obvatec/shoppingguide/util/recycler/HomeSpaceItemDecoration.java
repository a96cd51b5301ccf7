/*
 * Sets spacing offsets for items in a RecyclerView that uses a GridLayoutManager. Each item's span
 * size is read from the manager's SpanSizeLookup, which is cached on first use. Items with span
 * size 2 get no offsets. All other items get right and bottom gaps of `spacing` dp, converted to
 * pixels.
 */
package com.obvatec.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.util.common.DisplayUtil;

/**
 * describe : 首页的item分割线
 */

public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private Context context;

    public HomeSpaceItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
        this.context = context;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {

        // The lookup is taken from the parent's layout manager once and kept, so the parent must
        // use a GridLayoutManager.
        if (spanSizeLookup == null) {
            //获取GridLayoutManager的SpanSizeLookup
            spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        }

        //获取这个item在所在的这行的占有比例设置
        int spanSize = spanSizeLookup.getSpanSize(parent.getChildAdapterPosition(view));
        if (spanSize == 2) {
            rect.left = 0;
            rect.bottom = 0;
            rect.top = 0;
            rect.right = 0;
        } else {
            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.bottom = (DisplayUtil.dpToPx(spacing));
            // 底部无
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (0);
                rect.bottom = (0);
                rect.top = 0;
            }
            // The right gap is dropped by adapter-position parity, not by span index. For example,
            // position 3 gets right 0 while position 4 keeps its gap, whichever column each item
            // actually lands in.
            if (parent.getChildAdapterPosition(view) % 2 != 0) {
                rect.right = (0);
            }
        }

    }
}

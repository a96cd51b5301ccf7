/*
 * Spacing for the category lists. Mode 0 reserves one pixel under every item and paints it grey.
 * Mode 1 adds no line and pads only items whose view type is 1. getItemOffsets reserves the space
 * and onDraw fills it, so the two branches must agree on the mode. The mode is fixed at
 * construction.
 */
package com.obvatec.shoppingguide.page.index.category.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.page.index.category.util.DensityUtil;

/**
 * 分类列表分隔：0 一级列表，每项下方画一条分割线；1 二级网格，图标项四周留白
 */
public class CategoryIndexDecoration extends RecyclerView.ItemDecoration {

    /**
     * 0 selects the divider mode; any other value selects the icon padding mode.
     */
    private final int type;
    /**
     * Raw pixels, not dp, so the line stays one physical pixel on every density.
     */
    private final int dividerHeight = 1;
    /**
     * Converted from 5dp once when the decoration is built.
     */
    private final int iconSpace = DensityUtil.dp2px(5.0F);
    private final Paint paint = new Paint();

    public CategoryIndexDecoration(int type) {
        this.type = type;
        // Opaque light grey in ARGB form. Alpha FF means the line fully covers what lies behind
        // it.
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 0) {
            // Leaves a 1px strip below each item, which onDraw paints, so the line never overlaps
            // item content.
            outRect.set(0, 0, 0, dividerHeight);
        } else if (parent.getChildViewHolder(view).getItemViewType() == 1) {
            // Pads each side of an icon item. Two adjacent icons end up 2 × 5dp = 10dp apart.
            outRect.set(iconSpace, iconSpace, iconSpace, iconSpace);
        } else {
            // In mode 1, items of other view types, such as full-width rows, get no extra space.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only mode 0 draws; in mode 1 the offsets are empty gaps.
        if (type != 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        // Keeps the line inside the list's horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the reserved strip: a child whose bottom is at 120px gets a rectangle from 120
            // to 121.
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
        }
    }
}

/*
 * Assigns item offsets by view holder type. ModuleGoodsVH items get a vertical gap of `spacing`
 * dp: below the item when the constructor's position is -1, above it for any other value. They get
 * a right gap only at span index 0. ModuleEmptyVH items and every other holder type get zero on
 * all four sides. The span index is read from the item view's GridLayoutManager.LayoutParams, so
 * goods items must sit in a GridLayoutManager.
 */
package com.obvatec.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleGoodsVH;
import com.obvatec.shoppingguide.util.common.DisplayUtil;

public class NineNewListSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private Context context;
    /**
     * Set once at construction. A value of -1 puts each goods item's gap at the bottom; any other
     * value puts it at the top.
     */
    private int position;

    public NineNewListSpaceItemDecoration(Context context, int spacing, int position) {
        this.context = context;
        this.spacing = spacing;
        this.position = position;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

         if (viewHolder instanceof ModuleGoodsVH) {

             // For example, with spacing 6 and position -1, a goods item gets top 0 and a 6 dp
             // bottom gap converted to pixels.
             if (position == -1) {
                 outRect.top = 0;
                 outRect.bottom = DisplayUtil.dpToPx(spacing);
             }else {
                 outRect.top = DisplayUtil.dpToPx(spacing);
                 outRect.bottom = 0;
             }

             outRect.left = 0;
             outRect.right = DisplayUtil.dpToPx(spacing);

             // This local hides the field of the same name and holds the span index. Index 0 keeps
             // the right gap of `spacing`, while index 1 or any higher index gets right 0.
             int position = ((GridLayoutManager.LayoutParams) ((ModuleGoodsVH) viewHolder).getItemView().getLayoutParams()).getSpanIndex();
             if (position == 0) { //从左开始第一列
                 outRect.right = DisplayUtil.dpToPx(spacing);
             } else if (position == 1) { //右边第一列
                 outRect.right = 0;
             }
             else { //第2列
                 outRect.right = 0;
             }

         } else if (viewHolder instanceof ModuleEmptyVH) {

             outRect.top = 0;
             outRect.bottom = 0;
             outRect.left = 0;
             outRect.right = 0;

         } else {

             outRect.top = 0;
             outRect.bottom = 0;
             outRect.left = 0;
             outRect.right = 0;

         }

    }

}

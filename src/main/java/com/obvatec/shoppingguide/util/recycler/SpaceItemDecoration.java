/*
 * Chooses a spacing rule from the numeric style id given at construction and writes the resulting
 * offsets for each item, mostly based on the item's adapter position. `spacing` is in dp and is
 * converted to pixels through DisplayUtil.dpToPx. A style id that matches no branch leaves the
 * rect unchanged. Within a branch, only the sides that branch assigns are written.
 */
package com.obvatec.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;

/**
 * describe : 自定义分割线，按样式编号设置item间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int styleId;
    private int spacing;
    private Context context;

    public SpaceItemDecoration(Context context, int styleId, int spacing) {
        this.context = context;
        this.spacing = spacing;
        this.styleId = styleId;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {

        // All items get right and bottom gaps. Position 0 also has left, top and bottom set to 0.
        // Even positions then lose the right gap, so position 0 ends with only 0 offsets, position
        // 2 gets right 0, and position 1 keeps its right gap.
        if (styleId == 10001) {
            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.bottom = (DisplayUtil.dpToPx(spacing));
            // 底部无
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (0);
                rect.bottom = (0);
                rect.top = 0;
            }
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                rect.right = (0);
            }

        } else if (styleId == 10020) {
            // A top gap of `spacing` only; the other three sides are zeroed.
            rect.top = (DisplayUtil.dpToPx(spacing));
            rect.right = (0);
            rect.bottom = (0);
            rect.left = 0;

        } else if (styleId == 10002) {

            // Position 1 gets a fixed 5 dp top gap instead of `spacing`. Every other position,
            // including 0, gets `spacing` on top.
            if (parent.getChildAdapterPosition(view) == 1) {
                rect.top = DisplayUtil.dpToPx(5.0);
            } else {
                rect.top = (DisplayUtil.dpToPx(spacing));
            }
            rect.right = (0);
            rect.bottom = (0);
            rect.left = 0;

        }  else if (styleId == 10014) {

            // Position 0 gets no top gap and later positions get `spacing` on top, so gaps appear
            // between items but not above the first one.
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = DisplayUtil.dpToPx(0.0);
            } else {
                rect.top = (DisplayUtil.dpToPx(spacing));
            }
            rect.right = (0);
            rect.bottom = (0);
            rect.left = 0;

        } else if (styleId == 10015) {

            // Each item gets a bottom gap of `spacing`, except position 0, which gets a fixed 10
            // dp bottom gap instead.
            rect.top = (0);
            rect.right = (0);
            rect.bottom = (DisplayUtil.dpToPx(spacing));
            rect.left = 0;
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.bottom = DisplayUtil.dpToPx(10.0);
            }


        } else if (styleId == 10016) {

            rect.top = (0);
            rect.right = (0);
            rect.bottom = (DisplayUtil.dpToPx(spacing));
            rect.left = 0;
            // Position 0 gets a 1 dp bottom gap and position 1 gets none. From position 2 on, the
            // bottom gap is `spacing`.
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.bottom = DisplayUtil.dpToPx(1.0);
            }
            if (parent.getChildAdapterPosition(view) == 1) {
                rect.bottom = 0;
            }


        } else if (styleId == 10003) {

            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.bottom = (DisplayUtil.dpToPx(spacing));
            // position + 1 is even exactly when the position is odd. So positions 1 and 3 lose the
            // right gap while 0 and 2 keep it. Left and top are not set in this branch.
            if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
                rect.right = (0);
            }

        } else if (styleId == 10004) {

            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.bottom = (DisplayUtil.dpToPx(spacing));
            // Positions 0 and 1 also get a top gap of `spacing`. The right-gap parity rule is the
            // same as in the 10003 branch.
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                rect.top = DisplayUtil.dpToPx(spacing);
            }
            if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
                rect.right = (0);
            }

        } else if (styleId == 10005) {

            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.top = DisplayUtil.dpToPx(spacing);

            // Positions 0 and 1 end with no top, bottom or right offset. Positions 2 and 3 drop
            // the top gap set above. From position 4 on, each item keeps `spacing` on top and on
            // the right, except that odd positions have the right gap removed.
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                rect.top = (0);
                rect.bottom = 0;
                rect.right = (0);

            }
            if (parent.getChildAdapterPosition(view) == 2 || parent.getChildAdapterPosition(view) == 3) {
                rect.top = 0;
            }

            if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
                rect.right = (0);
            }

        } else if (styleId == 10006) {

            // Right, bottom and left are zeroed. Only positions 0 and 1 also get top 0; other
            // positions keep whatever top value the rect already holds. The 10011 branch applies
            // the same rule.
            rect.right = (0);
            rect.bottom = (0);
            rect.left = (0);

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = 0;
                rect.bottom = 0;

            }
            if (parent.getChildAdapterPosition(view) == 1) {
                rect.top = 0;
                rect.bottom = 0;
            }

        } else if (styleId == 10007) {

            rect.right = (0);
            rect.bottom = (0);
            rect.left = (0);

            // Only position 0 gets a top gap of `spacing`; the other sides are 0 for every item.
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = DisplayUtil.dpToPx(spacing);
            }

        } else if (styleId == 10008) {

            // Same rule as the 10001 branch: position 0 keeps no offsets, and even positions drop
            // the right gap.
            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.bottom = (DisplayUtil.dpToPx(spacing));

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (0);
                rect.bottom = (0);
                rect.top = 0;
            }

            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                rect.right = (0);
            }

        } else if (styleId == 10009) {

            rect.right = (DisplayUtil.dpToPx(spacing));
            rect.bottom = (DisplayUtil.dpToPx(spacing));

            // Like the 10003 branch, except that positions 0 and 1 also get top 0.
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                rect.top = 0;
            }

            if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
                rect.right = (0);
            }

        } else if (styleId == 10010) {

            // Position 0 gets a left gap of spacing + 3 dp, for example 13 dp when spacing is 10.
            // Every item gets `spacing` on the right.
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (DisplayUtil.dpToPx(spacing + 3));
            }
            rect.right = (DisplayUtil.dpToPx(spacing));


        } else if (styleId == 10011) {

            rect.right = (0);
            rect.bottom = (0);
            rect.left = (0);

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = 0;
                rect.bottom = 0;

            }
            if (parent.getChildAdapterPosition(view) == 1) {
                rect.top = 0;
                rect.bottom = 0;
            }

        } else if (styleId == 10017) {

            // Every item gets `spacing` on the right. Position 0 also gets it on the left, so with
            // spacing 8 the first item has 8 dp on both sides.
            rect.bottom = (0);
            rect.left = (0);
            rect.right = (DisplayUtil.dpToPx(spacing));

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (DisplayUtil.dpToPx(spacing));
            }

        } else if (styleId == 10021) {
            // Bottom, right and left all end at 0 px for every item, position 0 included.
            rect.bottom = (0);
            rect.right = (0);
            rect.left = DisplayUtil.dpToPx(0.0);

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (DisplayUtil.dpToPx(0.0));
            }

        } else if (styleId == 10022) {
            rect.bottom = (0);
            rect.right = (0);
            // A negative left offset shifts every item after position 0 by 15 dp to the left, so
            // neighbouring items overlap. Position 0 gets left 0.
            rect.left = DisplayUtil.dpToPx(-15.0);

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = (DisplayUtil.dpToPx(0.0));
            }

        } else if (styleId == 10018) {

            // All four sides are zero, except that position 0 gets a top gap of `spacing`.
            rect.bottom = (0);
            rect.left = (0);
            rect.right = (0);
            rect.top = 0;

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = (DisplayUtil.dpToPx(spacing));
            }

        } else if (styleId == 10023) {

            // All four sides end at 0 for every item, position 0 included.
            rect.bottom = (0);
            rect.left = (0);
            rect.right = (0);
            rect.top = 0;

            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = (DisplayUtil.dpToPx(0.0));
            }

        } else if (styleId == 10012) {

            // Each item gets `spacing` on the right, except the last adapter position, found as
            // state.getItemCount() - 1. For example, with 5 items, position 4 gets right 0.
            rect.right = DisplayUtil.dpToPx(spacing);
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.left = 0;
            }

            LogUtil.logDebug("SpaceItemDecoration_getItemOffsets--getItemCount-->" + state.getItemCount());
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                rect.right = 0;
            }


        } else if (styleId == 10019) {

            // Every third item, at positions 2, 5, 8 and so on, drops the right gap.
            rect.right = (DisplayUtil.dpToPx(spacing));

            if ((parent.getChildAdapterPosition(view) + 1) % 3 == 0) {
                rect.right = (0);
            }
        }

    }
}

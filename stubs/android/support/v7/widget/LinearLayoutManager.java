// Stand-in for LinearLayoutManager (com.android.support:recyclerview-v7), which no registry here serves: stacks the
// RecyclerView's children in a row or column (GridLayoutManager puts several spans on each line).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Any value is accepted here; the support library throws IllegalArgumentException for
        // values other than HORIZONTAL and VERTICAL.
        this.orientation = orientation;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    @Override
    boolean vertical() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }

    void setSpan(RecyclerView.LayoutParams params, int index, int size) {
    }

    private static int childSpec(int available, int dimension, boolean main) {
        if (dimension >= 0) return View.MeasureSpec.makeMeasureSpec(dimension, View.MeasureSpec.EXACTLY);
        if (main || available < 0) return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        return View.MeasureSpec.makeMeasureSpec(available, dimension == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    @Override
    int[] arrange(RecyclerView rv, int cross) {
        // reverseLayout is stored and reported but never read here, so children are always placed
        // from the start edge in index order; the support library lays them out from the end edge
        // when it is set.
        boolean vertical = vertical();
        int spans = Math.max(1, spanCount());
        int mainStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int line = mainStart, lineSize = 0, used = 0, widest = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // An item asking for more spans than the grid has is cut down to spanCount in this
            // stub; the support library's GridLayoutManager throws IllegalArgumentException for
            // it.
            int size = Math.max(1, Math.min(spans, spanSize(i)));
            if (used + size > spans) {
                line += lineSize;
                lineSize = 0;
                used = 0;
            }
            setSpan(lp, used, size);
            Rect in = rv.decorInsets(child);
            int cellStart = cross < 0 ? 0 : used * cross / spans;
            int cell = cross < 0 ? -1 : (used + size) * cross / spans - cellStart;
            int crossExtra = vertical ? in.left + in.right + lp.leftMargin + lp.rightMargin
                    : in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            int mainExtra = vertical ? in.top + in.bottom + lp.topMargin + lp.bottomMargin
                    : in.left + in.right + lp.leftMargin + lp.rightMargin;
            int avail = cell < 0 ? -1 : Math.max(0, cell - crossExtra);
            if (vertical) child.measure(childSpec(avail, lp.width, false), childSpec(avail, lp.height, true));
            else child.measure(childSpec(avail, lp.width, true), childSpec(avail, lp.height, false));
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            if (vertical) {
                lp.x = crossStart + cellStart + in.left + lp.leftMargin;
                lp.y = line + in.top + lp.topMargin;
            } else {
                lp.x = line + in.left + lp.leftMargin;
                lp.y = crossStart + cellStart + in.top + lp.topMargin;
            }
            widest = Math.max(widest, cellStart + childCross + crossExtra);
            lineSize = Math.max(lineSize, childMain + mainExtra);
            used += size;
        }
        int end = line + lineSize + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        return new int[]{end, widest};
    }

    private int findVisible(boolean first, boolean completely) {
        int count = getChildCount();
        RecyclerView rv = recyclerView;
        if (rv == null) return RecyclerView.NO_POSITION;
        boolean vertical = vertical();
        int start = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int end = vertical ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
        for (int k = 0; k < count; k++) {
            View child = getChildAt(first ? k : count - 1 - k);
            int a = vertical ? child.getTop() : child.getLeft();
            int b = vertical ? child.getBottom() : child.getRight();
            boolean visible = completely ? a >= start && b <= end : b > start && a < end;
            if (visible && child.getVisibility() != View.GONE) return getPosition(child);
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) recyclerView.jumpTo(position, offset);
    }
}

// Stand-in for CoordinatorLayout (com.android.support:design), which no registry here serves: a FrameLayout that puts
// children with app:layout_behavior below its AppBarLayout and collapses/expands that bar as they scroll.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) return (AppBarLayout) getChildAt(i);
        }
        return null;
    }

    private static boolean scrolling(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).scrollingBehavior;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = appBar();
        if (bar == null || bar.getVisibility() == GONE) return;
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bar.getMeasuredHeight()
                + bar.getTotalScrollRange();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!scrolling(child) || child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int height = Math.max(0, available - lp.topMargin - lp.bottomMargin);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST
                            : MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = appBar();
        if (bar == null || bar.getVisibility() == GONE) return;
        bar.layoutAt(Math.max(bar.getTopOffset(), -bar.getTotalScrollRange()));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!scrolling(child) || child.getVisibility() == GONE) continue;
            int childTop = bar.getBottom() + ((LayoutParams) child.getLayoutParams()).topMargin;
            child.layout(child.getLeft(), childTop, child.getRight(), childTop + child.getMeasuredHeight());
        }
        bar.dispatchOffset();
    }

    void offsetScrollingChildren(int delta) {
        for (int i = 0; i < getChildCount(); i++) {
            if (scrolling(getChildAt(i))) getChildAt(i).offsetTopAndBottom(delta);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout bar = appBar();
        if (bar == null || dy <= 0) return;
        int before = bar.getTopOffset();
        bar.setTopOffset(before - dy);
        consumed[1] = before - bar.getTopOffset();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppBarLayout bar = appBar();
        if (bar != null && dyUnconsumed < 0) bar.setTopOffset(bar.getTopOffset() - dyUnconsumed);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        boolean scrollingBehavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                // Any layout_behavior value marks the child as a scrolling view under the bar in
                // this stub; the real CoordinatorLayout loads the named Behavior class and lets it
                // measure, lay out and react to scrolls.
                if ("layout_behavior".equals(attrs.getAttributeName(i))) scrollingBehavior = true;
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }
}

// Stand-in for RecyclerView (com.android.support:recyclerview-v7), which no registry here serves: it creates and binds
// a holder for every adapter position, lays them out through its LayoutManager and scrolls them by an offset.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates and binds a holder for every adapter position whenever the data is marked changed, lets
 * the layout manager place all of them in content coordinates, and scrolls by shifting the
 * children by one offset clamped to the content length. This differs from RecyclerView, which
 * binds only the holders needed to fill the viewport and recycles them as they scroll away. Any
 * adapter notification rebuilds every holder on the next measure. A position keeps its old holder
 * when the view type there is unchanged, and the other old holders go to the pool.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator = new DefaultItemAnimator();
    private RecycledViewPool pool = new RecycledViewPool();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private final State state = new State();
    private final int touchSlop;
    private boolean dataChanged, binding, laidOut, hasFixedSize, dragging;
    private int offset, contentLength, scrollState, pendingPosition = NO_POSITION, pendingOffset;
    private float lastX, lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setNestedScrollingEnabled(true);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : holders) {
            removeViewInLayout(holder.itemView);
            holder.owner = null;
        }
        holders.clear();
        pool.clear();
        offset = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        markChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout == layout) return;
        if (this.layout != null) this.layout.recyclerView = null;
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        markChanged();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * The flag is only stored; measuring and notifications here never read it, unlike
     * RecyclerView, where it lets item-level changes avoid a relayout of the whole view.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return hasFixedSize;
    }

    /**
     * Only raises the pool's default per-type limit and never lowers it, unlike RecyclerView,
     * where this sets the size of a separate cache of detached views kept apart from the pool.
     */
    public void setItemViewCacheSize(int size) {
        pool.defaultMax = Math.max(pool.defaultMax, size);
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
        this.pool = pool != null ? pool : new RecycledViewPool();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
        if (activeTouchListener == listener) activeTouchListener = null;
    }

    public int getScrollState() {
        return scrollState;
    }

    void markChanged() {
        dataChanged = true;
        if (!binding) {
            requestLayout();
            invalidate();
        }
    }

    // ---- holders ----

    private ViewHolder obtainHolder(int type) {
        ViewHolder holder = pool.getRecycledView(type);
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this, type);
            if (holder == null || holder.itemView.getParent() != null)
                throw new IllegalStateException("onCreateViewHolder must return a holder whose view has no parent");
        }
        holder.itemViewType = type;
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        dataChanged = false;
        binding = true;
        int count = adapter != null ? adapter.getItemCount() : 0;
        state.itemCount = count;
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = null;
            if (i < old.size() && old.get(i) != null && old.get(i).itemViewType == type) {
                holder = old.get(i);
                old.set(i, null);
            }
            holders.add(holder);
        }
        detachAllViewsFromParent();
        for (ViewHolder holder : old) {
            if (holder == null) continue;
            removeDetachedView(holder.itemView, false);
            adapter.onViewDetachedFromWindow(holder);
            holder.owner = null;
            holder.position = NO_POSITION;
            adapter.onViewRecycled(holder);
            pool.putRecycledView(holder);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder = holders.get(i);
            boolean attached = holder != null;
            if (holder == null) {
                holder = obtainHolder(adapter.getItemViewType(i));
                holders.set(i, holder);
            }
            holder.owner = this;
            holder.position = i;
            View view = holder.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) params = generateDefaultLayoutParams();
            else if (!checkLayoutParams(params)) params = generateLayoutParams(params);
            if (params != view.getLayoutParams()) view.setLayoutParams(params);
            ((LayoutParams) params).holder = holder;
            if (attached) {
                attachViewToParent(view, i, params);
            } else {
                addViewInLayout(view, i, params, true);
                adapter.onViewAttachedToWindow(holder);
            }
            adapter.onBindViewHolder(holder, i, Collections.emptyList());
            if (!checkLayoutParams(view.getLayoutParams())) view.setLayoutParams(generateLayoutParams(view.getLayoutParams()));
            ((LayoutParams) view.getLayoutParams()).holder = holder;
        }
        binding = false;
        laidOut = false;
        if (dataChanged) post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    Rect decorInsets(View child) {
        Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
        insets.setEmpty();
        Rect tmp = new Rect();
        for (ItemDecoration decoration : decorations) {
            tmp.setEmpty();
            decoration.getItemOffsets(tmp, child, this, state);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    /**
     * Returns a holder for any index in range, even while a rebuild is pending, because every
     * position is bound. RecyclerView instead returns null when the data set changed after the
     * last layout, or when no attached holder has that position.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom())
                return child;
        }
        return null;
    }

    // ---- measuring and layout ----

    private boolean vertical() {
        return layout == null || layout.vertical();
    }

    private boolean canScroll() {
        return layout != null && (vertical() ? layout.canScrollVertically() : layout.canScrollHorizontally());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dataChanged) rebuild();
        if (layout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cross = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int[] content = layout.arrange(this, cross);
        contentLength = content[0];
        int crossSize = MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec)
                : resolveSize(content[1] + crossPadding, crossSpec);
        int mainSize = resolveSize(contentLength, vertical ? heightSpec : widthSpec);
        if (vertical) setMeasuredDimension(crossSize, mainSize);
        else setMeasuredDimension(mainSize, crossSize);
    }

    private int viewport() {
        return vertical() ? getHeight() : getWidth();
    }

    private int maxOffset() {
        return Math.max(0, contentLength - viewport());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) return;
        if (pendingPosition != NO_POSITION && pendingPosition < holders.size()) {
            LayoutParams params = (LayoutParams) holders.get(pendingPosition).itemView.getLayoutParams();
            Rect insets = params.decorInsets;
            offset = vertical() ? params.y - insets.top - params.topMargin - getPaddingTop()
                    : params.x - insets.left - params.leftMargin - getPaddingLeft();
            offset -= pendingOffset;
        }
        pendingPosition = NO_POSITION;
        offset = Math.max(0, Math.min(offset, maxOffset()));
        int dx = vertical() ? 0 : offset, dy = vertical() ? offset : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            child.layout(params.x - dx, params.y - dy, params.x - dx + child.getMeasuredWidth(),
                    params.y - dy + child.getMeasuredHeight());
        }
        boolean shown = false;
        for (int i = 0; i < getChildCount() && !shown; i++) {
            View child = getChildAt(i);
            shown = child.getVisibility() != GONE && child.getBottom() > 0 && child.getTop() < getHeight()
                    && child.getRight() > 0 && child.getLeft() < getWidth();
        }
        if (!laidOut && shown) {
            laidOut = true;
            dispatchScrolled(0, 0);
        }
    }

    @Override
    public void requestLayout() {
        if (!binding) super.requestLayout();
    }

    // ---- scrolling ----

    int scrollByInternal(int delta) {
        if (!canScroll()) return 0;
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        if (consumed == 0) return 0;
        offset = target;
        boolean vertical = vertical();
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) getChildAt(i).offsetTopAndBottom(-consumed);
            else getChildAt(i).offsetLeftAndRight(-consumed);
        }
        invalidate();
        if (vertical) dispatchScrolled(0, consumed);
        else dispatchScrolled(consumed, 0);
        return consumed;
    }

    private void dispatchScrolled(int dx, int dy) {
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    void setScrollState(int newState) {
        if (scrollState == newState) return;
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners))
            listener.onScrollStateChanged(this, newState);
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(vertical() ? y : x);
    }

    @Override
    public void scrollTo(int x, int y) {
        // RecyclerView does not support scrolling to an absolute position; use scrollToPosition.
    }

    /**
     * Jumps at once and reports SETTLING then IDLE within the same call, unlike RecyclerView,
     * which animates the scroll and stays SETTLING until the animation ends.
     */
    public void smoothScrollBy(int dx, int dy) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void scrollToPosition(int position) {
        if (layout != null) layout.scrollToPosition(position);
    }

    void jumpTo(int position, int offsetFromStart) {
        int before = offset;
        pendingPosition = position;
        pendingOffset = offsetFromStart;
        if (isLaidOut() && !dataChanged && !isLayoutRequested()) {
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
            invalidate();
            if (offset != before) {
                if (vertical()) dispatchScrolled(0, offset - before);
                else dispatchScrolled(offset - before, 0);
            }
        } else {
            requestLayout();
        }
    }

    public void smoothScrollToPosition(int position) {
        if (layout != null) layout.smoothScrollToPosition(this, state, position);
    }

    /**
     * Only resets the state to IDLE, unlike RecyclerView, which also halts a running fling or
     * smooth scroll.
     */
    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public int computeVerticalScrollOffset() {
        return vertical() ? offset : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return vertical() ? contentLength : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return vertical() ? getHeight() : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return vertical() ? 0 : offset;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return vertical() ? 0 : contentLength;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return vertical() ? 0 : getWidth();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeTouchListener = listener;
                return true;
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            dragging = false;
            if (scrollState == SCROLL_STATE_SETTLING) setScrollState(SCROLL_STATE_IDLE);
        } else if (action == MotionEvent.ACTION_MOVE) {
            startDragIfMoved(e);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return dragging;
    }

    private void startDragIfMoved(MotionEvent e) {
        float delta = vertical() ? lastY - e.getY() : lastX - e.getX();
        if (!dragging && canScroll() && Math.abs(delta) > touchSlop) {
            dragging = true;
            setScrollState(SCROLL_STATE_DRAGGING);
            startNestedScroll(vertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeTouchListener = null;
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(e);
                if (dragging) {
                    boolean vertical = vertical();
                    int delta = (int) (vertical ? lastY - e.getY() : lastX - e.getX());
                    int[] consumed = new int[2];
                    if (dispatchNestedPreScroll(vertical ? 0 : delta, vertical ? delta : 0, consumed, null))
                        delta -= vertical ? consumed[1] : consumed[0];
                    int used = scrollByInternal(delta);
                    dispatchNestedScroll(vertical ? 0 : used, vertical ? used : 0,
                            vertical ? 0 : delta - used, vertical ? delta - used : 0, null);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                stopNestedScroll();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : touchListeners) listener.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : decorations) decoration.onDraw(c, this, state);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decoration : decorations) decoration.onDrawOver(c, this, state);
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.checkLayoutParams(p) : p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return layout != null ? layout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.generateLayoutParams(p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect decorInsets = new Rect();
        int x, y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }

        public int getViewAdapterPosition() {
            return holder != null ? holder.getAdapterPosition() : NO_POSITION;
        }

        public int getViewLayoutPosition() {
            return holder != null ? holder.getLayoutPosition() : NO_POSITION;
        }
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(observers)) rv.markChanged();
        }

        /**
         * Every item-level notification falls back to a full data-set change, so the position,
         * range and payload arguments are ignored. RecyclerView applies the finer-grained update
         * instead of a full rebind.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int start, int count, Object payload) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int from, int to) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView owner;
        int position = NO_POSITION, itemViewType;
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner != null && !owner.dataChanged ? position : NO_POSITION;
        }

        public final int getLayoutPosition() {
            return position;
        }

        @Deprecated
        public final int getPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return owner != null && owner.adapter != null ? owner.adapter.getItemId(position) : NO_ID;
        }

        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        private boolean autoMeasure;

        public abstract RecyclerView.LayoutParams generateDefaultLayoutParams();

        public boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
            return lp instanceof RecyclerView.LayoutParams;
        }

        public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return new RecyclerView.LayoutParams(lp);
        }

        public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new RecyclerView.LayoutParams(c, attrs);
        }

        /** Measures every child for the given cross size (-1 if unbounded), sets its position in content
         * coordinates and returns {content length with padding, widest child extent}. */
        abstract int[] arrange(RecyclerView rv, int cross);

        boolean vertical() {
            return canScrollVertically();
        }

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        /**
         * The flag is stored but never read; onMeasure always asks the layout manager to arrange
         * every child, whatever this is set to.
         */
        public void setAutoMeasureEnabled(boolean enabled) {
            autoMeasure = enabled;
        }

        public boolean isAutoMeasureEnabled() {
            return autoMeasure;
        }

        public int getItemCount() {
            return recyclerView != null && recyclerView.adapter != null ? recyclerView.adapter.getItemCount() : 0;
        }

        public int getChildCount() {
            return recyclerView != null ? recyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return recyclerView != null ? recyclerView.getChildAt(index) : null;
        }

        public int getPosition(View view) {
            return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForLayoutPosition(position) : null;
            return holder != null ? holder.itemView : null;
        }

        /**
         * The base class here jumps so that the item's start meets the padded start edge. In
         * RecyclerView the base LayoutManager does nothing, and only subclasses such as
         * LinearLayoutManager implement the scroll.
         */
        public void scrollToPosition(int position) {
            if (recyclerView != null) recyclerView.jumpTo(position, 0);
        }

        /**
         * Jumps immediately with SETTLING then IDLE reported around it. In RecyclerView the base
         * LayoutManager only logs an error, and a subclass must start an animated smooth scroller.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.setScrollState(SCROLL_STATE_SETTLING);
            recyclerView.jumpTo(position, 0);
            recyclerView.setScrollState(SCROLL_STATE_IDLE);
        }

        public int getWidth() {
            return recyclerView != null ? recyclerView.getWidth() : 0;
        }

        public int getHeight() {
            return recyclerView != null ? recyclerView.getHeight() : 0;
        }

        public void requestLayout() {
            if (recyclerView != null) recyclerView.requestLayout();
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Holders are laid out at once, so changes appear without animation; the durations are kept for callers. */
    public abstract static class ItemAnimator {
        private long addDuration = 120, removeDuration = 120, moveDuration = 250, changeDuration = 250;

        public long getAddDuration() {
            return addDuration;
        }

        public void setAddDuration(long d) {
            addDuration = d;
        }

        public long getRemoveDuration() {
            return removeDuration;
        }

        public void setRemoveDuration(long d) {
            removeDuration = d;
        }

        public long getMoveDuration() {
            return moveDuration;
        }

        public void setMoveDuration(long d) {
            moveDuration = d;
        }

        public long getChangeDuration() {
            return changeDuration;
        }

        public void setChangeDuration(long d) {
            changeDuration = d;
        }

        public boolean isRunning() {
            return false;
        }
    }

    public static class RecycledViewPool {
        private final SparseArray<List<ViewHolder>> scrap = new SparseArray<>();
        private final SparseIntArray max = new SparseIntArray();
        int defaultMax = 5;

        public void setMaxRecycledViews(int viewType, int maxCount) {
            max.put(viewType, maxCount);
            List<ViewHolder> list = scrap.get(viewType);
            while (list != null && list.size() > maxCount) list.remove(list.size() - 1);
        }

        public int getRecycledViewCount(int viewType) {
            List<ViewHolder> list = scrap.get(viewType);
            return list != null ? list.size() : 0;
        }

        public ViewHolder getRecycledView(int viewType) {
            List<ViewHolder> list = scrap.get(viewType);
            return list != null && !list.isEmpty() ? list.remove(list.size() - 1) : null;
        }

        public void putRecycledView(ViewHolder holder) {
            if (!holder.isRecyclable()) return;
            List<ViewHolder> list = scrap.get(holder.itemViewType);
            if (list == null) scrap.put(holder.itemViewType, list = new ArrayList<>());
            if (list.size() < max.get(holder.itemViewType, defaultMax)) list.add(holder);
        }

        public void clear() {
            scrap.clear();
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }

        /**
         * Always false because there is no separate pre-layout pass, unlike RecyclerView, which
         * returns true during the predictive pre-layout pass it runs for item animations.
         */
        public boolean isPreLayout() {
            return false;
        }
    }
}

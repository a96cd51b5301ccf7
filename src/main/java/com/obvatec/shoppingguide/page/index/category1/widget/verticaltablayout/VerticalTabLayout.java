/*
 * Shows a scrollable vertical column of tabs built from a TabAdapter, one TitleTabView per adapter
 * position, and keeps one tab selected. A tab click and a call to setTabSelected take the same
 * path. The chosen tab is checked and the others unchecked, the view scrolls it toward the middle,
 * and each listener hears whether this was a new selection or a repeat. The current index lives in
 * selectedPosition, which setTabAdapter resets before it selects position 0.
 */
package com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向标签栏：按 TabAdapter 纵向排列标签，点击或 setTabSelected 选中并通知监听
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    /**
     * Every child of this container is a TabView, which the cast in getTabAt relies on.
     */
    private final LinearLayout tabContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected yet, so the first setTabSelected call counts as a new
     * selection.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).getLayoutParams().height = tabHeight;
        }
        tabContainer.requestLayout();
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabContainer.removeAllViews();
        // Reset before rebuilding, so that selecting 0 below fires onTabSelected rather than
        // onTabReselected, even when tab 0 was selected before.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TitleTabView(getContext(), adapter.getTabItem(i), adapter.getTabBadge(i), adapter.getColor(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight, adapter.getWeight(i)));
        }
        // With zero tabs, getTabAt(0) returns null and nothing is selected.
        setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public TabView getTabAt(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        return position >= 0 && position < tabContainer.getChildCount() ? (TabView) tabContainer.getChildAt(position) : null;
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Tapping the current tab skips rechecking and scrolling; listeners only get
        // onTabReselected.
        boolean reselected = position == selectedPosition;
        if (!reselected) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                getTabAt(i).setChecked(i == position);
            }
            selectedPosition = position;
            // Centers the tab in the viewport. A tab at top 500 with height 50, in a view 400
            // high, gives 500 - 175 = 325. Negative targets for tabs near the top are clamped to
            // 0.
            int target = tab.getTop() - (getHeight() - tab.getHeight()) / 2;
            smoothScrollTo(0, Math.max(target, 0));
        }
        // Iterating over a copy lets a listener register more listeners during the callback
        // without a ConcurrentModificationException.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    /**
     * One tab row: a centered 13sp title, plus a small badge in the top right corner when badge
     * text is present.
     */
    private static class TitleTabView extends TabView {
        private final TabInfo.TabItem item;
        private final int backgroundColor;
        private final TextView title;
        private boolean checked;

        TitleTabView(Context context, TabInfo.TabItem item, TabInfo.TabBadge badge, int backgroundColor) {
            super(context);
            this.item = item;
            this.backgroundColor = backgroundColor;
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setText(item.getTitle());
            addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (badge != null && badge.getText() != null) {
                TextView badgeView = new TextView(context);
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                badgeView.setTextColor(0xFFFFFFFF);
                badgeView.setBackgroundColor(0xFFFF5046);
                badgeView.setText(badge.getText());
                addView(badgeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            title.setTextColor(checked ? item.getColorSelected() : item.getColorNormal());
            // A checked tab gets a white background and the selected text color. An unchecked tab
            // goes back to the background color the adapter gave it.
            setBackgroundColor(checked ? 0xFFFFFFFF : backgroundColor);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}

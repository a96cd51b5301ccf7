/*
 * Static helpers that a list screen calls from its scroll callbacks to drive a floating position
 * indicator. The scroll-state callbacks swap between the counter layout and the back-to-top
 * layout, and the scroll callbacks fill the counter texts, show the floating layout once the
 * position reaches the threshold, and make a back-to-top tap jump the list to its first item. Any
 * view argument may be null, since setVisible skips null views.
 */
package com.obvatec.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表浏览位置的悬浮按钮: 滑动中显示"当前位置/总数", 停下后换成"回到顶部";
 * 浏览超过 threshold 条才出现悬浮按钮, 点回到顶部时列表回到第一条.
 */
public class ExposureReporter {

    public static void onScrollStateChanged(int state, View numLayout, View toTopLayout) {
        // Dragging and settling both count as scrolling, so the counter shows while the list moves
        // and back-to-top shows once it stops.
        boolean scrolling = state != RecyclerView.SCROLL_STATE_IDLE;
        setVisible(numLayout, scrolling);
        setVisible(toTopLayout, !scrolling);
    }

    public static void onScrollStateChanged(int state, int total, View numLayout, View toTopLayout) {
        // With a total of zero or less, both layouts hide whatever the scroll state is.
        if (total <= 0) {
            setVisible(numLayout, false);
            setVisible(toTopLayout, false);
        } else {
            onScrollStateChanged(state, numLayout, toTopLayout);
        }
    }

    public static void onScrolled(int position, String total, int threshold, View floatLayout,
                                  TextView currentText, TextView totalText, View toTopLayout, RecyclerView list) {
        if (currentText != null) {
            // Positions are zero-based, so position 0 shows as 1.
            currentText.setText(String.valueOf(position + 1));
        }
        if (totalText != null) {
            totalText.setText(total);
        }
        onScrolled(position, threshold, floatLayout, null, toTopLayout, list);
    }

    public static void onScrolled(int position, int threshold, View floatLayout, View numLayout,
                                  View toTopLayout, final RecyclerView list) {
        // The layout shows from the threshold item on: with threshold 10, position 9 (the tenth
        // item) shows it and position 8 hides it.
        setVisible(floatLayout, position + 1 >= threshold);
        if (toTopLayout != null && list != null) {
            // Each scroll callback installs a new listener that replaces the previous one, so the
            // tap always scrolls the list passed last.
            toTopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.scrollToPosition(0);
                }
            });
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

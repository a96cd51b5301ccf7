/*
 * A ViewPager that lets its built-in drag detection intercept a move only after the tracked
 * pointer has moved past touchSlop, on either axis, from its last recorded position. Down events
 * record the active pointer and its rounded coordinates, and a second finger going down becomes
 * the tracked pointer. Moves below the threshold, or moves where the tracked pointer is gone, are
 * left to the children and are not passed to ViewPager. All other actions go straight to the
 * superclass.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    /**
     * -1 means no pointer is tracked yet, and findPointerIndex gives a negative index for it.
     */
    private int activePointerId = -1;
    private int lastMotionX;
    private int lastMotionY;
    /**
     * It is never assigned here, so it stays 0 and any move of one pixel or more counts.
     */
    private int touchSlop;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        int pointerIndex;
        boolean allowIntercept = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 before the int cast rounds to the nearest pixel, so 10.6 becomes 11.
                lastMotionX = (int) (event.getX() + 0.5f);
                lastMotionY = (int) (event.getY() + 0.5f);
                allowIntercept = super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = MotionEventCompat.getActionIndex(event);
                activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);

                lastMotionX = (int) (MotionEventCompat.getX(event, pointerIndex) + 0.5f);
                lastMotionY = (int) (MotionEventCompat.getY(event, pointerIndex) + 0.5f);
                allowIntercept = super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                // The index is negative when the tracked pointer is no longer in the event, and
                // then nothing is intercepted.
                if (pointerIndex >= 0) {
                    int x = (int) (MotionEventCompat.getX(event, pointerIndex) + 0.6f);
                    int y = (int) (MotionEventCompat.getY(event, pointerIndex) + 0.5f);

                    int dx = x - lastMotionX;
                    int dy = y - lastMotionY;
                    // 任一方向移动超过touchSlop时才交给父类判断是否拦截
                    boolean movedPastSlop = false;
                    if (Math.abs(dx) > touchSlop) {
                        movedPastSlop = true;
                    }
                    if (Math.abs(dy) > touchSlop) {
                        movedPastSlop = true;
                    }
                    // The superclass is consulted only past the threshold, so moves below it never
                    // reach ViewPager's drag tracking.
                    if (movedPastSlop && super.onInterceptTouchEvent(event)) {
                        allowIntercept = true;
                    }
                }
                break;
            default:
                allowIntercept = super.onInterceptTouchEvent(event);
                break;
        }
        return allowIntercept;
    }
}

/*
 * Counts a TextView up from 0 to a target over the given duration, writing each animated frame
 * value through NumUtil.formatFloatWithComma.
 */
package com.obvatec.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.obvatec.shoppingguide.util.format.NumUtil;

/**
 * 数字从 0 滚动到目标值的动画.
 */
public class NumAnimUtil {

    public static void startAnim(final TextView textView, float target, long duration) {
        // The start is always 0, so a negative target counts down below zero.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(NumUtil.formatFloatWithComma((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}

/*
 * A ViewFlipper subclass that, when inflated from XML, reads a switch interval and an animation
 * duration from the NewsFlashViewStyle attributes and keeps them in fields that the setters can
 * overwrite.
 */
package com.obvatec.shoppingguide.ui.widget.newsflash.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 快讯滚动视图
 */
public class NewsFlashView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;
    private Context context;

    private boolean animDurationSet = false;

    /**
     * Defaults in milliseconds, used when the attributes are absent.
     */
    private int interval = 2000, animDuration = 500;


    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * 从自定义Attributes中得到持续时间、间隔时间
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.pinniuniu.guide.R.styleable.NewsFlashViewStyle, defStyleAttr, 0);
        // 0: 切换间隔, 1: 动画时长
        interval = attributes.getInteger(0, interval);
        // hasValue records whether the duration was given explicitly, kept apart from the 500 ms
        // fallback.
        animDurationSet = attributes.hasValue(1);
        animDuration = attributes.getInteger(1, animDuration);
        // recycle returns the pooled TypedArray, so every read must happen before this call.
        attributes.recycle();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;

    }

    public void setInterval(int interval) {
        this.interval = interval;

    }

    public interface OnItemClickListener {
    }


}

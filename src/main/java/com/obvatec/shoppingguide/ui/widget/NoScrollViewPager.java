/*
 * A ViewPager whose swiping is off by default. While noScroll is true it neither intercepts nor
 * handles touch, so events fall through to its pages and parents. Pages can still be changed with
 * setCurrentItem.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 重写ViewPager类 禁止其滑动效果
 */

public class NoScrollViewPager extends ViewPager {

	/**
	 * True means swiping is disabled; setNoScroll(false) restores normal ViewPager behaviour.
	 */
	private boolean noScroll = true;

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// Returning false lets the children keep the whole gesture.
		if (noScroll)
			return false;
		return super.onInterceptTouchEvent(arg0);
	}

	@SuppressLint("ClickableViewAccessibility")
    @Override
	public boolean onTouchEvent(MotionEvent arg0) {
		if (noScroll)
			return false;
		return super.onTouchEvent(arg0);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
}

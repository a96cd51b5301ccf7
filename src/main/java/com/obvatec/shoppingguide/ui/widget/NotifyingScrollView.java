/*
 * A ScrollView that forwards each scroll position change to one optional listener, passing itself
 * along with the new and old horizontal and vertical offsets.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滑动监听类
 */
public class NotifyingScrollView extends ScrollView {
	
	public interface OnScrollChangedListener {
		public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
	}
	
	private OnScrollChangedListener scrollListener;

	public NotifyingScrollView(Context context) {
		super(context);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		// The superclass runs first, so the listener sees the view after its scroll state is
		// updated.
		super.onScrollChanged(l, t, oldl, oldt);
		
		if(scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
		
	/**
	 * Only one listener is held: a new call replaces the old one, and null stops callbacks.
	 */
	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		scrollListener = listener;
	}
}

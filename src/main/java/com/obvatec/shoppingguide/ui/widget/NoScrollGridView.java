/*
 * A GridView that swallows every move event, so it cannot scroll.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/*
* 重写GridView 禁止其滑动
* */
public class NoScrollGridView extends GridView {
	
	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Moves are consumed without being dispatched; down and up events still pass through,
			// so item taps keep working.
			return true; // 禁止Gridview进行滑动
		}
		return super.dispatchTouchEvent(ev);
	}
}

package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that takes no input. Touch, hover and key events are reported as unhandled.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignores all touch events on this WebView
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false; // stops it from capturing any/all screen events in this
        // webview
    }

    /**
     * Ignore ALL HoverEvent (mouse events) over this WebView
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // super is not called, so no key event reaches the page.
        return false; // stops it from capturing any key events
    }

}

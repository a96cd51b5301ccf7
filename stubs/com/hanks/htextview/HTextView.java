// Stand-in for HTextView (com.hanks:htextview-library), which no registry here serves.
package com.hanks.htextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows new text with an animation: SCALE grows the text in from nothing while fading it in. */
public class HTextView extends TextView {
    private HTextViewType animateType = HTextViewType.SCALE;

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimateType(HTextViewType type) {
        this.animateType = type;
    }

    public void animateText(CharSequence text) {
        setText(text);
        // Other types only set the text here, while the library animates every type.
        if (animateType == HTextViewType.SCALE) {
            animate().cancel();
            setScaleX(0f);
            setScaleY(0f);
            setAlpha(0f);
            animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(400L + 20L * text.length()).start();
        }
    }
}

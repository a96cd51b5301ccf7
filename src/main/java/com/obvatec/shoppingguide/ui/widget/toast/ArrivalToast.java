/*
 * Builds a toast that shows the given text in the layout_toast_news_arrival layout, placed at the
 * top of the screen. The returned object is a plain Toast, and this class is not instantiated by
 * it.
 */
package com.obvatec.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

public class ArrivalToast extends Toast {

    protected ArrivalToast() {
        super(null);
    }

    public static Toast makeArrivalToast(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_toast_news_arrival, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_arrival);
        tv.setText(text);
        toast.setView(v);
        // The vertical offset is the status bar height plus 75dp, so the toast sits 75dp below the
        // status bar.
        toast.setGravity(Gravity.TOP, 0, DisplayUtil.getStatusBarHeight() + DisplayUtil.dpToPx(75.0));
        return toast;
    }
}

/*
 * Process-wide holder of one custom Toast whose message is replaced on every show. init must run
 * before show, because show uses the view and toast that init creates. Calling init again replaces
 * both.
 */
package com.obvatec.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pinniuniu.guide.R;

public class ToastManager {

    private Toast    toast;

    private TextView messageView;

    private ToastManager() {
    }

    public void init(Context context) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
        messageView = (TextView) toastView.findViewById(R.id.tv_toast_custom);
        toast = new Toast(context);
        toast.setView(toastView);

    }

    public static ToastManager getInstance() {
        return Holder.INSTANCE;
    }

    public void show(CharSequence msg, int duration) {
        // Null or empty messages are ignored. Otherwise the same toast gets the new text and is
        // shown again, so toasts do not stack up.
        if (!TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
            toast.setDuration(duration);
            toast.show();
        }
    }


    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * once, with class loading as the lock.
     */
    private static class Holder {
        private static final ToastManager INSTANCE = new ToastManager();
    }
}

/*
 * Shows a message briefly through the shared ToastManager, which must already be initialized.
 */
package com.obvatec.shoppingguide.ui.widget.toast;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String msg) {
        ToastManager.getInstance().show(msg, Toast.LENGTH_SHORT);
    }
}

/*
 * Hides or shows the soft keyboard for a given EditText through its context's InputMethodManager.
 * toggleKeyboard delays the work by 10 ms on a new java.util.Timer, so the input method call runs
 * on that timer's thread after the caller has returned.
 */
package com.obvatec.shoppingguide.util.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 键盘隐藏/显示管理
 */

public class KeyboardUtil {

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 键盘切换
     *
     * @param type     1为show
     */
    public static void toggleKeyboard(final EditText editText, final int type) {
        // A type of 1 shows the keyboard with SHOW_FORCED. Any other value hides it, and the hide
        // happens only while the input method is active.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (type == 1) {
                    inputMethodManager.showSoftInput(editText,
                            InputMethodManager.SHOW_FORCED);
                } else {
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                    }
                }
            }
        }, 10);
    }
}

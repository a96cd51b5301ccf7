/*
 * A Dialog with a given theme, plus a builder that fills the layout_dialog_custom layout from the
 * settings in BaseDialogBuilder. Each create call makes a new dialog and binds the title first. It
 * then binds either the custom content view or the message, inscribe and progress views, then the
 * remember row, then the button bar. The button bar is shown when at least one button text is set,
 * and each button is hidden when its own text is null.
 */
package com.obvatec.shoppingguide.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.pinniuniu.guide.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class CustomDialogBuilder extends BaseDialogBuilder {

        // 中间内容容器
        private LinearLayout contentLayout;
        private CustomDialog dialog;

        public CustomDialogBuilder(Context context) {
            super(context, R.layout.layout_dialog_custom);
            // Looked up once here, so every create call reuses the same content container.
            contentLayout = findLinearLayout(R.id.custom_dialog_content);
        }

        /**
         * Create the custom dialog
         */
        @SuppressLint({"InflateParams", "NewApi"})
        public CustomDialog create() {
            dialog = new CustomDialog(context, R.style.Dialog);
            dialog.addContentView(rootView, contentParams);
            //加载标题（可隐藏）
            bindTitle(R.id.custom_dialog_title, title, contentLayout);
            //加载内容
            if (contentView != null) {
                // A custom content view takes the place of the message, inscribe and progress
                // parts, which are then left unbound.
                bindContent(contentLayout);
            } else {
                bindMessage(R.id.custom_dialog_message, message);
                bindInscribe(R.id.custom_dialog_inscribe, inscribe);
                bindProgress(contentLayout, R.id.custom_dialog_progress, R.id.custom_dialog_progress_message, progressMessage);
            }
            //加载下边布局框（按钮）
            bindBottom(R.id.custom_dialog_cut_line, R.id.custom_dialog_linear_btn);
            bindRememberLayout(R.id.custom_dialog_linear_cbx_remember, rememberChecked);
            bindRememberClick(R.id.custom_dialog_cbx_remember, R.id.custom_dialog_linear_cbx_remember_click);
            if (positiveText != null || negativeText != null) {
                setBottomVisible(true);
                //按钮组，一个按钮或二个按钮结合
                initPositiveButton(R.id.custom_dialog_positiveButton, positiveText, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // positiveListener is read at click time, so it must be non-null whenever
                        // positive text is set; setPositiveButton stores both together.
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                initNegativeButton(R.id.custom_dialog_negativeButton, negativeText, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                setBottomVisible(false);
            }
            dialog.setContentView(rootView);
            // cancelable governs only touches outside the dialog. Back-key cancelling keeps the
            // Dialog default.
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

    }

}

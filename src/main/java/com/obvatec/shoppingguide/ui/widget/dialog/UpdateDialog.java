/*
 * Shows a message in a dialog built from layout_wg_dialog_goods_share, with an action button, an
 * optional close button and a title painted with a horizontal color gradient. The builder creates
 * the dialog and inflates its layout in its constructor, so each builder owns one dialog and one
 * view. Setters only store values and return the builder for chaining. create wires the buttons to
 * the stored listeners, fills the message and schedules the gradient for after the title is laid
 * out. It then applies content and cancel behaviour through setupDialog. The listeners are called
 * without a null check, so each must be set before its button is clicked.
 */
package com.obvatec.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.NewTextView;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class UpdateDialogBuilder {

        private Context                     context;
        private UpdateDialog                dialog;
        private View                       contentView;
        private View                       view;
        private String                     message;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * The close button is shown unless setNegativeButton passes false.
         */
        private boolean                           showNegative    = true;
        private boolean                           cancelableOutside = true;

        public UpdateDialogBuilder(Context context) {
            this.context = context;
            dialog = new UpdateDialog(context, R.style.AppUpdateInfoDialog);

            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_wg_dialog_goods_share, null);

            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void setupDialog() {

            dialog.setContentView(view);
            // The back key always cancels; only touches outside follow cancelableOutside.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelableOutside);
        }

        public UpdateDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public  UpdateDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public  UpdateDialogBuilder setCanceledOutside(boolean isCanceledOutside) {
            this.cancelableOutside = isCanceledOutside;
            return this;
        }

        /**
         * Set a listener to be invoked when the close button of the dialog is pressed.
         */
        public UpdateDialogBuilder setNegativeButton(boolean showNegative, DialogInterface.OnClickListener listener) {
            this.showNegative = showNegative;
            this.negativeListener = listener;
            return this;
        }

        public UpdateDialog create() {

            view.findViewById(R.id.linear_update_dialog_do_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons report BUTTON_NEUTRAL as the which argument, so receivers tell
                    // them apart by which listener runs, not by that value.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            view.findViewById(R.id.linear_update_dialog_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            // When showNegative is false, GONE removes the close button from the layout; its click
            // listener stays attached.
            view.findViewById(R.id.linear_update_dialog_close_button).setVisibility(showNegative ? View.VISIBLE : View.GONE);

            // set the content message
            if (contentView != null) {
            } else {
                if (message != null) {
                    NewTextView tv = (NewTextView) view.findViewById(R.id.edt_dialog_message);
                    tv.setText(message);
                    // Selectable text lets the user select and copy the message.
                    tv.setTextIsSelectable(true);

                    // These debug logs record the screen height and message length and have no
                    // effect on the layout.
                    LogUtil.logDebug("UpdateCustomDialog_Builder_createUpdateDialog" + "--screenHeight-->" + DisplayUtil.getScreenHeight());

                    LogUtil.logDebug("UpdateCustomDialog_Builder_createUpdateDialog" + "--mSpannableStrMessage-->" + message.length());

                }
            }

            final TextView tvTitle = (TextView) view.findViewById(R.id.tv_share_dialog_title);
            tvTitle.setText("复制分享文案");

            //渐变字
            ViewTreeObserver observer = tvTitle.getViewTreeObserver();

            // The title's width is 0 until it has been laid out, so the gradient is built in the
            // first global layout callback.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the gradient run once; otherwise each
                    // later layout pass would rebuild the shader.
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int width = tvTitle.getWidth();
                    int height = tvTitle.getHeight();

                    LogUtil.logDebug("RecNineNewNavigationAdapter" + "---tvTitle-width-->" + width);
                    if (!TextUtils.isEmpty("#FD65EA")) {
                        int streamColor = Color.parseColor("#FD65EA");
                        if (!TextUtils.isEmpty("#FFBF63")) {
                            int endColor = Color.parseColor("#FFBF63");
                            // The gradient runs left to right across the measured width, from the
                            // first color to the second, and repeats beyond the edges.
                            Shader shader = new LinearGradient(0, 0, width, 0, streamColor, endColor, Shader.TileMode.REPEAT);//创建渐变效果
                            tvTitle.getPaint().setShader(shader);//给View添加渐变效果
                            // Setting the text again makes the TextView redraw with the shader now
                            // on its paint.
                            tvTitle.setText("复制分享文案");
                        } else {
                            tvTitle.setTextColor(streamColor);
                        }
                    }
                }
            });

            // setupDialog runs last, after all views are bound.
            setupDialog();

            return dialog;
        }

    }

}

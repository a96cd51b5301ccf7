/*
 * Holds the settings for a dialog built from an inflated layout, plus helpers that bind each
 * setting to a view in that layout. Public setters only store values. Subclasses call the bind and
 * init helpers from their create step, passing the view IDs of their own layout. Each helper looks
 * its view up in rootView, showing it when its value is set or hiding it with GONE. rootView is
 * inflated once, without a parent, in the constructor and is shared by every helper. bindBottom
 * must run before setBottomVisible, which does nothing until both bottom views have been found.
 */
package com.obvatec.shoppingguide.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

public class BaseDialogBuilder {

    /**
     * Defaults to true; subclasses read it to decide whether a touch outside cancels the dialog.
     */
    protected boolean         cancelable        = true;

    protected DialogInterface.OnClickListener negativeListener;
    protected DialogInterface.OnClickListener positiveListener;
    protected View            contentView;
    protected Context         context;
    protected Button          negativeButton;
    protected Button          positiveButton;
    protected LinearLayout    rememberClickLayout;
    protected LinearLayout    rememberLayout;
    //当前布局
    protected View            rootView;
    protected LinearLayout    bottomLayout;
    protected View            dividerView;

    protected String          title;
    protected SpannableString message;
    protected TextView        messageView;
    protected String          inscribe;
    protected TextView        inscribeView;
    protected String          positiveText;
    protected String          negativeText;
    LayoutInflater            inflater;
    /**
     * 是否显示记住选项
     */
    protected boolean                 rememberChecked = false;
    /**
     * 记住选项
     */
    protected CheckBox                rememberCheckBox;
    /**
     * Params for adding rootView to the dialog window: full width, with height wrapped to the
     * content.
     */
    protected ViewGroup.LayoutParams  contentParams   = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    protected String      progressMessage;

    public BaseDialogBuilder(Context context, int viewId) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflateRoot(viewId);
    }

    protected View inflateRoot(int viewId) {
        // This assigns rootView as well as returning it. An override must keep rootView set for
        // the lookups the other helpers make.
        return rootView = inflater.inflate(viewId, null);
    }

    /**
     * With null text the button is hidden, no listener is attached and null is returned. Otherwise
     * the button shows the text, gets the click listener and is returned.
     */
    protected Button initPositiveButton(int btn_positiveID, String text, View.OnClickListener listener) {
        positiveButton = (Button) rootView.findViewById(btn_positiveID);
        if (text != null) {
            positiveButton.setText(text);
            positiveButton.setText(text);
            positiveButton.setOnClickListener(listener);
            return positiveButton;
        } else {
            positiveButton.setVisibility(View.GONE);
            return null;
        }
    }

    protected TextView bindMessage(int messageViewID, SpannableString message) {
        messageView = (TextView) rootView.findViewById(messageViewID);
        if (this.message != null) {
            messageView.setText(message);
            // ScrollingMovementMethod lets a message taller than the TextView scroll inside it.
            messageView.setMovementMethod(new ScrollingMovementMethod());
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        return messageView;
    }

    @SuppressLint("NewApi")
    protected TextView bindTitle(int titleViewID, String title, LinearLayout layout) {
        TextView titleView = (TextView) rootView.findViewById(titleViewID);
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            if (layout != null) {
                // With no title, the given layout, if any, takes the layer_list_top_corner_ffffff
                // background. setBackground needs API 16, hence the NewApi suppression.
                layout.setBackground(context.getResources().getDrawable(R.drawable.layer_list_top_corner_ffffff));
            }
            titleView.setVisibility(View.GONE);
        }
        return titleView;
    }

    protected void bindRememberClick(int cbxId, int linearId) {
        rememberCheckBox = (CheckBox) rootView.findViewById(cbxId);
        rememberClickLayout = (LinearLayout) rootView.findViewById(linearId);
        // Clicks on the wrapping layout toggle the checkbox, so the whole row responds to taps.
        // The state is read from and written to the checkbox itself, not a field.
        rememberClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberCheckBox.isChecked()) {
                    rememberCheckBox.setChecked(false);
                } else {
                    rememberCheckBox.setChecked(true);
                }
            }
        });
    }

    protected void bindInscribe(int inscribeTextViewID, String inscribe) {
        inscribeView = (TextView) rootView.findViewById(inscribeTextViewID);
        if (this.inscribe != null) {
            inscribeView.setText(inscribe);
            inscribeView.setVisibility(View.VISIBLE);
        } else {
            inscribeView.setVisibility(View.GONE);
        }
    }

    protected void bindRememberLayout(int checkBoxId, boolean rememberChecked) {
        rememberLayout = (LinearLayout) rootView.findViewById(checkBoxId);
        // Shows the view with this id only when the flag is true. The rememberChecked field
        // defaults to false, so the row starts hidden.
        if (rememberChecked) {
            rememberLayout.setVisibility(View.VISIBLE);
        } else {
            rememberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set the Dialog message from SpannableString.
     */
    public void setMessage(SpannableString message) {
        this.message = message;
    }

    protected void bindContent(LinearLayout contentLayout) {
        // Clearing the container first drops any views it already held. contentView is then added
        // filling it both ways and must be non-null.
        contentLayout.removeAllViews();
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("NewApi")
    protected void bindProgress(LinearLayout contentLayout, int progressID, int progressMessageID, String progressMessage) {
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(progressID);
        TextView progressText = (TextView) rootView.findViewById(progressMessageID);
        // A progress message turns the container into a 100dp by 100dp box with the
        // shape_dialog_content_corner background, editing its existing LayoutParams in place
        // before reapplying them.
        if (progressMessage != null) {
            contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_dialog_content_corner));
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            layoutParams.width = DisplayUtil.dpToPx(100.0);
            layoutParams.height = DisplayUtil.dpToPx(100.0);
            contentLayout.setLayoutParams(layoutParams);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(progressMessage);
        } else {
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only stores the values; the button is built when a subclass passes this text to
     * initPositiveButton.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    protected void setBottomVisible(boolean visible) {
        // A GONE divider and button bar take no space, so the dialog is laid out without them.
        if (dividerView != null && bottomLayout != null) {
            if (visible) {
                dividerView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    protected Button initNegativeButton(int btn_negativeID, String text, View.OnClickListener listener) {
        negativeButton = (Button) rootView.findViewById(btn_negativeID);
        if (text != null) {
            negativeButton.setText(text);
            negativeButton.setOnClickListener(listener);
            return negativeButton;
        } else {
            negativeButton.setVisibility(View.GONE);
            return null;
        }
    }

    protected LinearLayout findLinearLayout(int viewId) {
        return (LinearLayout) rootView.findViewById(viewId);
    }

    protected void bindBottom(int dividerViewId, int bottomId) {
        dividerView = rootView.findViewById(dividerViewId);
        bottomLayout = (LinearLayout) rootView.findViewById(bottomId);
    }

    /**
     * Set the Dialog message from String.
     */
    public void setMessageText(String message) {
        this.message = new SpannableString(message);
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     */
    public void setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
    }

    /**
     * 设置进度状态提示.
     *
     * @param progressMessage
     */
    public void setProgressMessage(String progressMessage) {
        this.progressMessage = progressMessage;
    }
}

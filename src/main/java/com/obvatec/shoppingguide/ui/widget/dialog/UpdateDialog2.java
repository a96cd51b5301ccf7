/*
 * Builds the app-update prompt dialog. The Builder creates one UpdateDialog2 with the
 * AppUpdateInfoDialog style and inflates its layout up front, the setters only record values, and
 * create() binds those values into the views and returns the dialog. Clicks on the upgrade and
 * close areas go to the listeners given to setRemind and setCloseButton, with the dialog and -3 as
 * arguments. The message box height is scaled to the screen height according to message length,
 * and create() ends by applying cancel behaviour through applyConfig.
 */
package com.obvatec.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/*
 * 应用版本升级信息的CustomDialog
 */
public class UpdateDialog2 extends Dialog {
    /**
     * 构造函数:
     * @param context 上下文
     * @param themeResId Dialog对应的Style
     */
    public UpdateDialog2(Context context, int themeResId) {
        // The style id is handed to Dialog, which applies it to the dialog's window; the Builder
        // always passes R.style.AppUpdateInfoDialog.
        super(context,themeResId);
    }

    /**
     * 应用版本升级信息Dialog构造器
     */
    public static class Builder {
        private Context context;//上下文
        /**
         * There is one dialog per Builder: it is created in the constructor and create() returns
         * this same instance, so calling create() twice re-binds and returns the same dialog.
         */
        private UpdateDialog2 dialog;//Dialog
        private View contentView;//Dialog的View
        private SpannableString message;//Dialog的信息
        private DialogInterface.OnClickListener doClickListener;//"升级"按钮点击事件监听器
        private SpannableString remindText;//Dialog的Remind信息
        private DialogInterface.OnClickListener closeClickListener;//关闭图标点击事件监听器
        private boolean closeButtonVisible=true;//关闭按钮的可见性
        private boolean canceledOnTouchOutside=true;//默认点击Dialog之外部分Dialog取消Dialog的显示
        private View customView;//包含自定义View

        /**
         * 构造函数:初始化上下文、默认style的Dialog、ContentView
         * @param context 上下文
         */
        public Builder(Context context) {
            this.context=context;
            dialog=new UpdateDialog2(context,R.style.AppUpdateInfoDialog);//应用应用版本更新信息的默认style的Dialog
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's size comes from the LayoutParams given on
            // the next line rather than from a parent in XML.
            contentView=inflater.inflate(R.layout.layout_wg_dialog_update,null);//初始化Dialog的ContentView
            dialog.addContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));//将ContentView放入Dialog中进行管理
        }

        /**
         * 设置Dialog信息
         * @param message 信息
         * @return Builder
         */
        public Builder setMessage(SpannableString message) {
            this.message=message;
            return this;
        }

        /**
         * 设置Dialog的Remind信息和"升级"按钮单击事件的监听器
         * @param remindText Remind信息
         * @param listener "升级"按钮单击事件的监听器
         * @return Builder
         */
        public Builder setRemind(SpannableString remindText,DialogInterface.OnClickListener
                listener) {
            this.remindText= remindText;
            this.doClickListener=listener;
            return this;
        }

        /**
         * 设置点击Dialog以外的部分Dialog是否被取消显示
         * @param canceledOnTouchOutside true:点击Dialog以外的部分Dialog被取消显示；
         *                               false:点击Dialog以外的部分Dialog不被取消显示
         * @return Builder
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside=canceledOnTouchOutside;
            return this;
        }

        /**
         * 设置关闭按钮的可见性和关闭图标点击事件监听器
         * @param visible boolean 可见性
         * @param listener 关闭按钮单击事件的监听器
         */
        public Builder setCloseButton(boolean visible,DialogInterface.OnClickListener listener){
            closeButtonVisible=visible;
            closeClickListener=listener;
            return this;
        }

        /**
         * 配置Dialog初始化信息：
         * 设置ContentView、是否可以被取消显示、点击Dialog区域以外部分Dialog是否被取消显示
         */
        private void applyConfig() {
            // Setting the same view as content replaces what addContentView added in the
            // constructor, so contentView ends up as the dialog's only content.
            dialog.setContentView(contentView);//为Dialog设置对应的ContentView
            // Cancelable is forced to true whatever the Builder holds, so the back key always
            // dismisses the dialog; only the outside-touch behaviour can be configured.
            dialog.setCancelable(true);//Dialog.setCancelable(false)：为不能被取消（但可以通过代码进行手动取消）；Dialog.setCancelable(true)：为可以被取消
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);//点击Dialog区域以外部分false：不被取消显示；true：被取消显示
        }

        /**
         * 创建升级应用信息Dialog
         * @return UpdateDialog2
         */
        public UpdateDialog2 create() {
            final ImageView iv_dialog_app_icon=(ImageView)contentView.findViewById(R.id.img_update_dialog_app_icon);
            // Loads the app icon as a bitmap and passes it through GlideOptions with the value 10
            // before showing it in the icon view.
            Glide.with(context).load(Integer.valueOf(R.mipmap.icon)).asBitmap()
                    .transform(new BitmapTransformation[]{new GlideOptions(context,10)}).into(iv_dialog_app_icon);
            // The listener field is read when the user taps, not when create() runs, so setRemind
            // must have supplied a non-null listener before the tap. The value -3 equals
            // DialogInterface.BUTTON_NEUTRAL.
            contentView.findViewById(R.id.linear_update_dialog_do_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClickListener.onClick(dialog, -3);
                }
            });
            // The close area follows the same pattern with closeClickListener from setCloseButton.
            // It passes the same -3 value, so a shared listener cannot tell the two areas apart by
            // the which argument.
            contentView.findViewById(R.id.linear_update_dialog_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeClickListener.onClick(dialog, -3);
                }
            });

            if (customView!=null) {//设置包括自定义View
            }
            // Without a message, the text view and its scroll box keep the heights defined in the
            // layout.
            if (message!=null){//信息不为空
                ((TextView) contentView.findViewById(R.id.tv_update_dialog_message)).setText(message);
                //调整为屏幕高度的百分比
                ScrollView scroll_message_base = (ScrollView)contentView.findViewById(R.id.scroll_message_base);
                int screenHeight = DisplayUtil.getScreenHeight();
                LogUtil.logDebug("UpdateCustomDialog_Builder_createUpdateDialog--screenHeight-->" + screenHeight);
                LogUtil.logDebug("UpdateCustomDialog_Builder_createUpdateDialog--mSpannableStrMessage-->" + message.length());
                // The cast requires the ScrollView's parent in the layout to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scroll_message_base.getLayoutParams();
                // Height tiers by character count, with screenHeight 1920: 120 chars gives 1920/4
                // = 480, 60 chars gives 1920/4.5 = 426.67 rounded to 427, and 30 chars gives
                // integer 1920/7 = 274. The /4 and /7 cases divide ints first, so Math.round keeps
                // their truncated result.
                if(message.length() >= 100) {
                    layoutParams.height = Math.round(screenHeight / 4);
                }
                else if(message.length() > 50 && message.length() < 100) {
                    layoutParams.height = (int) Math.round(screenHeight / 4.5);
                } else {
                    layoutParams.height = Math.round(screenHeight / 7);
                }
                // Setting the params back requests a new layout so the new height takes effect.
                scroll_message_base.setLayoutParams(layoutParams);
            }
            //初始化Remind信息
            if (remindText !=null){
                ((TextView) contentView.findViewById(R.id.tv_update_info_remind)).setText(remindText);
            }
            //设置关闭按钮的可见性
            if (closeButtonVisible){
                // GONE also removes the close area from layout so it takes no space;
                // closeButtonVisible defaults to true.
                contentView.findViewById(R.id.linear_update_dialog_close_button).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.linear_update_dialog_close_button).setVisibility(View.GONE);
            }
            // applyConfig runs last, so the current canceledOnTouchOutside value is applied on
            // every create() call.
            applyConfig();//设置Dialog初始化信息
            return dialog;
        }
    }
}

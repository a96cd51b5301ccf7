package com.obvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.forecast.presenter.AboutUsPresenter;
import com.obvatec.shoppingguide.callback.ScrollListener;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.activity.view.TopBarView;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneInfo;
import com.hanks.htextview.HTextView;
import com.pinniuniu.guide.R;

public class PersonalAboutUsActivity extends BaseActivity implements TopBarView {

    //  APP名称
    @Bind(R.id.htv_app_name)
    HTextView htvAppName;
    //  关于界面名称
    @Bind(R.id.tv_about_us_app_name)
    TextView tvAboutUsAppName;
    //  关于界面版本名称
    @Bind(R.id.tv_about_us_app_version_name)
    TextView tvAboutUsAppVersionName;
    //  二维码背景
    @Bind(R.id.linear_about_us_qr_base)
    LinearLayout linearAboutUsCodeBase;
    //  二维码
    @Bind(R.id.img_about_us_qr_code)
    ImageView imgAboutUsQRCode;
    //  帮助
    @Bind(R.id.linear_about_us_help)
    LinearLayout linearToHelp;
    //  声明条款
    @Bind(R.id.linear_about_us_statement)
    LinearLayout linearToStatement;
    //  启动图指引
    @Bind(R.id.linear_about_us_guide)
    LinearLayout linearToLauncherGuide;
    //  设备信息背景
    @Bind(R.id.linear_device_info_base)
    LinearLayout linearDeviceInfoBase;
    //  设备号
    @Bind(R.id.tv_device_id)
    TextView tvDeviceId;
    //  隐藏设备号
    @Bind(R.id.linear_hide_device_id)
    LinearLayout linearHideDeviceId;
    //  开发模式开关
    @Bind(R.id.linear_develop_model)
    LinearLayout linearDevelopModel;
    //  app名称
    @Bind(R.id.tv_about_us_copyright_app_name)
    TextView tvAboutUsCopyrightAppName;
    //  左边返回
    @Bind(R.id.linear_left_back)
    LinearLayout linearPersonalAboutUsLeftBack;
    //  右边分享
    @Bind(R.id.linear_personal_about_us_share)
    LinearLayout linearPersonalAboutUsShare;

    //  分享presenter
    private ScrollListener presenter;

    //  连续点击打开开发模式  上次点击时间
    private long lastClickTime = 0;
    //  点击计次
    private int clickCount = 0;

    /**
     * 处理开发模式点击
     */
    private void handleDevelopModelClick () {
        // lastClickTime is 0 only before the first tap ever, so this branch runs once per activity
        // and starts that run at 1, needing seven taps. Later runs restart in the else branch at
        // 0, so a slow tap plus seven fast taps, eight in all, reach 7.
        if (lastClickTime == 0) {
            //  初始时间
            lastClickTime = System.currentTimeMillis ();   //  每次点击都重置
            clickCount = 1; //  第一次点击
        } else {
            //  两次点击时间差小于700毫秒 则 是连续点击
            if ((System.currentTimeMillis () - lastClickTime) < 700) {
                // Each quick tap moves the reference time, so the 700 ms limit applies between
                // neighboring taps, not to the whole run; e.g. seven taps 600 ms apart all count.
                lastClickTime = System.currentTimeMillis ();   //  每次点击都重置
                // The logged value is the count before this tap is added.
                LogUtil.logDebug ("PersonalAboutUsActivity--linearDevelopModel--clickTime-" + clickCount);
                clickCount++;
                // Counts 5 and 6 tell the user how many taps remain. At 7 the counter goes back to
                // 0 before the panel is shown, so seven more quick taps would run showDeviceInfo
                // again.
                if (clickCount == 5) {
                    ToastUtils.show ("在按2次打开调试模式");
                } else if (clickCount == 6) {
                    ToastUtils.show ("在按1次打开调试模式");
                } else if (clickCount == 7) {
                    //  打开调试模式 按钮 connt 归零
                    clickCount = 0;
                    //  显示设备信息
                    showDeviceInfo ();
                }
            } else {
                //  不是连续点击
                lastClickTime = System.currentTimeMillis ();
                //  未打开 调试模式  按钮 connt 归零
                clickCount = 0;
            }
        }
    }

    /**
     * 显示设备信息
     */
    private void showDeviceInfo () {
        // Each reveal makes the panel visible first, then reads the device ID from PhoneInfo with
        // the application context and puts it in tvDeviceId.
        linearDeviceInfoBase.setVisibility (View.VISIBLE);
        String deviceId = PhoneInfo.getInstance ().initTelephonyManager (getApplicationContext ()).getDeviceId ();
        tvDeviceId.setText (deviceId);
        // The hide listener is set again on each reveal, replacing the earlier one. Hiding uses
        // INVISIBLE, so the panel keeps its space in the layout.
        linearHideDeviceId.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                linearDeviceInfoBase.setVisibility (View.INVISIBLE);
            }
        });
    }

    /**
     * 初始化关于我们信息
     */
    private void initAboutInfo () {
        String appName = AppConfig.getAppName ();
        String appVersionName = AppConfig.getAppVersionName ();
        tvAboutUsAppName.setText (appName);    //  app 名称
        tvAboutUsAppVersionName.setText ("v" + appVersionName);    //  app 版本名称
        tvAboutUsCopyrightAppName.setText (appName);
        //  启动图指引
        linearToLauncherGuide.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                Intent launcherGuideIntent = new Intent (PersonalAboutUsActivity.this,
                        PersonalAppGuideActivity.class);
                startActivity (launcherGuideIntent);
            }
        });
        // presenter is assigned only in initPresenter, so that method must have run before
        // initData or this call throws NullPointerException.
        presenter.onScrollStart ();
    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_personal_about_us;
    }

    @Override
    public void initPresenter () {
        // The presenter receives this activity, through which it can reach the views returned by
        // the TopBarView getters and getActivity.
        presenter = new AboutUsPresenter (this);
    }

    @Override
    public void initData (Bundle savedInstanceState) {
        initAboutInfo ();
        linearPersonalAboutUsLeftBack.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                goBack ();
            }
        });
        linearPersonalAboutUsShare.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // The share row does no sharing itself; it hands the click to the presenter's
                // onScrollEnd.
                presenter.onScrollEnd ();
            }
        });
        linearDevelopModel.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                handleDevelopModelClick ();
            }
        });
    }

    /**
     * Clicks on this screen are handled by the listeners set in initData, initAboutInfo and
     * showDeviceInfo, not here.
     */
    @Override
    public void onClick (View view) {
    }

    /**
     * 二维码背景布局
     */
    @Override
    public LinearLayout getTopLayout () {
        // Each TopBarView getter returns a bound field, so it yields null before ButterKnife.bind
        // and after unbind.
        return linearAboutUsCodeBase;
    }

    /**
     * 分享布局
     */
    @Override
    public LinearLayout getMiddleLayout () {
        return linearPersonalAboutUsShare;
    }

    /**
     * 帮助布局
     */
    @Override
    public LinearLayout getBottomLayout () {
        return linearToHelp;
    }

    /**
     * 底部条款布局
     */
    @Override
    public LinearLayout getFooterLayout () {
        return linearToStatement;
    }

    @Override
    protected void onResumeHook () {
    }

    @Override
    protected void onPauseHook () {
    }

    /**
     * Used by the back row; it only closes this screen.
     */
    public void goBack () {
        finish ();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // bind fills the @Bind fields through PersonalAboutUsActivity$$ViewBinder; every listener
        // setup and getter above depends on it having run.
        ButterKnife.bind (this);
        // The result of AppConfig.isAppIdConfigured is not used here; only the call with this
        // activity is made.
        AppConfig.isAppIdConfigured (this);
    }

    @Override
    public ImageView getIconView () {
        return imgAboutUsQRCode;
    }

    @Override
    public Activity getActivity () {
        return PersonalAboutUsActivity.this;
    }

}

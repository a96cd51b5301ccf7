/*
 * Application entry that prepares process-wide services at startup. attachBaseContext installs
 * multidex first. onCreate then sets the static context, sets up the toast helper, makes the i.a
 * calls and sets the video player thumbnail scaling. Last, it configures Tencent statistics
 * according to the debug flag.
 */
package com.obvatec.shoppingguide;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.widget.ImageView;

import com.obvatec.shoppingguide.config.GlobalConfig;
import com.obvatec.shoppingguide.ui.widget.toast.ToastManager;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;
import com.xckj.stat.sdk.b.i;
import com.xckj.video.JCVideoPlayer;

import org.litepal.LitePalApplication;

public final class GuideApplication extends LitePalApplication {

    /**
     * Set in onCreate and null before that, so getAppContext only returns a context once the
     * application object has been created.
     */
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes kept in secondary dex files can load during the
        // rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;

        initConfig();

        //Toast信息提示框
        ToastManager.getInstance().init(sAppContext);

        i.a(this, AppConfig.getAppId(), GlobalConfig.debug, GlobalConfig.debug);    // 初始化统计系统，设置appId
        // 设置上报策略与上报地址
        i.a(i.a_2.UPLOAD_POLICY_WHILE_INITIALIZE, "http://collect.example/batch");

        //视频播放
        JCVideoPlayer.setThumbImageViewScalType(ImageView.ScaleType.FIT_XY);

        initDefaults();
        //移动统计配置
        initStatistics();
    }

    private void initDefaults() {
    }

    private void initConfig() {
    }

    private void initStatistics() {
        // Debug builds turn on verbose statistics and both Java and native crash reporting; other
        // builds only register activity lifecycle callbacks with StatService.
        if (GlobalConfig.debug) {
            //腾讯统计配置
            StatConfig.setDebugEnable(true);
            StatCrashReporter.getStatCrashReporter(this).setJavaCrashHandlerStatus(true);
            StatCrashReporter.getStatCrashReporter(this).setJniNativeCrashStatus(true);
        } else {
            StatService.registerActivityLifecycleCallbacks(this);
        }
    }
}

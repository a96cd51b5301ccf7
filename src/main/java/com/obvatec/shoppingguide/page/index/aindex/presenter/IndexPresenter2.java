/*
 * Runs the home screen: it builds the bottom tab bar and the ViewPager pages, then updates both
 * from a server page config. It also fetches a home popup ad, stores it in a local table and
 * decides when to show it, and shows a list of timed popups using a countdown that calls the popup
 * endpoint again. It checks for app updates, then shows an update dialog or starts a background
 * APK download, reports a user visit, and starts the stat and push SDKs with keys from the server.
 * initView must run before loadHomePageData's result arrives, because updatePageData reuses the
 * adapters and layout manager that initTabs creates. tabs and fragmentInfos are shared by the
 * click and page-change listeners.
 */
package com.obvatec.shoppingguide.page.index.aindex.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.AdPopularizeBiz;
import com.obvatec.shoppingguide.biz.UpdateInfoBiz;
import com.obvatec.shoppingguide.dao.AdPopularizeDao;
import com.obvatec.shoppingguide.biz.api.UpdateInfoDao;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.prefs.PopControllerPrefs;
import com.obvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.obvatec.shoppingguide.model.AdPopularizeListBean;
import com.obvatec.shoppingguide.model.BaiDuInfo;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.Message;
import com.obvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.obvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.obvatec.shoppingguide.model.response.ResponseBaiDu;
import com.obvatec.shoppingguide.model.response.ResponseMessage;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.aindex.IndexView;
import com.obvatec.shoppingguide.page.index.aindex.adapter.IndexFragmentAdapter;
import com.obvatec.shoppingguide.page.index.aindex.adapter.RecIndexIndicatorAdapter;
import com.obvatec.shoppingguide.page.index.aindex.model.IndexPageTab;
import com.obvatec.shoppingguide.page.index.aindex.model.IndexTabItem;
import com.obvatec.shoppingguide.page.index.home.bean.BottomGuidanceDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.GlobalConfigBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.ResponsePageConfig;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.obvatec.shoppingguide.ui.widget.dialog.global.bean.ResponseGlobalDialog;
import com.obvatec.shoppingguide.ui.widget.dialog.global.countdown.CountDownTimer;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneInfo;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.update.AppUpdateProUtil;
import com.obvatec.shoppingguide.util.update.DownloadApkFileUtil;
import com.obvatec.shoppingguide.util.update.DownloadApkService;
import com.obvatec.shoppingguide.util.update.DownloadAppHelper;
import com.obvatec.shoppingguide.util.update.DownloadPaths;
import com.obvatec.shoppingguide.util.update.UpdateDownloadInfo;
import com.pinniuniu.guide.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:首页业务实现类
 */
public class IndexPresenter2 implements IndexPresenter {

    /**
     * Read from the launch intent's "from_type" extra in the constructor, defaulting to 0;
     * handleLaunchIntent branches on it.
     */
    private int fromType;
    /**
     * Filled from "to_type" and "to_url" only when fromType is 1; in that case 1 opens goods
     * detail and 2 opens a web page.
     */
    private int toType;
    private String toUrl;
    //自更新回调
    private AppUpdateProUtil.UpdateCallback updateCallback;
    //版本信息
    private int versionCode;
    private String versionName;
    //广告数据
    private ResponseAdPopularize.AdPopularizeDataBean popularizeData;
    /**
     * Null until loadAdPop gets a status-0 response; showAdPopData and showAdPop dereference it,
     * so they may only run after that assignment.
     */
    private AdPopularizeInfoBean popularizeInfo;
    private List<AdPopularizeListBean> popularizeList = new ArrayList<>();
    /**
     * Rows built from the latest server ad list, carrying over counters from matching stored rows,
     * before they replace the table contents.
     */
    private List<Ad_Popularize_Data> adPopData = new ArrayList<>();
    /**
     * Rows of ad type 90001 read back from the local table; loadAdPop reads it once before the
     * server rows are merged and once after they are saved.
     */
    private List<Ad_Popularize_Data> storedAdData = new ArrayList<>();
    private int adIndex = 0;
    //版本更新数据库存储
    private UpdateInfoDao updateInfoStore = new UpdateInfoBiz();
    //全局弹窗
    CountDownTimer globalTimer;

    private IndexView view;
    private BaseIndexActivity activity;
    private Context appContext;
    /**
     * Persists popup ad rows: show counters, last-shown server times, and replacement of the whole
     * ad-type set.
     */
    private AdPopularizeDao adDao;
    private Intent intent;

    //ViewPager和底部导航条适配器
    private IndexFragmentAdapter pagerAdapter;
    private RecIndexIndicatorAdapter indicatorAdapter;
    /**
     * Its span count always equals the number of tabs, so the tabs share one row equally;
     * updatePageData changes the span when the tab count changes.
     */
    private GridLayoutManager indicatorLayoutManager;

    /**
     * Holds one page entry for each tab whose position is 4, in tab order; a tab's jumpUrl becomes
     * the page's type, and that string is how tabs and pages are matched.
     */
    List<IndexPageTab> fragmentInfos;
    /**
     * The current bottom-bar items; the click listener and updatePageData replace this reference
     * with a new list, so listeners always read the field and never a saved copy.
     */
    List<IndexTabItem> tabs;


    /**
     * The view must already return its activity and a non-null launch intent, because getIntExtra
     * is called on it right away.
     */
    public IndexPresenter2(IndexView acIndexView) {
        this.view = acIndexView;

        adDao = new AdPopularizeBiz();
        activity = acIndexView.getBaseActivity();
        appContext = activity.getApplicationContext();
        intent = acIndexView.getIntentData();
        fromType = intent.getIntExtra("from_type", 0);
    }


    /**
     * 功能描述:处理广告
     *
     * @param : adW
     * @param : adData
     */
    private void showAdPop(int adW, Ad_Popularize_Data adData) {
        // A close_btn value of 1 shows the close control; any other value hides it. Its click
        // hides the popup only while the popup is visible, and records close status 1 in prefs.
        if (popularizeInfo.getClose_btn() == 1) {
            view.getAdCloseLayout().setVisibility(View.VISIBLE);
            view.getAdCloseLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*隐藏过就不再隐藏了*/
                    if (view.getAdBaseLayout().isShown()) {
                        view.getAdBaseLayout().setVisibility(View.GONE);
                        PopControllerPrefs.setIndexPopCloseStatus(1);
                    }
                }
            });
        } else {
            view.getAdCloseLayout().setVisibility(View.GONE);
        }
        // With null data only the close control is set up; no row is updated and the popup is not
        // made visible.
        if (adData != null) {
            long adId = adData.getAd_id();

            int showTime = adData.getShow_time();
            // Where-clause that limits the counter update to this ad's row; the stored show_time
            // is increased by one each time the popup is shown.
            String adIdWhereArgs = "ad_id=" + adId;

            ContentValues contentValues = new ContentValues();
            contentValues.put("show_time", showTime + 1);
            adDao.updateAdPopularize(contentValues, adIdWhereArgs);

            // Scales a width given for a 720-pixel-wide design to this screen. For example, on a
            // 1080-pixel screen a width of 400 gives scale 1.5, then 600 + 0.5 = 600.5, and
            // Math.round gives 601.
            float scale = DisplayUtil.getScreenWidth() / 720f;
            int scaleW = (int) Math.round((double) scale * adW + 0.5);
            RelativeLayout.LayoutParams adPopParams = new RelativeLayout.LayoutParams
                    (
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
            adPopParams.width = scaleW;
            // Only the width is fixed; the height stays WRAP_CONTENT and the image is centred in
            // the popup layout.
            adPopParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.getAdReminderImage().setLayoutParams(adPopParams);
            view.getAdBaseLayout().setVisibility(View.VISIBLE);
            String content = adData.getImg_url();
            ImageLoader.loadImage(appContext, content, view.getAdReminderImage());
            view.getAdBaseLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole popup area is clickable and routes through openContent with the
                    // row's stored content type and content.
                    openContent(adData.getContent_type(), adData.getContent());
                }
            });
        }
    }


    /**
     * Hides the popup before navigating. Type 2 treats content as a goods id, type 1 treats it as
     * a web address and ignores empty ones, and any other type only hides the popup. Note the
     * numbering is the reverse of handleLaunchIntent's to_type codes.
     */
    private void openContent(int type, String content) {
        hideAdPop();
        if (type == 2) {//商品id
            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
            intentGoodsDetailBean.setId(content);
            intentGoodsDetailBean.setFromType(20011);
            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
        } else if (type == 1) {//跳转地址h5
            if (content != null && !content.equals("")) {
                Intent jumpH5 = new Intent(activity, WebViewAdActivity.class);
                jumpH5.putExtra("intent_webview_address", content);
                jumpH5.putExtra("intent_type", 30000);
                activity.startActivity(jumpH5);
            }
        }

    }

    /**
     * 功能描述:版本升级弹窗
     *
     * @param : updateBean
     */
    private void showUpdateDialog(final Update_Info_Bean updateBean) {
        // Replaces the stored update record with this one, so the next checkUpdate compares the
        // server data against the update last shown.
        updateInfoStore.deleteAll();
        updateInfoStore.save(updateBean);
        //保存版本更新弹窗时间
        AppConfigPrefs.setAppCheckUpdateDialogTime(updateBean.getTime());

        UpdateDialog2.Builder builder = new UpdateDialog2.Builder(activity);
        builder.setCanceledOnTouchOutside(false);
        /*更新说明*/
        String updateContent = "最新版本：" + updateBean.getLatest_version_name() +
                "\n" + updateBean.getUpdate_description();

        String updateText = updateContent;
        builder.setMessage(new SpannableString(updateText));
        /*是否下载*/
        boolean isDownloaded = DownloadApkFileUtil.isApkDownloaded(updateBean);
        // The button label depends on whether the APK for this update is already on disk when the
        // dialog is built.
        String closeText = isDownloaded ? "无需流量，立即更新" : "下载更新";
        SpannableString remindText = new SpannableString(closeText);
        builder.setRemind(remindText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                /*判断是否已下载完成*/
                boolean isDownloaded = DownloadApkFileUtil.isApkDownloaded(updateBean);

                //判断是否下载完成，如果完成则跳转安装
                if (isDownloaded) {
                    // Installs from the helper's current download path rather than from a path
                    // built from updateBean.
                    String path = DownloadAppHelper.getCurrentDownloadApkPath();
                    AppUpdateProUtil.installApk(activity, path);
                } else {
                    UpdateDownloadInfo downloadBean = new UpdateDownloadInfo();
                    downloadBean.setApkName(updateBean.getApk_name() + ".apk");
                    downloadBean.setDownloadUrl(updateBean.getApk_download());
                    downloadBean.setMd5(updateBean.getMd5_file());
                    downloadBean.setVersionCode(updateBean.getLatest_version_code());
                    // A download started from the dialog is marked non-forced, unlike the
                    // background download in checkUpdate, which passes true.
                    downloadBean.setForceUpdate(false);

                    downloadApk(updateBean, downloadBean);
                }
            }
        });
        /*是否强制更新*/
        if (updateBean.getIs_force() == 1) {
            builder.setCloseButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setCloseButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        UpdateDialog2 updateDialog2 = builder.create();
        // A forced update also turns off touch-outside cancel on the created dialog, in addition
        // to the builder setting made earlier.
        if (updateBean.getIs_force() == 1) {
            //强制更新，不允许取消
            updateDialog2.setCanceledOnTouchOutside(false);
            updateDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returns true for Back key events whose repeat count is 0, which consumes a
                    // normal Back press so it does not cancel the forced dialog; other keys are
                    // not consumed.
                    return keyCode == KeyEvent.KEYCODE_BACK &&
                            event.getRepeatCount() == 0;
                }
            });
        } else {
            //非强制更新允许取消
            updateDialog2.setCanceledOnTouchOutside(true);
        }

        updateDialog2.show();
    }


    /**
     * 功能描述:判断是否更新（新版本号大于当前版本时：apk已下载或强制更新则弹窗，
     * 非强制更新按弹窗间隔提示；apk未下载且非强制更新则后台下载）
     *
     * @param : localUpdateBean
     * @param : updateBean
     */
    private void checkUpdate(Update_Info_Bean localUpdateBean, Update_Info_Bean updateBean) {
        LogUtil.logDebug("IndexAcPresenter_onGetSuccessPro--getUpdateDialogTime-->" + AppConfigPrefs.getAppCheckUpdateDialogTime());

        // Nothing happens unless the server's version code is above the installed one. Example:
        // installed 10, server 12, APK on disk, not forced, stored record also version 12,
        // is_remember 0: the dialog shows only if isAfterInterval says the cycle has passed since
        // the saved dialog time. With is_remember set to any non-zero value, nothing is shown.
        if (updateBean.getLatest_version_code() > versionCode) {
            //是否下载完成
            boolean isDownloaded = DownloadApkFileUtil.isApkDownloaded(updateBean);
            if (isDownloaded) {
                if (updateBean.getIs_force() == 1) {
                    //强制更新，立即执行
                    showUpdateDialog(updateBean);
                } else {
                    //非强制更新
                    if (localUpdateBean != null) {
                        // A stored record for a different version means this update has not been
                        // offered yet, so the dialog shows with no interval check.
                        if (localUpdateBean.getLatest_version_code() != updateBean.getLatest_version_code()) {
                            showUpdateDialog(updateBean);
                        } else {
                            if (localUpdateBean.getIs_remember() == 0) {
                                // Takes the prefs time of the last dialog, the server time from
                                // this update, and the update's cycle.
                                boolean isAfterInterval = DateOperateUtils.isAfterInterval(
                                        AppConfigPrefs.getAppCheckUpdateDialogTime(),
                                        updateBean.getTime(), updateBean.getCycle());
                                if (isAfterInterval) {
                                    showUpdateDialog(updateBean);
                                }
                            }
                        }
                    } else {
                        showUpdateDialog(updateBean);
                    }
                }
            } else {
                //未下载
                if (updateBean.getIs_force() == 1) {
                    //强制更新，立即执行
                    showUpdateDialog(updateBean);
                } else {
                    //非强制更新，后台下载
                    UpdateDownloadInfo downloadBean = new UpdateDownloadInfo();
                    downloadBean.setApkName(updateBean.getApk_name() + ".apk");
                    downloadBean.setDownloadUrl(updateBean.getApk_download());
                    downloadBean.setMd5(updateBean.getMd5_file());
                    downloadBean.setVersionCode(updateBean.getLatest_version_code());
                    // The background download for a non-forced update passes true as the force
                    // flag.
                    downloadBean.setForceUpdate(true);

                    downloadApk(updateBean, downloadBean);
                }
            }
        }
    }


    /**
     * 功能描述:处理apk下载
     *
     * @param : updateBean
     * @param : downloadBean
     */
    private void downloadApk(Update_Info_Bean updateBean, UpdateDownloadInfo downloadBean) {
        LogUtil.logDebug("IndexAcPresenter_downloadApk--getFileUrl-->" + downloadBean.getDownloadUrl());
        // The service starts only when the network is connected; offline, this call does nothing,
        // and a later check may try again.
        if (com.xckj.stat.sdk.util.NetworkUtils.isConnected(appContext)) {
            Intent downLoadIntent = new Intent(activity, DownloadApkService.class);
            Bundle downLoadBundle = new Bundle();
            // Both beans go to the service as Serializable extras under these two keys, so the
            // service must read the same keys.
            downLoadBundle.putSerializable("download_task_bean", downloadBean);
            downLoadBundle.putSerializable("update_info_bean", updateBean);
            downLoadIntent.putExtras(downLoadBundle);
            activity.startService(downLoadIntent);
        }
    }


    /**
     * 功能描述:加载自定义底部导航条
     *
     * @param : moduleInfoBean
     */
    private void applyBottomBarStyle(HomePageModulesInfoBean moduleInfoBean) {
        // A null module info leaves the bar's current size and background unchanged.
        if (moduleInfoBean != null) {
            // Changes the view's existing layout params object in place, fixing the bar at 50 dp
            // high and full width.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getTabBackground().getLayoutParams();
            int height = DisplayUtil.dpToPx(50.0);
            layoutParams.height = height;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            String bgImageStr = moduleInfoBean.getBg_image();
            String bgColorStr = moduleInfoBean.getBg_color();
            // Background priority: the server image if present, otherwise the server colour,
            // otherwise white.
            if (TextUtils.isEmpty(bgImageStr)) {
                if (TextUtils.isEmpty(bgColorStr)) {
                    view.getTabBackground().setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        // Color.parseColor throws IllegalArgumentException on an unparseable
                        // string; the catch falls back to white, so a bad colour from the server
                        // never breaks the bar.
                        view.getTabBackground().setBackgroundColor(Color.parseColor(bgColorStr));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        view.getTabBackground().setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                com.bumptech.glide.Glide.with(appContext)
                        .load(bgImageStr)
                        .into(new ViewTarget<View, com.bumptech.glide.load.resource.drawable.GlideDrawable>(view.getTabBackground()) {

                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                // Uses the loaded drawable as the view's background, not as image
                                // content, so the bar keeps its fixed size.
                                this.view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }
        }
    }


    /**
     * 功能描述:定时弹窗逻辑处理
     *
     * @param : dataBean
     */
    private void scheduleNextRequest(ResponseGlobalDialog.DataBean dataBean) {
        //设置下次请求时间
        long endTime = dataBean.getStart();
        LogUtil.logDebug("IndexAcPresenter---setNextRequest--endTime-->" + endTime);
        String endTimeStr = dataBean.getStart_format();
        LogUtil.logDebug("IndexAcPresenter---setNextRequest--endTimeStr-->" + endTimeStr);

        long currentTime = TimeUtil.getCurrentTime();
        LogUtil.logDebug("IndexAcPresenter---setNextRequest--currentTime-->" + currentTime);
        // Example: start 1000 and current time 940 give (1000 - 940) * 1000 = 60000 ms until the
        // next request.
        long timeLeft = (endTime - currentTime) * 1000;
        LogUtil.logDebug("IndexAcPresenter---setNextRequest--timeLeft-->" + timeLeft);
        //取消原先倒计时
        if (globalTimer != null) {
            globalTimer.cancel();
            globalTimer = null;
        }
        // If the start time has already passed, no timer is made; the old timer is already
        // cancelled, so nothing remains scheduled.
        if (timeLeft > 0) {
            // Ticks every 10 ms, but onTick only logs; the work happens in onFinish.
            globalTimer = new CountDownTimer(timeLeft, 10) {

                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.logDebug("IndexAcPresenter--setNextRequest-onTick---->" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Requests the popup list again; its response calls showUserPopData, which may
                    // schedule another timer, so the chain continues while entries remain.
                    loadTimingPop();//请求定时弹窗接口
                    LogUtil.logDebug("IndexAcPresenter--setNextRequest-onFinish---->");
                }
            };

            globalTimer.start();
        }
    }


    /**
     * 功能描述:广告数据设置
     *
     * @param : adPopList ArrayList<Ad_Popularize_Data> 处理过的数据库（返回请求及本地数据库更新后）数据
     */
    private void showAdPopData(List<Ad_Popularize_Data> adPopList) {
        // The list must not be empty, because several branches read element 0, and get(0) on an
        // empty list throws IndexOutOfBoundsException.
        int adDataSize = adPopList.size();
        LogUtil.logDebug("IndexAcPresenter-setAdPopData-adPopList-size-->" + adDataSize);

        // close_after 1 shows at most once per 24 hours, 4 shows after pop_interval has passed,
        // and any other value shows every time.
        int showType = popularizeInfo.getClose_after();
        LogUtil.logDebug("IndexAcPresenter---setAdPopData--showType-->" + showType);

        TimeUtil.getCurrentTime();
        long serverTime = popularizeInfo.getServer_time();
        LogUtil.logDebug("IndexAcPresenter-setAdPopData-server_time--->" + serverTime);
        long intervalTime = popularizeInfo.getPop_interval();
        LogUtil.logDebug("IndexAcPresenter---setAdPopData--intervalTime-->" + intervalTime);
        // Every row of this ad type gets the same server_time when it is shown, so the first row's
        // value is the last time any popup of this type was shown.
        long lastShowTime = adPopList.get(0).getServer_time();
        LogUtil.logDebug("IndexAcPresenter---setAdPopData--lastShowTime-->" + lastShowTime);

        //一天时间到重新显示
        if (showType == 1) {
            // Compares the stored last-shown time with the current server time against a 24-hour
            // interval.
            boolean isAfterADayForShow = DateOperateUtils.isAfterInterval(adPopList.get(0).getServer_time(), popularizeInfo.getServer_time(), DateOperateUtils.hoursToMillis(24));
            if (isAfterADayForShow) {//一天时间到重新显示
                //处理广告弹窗
                Ad_Popularize_Data currentAdData = new Ad_Popularize_Data();
                // content_source 1 picks the first row; 2 picks a random row from
                // NumUtil.randomInt with bounds 0 and the list size; any other value also picks
                // the first row.
                if (popularizeInfo.getContent_source() == 1) {//取第一个
                    currentAdData = adPopList.get(0);
                } else if (popularizeInfo.getContent_source() == 2) {//随机数
                    int randomAd = NumUtil.randomInt(0, adPopList.size());
                    currentAdData = adPopList.get(randomAd);
                } else {
                    currentAdData = adPopList.get(0);
                }

                // Stamps the current server time on all rows of this ad type, which starts the
                // next 24-hour window.
                ContentValues adPopDataUpdateValues = new ContentValues();
                adPopDataUpdateValues.put("server_time", popularizeInfo.getServer_time());
                String where = "ad_type=90001";
                adDao.updateAdPopularize(adPopDataUpdateValues, where);
                //广告设置
                showAdPop(popularizeInfo.getImg_width(), currentAdData);
            } else {//一天时间未到，当前不显示
                hideAdPop();
            }
        } else if (showType == 4) {//广告间隔时间判断
            //与上次弹窗时间进行比较
            long diffTime = serverTime - lastShowTime;
            LogUtil.logDebug("IndexAcPresenter---setAdPopData--diffTime-->" + diffTime);
            if (diffTime >= intervalTime) {//间隔时间大于等于，需要弹出
                //处理广告弹窗
                Ad_Popularize_Data currentAdData = new Ad_Popularize_Data();
                if (popularizeInfo.getContent_source() == 1) {//取第一个
                    currentAdData = adPopList.get(0);
                } else if (popularizeInfo.getContent_source() == 2) {//随机数
                    int randomAd = NumUtil.randomInt(0, adPopList.size());
                    currentAdData = adPopList.get(randomAd);
                } else {
                    currentAdData = adPopList.get(0);
                }
                //保存服务器最新时间
                ContentValues adPopDataUpdateValues = new ContentValues();
                adPopDataUpdateValues.put("server_time", serverTime);
                String where = "ad_type=90001";
                adDao.updateAdPopularize(adPopDataUpdateValues, where);
                //广告设置
                showAdPop(popularizeInfo.getImg_width(), currentAdData);
            } else {//不显示
                hideAdPop();
            }
        } else {//始终都显示
            //处理广告弹窗
            Ad_Popularize_Data currentAdData = new Ad_Popularize_Data();
            if (popularizeInfo.getContent_source() == 1) {//取第一个
                currentAdData = adPopList.get(0);
            } else if (popularizeInfo.getContent_source() == 2) {//随机数
                int randomAd = NumUtil.randomInt(0, adPopList.size());
                currentAdData = adPopList.get(randomAd);
            } else {
                currentAdData = adPopList.get(0);
            }
            ContentValues adPopDataUpdateValues = new ContentValues();
            // The always-show branch stores 0. If close_after later becomes 4, the difference
            // equals the full server time, so the next check shows the popup unless the interval
            // is larger still.
            adPopDataUpdateValues.put("server_time", 0);
            String where = "ad_type=90001";
            adDao.updateAdPopularize(adPopDataUpdateValues, where);
            //广告设置
            showAdPop(popularizeInfo.getImg_width(), currentAdData);
        }
    }


    /**
     * 功能描述:处理弹窗显示
     *
     * @param : currentDialog
     */
    private void showUserPop(ResponseGlobalDialog.DataBean currentDialog) {
        // start is used only in the debug log.
        String start = currentDialog.getStart() + "";
        LogUtil.logDebug("IndexAcPresenter---setUserPopShowOrDismiss--start-->" + start);
        /*更改位置参数*/
        float scale = DisplayUtil.getScreenWidth() / 720f;
        int scaledW = (int) Math.round((double) currentDialog.getWidth() * scale + 0.5);
        RelativeLayout.LayoutParams adPopParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adPopParams.width = scaledW;
        adPopParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.getUserDialogContentImage().setLayoutParams(adPopParams);

        String imgUrl = currentDialog.getImage();
        LogUtil.logDebug("IndexAcPresenter---setUserPopShowOrDismiss--imgUrl-->" + imgUrl);

        /*设置背景*/
        com.bumptech.glide.Glide.with(appContext)
                .load(imgUrl)
                .crossFade()
                .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(view.getUserDialogContentImage()) {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        // The popup layout is shown only after its image has loaded, so the user
                        // never sees an empty frame; a failed load hides it.
                        super.onResourceReady(resource, glideAnimation);
                        showCloseButton();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        hideCloseButton();
                    }
                });
        /*设置关闭*/
        view.getUserDialogCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCloseButton();

            }
        });
        /*设置内容点击*/
        view.getUserDialogBaseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCloseButton();

                openDialogTarget(currentDialog);
            }
        });

    }


    /**
     * 功能描述:弹窗之前的逻辑处理
     *
     * @param : userAdPopDataList
     */
    private void showUserPopData(List<ResponseGlobalDialog.DataBean> userAdPopDataList) {
        // Entries are read in list order, and the loop stops at the first entry that is either
        // still in the future or currently active. Example: now 100 with entries [50–80],
        // [90–120], [200–300]: the first has ended and is skipped, the second is shown, and a
        // timer for the third is set to (200 - 100) * 1000 = 100000 ms.
        long currentTime = TimeUtil.getCurrentTime();
        LogUtil.logDebug("IndexAcPresenter--setUserPopData-currentTime--after-->" + currentTime);
        LogUtil.logDebug("IndexAcPresenter---setUserPopData--currentTimeStr-->" + DateOperateUtils.formatDateTime(currentTime * 1000));

        for (int i = 0; i < userAdPopDataList.size(); i++) {
            ResponseGlobalDialog.DataBean currentDialog = userAdPopDataList.get(i);
            long startTime = currentDialog.getStart();
            long endTime = currentDialog.getEnd();
            // A future entry only sets a timer; the popup is shown after that timer's reload finds
            // the entry active.
            if (currentTime < startTime) {
                //设置了最近弹窗的开始时间，需要设置定时器，到时间弹窗时再次进行全局弹窗接口请求
                scheduleNextRequest(currentDialog);
                break;
            } else if (currentTime >= startTime && currentTime <= endTime) {
                //当前时间对应弹窗，进行显示，并在请求下一个弹窗时间
                if (currentDialog != null) {
                    showUserPop(currentDialog);
                } else {
                    hideCloseButton();
                }
                // Sets a timer for the next entry only if there is one; if every entry has ended,
                // the loop shows nothing and sets no timer.
                if (i + 1 < userAdPopDataList.size()) {//设置下一个事件请求
                    scheduleNextRequest(userAdPopDataList.get(i + 1));
                }
                break;
            }
        }
    }


    /**
     * 功能描述:控制弹窗跳转
     *
     * @param : dialogBean
     */
    private void openDialogTarget(ResponseGlobalDialog.DataBean dialogBean) {
        // Turns the popup's title, jump type and jump value into an IntentDataBean and passes it
        // to the same dispatcher the bottom bar uses for tabs outside the pager.
        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setTitle(dialogBean.getTitle());
        int type = dialogBean.getJump_type();
        String url = dialogBean.getJump_value();

        intentDataBean.setType(type);
        intentDataBean.setUrl(url);
        PushIntentDispatcher.dispatch(intentDataBean, activity);
    }


    /**
     * 功能描述:底部导航条初始化
     */
    private void initTabs() {
        // Builds five fixed local tabs. Each has position 4, so each gets a ViewPager page, and
        // only the first starts selected. The jumpUrl strings become page types and link each tab
        // to its page.
        tabs = new ArrayList<>();
        IndexTabItem home = new IndexTabItem();
        home.setTitle("首页");
        home.setSelected(true);
        home.setImageResNormal(R.drawable.home_tab_home_normal);
        home.setImageResSelected(R.drawable.home_tab_home_selected);
        home.setForceDefaultImage(true);
        home.setPosition(4);
        home.setJumpUrl("HomePage");
        tabs.add(home);
        IndexTabItem nineDelivery = new IndexTabItem();
        nineDelivery.setTitle("9.9包邮");
        nineDelivery.setSelected(false);
        nineDelivery.setImageResNormal(R.drawable.home_tab_nine_normal);
        nineDelivery.setImageResSelected(R.drawable.home_tab_nine_selected);
        nineDelivery.setForceDefaultImage(true);
        nineDelivery.setPosition(4);
        nineDelivery.setJumpUrl("Nine");
        tabs.add(nineDelivery);
        IndexTabItem classification = new IndexTabItem();
        classification.setTitle("分类");
        classification.setSelected(false);
        classification.setImageResNormal(R.drawable.home_tab_clasfi_normal);
        classification.setImageResSelected(R.drawable.home_tab_clasfi_selected);
        classification.setForceDefaultImage(true);
        classification.setPosition(4);
        classification.setJumpUrl("CategoryPage");
        tabs.add(classification);
        IndexTabItem collection = new IndexTabItem();
        collection.setTitle("收藏");
        collection.setSelected(false);
        collection.setImageResNormal(R.drawable.home_tab_like_normal);
        collection.setImageResSelected(R.drawable.home_tab_like_selected);
        collection.setForceDefaultImage(true);
        collection.setPosition(4);
        collection.setJumpUrl("Collection");
        tabs.add(collection);
        IndexTabItem my = new IndexTabItem();
        my.setTitle("我的");
        my.setSelected(false);
        my.setImageResNormal(R.drawable.home_tab_profile_normal);
        my.setImageResSelected(R.drawable.home_tab_profile_selected);
        my.setForceDefaultImage(true);
        my.setPosition(4);
        my.setJumpUrl("OwnPage");
        tabs.add(my);

        //配置ViewPager的Item
        fragmentInfos = new ArrayList<>();
        // Only tabs with position 4 get a page; tabs with any other position launch screens
        // through the dispatcher instead.
        for (IndexTabItem item : tabs) {
            if (item.getPosition() == 4) {
                IndexPageTab indexPageTab = new IndexPageTab();
                indexPageTab.setTitle(item.getTitle());
                indexPageTab.setType(item.getJumpUrl());
                fragmentInfos.add(indexPageTab);
            }
        }
        //配置ViewPager适配器
        pagerAdapter = new IndexFragmentAdapter(activity.getSupportFragmentManager(), fragmentInfos);
        view.getViewPager().setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so all pager pages stay alive while the user
        // switches tabs.
        view.getViewPager().setOffscreenPageLimit(tabs.size());
        //配置底部导航条
        int spanCount = tabs.size();
        indicatorLayoutManager = new GridLayoutManager(appContext, spanCount);
        view.getIndicatorView().setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new RecIndexIndicatorAdapter(activity, tabs);
        indicatorAdapter.setAutoSelect(true);
        view.getIndicatorView().setAdapter(indicatorAdapter);

        //底部导航条Item点击监听
        indicatorAdapter.setOnItemClickListener(new RecIndexIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtil.logDebug("IndexAcPresenter---onItemClick--position-->" + position);
                TrackUtil.trackModuleClick(appContext, "首页-底部导航", "" + (position + 1), "", "");
                //底部启动导航处理
                IndexTabItem tab = tabs.get(position);
                int type = tab.getPosition();
                String jumpUrl = tab.getJumpUrl();
                String title = tab.getTitle();
                if (type == 4) {//ViewPager内

                    // Clears selection on the same tab objects, selects the clicked one, and gives
                    // the adapter a new list containing them.
                    List<IndexTabItem> newTabs = new ArrayList<IndexTabItem>();
                    for (int i = 0; i < tabs.size(); i++) {
                        IndexTabItem currentItem = tabs.get(i);
                        currentItem.setSelected(false);
                        if (i == position) {
                            currentItem.setSelected(true);
                        }
                        newTabs.add(currentItem);
                    }
                    //更新选择
                    tabs = newTabs;
                    indicatorAdapter.setItems(newTabs);
                    //ViewPager定位
                    //确定参数
                    int currentUrl = -1;
                    // Finds the page whose type equals the tab's jumpUrl. The loop does not break,
                    // so if two pages share a type the last one wins; -1 means there is no match.
                    for (int j = 0; j < fragmentInfos.size(); j++) {
                        String currentType = fragmentInfos.get(j).getType();
                        if (jumpUrl.equals(currentType)) {
                            currentUrl = j;
                        }
                    }

                    if (currentUrl != -1) {
                        // Switches pages without animation; the page-change listener then runs and
                        // selects the same tab again.
                        view.getViewPager().setCurrentItem(currentUrl, false);
                    }


                } else {//界面内容启动
                    // Tabs outside the pager send their position as the dispatch type and their
                    // jumpUrl as the target.
                    IntentDataBean intentDataBean = new IntentDataBean();
                    intentDataBean.setTitle(title);
                    intentDataBean.setType(type);
                    intentDataBean.setUrl(jumpUrl);

                    PushIntentDispatcher.dispatch(intentDataBean, activity);

                }
            }
        });

        //ViewPager滑动监听
        view.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //底部定位需要更新
                String currentUrl = fragmentInfos.get(position).getType();
                List<IndexTabItem> newTabs = new ArrayList<IndexTabItem>();
                int tabPosition = -1;

                for (int i = 0; i < tabs.size(); i++) {
                    IndexTabItem currentItem = tabs.get(i);
                    currentItem.setSelected(false);
                    String jumpUrl = currentItem.getJumpUrl();
                    if (currentUrl.equals(jumpUrl)) {
                        currentItem.setSelected(true);
                        tabPosition = i;
                    }
                    newTabs.add(currentItem);
                }
                if (tabPosition != -1) {
                    indicatorAdapter.setItems(newTabs);
                }

            }
        });
        // Resets the stored bar version to "0", so loadHomePageData applies the server config
        // unless the server also reports "0".
        AppConfigPrefs.setIndexHomeBottomVersion("0");
        // Called only after the adapters and layout manager exist, because updatePageData reuses
        // them.
        loadHomePageData();
    }


    /**
     * 功能描述:应用下载状态设置
     */
    private void setUpdateStatus() {
        // The installed build is current, so this stores 60004 in the shared static; onUpdate
        // stores 60005 instead.
        DownloadPaths.versionCode = 60004;
    }


    /**
     * 功能描述:隐藏广告弹窗
     */
    private void hideAdPop() {
        view.getAdBaseLayout().setVisibility(View.GONE);
    }


    private void showCloseButton() {
        // Both helpers check the popup layout for null before changing its visibility.
        if (view.getUserDialogBaseLayout() != null) {
            view.getUserDialogBaseLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideCloseButton() {
        if (view.getUserDialogBaseLayout() != null) {
            view.getUserDialogBaseLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述:处理启动页面跳转
     */
    @Override
    public void handleLaunchIntent() {
        // from_type 1 opens the target from the "to_type" and "to_url" extras (1 is a goods id, 2
        // is a web address, and an empty address is skipped); 3 jumps to the first page; any other
        // value does nothing.
        switch (fromType) {
            case 1:
                toType = intent.getIntExtra("to_type", 0);
                toUrl = intent.getStringExtra("to_url");
                //跳转显示
                if (toType == 1) {//商品id
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                    intentGoodsDetailBean.setId(toUrl);
                    intentGoodsDetailBean.setFromType(20011);
                    GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                } else if (toType == 2) {//跳转地址h5
                    if (toUrl != null && !toUrl.equals("")) {
                        Intent jumpH5 = new Intent(activity, WebViewAdActivity.class);
                        jumpH5.putExtra("intent_webview_address", toUrl);
                        jumpH5.putExtra("intent_type", 30000);
                        activity.startActivity(jumpH5);
                    }
                }
                break;
            case 3:
                view.getViewPager().setCurrentItem(0, false);//默认去第一个页面

                break;
            default:
                break;
        }
    }


    /**
     * 功能描述:底部导航条更新（每次更新上次版本号，如果与当次相等则无需更新）
     *
     * @param : globalConfigBean
     * @param : latestVersion
     */
    public void updatePageData(GlobalConfigBean globalConfigBean, String latestVersion) {
        //底部导航条样式先处理
        applyBottomBarStyle(globalConfigBean.getBottom_guidance().getModule_info());
        //列表信息
        List<BottomGuidanceDataBean> newTabList = new ArrayList<>();
        List<BottomGuidanceDataBean> moduleDataBeanList = globalConfigBean.getBottom_guidance().getModule_data();
        List<IndexTabItem> newTabs = new ArrayList<IndexTabItem>();
        if (moduleDataBeanList != null) {
            int count = 0;
            for (BottomGuidanceDataBean currentItem : moduleDataBeanList) {
                // count runs from 0, so the test admits the first five server entries (0 to 4);
                // later entries are skipped.
                if (count <= 4) {
                    IndexTabItem item = new IndexTabItem();
                    //是否选中初始化
                    if (count == 0) {
                        // Only the first entry starts selected; the others keep the bean's
                        // default.
                        item.setSelected(true);
                    }
                    //urlNormal
                    item.setImageUrlNormal(currentItem.getUrl());
                    //urlSelect
                    item.setImageUrlSelected(currentItem.getChosen_img());
                    //颜色
                    item.setTextColorNormal(currentItem.getColor());
                    item.setTextColorSelected(currentItem.getSelected_color());
                    //本地默认图片标记的默认值
                    item.setForceDefaultImage(false);

                    //配置界面跳转处理参数--position jumpUrlValue
                    LogUtil.logDebug("IndexAcPresenter---updatePageData--jumpType-jumpValue--->" + currentItem.getJump_type() + "---" + currentItem.getJump_value());
                    item.setTitle(currentItem.getTitle());
                    // The server jump type becomes the tab position, so a jump type of 4 places
                    // the tab's target in the ViewPager and any other type launches through the
                    // dispatcher.
                    item.setPosition(currentItem.getJump_type());
                    item.setJumpUrl(currentItem.getJump_value());
                    //设置样式
                    item.setNotificationText(currentItem.getSubtitle());
                    item.setNotificationTextColor(currentItem.getSubtitle_color());
                    item.setNotificationBgColor(currentItem.getSubtitle_bg());
                    newTabs.add(item);

                    count++;
                }
            }
        }
        //设置页面布局
        if (newTabs.size() > 0) {
            tabs = newTabs;
            //配置ViewPager的Item
            fragmentInfos = new ArrayList<>();
            for (IndexTabItem item : tabs) {
                if (item.getPosition() == 4) {
                    IndexPageTab indexPageTab = new IndexPageTab();
                    indexPageTab.setTitle(item.getTitle());
                    indexPageTab.setType(item.getJumpUrl());
                    fragmentInfos.add(indexPageTab);
                }
            }
            //配置ViewPager适配器
            pagerAdapter.setTabs(fragmentInfos);
            view.getViewPager().setOffscreenPageLimit(newTabs.size());

            indicatorAdapter.setItems(newTabs);
            //配置网格布局N列数
            int spanCount = newTabs.size();
            indicatorLayoutManager.setSpanCount(spanCount);

        }
        //最后更新
        AppConfigPrefs.setIndexHomeBottomVersion(latestVersion);
    }


    /**
     * 功能描述:用户访问
     */
    @Override
    public void reportUserVisit() {
        /*1.用户访问*/
        String deviceId = PhoneInfo.getInstance().initTelephonyManager(appContext).getDeviceId();
        int versionCodeOk = AppConfig.getAppVersionCode();
        LogUtil.logDebug("IndexAcPresenter_userVisit---versionCode->" + versionCodeOk);
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(versionCodeOk + "")) {
            Map<String, Object> map = new HashMap<>();
            // Fields r, imei and version are URL-encoded one by one, then wrapped into the request
            // body by RequestBodyAssembler.
            map.put("r", RequestBodyAssembler.urlEncode("center/user-visit"));
            map.put("imei", RequestBodyAssembler.urlEncode(deviceId));
            map.put("version", RequestBodyAssembler.urlEncode(versionCodeOk + ""));
            // The request runs on the IO scheduler, and the callbacks run on the Android main
            // thread.
            ApiClient.create("http://mapi.shopguide.example/").getMessageS(RequestBodyAssembler.buildRequestBody(map, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseMessage>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(ResponseMessage responseMessage) {
                            if (responseMessage != null) {
                                // Reads the message of the first data element only for the debug
                                // log; the result changes no state.
                                String userVisitMsg = ((Message) responseMessage.getData().get(0)).getMsg();
                                LogUtil.logDebug("IndexAcPresenter-userVisit-call---getMsg->" + userVisitMsg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.logDebug("IndexAcPresenter-call--HTTP_ERROR-->" + "异常");
                            e.printStackTrace();
                        }
                    });
        }
    }


    /**
     * 功能描述:初始化底部导航条及ViewPager
     */
    @Override
    public void initView() {
        initTabs();
    }


    /**
     * 功能描述:首页底部加载数据
     */
    @Override
    public void loadHomePageData() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Asks the modules route for the config of the page named "global".
        paramsMap.put("r", RequestBodyAssembler.urlEncode("modules/modules"));
        paramsMap.put("page_name", RequestBodyAssembler.urlEncode("global"));
        ApiClient.create("http://mapi.shopguide.example/")
                .getPageConfig(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePageConfig>() {
                    @Override
                    public void call(ResponsePageConfig config) {
                        if (config != null) {
                            //config_version更新
                            LogUtil.logDebug("IndexAcPresenter---getHomePageDataFromServer--getConfig_version-->" + config.getData().getConfig_version());
                            GlobalConfigBean globalConfigBean = config.getData().getGlobal();
                            String latestVersion = AppConfigPrefs.getIndexHomeBottomVersion();
                            String configVersion = config.getData().getConfig_version();

                            // Rebuilds the bar only when the server config version differs from
                            // the stored one; initTabs has just stored "0", so the first response
                            // after startup applies unless the server also sends "0".
                            if (!latestVersion.equals(configVersion)) {
                                updatePageData(globalConfigBean, configVersion);
                            }
                        } else {
                            // A null response or a request error resets the stored version to "0",
                            // so the next load applies the config again.
                            AppConfigPrefs.setIndexHomeBottomVersion("0");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("IndexAcPresenter---getHomePageDataFromServer--HTTP_ERROR-->" + throwable.toString());
                        throwable.printStackTrace();
                        AppConfigPrefs.setIndexHomeBottomVersion("0");
                    }
                });
    }


    /**
     * 功能描述:首页弹窗广告加载
     */
    @Override
    public void loadAdPop() {
        Map<String, Object> adPopParams = new HashMap<>();
        adPopParams.put("r",
                RequestBodyAssembler.urlEncode("recommend/pop"
                ));
        ApiClient.create("http://mapi.shopguide.example/")
                .getAdPopularize(RequestBodyAssembler.buildRequestBody(adPopParams, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseAdPopularize>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseAdPopularize msg) {
                        if (msg != null) {
                            // Only status 0 goes on to process ads; any other status, or a null
                            // response, hides the popup.
                            if (msg.getStatus() == 0) {
                                popularizeData = msg.getData();
                                //广告内容其他数据提取
                                popularizeInfo = popularizeData.getInfo();
                                //广告列表数据
                                popularizeList = popularizeData.getList();
                                //更新时间
                                TimeUtil.setServerTime(popularizeInfo.getServer_time());
                                //1.从数据库取出数据
                                storedAdData = adDao.findByAdType(90001, "show_time");

                                //2.判断返回有无数据
                                if (popularizeInfo.getEmptyList() == 0) {//有内容，就需要存储
                                    //3.有数据，则更新数据并进行记录保存
                                    adPopData = new ArrayList<>();
                                    for (AdPopularizeListBean listData : popularizeList) {
                                        Ad_Popularize_Data dbData = new Ad_Popularize_Data();
                                        dbData.setAd_id(listData.getAd_id());
                                        dbData.setTitle(listData.getTitle());
                                        dbData.setImg_url(listData.getImg_url());
                                        dbData.setContent_type(listData.getContent_type());
                                        dbData.setContent(listData.getContent());
                                        dbData.setImg_height(listData.getImg_height());
                                        dbData.setImg_width(listData.getImg_width());
                                        dbData.setOpen_type(listData.getOpen_type());
                                        dbData.setAd_type(90001);

                                        // Matching is by ad_id. A returning ad keeps its counter
                                        // and its last-shown time, and a new ad keeps the bean's
                                        // defaults.
                                        for (Ad_Popularize_Data reserveData : storedAdData) {
                                            if (reserveData.getAd_id() == listData.getAd_id()) {
                                                dbData.setShow_time(reserveData.getShow_time());
                                                dbData.setServer_time(reserveData.getServer_time());
                                            }
                                        }

                                        adPopData.add(dbData);
                                    }

                                    // Delete-then-save replaces the whole set for this ad type, so
                                    // ads the server no longer returns are removed from the table.
                                    adDao.deleteByAdType(90001);
                                    adDao.saveAll(adPopData);

                                    // Read back from the table so showAdPopData sees the saved
                                    // rows in the order adDao returns them.
                                    storedAdData = adDao.findByAdType(90001, "show_time");

                                    //4.对最新的数据进行处理
                                    showAdPopData(storedAdData);
                                }

                            } else {
                                hideAdPop();
                            }
                        } else {
                            hideAdPop();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.logDebug("IndexAcPresenter_setAdPop_call--HTTP_ERROR-->" + "异常");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 功能描述:首页里的弹窗请求
     */
    @Override
    public void loadTimingPop() {
        Map<String, Object> adPopParams = new HashMap<>();
        adPopParams.put("r",
                RequestBodyAssembler.urlEncode("recommend/timing-pop"
                ));
        ApiClient.create("http://mapi.shopguide.example/")
                .getGlobalDialog(RequestBodyAssembler.buildRequestBody(adPopParams, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGlobalDialog>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseGlobalDialog msg) {
                        if (msg != null) {
                            // The server clock is recorded first. A null or empty list then leaves
                            // the current popup and any pending timer unchanged.
                            TimeUtil.setServerTime(msg.getServer_time());
                            List<ResponseGlobalDialog.DataBean> listData = msg.getData();
                            if (listData != null) {
                                int dialogListSize = listData.size();
                                LogUtil.logDebug("IndexAcPresenter--setUserAdPop-onNext--dialogListSize-->" + dialogListSize);
                                if (dialogListSize > 0) {
                                    showUserPopData(listData);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the popup layout is hidden, and no new timer is set.
                        LogUtil.logError("IndexAcPresenter--setUserAdPop-onError---->" + e.toString());
                        //出现异常情况
                        hideCloseButton();
                    }
                });
    }

    /**
     * 功能描述:新版本检测
     */
    @Override
    public void checkAppUpdate() {
        /*信息初始化并进行更新检测*/
        versionCode = AppConfig.getAppVersionCode();
        // versionCode and versionName are set before the check starts, because checkUpdate
        // compares against versionCode when the callback runs.
        versionName = AppConfig.getAppVersionName();
        updateCallback = new AppUpdateProUtil.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                setUpdateStatus();
            }

            @Override
            public void onUpdate(ResponseAppUpdate updateData) {
                // A newer version marks the update status in prefs, sets the shared download
                // version value, and loads the first stored update record, if there is one, for
                // comparison.
                AppConfigPrefs.setAppCheckUpdateStatus(1);
                DownloadPaths.versionCode = 60005;
                Update_Info_Bean currentUpdateBean = updateData.getData();
                List<Update_Info_Bean> sourceUpdateBeen = updateInfoStore.findAll("id=id", "id");
                Update_Info_Bean localUpdateBean = null;
                if (sourceUpdateBeen.size() > 0) {
                    localUpdateBean = sourceUpdateBeen.get(0);
                }

                checkUpdate(localUpdateBean, currentUpdateBean);
            }
        };

        // The installed version, the callback and 60002 go to AppUpdateProUtil, which calls
        // onNoUpdate or onUpdate.
        AppUpdateProUtil.checkUpdate(activity, versionCode, versionName, updateCallback, 60002);
    }

    @Override
    public void initBaiduSdk() {
        Map<String, Object> adPopParams = new HashMap<>();
        adPopParams.put("r",
                RequestBodyAssembler.urlEncode("home/baidu-appkey"
                ));
        ApiClient.create("http://mapi.shopguide.example/")
                .getBaiDu(RequestBodyAssembler.buildRequestBody(adPopParams, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBaiDu>() {
                    @Override
                    public void call(ResponseBaiDu baiDu) {
                        // The stat service starts with counter_appkey and the push service with
                        // appkey, only when both the response and its data are non-null; errors
                        // are logged and neither service is started.
                        if (baiDu != null) {
                            BaiDuInfo info = baiDu.getData();
                            if (info != null) {
                                /*统计服务*/
                                String statKey = info.getCounter_appkey();
                                LogUtil.logDebug("IndexAcPresenter_initBaidu_call-statKey--->" + statKey);
                                StatService.setAppKey(statKey);
                                StatService.start(appContext);
                                //百度推送服务
                                String pushKey = info.getAppkey();
                                LogUtil.logDebug("IndexAcPresenter_initBaidu_call-pushKey--->" + pushKey);
                                PushManager.startWork(appContext, 0, pushKey);
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("IndexAcPresenter_initBaidu_call--HTTP_ERROR-->" + "异常");
                        throwable.printStackTrace();
                    }
                });
    }
}

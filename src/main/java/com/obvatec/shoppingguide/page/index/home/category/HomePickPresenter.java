/*
 * Runs the home "pick" page: shows cached modules and goods at once, refreshes them from the
 * server, pages in more recommended goods as the user scrolls, and decides whether to offer an app
 * update. refreshData is the entry point. It may start an update check, fetches app config flags,
 * restores the file- and database-backed caches into a RecHomePickAdapter on first use, and then
 * requests fresh modules and the first goods page. Fresh modules overwrite the file cache and the
 * first goods page replaces the database rows, so the next cold start shows them. Once the first
 * page arrives, a scroll listener triggers loadMoreGoods at the list bottom. The adapter's span
 * count acts as the loading-state flag shared by that listener and loadMoreGoods.
 */
package com.obvatec.shoppingguide.page.index.home.category;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.obvatec.shoppingguide.biz.UpdateInfoBiz;
import com.obvatec.shoppingguide.biz.api.UpdateInfoDao;
import com.obvatec.shoppingguide.dao2.TodayNewsGoodsListDaoImpl;
import com.obvatec.shoppingguide.dao2.api.TodayNewsGoodsListDao;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.db.Today_Goods_News;
import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.obvatec.shoppingguide.model.response.ResponseCommonData;
import com.obvatec.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.home.RecyclerPageViews;
import com.obvatec.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.page.index.home.bean.ResponseHomePickGoods;
import com.obvatec.shoppingguide.page.index.home.bean.ResponsePageConfig;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.obvatec.shoppingguide.ui.widget.toast.ArrivalToast;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.FileStore;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.update.AppUpdateProUtil;
import com.obvatec.shoppingguide.util.update.DownloadApkFileUtil;
import com.obvatec.shoppingguide.util.update.DownloadAppHelper;
import com.obvatec.shoppingguide.util.update.DownloadApkService;
import com.obvatec.shoppingguide.util.update.DownloadPaths;
import com.obvatec.shoppingguide.util.update.UpdateDownloadInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xckj.stat.sdk.util.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the paging cursor, caches and adapter for one RecyclerPageViews; network results are
 * observed on the Android main thread, so callbacks update these fields there.
 */
public class HomePickPresenter implements CategoryView {
    private RecyclerPageViews view;
    private Activity activity;
    private Context context;
    /**
     * Next page number to request: requestRecommendGoods resets it to 1 and sets 2 after success,
     * and loadMoreGoods increments it only after a non-empty page.
     */
    private int page = 1;
    /**
     * Token taken from every successful recommend response and sent back as cac_id by
     * loadMoreGoods; it stays empty until the first page succeeds, and the first-page request
     * never sends it.
     */
    private String cacId = "";
    private String newCount;//新增数量
    private List<Today_Goods_News> cachedGoods = new ArrayList<>();//缓存商品的List
    private RecHomePickAdapter adapter;//首页精选商品列表适配器
    private String cacheKey = "";
    private List<HomePageModulesListBean> modules = new ArrayList<>();//模块数据
    private List<NormGoodsBean> goodsList = new ArrayList<>();//商品数据列表
    private String saving;//总优惠金额
    public boolean loading = false;
    /**
     * Installed version code, filled by initUpdate; it stays 0 until then, and checkAppUpdate
     * compares the server's latest code against it.
     */
    private int currentVersionCode;
    private String versionName;
    private AppUpdateProUtil.UpdateCallback updateCallback;
    private UpdateInfoDao updateInfoDao = new UpdateInfoBiz();//更新数据DAO层
    private TodayNewsGoodsListDao todayGoodsDao = new TodayNewsGoodsListDaoImpl();//今日上新商品DAO层
    /**
     * String form of the server's total count, set by both goods requests; loadMoreGoods parses it
     * back to an int when a page comes back empty.
     */
    private String total;//总记录数
    /**
     * Last visible adapter position, rewritten on every scroll event and on every idle state; it
     * counts module rows as well as goods.
     */
    private int loadedCount;//最后可见子项的位置
    /**
     * Kept so setupScrollListener can remove the previous listener; without that, each successful
     * refresh would stack another listener and fire duplicate load-more requests.
     */
    private RecyclerView.OnScrollListener scrollListener;//列表滚动监听

    public HomePickPresenter(RecyclerPageViews view) {
        this.view = view;
        this.activity = view.getActivity();
        // The application context outlives the activity and is used only for the network check in
        // downloadApk.
        this.context = view.getActivity().getApplicationContext();
        // The file cache key is per app name; restoreHomeModules reads and requestHomeModules
        // writes this same key.
        cacheKey = AppConfig.getAppName() + "_home_modules_config";
    }

    //辅助方法 添加领券直播模块数据
    private List<HomePageModulesListBean> addBroadcastModule(List<HomePageModulesListBean> mData) {
        // Appends one synthetic broadcast module to the end of the given list, mutating and
        // returning that same list. Callers cache the server list first and append afterwards, so
        // the cached JSON never holds this entry and restoring adds it exactly once.
        HomePageModulesListBean bean = new HomePageModulesListBean();
        bean.setModule_type("broadcast");
        HomePageModulesInfoBean broadcast = new HomePageModulesInfoBean();
        broadcast.setTitle("领券直播");
        broadcast.setTitle_visible(1);
        broadcast.setMargin_bottom(0);
        broadcast.setMargin_top(0);
        bean.setModule_info(broadcast);
        mData.add(bean);//添加广播模块
        return mData;
    }


    //展示更新Dialog
    private void showUpdateDialog(final Update_Info_Bean updateInfoBean) {
        // Clearing first keeps at most one stored update record; onUpdate relies on this when it
        // reads row 0 as the previous record on the next check.
        updateInfoDao.deleteAll();
        updateInfoDao.save(updateInfoBean);//记录本次更新配置数据
        //记录此时的系统更新弹窗时间
        AppConfigPrefs.setAppCheckUpdateDialogTime((long) updateInfoBean.getTime());
        UpdateDialog2.Builder builder = new UpdateDialog2.Builder(activity);
        builder.setCanceledOnTouchOutside(false);
        // The message shows the latest version name and the server's description on separate
        // lines.
        builder.setMessage(new SpannableString("最新版本：" + updateInfoBean.getLatest_version_name() + "\n" + updateInfoBean.getUpdate_description()));
        String s = "下载更新";
        // The label reflects whether the APK file exists when the dialog opens. The click handler
        // checks again at tap time, so the action matches the file state at that moment.
        if (DownloadApkFileUtil.isApkDownloaded(updateInfoBean)) {
            s = "无需流量，立即更新";
        }
        builder.setRemind(new SpannableString(s), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (DownloadApkFileUtil.isApkDownloaded(updateInfoBean)) {
                    //已经下载过了 直接安装apk文件
                    String apkPath = DownloadAppHelper.getCurrentDownloadApkPath();
                    // Installs from DownloadAppHelper's current download path, not a path built
                    // from updateInfoBean.
                    AppUpdateProUtil.installApk(activity, apkPath);
                } else {
                    //未下载 触发下载apk操作
                    UpdateDownloadInfo bean = new UpdateDownloadInfo();
                    bean.setApkName(updateInfoBean.getApk_name() + ".apk");
                    bean.setDownloadUrl(updateInfoBean.getApk_download());
                    bean.setMd5(updateInfoBean.getMd5_file());
                    bean.setVersionCode(updateInfoBean.getLatest_version_code());
                    // A download started from this dialog passes forceUpdate false, while the
                    // silent download in checkAppUpdate passes true, so this flag does not follow
                    // is_force.
                    bean.setForceUpdate(false);
                    downloadApk(bean);
                }
            }
        });
        int is_force = updateInfoBean.getIs_force();
        // is_force equal to 1 hides the close button; both close listeners only dismiss the
        // dialog.
        if (is_force == 1) {//强制更新
            //隐藏关闭按钮
            builder.setCloseButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {//不强制更新
            //显示关闭按钮
            builder.setCloseButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//关闭
                }
            });
        }
        final UpdateDialog2 updateDialog = builder.create();
        if (updateInfoBean.getIs_force() == 1) {//强制更新
            updateDialog.setCanceledOnTouchOutside(false);
            // For forced updates the first back press is consumed (returning true) and touches
            // outside are ignored; other keys and repeated back events return false and pass
            // through.
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0;
                }
            });
        } else {//不强制更新
            updateDialog.setCanceledOnTouchOutside(true);
        }
        updateDialog.show();
    }

    //检查是否弹出更新弹窗
    private void checkAppUpdate(Update_Info_Bean dbUpdateInfo, Update_Info_Bean updateInfoBean) {
        LogUtil.logDebug("TodayNewsArrivalFgPresenter_onGetSuccessPro-getUpdateDialogTime--->" + AppConfigPrefs.getAppCheckUpdateDialogTime());
        // Nothing happens unless the server's latest code is above the installed one. If the APK
        // is not downloaded, a forced update shows the dialog, while an optional one downloads
        // silently with no dialog. If the APK is downloaded, a forced update always shows the
        // dialog. An optional one shows it when there is no stored record, when the stored record
        // names another version, or when the same version is not remembered and the interval has
        // passed. Example: stored code 12, server code 12, is_remember 1, so no dialog.
        if (updateInfoBean.getLatest_version_code() > currentVersionCode) {//发现新版本
            if (!DownloadApkFileUtil.isApkDownloaded(updateInfoBean)) {//未下载过
                //apk未下载 且为强制更新 直接弹窗提醒
                if (updateInfoBean.getIs_force() == 1) {//强制更新
                    showUpdateDialog(updateInfoBean);
                } else {//不强制更新
                    UpdateDownloadInfo bean = new UpdateDownloadInfo();
                    bean.setApkName(updateInfoBean.getApk_name() + ".apk");
                    bean.setDownloadUrl(updateInfoBean.getApk_download());
                    bean.setMd5(updateInfoBean.getMd5_file());
                    bean.setVersionCode(updateInfoBean.getLatest_version_code());
                    bean.setForceUpdate(true);
                    downloadApk(bean);//静默下载apk
                }
            } else {//已下载 弹窗提醒
                if (updateInfoBean.getIs_force() == 1) {//强制更新
                    showUpdateDialog(updateInfoBean);
                } else {//不强制更新
                    if (dbUpdateInfo == null) {//本地无更新信息记录
                        showUpdateDialog(updateInfoBean);
                    } else {//存在本地更新信息记录
                        if (dbUpdateInfo.getLatest_version_code() != updateInfoBean.getLatest_version_code()) {//当前服务器返回更新信息版本号与本地存储的不一致
                            //弹窗
                            showUpdateDialog(updateInfoBean);
                        } else {//版本号一致  数据库查询是否记住更新提醒
                            if (dbUpdateInfo.getIs_remember() == 0) {//未记住更新提醒
                                //判断更新弹窗展示是否满足更新弹窗循环展示的条件
                                boolean isAfterInterval = DateOperateUtils.isAfterInterval(AppConfigPrefs.getAppCheckUpdateDialogTime(), updateInfoBean.getTime(), updateInfoBean.getCycle());
                                if (isAfterInterval) {
                                    //满足循环弹窗提醒的条件，弹出提醒
                                    showUpdateDialog(updateInfoBean);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //触发下载apk操作
    private void downloadApk(UpdateDownloadInfo updateDownloadInfo) {
        LogUtil.logDebug("TodayNewsArrivalFgPresenter_downloadApk--getFileUrl-->" + updateDownloadInfo.getDownloadUrl());//获取文件下载地址
        // With no connection this does nothing, with no retry or queueing. Otherwise the info goes
        // to DownloadApkService as a Serializable extra under "download_task_bean", which the
        // service must read with the same key.
        boolean isConnected = NetworkUtils.isConnected(context);//判断网络状况 非网络链接则直接忽略操作
        if (isConnected) {
            //启动service服务 进行apk下载
            Intent service = new Intent(activity, DownloadApkService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("download_task_bean", updateDownloadInfo);
            service.putExtras(bundle);
            activity.startService(service);
        }
    }

    //配置下拉刷新状态
    private void setRefreshing2(boolean flag) {
        // The swipe layout can be missing, in which case both swipe helpers silently do nothing.
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshing(flag);
        }
    }

    //配置下拉刷新是否可用
    private void setRefreshEnabled2(boolean flag) {
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshEnabled(flag);
        }
    }

    //缓存全网搜索
    private void saveWholeNetSearch(int wholeNetSearch) {
        AppConfigPrefs.setAppWholeSearch(wholeNetSearch);
    }

    //缓存古老的更新
    private void saveAncientUpdate(int open_ancient_update) {
        AppConfigPrefs.setUpdateType(open_ancient_update);
    }

    /*****
     * ***************************************    一系列界面操作逻辑的方法实现      **************************************************
     ******/

    //初始化更新信息
    private void initUpdate() {
        // DownloadPaths.versionCode is a static gate. refreshData calls this only while it equals
        // 60004. onUpdate sets 60005, so later refreshes skip the check, and onNoUpdate resets it
        // to 60004, so the next refresh checks again.
        currentVersionCode = AppConfig.getAppVersionCode();
        versionName = AppConfig.getAppVersionName();
        // The callback runs when AppUpdateProUtil.checkUpdate reports its result. Both branches
        // change the static gate, and only onUpdate records the check status.
        updateCallback = new AppUpdateProUtil.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                //重置更新状态
                resetUpdateState();
            }

            @Override
            public void onUpdate(ResponseAppUpdate updateBean) {
                //记录已触发更新
                AppConfigPrefs.setAppCheckUpdateStatus(1);
                DownloadPaths.versionCode = 60005;
                // The server's update payload is compared against the locally stored record from
                // the last time a dialog was shown.
                Update_Info_Bean updateInfoBean = updateBean.getData();
                //数据库查询更新弹窗记录
                String where = "id=id";
                String order = "id";
                // At most one row exists because showUpdateDialog deletes all rows before saving,
                // so row 0 is the previous record; an empty result means no dialog has been
                // recorded yet.
                List<Update_Info_Bean> updateInfoBeanList = updateInfoDao.findAll(where, order);
                //查询当前数据库有无记录，若有记录则获取记录
                Update_Info_Bean dbUpdateInfo = null;
                if (updateInfoBeanList.size() > 0) {
                    dbUpdateInfo = updateInfoBeanList.get(0);
                }
                checkAppUpdate(dbUpdateInfo, updateInfoBean);
            }
        };
        AppUpdateProUtil.checkUpdate(activity, currentVersionCode, versionName, updateCallback, 60002);
    }

    //重置更新状态
    private void resetUpdateState() {
        DownloadPaths.versionCode = 60004;
    }

    //App初始化配置
    private void requestAppConfig() {
        // Runs on every refresh. On status 0 it stores the two flags and leaves the spinner to the
        // module request. A non-zero status, a null response or an error only stops the spinner.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/index-init"));
        ApiClient.create("https://api.guide.example/")
                .getCommonData(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCommonData>() {
                    @Override
                    public void call(ResponseCommonData data) {
                        if (data != null) {
                            if (data.getStatus() == 0) {
                                //请求成功
                                //缓存全网搜索
                                saveWholeNetSearch(data.getData().getWhole_net_search());
                                saveAncientUpdate(data.getData().getOpen_ancient_update());
                            } else {
                                //请求失败
                                //关闭刷新
                                stopRefreshing();
                            }
                        } else {
                            //请求失败
                            //关闭刷新
                            stopRefreshing();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("HomePickFgPresenter--getAppConfigData--call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        //关闭刷新
                        stopRefreshing();
                    }
                });
    }

    //初始化适配器
    private void initAdapter() {
        // Builds an empty adapter as the fallback when no usable cache exists. It resets both list
        // fields, so any earlier contents are dropped.
        modules = new ArrayList<>();
        goodsList = new ArrayList<>();
        // saving may still be null here on a cold start; requestRecommendGoods later passes the
        // real value through setGoods.
        adapter = new RecHomePickAdapter(view.getActivity(), this, modules, goodsList, saving);
        adapter.setOnItemClickListener(new RecHomePickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The clicked position is passed straight to adapter.getItem, so the adapter maps
                // list positions to goods. Each click sends id, image, title, price, coupon value
                // and sales count, tagged with from-type 20011.
                IntentGoodsDetailBean data = new IntentGoodsDetailBean();
                data.setId(adapter.getItem(position).getId());
                data.setImage(adapter.getItem(position).getImage());
                data.setFromType(20011);
                data.setGoodsName(adapter.getItem(position).getTitle());
                data.setPrice(adapter.getItem(position).getPrice());
                data.setCoupon_value(adapter.getItem(position).getCoupon_value());
                data.setSell_num(adapter.getItem(position).getSell_num());
                GoodsDetailLauncher.open(activity, data);
            }
        });
        // Binding the adapter here lets later network callbacks call setModules, setGoods and
        // appendGoods on the shown list.
        view.getRecyclerView().setAdapter(adapter);
    }

    //请求首页模块数据
    private void requestHomeModules() {
        // Marks the module request as started.
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("modules/modules"));
        params.put("page_name", RequestBodyAssembler.urlEncode("home_page"));
        ApiClient.create("https://api.guide.example/")
                .getPageConfig(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePageConfig>() {
                    @Override
                    public void call(ResponsePageConfig responseHomeModules) {
                        // Both branches stop the spinner. Only a non-null response changes the
                        // cache and the adapter; a failure leaves the previously shown modules in
                        // place.
                        if (responseHomeModules != null) {
                            //关闭刷新
                            setRefreshing2(false);
                            LogUtil.logDebug("TodayNewsArrivalFgPresenter--getHomePageDataFromServer--getConfig_version-->" + responseHomeModules.getData().getConfig_version());
                            //先缓存模块数据 再更新适配器数据
                            List<HomePageModulesListBean> modulesListBeanList = responseHomeModules.getData().getConfig_list();
                            Gson gson = new Gson();
                            String homeModulesStr = gson.toJson(modulesListBeanList);
                            LogUtil.logDebug("TodayNewsArrivalFgPresenter--getHomeModulesDataFromServer-homeModulesStr->" + homeModulesStr);
                            // The server list is written before the broadcast entry is appended,
                            // which keeps the cached copy free of that entry.
                            FileStore.writeString(homeModulesStr, cacheKey, false);
                            // modules now includes the broadcast entry, and scrollToPosition
                            // subtracts modules.size(), so that entry counts as a module row.
                            modules = addBroadcastModule(modulesListBeanList);
                            adapter.setModules(modules);
                        } else {
                            //关闭刷新
                            setRefreshing2(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("TodayNewsArrivalFgPresenter_getHomePageDataFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        //关闭刷新
                        setRefreshing2(false);
                    }
                });
    }

    //请求推荐商品数据
    private void requestRecommendGoods() {
        // A refresh always restarts paging at 1 and sends no cac_id; the previous cacId is
        // replaced when this response arrives.
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/recommend"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("size", RequestBodyAssembler.urlEncode("20"));
        ApiClient.create("https://api.guide.example/")
                .getHomePickGoods(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomePickGoods>() {
                    @Override
                    public void call(ResponseHomePickGoods responseHomePickGoods) {
                        if (responseHomePickGoods != null) {
                            if (responseHomePickGoods.getStatus() == 0) {
                                goodsList = responseHomePickGoods.getData().getList();//获取推荐商品列表
                                total = responseHomePickGoods.getTotal() + "";//获取推荐商品总数量
                                saving = responseHomePickGoods.getData().getSaving() + "";//获取总优惠金额
                                // The next request, from loadMoreGoods, asks for page 2.
                                page = 2;//下一次加载的页号
                                cacId = responseHomePickGoods.getCac_id();//赋值cac_id
                                adapter.setGoods(goodsList, saving);//配置Adapter
                                // The scroll listener is installed only after a successful first
                                // page, so load-more cannot fire before page and cacId are valid.
                                setupScrollListener();//开启RecyclerView滚动监听
                                // The new-content bubble is requested at most once per interval of
                                // 1 since the last stored time. requestTodayTotalUpdate updates
                                // that time only on success, so after a failed request the next
                                // refresh tries again.
                                boolean showAtNextDay = DateOperateUtils.isAfterInterval(AppConfigPrefs.getLastTime(), TimeUtil.getCurrentTime(), 1);
                                if (showAtNextDay) {//获取新内容总数量 弹出提醒气泡
                                    requestTodayTotalUpdate();
                                }
                                //缓存商品数据
                                todayGoodsDao.deleteAll();
                                cachedGoods = new ArrayList<>();
                                for (NormGoodsBean bean : goodsList) {
                                    Today_Goods_News tgn = new Today_Goods_News();
                                    tgn.setCoupon_id(bean.getCoupon_id());
                                    tgn.setImage(bean.getImage());
                                    tgn.setCoupon_value(bean.getCoupon_value());
                                    tgn.setGoods_id(bean.getGoods_id());
                                    tgn.setG_id(bean.getId());
                                    tgn.setStart_time(bean.getStart_time());
                                    tgn.setIs_new(bean.getIs_new());
                                    tgn.setPrice(bean.getPrice());
                                    tgn.setOriginal_price(bean.getOriginal_price());
                                    tgn.setPrice_tag(bean.getPrice_tag());
                                    tgn.setCoupon_id(bean.getCoupon_id());
                                    tgn.setGoods_tag_icon(bean.getGoods_tag_icon());
                                    tgn.setSell_num(bean.getSell_num());
                                    tgn.setTitle(bean.getTitle());
                                    tgn.setIs_video(bean.getIs_video());
                                    cachedGoods.add(tgn);
                                }
                                //把缓存数据插入数据库
                                todayGoodsDao.insertAll(cachedGoods);
                            } else {
                                //关闭刷新
                                stopRefreshing();
                            }
                        } else {
                            stopRefreshing();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        stopRefreshing();
                        LogUtil.logDebug("TodayNewsArrivalFgPresenter_getGoodsListDataFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    //加载更多的商品数据
    private void loadMoreGoods() {
        // Requests the current page with the last cacId. The response's list size, not its status,
        // decides the outcome.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("r", RequestBodyAssembler.urlEncode("home/recommend"));
        params1.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params1.put("size", RequestBodyAssembler.urlEncode("20"));
        params1.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
        ApiClient.create("https://api.guide.example/")
                .getHomePickGoods(RequestBodyAssembler.buildRequestBody(params1, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomePickGoods>() {
                    @Override
                    public void call(ResponseHomePickGoods responseHomeGoods) {
                        if (responseHomeGoods != null) {
                            // A non-empty page is appended, advances page and cacId, and sets span
                            // count 3, which lets the next bottom-of-list idle load again.
                            if (responseHomeGoods.getData().getList().size() > 0) {
                                total = responseHomeGoods.getTotal() + "";//获取推荐商品总数量
                                saving = responseHomeGoods.getData().getSaving() + "";//获取总优惠金额
                                goodsList = responseHomeGoods.getData().getList();
                                adapter.appendGoods(goodsList, saving);
                                page++;//页数自增1
                                cacId = responseHomeGoods.getCac_id();//赋值cac_id
                                adapter.setSpanCount(3);
                            } else {
                                // An empty page compares the last visible position with total.
                                // Example: total "100" and position 45 give 11, so loading is
                                // retried at the bottom. Position 120 gives 2, which blocks
                                // further loads.
                                loadedCount = view.getGridManager().findLastVisibleItemPosition();
                                if (loadedCount < Integer.parseInt(total)) {
                                    adapter.setSpanCount(11);
                                } else {
                                    adapter.setSpanCount(2);
                                }
                            }
                        } else {
                            //数据加载异常
                            stopRefreshing();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("TodayNewsArrivalFgPresenter_loadMoreGoodsListData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        stopRefreshing();
                        // After an error the span count is 4. It is neither 0 nor 2, so reaching
                        // the bottom again retries the same page with the same cacId.
                        adapter.setSpanCount(4);
                    }
                });
    }

    //请求今日新内容总数
    private void requestTodayTotalUpdate() {
        // On a response with data, it shows the new-item count in a toast for 3000 ms, then stores
        // the server's time as the new last time for the once-per-interval check. Failures only
        // log.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/today-new"));
        ApiClient.create("https://api.guide.example/")
                .getTodayTotalUpdate(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayTotalUpdateData>() {
                    @Override
                    public void call(ResponseTodayTotalUpdateData responseTodayTotalUpdate) {
                        if (responseTodayTotalUpdate != null && responseTodayTotalUpdate.getData() != null) {
                            newCount = responseTodayTotalUpdate.getData().getTotal() + "";
                            ArrivalToast.makeArrivalToast(activity.getApplicationContext(), newCount, 3000).show();
                            AppConfigPrefs.setLastTime(responseTodayTotalUpdate.getServer_time());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("TodayNewsArrivalFgPresenter_getTotalUpdateData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /*****以下为公用方法实现******/

    //关闭刷新
    public void stopRefreshing() {
        // Public entry that other callers use to turn the spinner off.
        setRefreshing2(false);
    }

    //处理列表滚动状态变化
    public void reportScrollState(int newState) {
        // Forwards each scroll state change to ExposureReporter together with the filter and back
        // layouts, which it can show or hide.
        ExposureReporter.onScrollStateChanged(newState,
                view.getFilterLayout(),
                view.getBackLayout()
        );
    }

    //刷新数据
    @Override
    public void refreshData() {
        // The update check is gated by the static DownloadPaths value, and the config request runs
        // on every call.
        if (DownloadPaths.versionCode == 60004) {
            //初始化更新操作
            initUpdate();
        }
        //配置初始化
        requestAppConfig();
        // On the first call, restoring the cache always leaves an adapter bound, either rebuilt
        // from cache or empty. The network callbacks that follow dereference adapter, so it must
        // exist before they arrive.
        if (adapter == null) {
            //取缓存数据并配置适配器
            restoreHomeModules();
            //请求首页模块数据，推荐商品数据
            requestHomeData();
        } else {
            //请求首页模块数据，推荐商品数据
            requestHomeData();
        }
    }

    //展示子项
    @Override
    public void scrollToPosition(int showItem) {
        // Turns an adapter position into a goods index by subtracting the module rows. Example: 8
        // modules (including broadcast) and position 25 give goods index 17, which is reported
        // with total and the page's views.
        showItem = showItem - modules.size();
        LogUtil.logDebug("HomePickFgPresenter--showItem->" + showItem);
        LogUtil.logDebug("HomePickFgPresenter--total->" + total);
        ExposureReporter.onScrolled(showItem, total, 6, view.getTopLayout(), view.getSortText(), view.getCountText(), view.getBackLayout(), view.getRecyclerView());
    }

    //读取上次缓存的数据 供列表展示使用
    public void restoreHomeModules() {
        //读取本地存储的Home模块数据
        List<String> homeModulesStr = FileStore.readStringList(cacheKey);
        //设置适配器
        if (homeModulesStr != null && homeModulesStr.size() > 0) {
            // Only the first stored string is used. An empty string, a missing file or any parse
            // failure falls back to initAdapter, leaving an empty list until the network responds.
            String result = homeModulesStr.get(0);
            if (!TextUtils.isEmpty(result)) {
                try {
                    List<HomePageModulesListBean> modulesListBeanList = new ArrayList<>();
                    // If the JSON parses to null, addBroadcastModule throws on it and the catch
                    // below builds the empty adapter instead.
                    modulesListBeanList = new Gson().fromJson(result, new TypeToken<List<HomePageModulesListBean>>() {
                    }.getType());
                    modules = new ArrayList<>();
                    goodsList = new ArrayList<>();
                    modules = modulesListBeanList;
                    modules = addBroadcastModule(modulesListBeanList);
                    // Loads every cached goods row ordered by id and converts each back into a
                    // NormGoodsBean, so the goods from the last first page appear before any
                    // network reply.
                    cachedGoods = todayGoodsDao.query("id= id", "id");
                    for (Today_Goods_News tgn : cachedGoods) {
                        NormGoodsBean bean = new NormGoodsBean();
                        bean.setCoupon_id(tgn.getCoupon_id());
                        bean.setImage(tgn.getImage());
                        bean.setCoupon_value(tgn.getCoupon_value());
                        bean.setGoods_id(tgn.getGoods_id());
                        bean.setId(tgn.getG_id());
                        bean.setStart_time(tgn.getStart_time());
                        bean.setIs_new(tgn.getIs_new());
                        bean.setPrice(tgn.getPrice());
                        bean.setOriginal_price(tgn.getOriginal_price());
                        bean.setPrice_tag(tgn.getPrice_tag());
                        bean.setSell_num(tgn.getSell_num());
                        bean.setTitle(tgn.getTitle());
                        bean.setIs_video(tgn.getIs_video());
                        goodsList.add(bean);
                    }
                    // saving has usually not been set on this path, so the adapter starts without
                    // it until setGoods supplies one.
                    adapter = new RecHomePickAdapter(view.getActivity(), this, modules, goodsList, saving);
                    adapter.setOnItemClickListener(new RecHomePickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            IntentGoodsDetailBean data = new IntentGoodsDetailBean();
                            data.setId(adapter.getItem(position).getId());
                            data.setImage(adapter.getItem(position).getImage());
                            data.setFromType(20011);
                            data.setGoodsName(adapter.getItem(position).getTitle());
                            data.setPrice(adapter.getItem(position).getPrice());
                            data.setCoupon_value(adapter.getItem(position).getCoupon_value());
                            data.setSell_num(adapter.getItem(position).getSell_num());
                            GoodsDetailLauncher.open(activity, data);
                        }
                    });
                    view.getRecyclerView().setAdapter(adapter);
                } catch (Throwable throwable) {
                    //缓存数据解析失败 进行Adapter初始化配置
                    initAdapter();
                    LogUtil.logDebug("HomePickFgPresenter-setHomeModulesData--throwable-->" + throwable.toString());
                }
            } else {
                LogUtil.logDebug("HomePickFgPresenter-setHomeModulesData---->is_empty");
                initAdapter();
            }
        } else {
            initAdapter();
            LogUtil.logDebug("HomePickFgPresenter-setHomeModulesData---->size<0");
        }
    }

    //请求首页数据(Home模块数据，推荐商品数据)
    public void requestHomeData() {
        //请求、更新、缓存Home模块数据
        requestHomeModules();
        requestRecommendGoods();//请求商品数据
    }

    //通过网络请求拉取首页模块数据
    public void refreshModules() {
        // Refreshes only the module rows; goods, page and cacId are left as they are.
        requestHomeModules();
    }

    //开启RecyclerView滚动监听
    public void setupScrollListener() {
        // Removing the old listener first keeps exactly one listener attached across refreshes.
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event reports the last visible position for exposure tracking,
                // before any check for idle.
                loadedCount = view.getGridManager().findLastVisibleItemPosition();
                scrollToPosition(loadedCount);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                reportScrollState(newState);
                View dividerView = view.getDividerView();
                // Without a divider view, y stays at -100, which is at most 30, so pull-to-refresh
                // is disabled.
                int y = -100;
                if (dividerView != null) {
                    int[] location = new int[2];
                    dividerView.getLocationOnScreen(location);
                    int x = location[0];
                    y = DisplayUtil.pxToDp(location[1]);
                }
                // The divider's on-screen top is converted to dp. At 30 or less pull-to-refresh is
                // disabled, at 60 or more it is enabled, and between 31 and 59 the previous
                // setting stays, which avoids flicker near the threshold.
                if (y <= 30) {
                    setRefreshEnabled2(false);
                    setRefreshing2(false);
                }
                if (y >= 60) {
                    setRefreshEnabled2(true);
                    setRefreshing2(false);
                }
                LogUtil.logDebug("TodayNewsArrivalFgPresenter_scrollRecycleView_onScrollStateChanged--top-->" + y);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadedCount = view.getGridManager().findLastVisibleItemPosition();
                    // A list with a single item sets span count 2, which blocks load-more.
                    if (view.getGridManager().getItemCount() == 1) {
                        adapter.setSpanCount(2);
                    } else if (loadedCount + 1 == view.getGridManager().getItemCount()) {
                        // Span counts 0 (load in progress) and 2 (no more loads) suppress the
                        // request. This keeps a second idle event from sending a duplicate page
                        // request while one is pending.
                        if (adapter.getSpanCount() != 0 && adapter.getSpanCount() != 2) {
                            adapter.setSpanCount(1);//设置状态为即将加载
                            adapter.setSpanCount(0);//设置状态为加载进行中
                            loadMoreGoods();//发送下一页数据请求
                        }
                    }

                }
            }

        };
        // Attached once per successful first page, after any previous listener has been removed
        // above.
        view.getRecyclerView().addOnScrollListener(scrollListener);
    }
}

/*
 * Drives the home screen's tab pager, search hint and floating ad for a HomeFragmentViews host,
 * combining database caches with three network requests that run on the RxJava io scheduler and
 * are handled on the main thread. Tabs come from stored Today_Classify rows, or from the
 * home/agg-class request while a preference flag is not 1; each row yields one title, one TabItem
 * and one fragment at the same index. The search request stores the ordinary hot words and keeps
 * the assigned one for the search box and the search page. The ad request merges fresh ads with
 * stored view counts and server times, rewrites those rows, then decides whether the floating ad
 * appears and which one.
 */
package com.obvatec.shoppingguide.page.index.home.category;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.obvatec.shoppingguide.biz.AdPopularizeBiz;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.GoodsSearchBiz;
import com.obvatec.shoppingguide.biz.TodayClassifyBiz;
import com.obvatec.shoppingguide.dao.AdPopularizeDao;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.biz.api.GoodsSearchDao;
import com.obvatec.shoppingguide.biz.api.TodayClassifyDao;
import com.obvatec.shoppingguide.prefs.PushInitPrefs;
import com.obvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.obvatec.shoppingguide.model.AdPopularizeListBean;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.page.index.home.HomeCategoryFragment;
import com.obvatec.shoppingguide.page.index.home.HomeFragmentViews;
import com.obvatec.shoppingguide.page.index.home.HomePickFragment;
import com.obvatec.shoppingguide.page.index.home.adapter.TodayDeployGridAdapter;
import com.obvatec.shoppingguide.page.search.GoodsSearchProActivity;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchHot;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayPresenter {

    /**
     * Static, so every instance shares it; refreshTabs, loadTabs and the network callback replace
     * the whole list rather than changing it in place.
     */
    public static List<Today_Classify> todayClassifies = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Static copy of the full word list from the last successful search-hot response, assigned
     * word included.
     */
    public static List<Goods_Search_Hot_New> searchHotWords = new ArrayList<>();
    /**
     * Holds the word whose assign is 1 from the last search response; it starts as an empty bean,
     * and openSearchPage replaces it with a default entry when its name is null or empty.
     */
    private Goods_Search_Hot_New searchHot = new Goods_Search_Hot_New();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Built once, by the first refreshTabs call; after that only resetData runs, which is why
     * loadTabs calls refreshTabs before it touches the adapter.
     */
    private BaseFragmentAdapter pagerAdapter;
    private Activity activity;
    private Context context;
    /**
     * Set true only while loadTabs is building tabs; refreshTabs and every callback path of the
     * category request set it back to false.
     */
    private boolean loading = false;
    /**
     * Rebuilt together with fragments and tabItems, so index i in each of the three refers to the
     * same tab; setupPagerAdapter also hands this list to the grid adapter.
     */
    private List<Today_Classify> tabClassifies = new ArrayList<>();

    /**
     * Filled by loadAppConfig from the first stored row; it stays null until such a row exists.
     */
    private App_Config appConfig;
    private GoodsSearchDao searchDao;
    private AppConfigDao appConfigDao;
    private TodayClassifyDao classifyDao;
    private AdPopularizeDao adDao;

    private TodayDeployGridAdapter classifyAdapter;

    private HomeFragmentViews view;

    /**
     * Hot words whose assign is not 1, built by the search callback and written to the database.
     */
    private ArrayList<Goods_Search_Hot_New> hotList;

    private List<AdPopularizeListBean> popularList = new ArrayList<>();
    private AdPopularizeInfoBean popularInfo;
    private ResponseAdPopularize.AdPopularizeDataBean popularData;

    /**
     * Ads of type 90002 rebuilt from the latest response before being stored.
     */
    private List<Ad_Popularize_Data> adList = new ArrayList<>();
    /**
     * Rows of type 90002 read back from the database, both before the merge and after the rewrite.
     */
    private List<Ad_Popularize_Data> cachedAdList = new ArrayList<>();

    /**
     * Reads the host activity at once, so the view must already have one; the application context
     * goes to image loading and the grid adapter, while the activity starts new screens.
     */
    public TodayPresenter(HomeFragmentViews view) {
        this.view = view;

        adDao = new AdPopularizeBiz();
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
        appConfigDao = new AppConfigBiz();

        classifyDao = new TodayClassifyBiz();
        searchDao = new GoodsSearchBiz();
    }

    private void showAdFloat(int imgWidth, final Ad_Popularize_Data adTempData) {

        // Without an image URL nothing can be drawn, so the float is hidden and the stored view
        // count stays as it was.
        if (adTempData.getImg_url() != null) {
            // 更新广告浏览次数，更新数据库
            String whereClause = "ad_id=" + adTempData.getAd_id();

            // Only the stored row gets the incremented show_time; adTempData keeps its old value,
            // so the new count is seen only by reading the database again.
            ContentValues contentValues = new ContentValues();
            contentValues.put("show_time", adTempData.getShow_time() + 1);
            adDao.updateAdPopularize(contentValues, whereClause);

            // 宽度按 屏幕宽度/720 的比例适配
            int dispalyWidth = imgWidth;// 服务器下发的实际显示图片宽度
            // The server width assumes a 720-pixel-wide screen; for example, a 1080-pixel screen
            // gives a rate of 1.5, and an image width of 200 becomes Math.round(200 * 1.5 + 0.5) =
            // Math.round(300.5) = 301.
            double displayRate = (double) (DisplayUtil.getScreenWidth() / 720.0F);
            dispalyWidth = (int) Math.round(dispalyWidth * displayRate + 0.5);

            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only the width is scaled; the height stays WRAP_CONTENT, so the image view takes its
            // height from its content.
            Params.width = dispalyWidth;

            view.getFloatImage().setLayoutParams(Params);
            view.getFloatView().setVisibility(View.VISIBLE);

            // The float is placed 50dp below the on-screen top of the cut-line indicator; for
            // example, an indicator at Y 300 on a screen where 50dp is 150 pixels gives a vertical
            // offset of 450.
            int cutLineIndicatorOffset = DisplayUtil.dpToPx(50.0);

            int[] cutLineIndicatorLocation = new int[2];
            int cutLineIndicatorX = 0, cutLineIndicatorY = 0;
            View viewCutLineIndicator = view.getCutLineIndicator();
            // If the view has no indicator, setOffset is not called at all.
            if (null != viewCutLineIndicator) {
                viewCutLineIndicator.getLocationOnScreen(cutLineIndicatorLocation);
                cutLineIndicatorX = cutLineIndicatorLocation[0];
                cutLineIndicatorY = cutLineIndicatorLocation[1];
                LogUtil.logDebug("IndexTodayFgPresenter_setAdFloatVisible-viewCutLineIndicator--->"
                        + cutLineIndicatorX + "X" + cutLineIndicatorY);
                view.getFloatView().setOffset(0, cutLineIndicatorOffset + cutLineIndicatorY);
            }

            // The listener captures this particular ad, so a click opens the ad that was chosen
            // for display.
            view.getFloatView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAdTarget(adTempData.getContent_type(), adTempData.getContent());
                }
            });

            view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAdFloat();
                }
            });

            String imgUrl = adTempData.getImg_url();
            // The image load is started only after the layout width and the visibility have been
            // set.
            ImageLoader.loadImage(context, imgUrl, view.getFloatImage());

        } else {
            hideAdFloat();
        }

    }

    /**
     * Content type 2 opens the goods detail page with the target used as the goods id; type 1
     * opens the target address in WebViewAdActivity.
     */
    private void openAdTarget(int content_type, String target) {
        if (content_type == 2) {
            IntentGoodsDetailBean intentData = new IntentGoodsDetailBean();
            intentData.setId(target);
            intentData.setFromType(20011);
            GoodsDetailLauncher.open(activity, intentData);
        } else if (content_type == 1 && target != null && !target.equals("")) {
            Intent webActivityIntent = new Intent(activity, WebViewAdActivity.class);
            webActivityIntent.putExtra("intent_webview_address", target);
            webActivityIntent.putExtra("intent_type", 30000);
            activity.startActivity(webActivityIntent);
        }
    }

    /**
     * Reads the first row of adPopList, so the caller must pass at least one row, and uses
     * popularInfo, which loadAdPopularize sets just before calling this.
     */
    private void setAdFloatData(List<Ad_Popularize_Data> adPopList) {

        LogUtil.logDebug("IndexTodayFgPresenter_setAdFloatData--getServer_time-->" + adPopList.get(0).getServer_time());
        LogUtil.logDebug("IndexTodayFgPresenter_setAdFloatData--getShow_time-->" + adPopList.get(0).getShow_time());

        LogUtil.logDebug("IndexTodayFgPresenter_setAdFloatData-adPopList--size->" + adPopList.size());

        // The close button shows only when the response sets close_btn to 1; clicking it just
        // hides the float.
        if (popularInfo.getClose_btn() == 1) {
            view.getFloatCloseLayout().setVisibility(View.VISIBLE);
        } else {
            view.getFloatCloseLayout().setVisibility(View.GONE);
        }

        // With close_after set to 1, the ad is shown again only once DateOperateUtils reports that
        // 24 hours have passed between the server time stored on the first cached row and the
        // server time just received.
        if (popularInfo.getClose_after() == 1) {

            //关闭后多久显示
            long between = DateOperateUtils.hoursToMillis(24);

            //判断是否已到显示时间
            boolean adVisibleFlag = DateOperateUtils.isAfterInterval(adPopList.get(0).getServer_time(), popularInfo.getServer_time(),
                    between);

            if (adVisibleFlag) {

                // 记录当前的服务器时间
                ContentValues contentValues = new ContentValues();
                // Storing the current server time on every type-90002 row starts the next 24-hour
                // interval from this display.
                contentValues.put("server_time", popularInfo.getServer_time());
                adDao.updateAdPopularize(contentValues, "ad_type=90002");

                Ad_Popularize_Data adTempData = new Ad_Popularize_Data();
                // Content source 1 takes the first row, source 2 takes a row at an index from
                // NumUtil.randomInt over the list size, and any other value also takes the first
                // row; the new bean made just before is always replaced.
                if (popularInfo.getContent_source() == 1) {
                    adTempData = adPopList.get(0);
                } else if (popularInfo.getContent_source() == 2) {
                    int ranIndx = NumUtil.randomInt(0, adPopList.size());
                    adTempData = adPopList.get(ranIndx);
                } else {
                    adTempData = adPopList.get(0);
                }

                showAdFloat(popularInfo.getImg_width(), adTempData);

            } else {
                hideAdFloat();
            }

        } else {
            // Without close_after, an ad is chosen the same way and shown on every call, with no
            // interval check.
            Ad_Popularize_Data adTempData = new Ad_Popularize_Data();

            if (popularInfo.getContent_source() == 1) {
                adTempData = adPopList.get(0);
            } else if (popularInfo.getContent_source() == 2) {
                int ranIndx = NumUtil.randomInt(0, adPopList.size());
                adTempData = adPopList.get(ranIndx);
            } else {
                adTempData = adPopList.get(0);
            }

            // 将该类型广告的 server_time 重置为 0
            ContentValues contentValues = new ContentValues();
            // Sets the stored server time of every type-90002 row to 0.
            contentValues.put("server_time", 0);
            adDao.updateAdPopularize(contentValues, "ad_type=90002");

            showAdFloat(popularInfo.getImg_width(), adTempData);
        }
    }

    /**
     * Shows or hides the error-reload layout and does nothing when the view supplies none.
     */
    private void setProgressVisible(boolean visible) {
        if (view.getErrorReloadLayout() != null) {
            if (visible) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            } else {
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds tabs from the stored rows alone, with no network request; the where clause id=id
     * selects every row.
     */
    private void refreshTabs() {
        todayClassifies = classifyDao.findAll("id=id", "id");

        if (todayClassifies.size() > 0) {
            fragments = new ArrayList<BaseFragment>();
            tabClassifies = new ArrayList<Today_Classify>();

            for (Today_Classify bean : todayClassifies) {
                // A cid of -1 marks the pick tab, which gets a HomePickFragment; every other cid
                // gets a HomeCategoryFragment for that category.
                if (bean.getCid() == -1) {
                    tabClassifies.add(bean);
                    fragments.add(HomePickFragment.newInstance(bean.getTitle()));
                    LogUtil.logDebug("IndexTodayFgPresenter_setError--todayTabName-add->" + bean.getTitle());
                } else {
                    tabClassifies.add(bean);
                    fragments.add(HomeCategoryFragment.newInstance(bean.getTitle(), bean.getCid()));
                    LogUtil.logDebug("IndexTodayFgPresenter_setError--todayTabName-add->" + bean.getTitle());
                }
            }

            List<String> titles = new ArrayList<String>();
            for (Today_Classify TodayClassify : tabClassifies) {
                titles.add(TodayClassify.getTitle());
            }

            tabItems = new ArrayList<TabItem>();
            for (String bean : titles) {
                TabItem item = new TabItem();
                item.setTitle(bean);
                tabItems.add(item);
            }

            // The first call creates the adapter on the child fragment manager and attaches it to
            // the pager; later calls only swap titles and fragments.
            if (pagerAdapter == null) {
                pagerAdapter = new BaseFragmentAdapter(view.getSupportFragmentManager().getChildFragmentManager(), activity);
                pagerAdapter.setData(titles, fragments);

                view.getViewPager().setAdapter(pagerAdapter);
            } else {
                pagerAdapter.resetData(titles, fragments);
            }

            view.getTabLayout().setupWithViewPager(view.getViewPager(), tabItems);
            // Keeps at least 10 pages alive off screen: 3 tabs give a limit of 10, while 14 tabs
            // give 14.
            view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));

            loading = false;
        } else {

            // With no stored rows, a single pick tab titled 上新 with cid -1 is shown, so the pager
            // is never left empty.
            fragments = new ArrayList<BaseFragment>();
            tabClassifies = new ArrayList<Today_Classify>();

            Today_Classify todayClassifyAdd = new Today_Classify();
            todayClassifyAdd.setTitle("上新");
            todayClassifyAdd.setCid(-1);
            tabClassifies.add(todayClassifyAdd);
            fragments.add(HomePickFragment.newInstance(todayClassifyAdd.getTitle()));


            List<String> titles = new ArrayList<String>();
            for (Today_Classify TodayClassify : tabClassifies) {
                titles.add(TodayClassify.getTitle());
            }

            if (pagerAdapter == null) {
                pagerAdapter = new BaseFragmentAdapter(view.getSupportFragmentManager().getChildFragmentManager(), activity);
                pagerAdapter.setData(titles, fragments);

                view.getViewPager().setAdapter(pagerAdapter);
            } else {
                pagerAdapter.resetData(titles, fragments);
            }

            tabItems = new ArrayList<TabItem>();
            for (String bean : titles) {
                TabItem item = new TabItem();
                item.setTitle(bean);
                tabItems.add(item);
            }

            view.getTabLayout().setupWithViewPager(view.getViewPager(), tabItems);
            view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
            loading = false;
        }
    }

    private void hideAdFloat() {
        view.getFloatView().setVisibility(View.GONE);
    }

    /**
     * Runs the query twice and keeps the first row only when one exists; otherwise appConfig keeps
     * its current value.
     */
    public void loadAppConfig() {
        if (appConfigDao.findAll("id=id", "id").size() > 0) {
            appConfig = (App_Config) appConfigDao.findAll("id=id", "id").get(0);
        }
    }

    /**
     * Posts r=home/new-search-words; failures are only printed, and the search box and stored
     * words stay as they were.
     */
    public void loadSearchHot() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/new-search-words"));
        okhttp3.RequestBody allParam = RequestBodyAssembler.buildRequestBody(params, activity);
        ApiClient.create("http://api.shoppingguide.example/").getSearchHot(allParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchHot>() {
                    @Override
                    public void call(ResponseSearchHot responseSearchHot) {
                        // An empty data list changes nothing, so the stored hot words survive an
                        // empty response.
                        if (responseSearchHot != null && responseSearchHot.getData().size() > 0) {
                            searchHotWords = responseSearchHot.getData();

                            hotList = new ArrayList<>();

                            // The words are split on assign: for A with assign 0, B with 1 and C
                            // with 0, hotList becomes A and C and searchHot becomes B.
                            for (int i = 0; i < searchHotWords.size(); i++) {
                                if (searchHotWords.get(i).getAssign() != 1) {
                                    hotList.add(searchHotWords.get(i));
                                }

                            }

                            // When several words have assign 1, the loop keeps the last one; when
                            // none has it, searchHot keeps its previous value.
                            for (Goods_Search_Hot_New hot : searchHotWords) {
                                if (hot.getAssign() == 1) {
                                    searchHot = hot;
                                }
                            }

                            view.getSearchDesc().setText(searchHot.getName());
                            // The stored hot words are deleted before the new list is saved, so
                            // the database holds only the latest non-assigned words.
                            searchDao.deleteHotWords();
                            searchDao.saveHotWords(hotList);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Always shows the stored or fallback tabs first through refreshTabs, which also ensures
     * pagerAdapter exists before either branch below resets it.
     */
    public void loadTabs() {
        refreshTabs();
        if (!loading) {
            loading = true;

            // A status of 1 means an earlier category request succeeded, so the tabs come from the
            // database; any other value sends the request again.
            int todayClassifyStatus = PushInitPrefs.getTodayClassifyStatus();
            if (todayClassifyStatus == 1) {
                // 如果已成功获取过标签，就直接从数据库取出来使用即可，不需要再访问接口了
                todayClassifies = classifyDao.findAll("id=id", "id");
                // If the table is empty, tabClassifies and fragments keep the fallback pick tab
                // that refreshTabs just built.
                if (todayClassifies.size() > 0) {
                    tabClassifies = new ArrayList<Today_Classify>();
                    fragments = new ArrayList<BaseFragment>();

                    for (Today_Classify bean : todayClassifies) {
                        if (bean.getCid() == -1) {
                            tabClassifies.add(bean);
                            fragments.add(HomePickFragment.newInstance(bean.getTitle()));
                        } else {
                            tabClassifies.add(bean);
                            fragments.add(HomeCategoryFragment.newInstance(bean.getTitle(), bean.getCid()));
                        }
                    }
                }

                setProgressVisible(false);

                // 写入缓存的Tabs
                List<String> titles = new ArrayList<String>();

                for (Today_Classify TodayClassify : tabClassifies) {
                    titles.add(TodayClassify.getTitle());
                }

                tabItems = new ArrayList<TabItem>();
                for (String bean : titles) {
                    TabItem item = new TabItem();
                    item.setTitle(bean);
                    tabItems.add(item);
                }

                pagerAdapter.resetData(titles, fragments);
                view.getTabLayout().setupWithViewPager(view.getViewPager(), tabItems);
                view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));

                loading = false;
            } else {

                // Posts r=home/agg-class with type 1; the response replaces the stored categories.
                Map<String, Object> params = new HashMap<>();
                params.put("r", RequestBodyAssembler.urlEncode("home/agg-class"));
                params.put("type", RequestBodyAssembler.urlEncode("1"));
                okhttp3.RequestBody allParam = RequestBodyAssembler.buildRequestBody(params, activity);

                ApiClient.create("http://api.shoppingguide.example/").getCategoryPro(allParam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResponseCategoryPro>() {
                            @Override
                            public void call(ResponseCategoryPro responseCategory) {
                                LogUtil.logDebug("IndexCategoryProFragment--call---->" + responseCategory.getStatus());
                                if (responseCategory != null) {

                                    List<ResponseCategoryPro.DataBean> dataList = responseCategory.getData();

                                    tabClassifies = new ArrayList<Today_Classify>();
                                    fragments = new ArrayList<BaseFragment>();

                                    List<Today_Classify> categoryList = new ArrayList<Today_Classify>();

                                    for (int i = 0; i < dataList.size(); i++) {
                                        ResponseCategoryPro.DataBean bean = dataList.get(i);
                                        Today_Classify category = new Today_Classify();
                                        category.setCid(bean.getCid());
                                        category.setIcon(bean.getIcon());
                                        category.setTitle(bean.getName());
                                        category.setApp_pic(bean.getBanner());

                                        // Sub-categories are stored as a JSON string in the
                                        // subclass column, and the server's name and banner become
                                        // the title and app_pic fields.
                                        Gson subgson = new Gson();
                                        category.setSubclass(subgson.toJson(bean.getSub_class()));
                                        categoryList.add(category);
                                    }
                                    todayClassifies = categoryList;

                                    // Old rows are deleted before the new list is saved, and only
                                    // then is the status set to 1, so later calls to loadTabs read
                                    // these rows without a request.
                                    classifyDao.deleteAll();
                                    classifyDao.saveAll(todayClassifies);
                                    PushInitPrefs.setTodayClassifyStatus(1);

                                    for (Today_Classify bean : todayClassifies) {
                                        if (bean.getCid() == -1) {
                                            tabClassifies.add(bean);
                                            fragments.add(HomePickFragment.newInstance(bean.getTitle()));
                                        } else {
                                            tabClassifies.add(bean);
                                            fragments.add(HomeCategoryFragment.newInstance(bean.getTitle(), bean.getCid()));
                                        }
                                    }
                                    setProgressVisible(false);

                                    List<String> titles = new ArrayList<String>();

                                    for (Today_Classify TodayClassify : tabClassifies) {
                                        titles.add(TodayClassify.getTitle());
                                    }

                                    tabItems = new ArrayList<TabItem>();
                                    for (String bean : titles) {
                                        TabItem item = new TabItem();
                                        item.setTitle(bean);

                                        tabItems.add(item);
                                    }

                                    pagerAdapter.resetData(titles, fragments);
                                    view.getTabLayout().setupWithViewPager(view.getViewPager(), tabItems);
                                    view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));

                                    loading = false;
                                } else {
                                    // A null response clears the flag and leaves the tabs built by
                                    // refreshTabs in place.
                                    loading = false;
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the tabs are rebuilt from the database or the
                                // fallback, and the status is set to 0 so the next loadTabs sends
                                // the request again; the catch block repeats the same steps if any
                                // of them throws.
                                try {
                                    refreshTabs();
                                    PushInitPrefs.setTodayClassifyStatus(0);
                                    loading = false;
                                    LogUtil.logError("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                                    throwable.printStackTrace();

                                } catch (Throwable e) {
                                    refreshTabs();
                                    PushInitPrefs.setTodayClassifyStatus(0);
                                    loading = false;
                                    LogUtil.logError("IndexCategoryProFragment_call---HTTP_ERROR->" + e.toString());
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Despite the name, this fills the category grid, not the pager: it builds a
     * TodayDeployGridAdapter over tabClassifies with the pager's current index, so it shows the
     * tabs only after they have been built.
     */
    public void setupPagerAdapter() {
        classifyAdapter = new TodayDeployGridAdapter(context, tabClassifies, view.getViewPager().getCurrentItem());
        view.getGridView().setAdapter(classifyAdapter);
        classifyAdapter.notifyDataSetChanged();
    }

    public void openSearchPage() {
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        Bundle intentBundleSearch = new Bundle();


        // When no named hot word is set, a default entry named 搜索 with type 0 and assign 1 is
        // stored in searchHot and sent instead, so later calls reuse it.
        if (searchHot != null && searchHot.getName() != null && !searchHot.getName().equals("")) {
            intentBundleSearch.putSerializable("intent_search_data_from", searchHot);
        } else {
            searchHot = new Goods_Search_Hot_New();
            searchHot.setDescribe("搜索");
            searchHot.setName("搜索");
            searchHot.setType(0);
            searchHot.setAssign(1);
            intentBundleSearch.putSerializable("intent_search_data_from", searchHot);
        }

        intent.putExtras(intentBundleSearch);

        LogUtil.logDebug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + searchHot.getDescribe());
        LogUtil.logDebug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + searchHot.getName());

        activity.startActivity(intent);
    }

    /**
     * Posts r=recommend/fixed; only a non-null response with status 0 can show the float, while a
     * failed request is only logged and leaves the float as it was.
     */
    public void loadAdPopularize() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("recommend/fixed"));

        okhttp3.RequestBody allParam = RequestBodyAssembler.buildRequestBody(params, activity);

        ApiClient.create("http://api.shoppingguide.example/").getAdPopularize(allParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdPopularize>() {
                    @Override
                    public void call(ResponseAdPopularize responseAdPopular) {
                        if (responseAdPopular != null) {
                            int status = responseAdPopular.getStatus();
                            if (status == 0) {
                                popularData = responseAdPopular.getData();

                                popularInfo = popularData.getInfo();
                                // The received server time is passed to TimeUtil before any ad
                                // logic, so it is updated even when no ad is shown.
                                TimeUtil.setServerTime(popularInfo.getServer_time());//更新服务器时间

                                popularList = popularData.getList();

                                // The stored rows are read before being replaced, so each ad's
                                // show_time and server_time can be carried over.
                                cachedAdList = adDao.findByAdType(90002, "show_time");

                                // When emptyList is not 0, no row is changed and the float is
                                // neither shown nor hidden.
                                if (popularInfo.getEmptyList() == 0) {
                                    adList = new ArrayList<>();
                                    for (AdPopularizeListBean popularBean : popularList) {
                                        Ad_Popularize_Data adPopular = new Ad_Popularize_Data();
                                        adPopular.setAd_id(popularBean.getAd_id());
                                        adPopular.setTitle(popularBean.getTitle());
                                        adPopular.setImg_url(popularBean.getImg_url());
                                        adPopular.setContent_type(popularBean.getContent_type());
                                        adPopular.setContent(popularBean.getContent());
                                        adPopular.setImg_width(popularBean.getImg_width());
                                        adPopular.setImg_height(popularBean.getImg_height());
                                        adPopular.setOpen_type(popularBean.getOpen_type());

                                        adPopular.setAd_type(90002);

                                        // An ad whose ad_id matches a stored row keeps that row's
                                        // show_time and server_time; a new ad keeps the bean's
                                        // defaults.
                                        for (Ad_Popularize_Data cachedPopular : cachedAdList) {

                                            if (cachedPopular.getAd_id() == popularBean.getAd_id()) {
                                                // 同一广告沿用原有的浏览次数和服务器时间
                                                adPopular.setShow_time(cachedPopular.getShow_time());
                                                adPopular.setServer_time(cachedPopular.getServer_time());
                                            }
                                        }
                                        adList.add(adPopular);
                                    }

                                    // All type-90002 rows are replaced, then read back with
                                    // findByAdType and handed to setAdFloatData, whose first row
                                    // drives the close_after check.
                                    adDao.deleteByAdType(90002);
                                    adDao.saveAll(adList);

                                    cachedAdList = adDao.findByAdType(90002, "show_time");
                                    setAdFloatData(cachedAdList);
                                }
                            } else {
                                hideAdFloat();
                            }
                        } else {
                            hideAdFloat();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("IndexTodayFgPresenter_setRecommendFloatData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });

    }
}

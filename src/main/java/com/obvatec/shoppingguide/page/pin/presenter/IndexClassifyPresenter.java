/*
 * Fetches the category list from the server and turns it into a tabbed pager on the host screen.
 * loadClassify sends a form request on an IO thread. On the main thread, a successful response
 * produces one PinListFragment and one tab per category, in the same order. These are wrapped in a
 * new BaseFragmentAdapter and attached to the host's ViewPager and tab layout. The fields hold the
 * latest lists and adapter, and each successful load replaces them wholesale. Failures are only
 * logged, and the pager keeps its earlier contents.
 */
package com.obvatec.shoppingguide.page.pin.presenter;

import android.content.Context;

import com.obvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.model.response.ResponseTodayClassify;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.pin.PinHost;
import com.obvatec.shoppingguide.page.pin.PinListFragment;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexClassifyPresenter implements ClassifyLoader {
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<Today_Classify> classifies = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;
    private PinHost view;
    private Context appContext;
    private BaseActivity activity;


    /**
     * The host's getBaseActivity must be non-null here, because the application context is read
     * from it at once.
     */
    public IndexClassifyPresenter(PinHost view) {
        this.view = view;
        activity = this.view.getBaseActivity();
        this.appContext = activity.getApplicationContext();
    }


    @Override
    public void loadClassify() {
        // The request carries the route and a type of 3, each URL-encoded before the body is
        // assembled.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/classify"));
        params.put("type", RequestBodyAssembler.urlEncode("3"));
        ApiClient
                .create("http://api.shopguide.example/")
                .getTodayClassify(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify responseTodayClassify) {
                        if (responseTodayClassify != null) {
                            // Only status 0 counts as success; any other status, or a null
                            // response, leaves the current tabs in place.
                            if (responseTodayClassify.getStatus() == 0) {
                                fragments = new ArrayList<>();
                                classifies = responseTodayClassify.getData();
                                List<String> titles = new ArrayList<>();
                                Today_Classify classifyItem;
                                // Index i links a title, a fragment and later a tab, so tab i
                                // selects page i; repeated categories produce separate tabs.
                                for (int i = 0; i < classifies.size(); i++) {
                                    classifyItem = classifies.get(i);
                                    titles.add(classifyItem.getTitle());
                                    fragments.add(PinListFragment.newInstance(classifyItem.getCid(), classifyItem.getApp_pic()));
                                }
                                tabItems = new ArrayList<>();
                                TabItem tab;
                                for (String title : titles) {
                                    tab = new TabItem();
                                    tab.setTitle(title);
                                    tabItems.add(tab);
                                }
                                // Each load builds a new adapter that replaces the old one; it
                                // uses the activity's own fragment manager.
                                pagerAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                                pagerAdapter.setData(titles, fragments);
                                view.getViewPager().setAdapter(pagerAdapter);
                                view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
                                // 设置ViewPager离屏加载页面数
                                view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
                                view.getViewPager().setCurrentItem(0);
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.logDebug("IndexTodayFgPresenter_addViewPagerTodayNew_call--HTTP_ERROR-->异常");
                    }
                });
    }
}

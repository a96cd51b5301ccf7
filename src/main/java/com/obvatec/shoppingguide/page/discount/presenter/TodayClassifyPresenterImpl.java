/*
 * Loads the discount category list and turns it into tabs. Each category yields one
 * DiscountListFragment built from its cid and app_pic, paired with its title in the same order.
 * The request runs on the IO scheduler. On the main thread, a status-0 response rebuilds the
 * fragment and tab lists, installs a new pager adapter on the host's ViewPager, binds the tab
 * layout to it and selects the first tab. Errors are only logged, and other statuses are ignored,
 * leaving the previous pager state as it was.
 */
package com.obvatec.shoppingguide.page.discount.presenter;

import android.content.Context;

import com.obvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.model.response.ResponseTodayClassify;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.discount.DiscountListFragment;
import com.obvatec.shoppingguide.page.discount.DiscountTabHost;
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

public class TodayClassifyPresenterImpl implements TodayClassifyPresenter {
    // 视图View
    private DiscountTabHost view;
    private BaseActivity  activity;
    private Context       context;
    // Fragment列表
    private List<BaseFragment> fragments      = new ArrayList<>();
    // Today_Classify列表
    private List<Today_Classify> classifyList  = new ArrayList<>();
    // 标签列表
    private List<TabItem> tabItems      = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful load.
     */
    private BaseFragmentAdapter pagerAdapter;

    /**
     * 构造器
     */
    public TodayClassifyPresenterImpl(DiscountTabHost view) {
        this.view = view;
        this.activity = view.getBaseActivity();
        this.context = activity.getApplicationContext();
    }

    @Override
    public void loadClassify() {
        // Route home/classify with type 2, each value URL-encoded before RequestBodyAssembler
        // builds the body.
        Map<String, Object> param = new HashMap<>();
        param.put("r", RequestBodyAssembler.urlEncode("home/classify"));
        param.put("type", RequestBodyAssembler.urlEncode("2"));

        ApiClient.create("http://api.shopping.example/")
                .getTodayClassify(RequestBodyAssembler.buildRequestBody(param, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify response) {
                        // A null response or any non-zero status leaves the existing tabs and
                        // pages untouched.
                        if (response != null && response.getStatus() == 0) {
                            // Fresh lists on each success, so calling loadClassify again does not
                            // append to the previous categories.
                            fragments = new ArrayList<>();
                            classifyList = response.getData();
                            List<String> tabItemTitles = new ArrayList<>();
                            for (Today_Classify classify : classifyList) {
                                tabItemTitles.add(classify.getTitle());
                                // Titles and fragments are added in the same loop, so index i of
                                // each list refers to the same category and tab.
                                fragments.add(DiscountListFragment.newInstance(classify.getCid(), classify.getApp_pic()));
                            }


                            tabItems = new ArrayList<>();
                            // add tabItems
                            for (String menuTitle : tabItemTitles) {
                                TabItem item = new TabItem();
                                item.setTitle(menuTitle);
                                tabItems.add(item);
                            }

                            // adapter reload data
                            pagerAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                            pagerAdapter.setData(tabItemTitles, fragments);
                            view.getViewPager().setAdapter(pagerAdapter);

                            // tabMenu bind ViewPager
                            view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
                            // Keeps at least 10 pages retained beside the current one, or all of
                            // them when there are more tabs: 4 tabs gives a limit of 10 and 15
                            // tabs gives 15, so every category fragment stays created while
                            // swiping.
                            view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
                            // select item
                            view.getViewPager().setCurrentItem(0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed and logged; nothing is retried and no error view
                        // is shown.
                        throwable.printStackTrace();
                        LogUtil.logDebug("IndexTodayFgPresenter_addViewPagerTodayNew_call--HTTP_ERROR-->异常");
                    }
                });
    }
}

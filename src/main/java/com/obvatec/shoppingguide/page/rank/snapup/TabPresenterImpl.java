/*
 * Fetches the category list for the rush-buying page and builds one tab per category. A reply with
 * status 0 rebuilds the fragment list, creating one SnapUpListFragment per category id, and a
 * matching list of tab items from the titles, in the reply's order. The titles and fragments go
 * into a new BaseFragmentAdapter set on the view pager, and the tab layout is then bound to that
 * pager. A null reply, a non-zero status or a network error leaves the existing tabs untouched.
 */
package com.obvatec.shoppingguide.page.rank.snapup;

import android.content.Context;

import com.obvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.model.response.ResponseTodayClassify;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.rank.SnapUpListFragment;
import com.obvatec.shoppingguide.page.rank.SnapUpNewView;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPresenterImpl implements TabPresenter {
    private List<BaseFragment> fragments;
    private List<Today_Classify> classifies;
    private List<TabItem> tabItems;
    private BaseFragmentAdapter tabAdapter;
    /**
     * Application context taken from the host activity in the constructor; the request itself is
     * built with the activity.
     */
    private Context context;
    private BaseActivity activity;
    private SnapUpNewView view;

    public TabPresenterImpl(SnapUpNewView view) {
        fragments = new ArrayList<>();
        classifies = new ArrayList<>();
        tabItems = new ArrayList<>();
        this.view = view;
        activity = this.view.getBaseActivity();
        context = activity.getApplicationContext();
    }

    // 获取tab
    @Override
    public void loadTabs() {
        // Route and type are sent URL-encoded, with type fixed to "1".
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("r", RequestBodyAssembler.urlEncode("home/classify"));
        bodyMap.put("type", RequestBodyAssembler.urlEncode("1"));
        ApiClient.create("https://api.shop.example/")
                .getTodayClassify(RequestBodyAssembler.buildRequestBody(bodyMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify classify) {

                        if (classify != null) {

                            if (classify.getStatus() == 0) {

                                // Fresh lists are created on each success so fragments from an
                                // earlier load are not carried over.
                                fragments = new ArrayList<>();
                                classifies = classify.getData();
                                List<String> titles = new ArrayList<String>();
                                // Titles and fragments are filled in the same loop, so index i of
                                // each list belongs to the same category.
                                for (Today_Classify today_classify : classifies) {
                                    titles.add(today_classify.getTitle());
                                    int cid = today_classify.getCid();
                                    fragments.add(SnapUpListFragment.newInstance(cid));
                                }

                                // One tab item is built per title, keeping the tab order aligned
                                // with the pager pages.
                                tabItems = new ArrayList<>();
                                for (String assortmentName : titles) {
                                    TabItem item = new TabItem();
                                    item.setTitle(assortmentName);
                                    tabItems.add(item);
                                }

                                tabAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                                tabAdapter.setData(titles, fragments);
                                view.getViewPager().setAdapter(tabAdapter);
                                view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
                                // Keeps at least 10 pages alive off screen, or every page when
                                // there are more tabs; for example 4 tabs give a limit of 10 and
                                // 15 tabs give 15.
                                view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // Failures are only printed and logged; no retry or error view is shown.
                        throwable.printStackTrace();
                        LogUtil.logDebug("IndexTodayFgPresenter_addViewPagerTodayNew_call--HTTP_ERROR-->异常");
                    }
                });
    }
}

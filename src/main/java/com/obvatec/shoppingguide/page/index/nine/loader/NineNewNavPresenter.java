/*
 * Fetches navigation and category data from the "home/nine-point-nine" route and builds the host
 * screen from it: a four-column navigation grid and a tab pager with one NineNewListFragment per
 * category. loadData sends the request on an io thread and handles the reply on the main thread,
 * filling the grid and setting up the pager, or showing an error panel or toast on failure. reload
 * either repeats the request or asks the current page to reload, and the retry button loops back
 * into loadData.
 */
package com.obvatec.shoppingguide.page.index.nine.loader;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.nine.NineNewListFragment;
import com.obvatec.shoppingguide.page.index.nine.NineNewView;
import com.obvatec.shoppingguide.page.index.nine.adapter.NineNewListFgAdapter;
import com.obvatec.shoppingguide.page.index.nine.adapter.RecNineNewNavigationAdapter;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewNavigationBean;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.obvatec.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineNewNavPresenter implements NineDataLoader {
    private Activity                     activity;
    private NineNewView                  view;
    private GridLayoutManager            layoutManager;
    private RecNineNewNavigationAdapter  navAdapter;
    private NineNewListFgAdapter         fragmentAdapter;
    private List<NineNewNavigationBean> navigationList;
    private List<NineNewTabBean> tabList;

    public NineNewNavPresenter(NineNewView view) {
        this.view = view;
        activity = view.getAttachedActivity();
    }

    private void showNavigation(List<NineNewNavigationBean> navigationList) {
        navAdapter.setItems(navigationList);
    }

    /**
     * A new pager adapter replaces any earlier one on each successful load; the content and tab
     * layouts become visible only here, once tabs exist.
     */
    private void setupTabs(List<NineNewTabBean> tabBeans, List<TabItem> items) {
        fragmentAdapter = new NineNewListFgAdapter(view.getPageFragmentManager());
        List<BaseFragment> fragments = buildFragments(tabBeans);
        fragmentAdapter.setData(tabBeans, fragments);
        view.getViewPager().setAdapter(fragmentAdapter);
        // With the limit equal to the tab count, every page stays in range of any selected page,
        // so no tab fragment is destroyed while swiping; for example, 5 tabs keep all 5 alive.
        view.getViewPager().setOffscreenPageLimit(items.size());
        view.getContentLayout().setVisibility(View.VISIBLE);
        view.getTabLayout().setVisibility(View.VISIBLE);
        view.getTabLayout().setViewPager(view.getViewPager(), items);
        view.getTabLayout().setTabTextSize(14f, 14f);
    }

    /**
     * Fragments are created in list order, so fragment i corresponds to roundList.get(i).
     */
    private List<BaseFragment> buildFragments(List<NineNewTabBean> roundList) {
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < roundList.size(); i++) {
            fragmentList.add(NineNewListFragment.newInstance(roundList.get(i)));
        }
        return fragmentList;
    }

    private void stopRefresh() {
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    /**
     * Runs for every load type other than 70001, creating a fresh layout manager and adapter each
     * time; the adapter starts on an empty list and gets its items later through showNavigation.
     */
    private void initNavigation() {
        layoutManager = new GridLayoutManager(activity, 4);
        view.getNavRecycler().setLayoutManager(layoutManager);
        view.getNavRecycler().addItemDecoration(new SpaceItemDecoration(activity.getApplicationContext(), 10019, 1));
        navigationList = new ArrayList<>();
        navAdapter = new RecNineNewNavigationAdapter(activity, navigationList);
        // Positions 0 and 3 span two of the four columns and the rest one, so items 0, 1, 2 fill
        // the first row (2+1+1), items 3, 4, 5 the second, and later items sit four to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                    case 3:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        view.getNavRecycler().setAdapter(navAdapter);
        navAdapter.setOnItemClickListener(new RecNineNewNavigationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Turns the tapped item's title, jump type and jump value into an IntentDataBean
                // and lets PushIntentDispatcher open the target from the activity.
                NineNewNavigationBean bean = navAdapter.getItem(position);
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setTitle(bean.getTitle());
                intentDataBean.setType(bean.getJump_type());
                intentDataBean.setUrl(bean.getJump_value());
                PushIntentDispatcher.dispatch(intentDataBean, activity);
            }
        });
    }

    /**
     * Type 70001 skips rebuilding the grid and showing the empty layout; the cast on other pages
     * relies on buildFragments making only NineNewListFragment pages.
     */
    @Override
    public void reload() {
        int position = view.getViewPager().getCurrentItem();
        // reload navigation.
        if (position == 0) {
            loadData(70001);
        } else {
            // reload cur fragment.
            NineNewListFragment fragment = (NineNewListFragment) fragmentAdapter.getFragment(position);
            fragment.getView().requestLayout();
            fragment.reloadData();
        }
    }

    /**
     * Any type other than 70001 is a full load: it rebuilds the grid, shows the empty layout while
     * the request runs, and shows the error panel on failure; 70001 keeps the grid and reports
     * failure with a toast. For example, retry passes 70002 and rebuilds the grid, while reload on
     * the first page passes 70001.
     */
    @Override
    public void loadData(int loadType) {
        view.getErrorPanel().setVisibility(View.GONE);
        if (loadType != 70001) {
            initNavigation();
            view.getEmptyLayout().setVisibility(View.VISIBLE);
        }

        Map<String, Object> map = new HashMap<>();
        // The only parameter is the URL-encoded route under key "r"; buildRequestBody turns the
        // map into the request body using the activity.
        map.put("r", RequestBodyAssembler.urlEncode("home/nine-point-nine"));
        ApiClient.create("http://mapi.example/")
                .getNineNew(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseNineNew>() {
                       @Override
                       public void call(ResponseNineNew response) {
                           // Refreshing stops on every reply, even a null one.
                           stopRefresh();
                           if (response != null) {
                               if (response.getStatus() == 0) { //正常加载数据
                                   navigationList = new ArrayList<>();
                                   tabList = new ArrayList<>();
                                   navigationList = response.getData().getNavigation();
                                   tabList = response.getData().getCategory();
                                   if (navigationList.size() > 0) {
                                       showNavigation(navigationList);
                                   }
                                   // Only a non-empty tab list hides the empty layout; with status
                                   // 0 and no tabs it stays visible.
                                   if (tabList.size() > 0) {
                                       List<TabItem> items = new ArrayList<TabItem>();
                                       // Each TabItem copies its bean's title and id in tabList
                                       // order, so tab i matches page i in setupTabs.
                                       for (int i = 0; i < tabList.size(); i++) {
                                           NineNewTabBean tabBean = tabList.get(i);
                                           TabItem tabItem = new TabItem();
                                           tabItem.setTitle(tabBean.getTitle());
                                           tabItem.setId(tabBean.getId());
                                           items.add(tabItem);
                                       }
                                       view.getEmptyLayout().setVisibility(View.GONE);
                                       setupTabs(tabList, items);
                                   }
                               } else {
                                   // A non-zero status hides the empty layout but shows no error
                                   // panel.
                                   view.getEmptyLayout().setVisibility(View.GONE);
                               }
                           }
                       }
                   }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        error.printStackTrace();

                        // The empty layout is hidden on every failure before choosing between the
                        // error panel and a toast.
                        view.getEmptyLayout().setVisibility(View.GONE);
                        if(loadType != 70001) {
                            showErrorView();
                        } else {
                            ToastUtils.show("");
                        }
                        stopRefresh();
                    }
                }, new rx.functions.Action0() {
                @Override
                public void call() {
                }
            }
        );
    }

    /**
     * The retry click calls loadData(70002), a full load that hides this panel again at its start.
     */
    public void showErrorView() {
      if(view.getErrorPanel() != null) {
          view.getErrorPanel().setVisibility(View.VISIBLE);
          view.getRetryButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  loadData(70002);
              }
          });
      }
    }
}

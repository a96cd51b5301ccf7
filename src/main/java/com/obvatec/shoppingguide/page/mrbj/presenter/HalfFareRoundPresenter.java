/*
 * Loads the list of half-price rounds and turns it into a fragment pager with one tab per round,
 * opening at the round flagged as current. Each time a page is selected, it fetches the rounds
 * again. isRoundsChanged compares the new list with the stored one by count and joined round
 * values. When they differ, the pager adapter gets the new list and the selection moves to the
 * round whose title matches the one just selected; otherwise only the tabs are rebuilt. loadRounds
 * must succeed first, because it creates the pager adapter and the stored list that the later
 * refreshes depend on.
 */
package com.obvatec.shoppingguide.page.mrbj.presenter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.obvatec.shoppingguide.page.mrbj.HalfFareView;
import com.obvatec.shoppingguide.page.mrbj.adapter.HalfFareFragmentAdapter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * P控制层：半价轮次分类
 */
public class HalfFareRoundPresenter implements HalfFareRoundView {
    private HalfFareView view;
    private Context context;
    private BaseActivity activity;
    private HalfFareFragmentAdapter pagerAdapter;
    /**
     * The last accepted round list; the page listener reads it, and isRoundsChanged replaces it
     * whenever a fetch differs.
     */
    private List<RushBuyRoundBean> rounds;
    /**
     * Holds the newest fetch made after a page selection.
     */
    private List<RushBuyRoundBean> fetchedRounds;

    /**
     * Takes the activity from the view; its fragment manager hosts the pager pages and it builds
     * the request bodies.
     */
    public HalfFareRoundPresenter(HalfFareView view) {
        this.view = view;
        activity = this.view.getBaseActivity();
        context = activity.getApplicationContext();
    }

    /**
     * Loading is hidden on every failed outcome: error status, empty list or network error. On
     * success it is hidden only after the pager and tabs are set up.
     */
    @Override
    public void loadRounds() {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", RequestBodyAssembler.urlEncode("ddq/half-price-rounds"));
        ApiClient.create("http://api.shoppingguide.example/").getRushBuyRound(RequestBodyAssembler.buildRequestBody(queryParams, activity)).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Action1<ResponseRushBuyRound>() {
            @Override
            public void call(ResponseRushBuyRound round) {
                if (round != null) {
                    if (round.getStatus() == 0) {
                        rounds = round.getData();
                        // An empty round list only hides loading; no adapter is created, so no
                        // page listener is attached.
                        if (rounds.size() > 0) {
                            int currentType = 0;
                            List<TabItem> tabItems = new ArrayList<>();
                            for (int i = 0; i < rounds.size(); i++) {
                                RushBuyRoundBean bean = rounds.get(i);
                                TabItem tabItem = new TabItem();
                                tabItem.setTitle(bean.getRound_show());//--显示内容
                                tabItem.setOver(bean.getOver());//--状态
                                tabItem.setRoundType(bean.getRound_type());
                                tabItems.add(tabItem);
                                // If no round is flagged the first page is shown; if several are
                                // flagged, the last one wins.
                                if (bean.getIs_current() == 1) {
                                    currentType = i;
                                }
                            }
                            pagerAdapter = new HalfFareFragmentAdapter(activity.getSupportFragmentManager(), rounds);
                            view.getViewPager().setAdapter(pagerAdapter);
                            view.getTabBarLayout().setVisibility(View.VISIBLE);
                            view.getLoadingLayout().setVisibility(View.GONE);
                            // The limit equals the round count, so all round pages are kept alive
                            // instead of being rebuilt while swiping.
                            view.getViewPager().setOffscreenPageLimit(rounds.size());
                            view.getViewPager().setCurrentItem(currentType);
                            setupTabs(tabItems);
                            //滑动监听
                            view.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int position) {

                                }

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int
                                        positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // All tabs are reset to text size 17, then the selected tab is
                                    // set to 20; the loop is bounded by the stored list, which
                                    // isRoundsChanged may already have replaced.
                                    for (int k = 0; k < rounds.size(); k++) {
                                        ((TextView) view.getTabLayout().getTabView(k).findViewById(R
                                                .id.custom_tab_text))
                                                .setTextSize(17);
                                    }
                                    ((TextView) view.getTabLayout().getTabView(position).findViewById(R.id
                                            .custom_tab_text)).setTextSize(20);
                                    // Each selection fetches the rounds again, passing the
                                    // selected title so the same round can be found in the new
                                    // list.
                                    loadRoundsAndSelect(position, rounds.get
                                            (position).getRound_show());
                                }
                            });
                        } else {
                            view.getLoadingLayout().setVisibility(View.GONE);
                        }
                    } else {
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                // A network error only logs the exception and hides loading, leaving the pager
                // empty.
                view.getLoadingLayout().setVisibility(View.GONE);
            }
        });
    }

    /**
     * A round whose title equals roundShow is chosen over the one flagged current. For example,
     * with fetched titles A, B, C, B flagged and roundShow "C", the page index is 2.
     */
    private void loadRoundsAndSelect(final int pos, final String roundShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode
                ("ddq/half-price-rounds"));
        ApiClient.create("http://api.shoppingguide.example/").getRushBuyRound(RequestBodyAssembler.buildRequestBody
                (params, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound round) {
                        // A null response, a non-zero status or an empty list leaves the pager and
                        // tabs unchanged.
                        if (round != null && round.getStatus() == 0) {
                            fetchedRounds = round.getData();
                            if (fetchedRounds.size() > 0) {
                                int currentType = 0;
                                int findType = -1;
                                List<TabItem> tabItems = new ArrayList<>();
                                for (int i = 0; i < fetchedRounds.size(); i++) {
                                    RushBuyRoundBean bean = fetchedRounds.get
                                            (i);
                                    TabItem tabItem = new TabItem();
                                    tabItem.setTitle(bean.getRound_show());//--显示内容
                                    tabItem.setOver(bean.getOver());//--状态
                                    tabItem.setRoundType(bean.getRound_type());
                                    tabItems.add(tabItem);
                                    if (bean.getIs_current() == 1) {
                                        LogUtil.logDebug
                                                ("HalfFareNewAcPresenter_call--getIs_current-->" + i);
                                        currentType = i;
                                    }
                                    // When several rounds share the title, the last match is kept.
                                    if (roundShow.equals(bean.getRound_show())) {
                                        findType = i;
                                    }
                                }
                                if (findType != -1) {
                                    currentType = findType;
                                }
                                LogUtil.logDebug
                                        ("HalfFareNewAcPresenter_call--currentType-->" + currentType);
                                // Besides returning the result, isRoundsChanged stores the fetched
                                // list as the accepted list when it differs.
                                boolean isChange = isRoundsChanged(fetchedRounds);
                                if (isChange) {
                                    // Only a changed list is given to the pager adapter and moves
                                    // the selection; an unchanged list rebuilds the tabs and
                                    // leaves the current page where it is.
                                    pagerAdapter.setRounds(fetchedRounds);
                                    setupTabs(tabItems);
                                    view.getViewPager().setCurrentItem(currentType);
                                } else {
                                    setupTabs(tabItems);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Refresh errors are only logged, so the existing pages and tabs stay.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Makes the tab bar visible, binds it to the pager with the given items, and passes the same
     * sizes 17 and 20 that onPageSelected applies.
     */
    private void setupTabs(List<TabItem> tabItems) {
        view.getTabLayout().setVisibility(View.VISIBLE);
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        view.getTabLayout().setTabTextSize(17, 20);
    }

    /**
     * Joins the round values of each list into one string and calls the lists equal only when
     * their sizes and joined strings match. For example, rounds "10","12" against "10","14" give
     * "1012" and "1014", which counts as a change. Titles and over states play no part in the
     * comparison.
     */
    private boolean isRoundsChanged(List<RushBuyRoundBean> responseRounds) {
        // 获取最新和更新前的轮次是否相同
        boolean isChange;
        String roundStr = "";
        String roundStrUpdate = "";
        for (RushBuyRoundBean item : rounds) {
            LogUtil.logDebug
                    ("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + item.getRound());
            roundStr = roundStr.concat(item.getRound());
        }
        LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--indicatorStrTemp-->" +
                roundStr);
        for (RushBuyRoundBean item : responseRounds) {
            LogUtil.logDebug
                    ("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + item.getRound());
            roundStrUpdate = roundStrUpdate.concat(item.getRound());
        }
        LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate-indicatorStrUpdate--->" +
                roundStrUpdate);
        // 比较更新前和更新后的数据是否一致
        if (responseRounds.size() == rounds.size()
                && roundStr.equals(roundStrUpdate)) {
            isChange = false;
        } else {
            isChange = true;
            // The fetched list becomes the accepted one only on a change, so later comparisons are
            // made against the newest list.
            rounds = responseRounds;
        }
        LogUtil.logDebug
                ("HalfFareNewAcPresenter_call--isChange-->" +
                        isChange);
        return isChange;
    }
}

/*
 * Loads the list of rounds and keeps a ViewPager with one page per round in step with a horizontal
 * RecyclerView of round tabs. load builds the tab strip, fetches the rounds and creates the pager
 * adapter, then selects the round flagged current, or shows a retry layout on failure. After that,
 * each pager selection fetches the rounds again. When their round ids have changed, the pager data
 * is replaced and a page is reselected. Tab taps and scroll snapping move both views to the same
 * position. The rounds list is shared state, written by load and by roundsChanged.
 */
package com.obvatec.shoppingguide.page.index.ddq.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.obvatec.shoppingguide.page.index.ddq.adapter.DdqNewFragmentAdapter;
import com.obvatec.shoppingguide.page.index.ddq.adapter.RecIndicatorAdapter;
import com.obvatec.shoppingguide.ui.widget.recycler.SmoothScrollLayoutManager;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoundIndicatorPresenter implements RoundPresenter {

    /**
     * Right edge of the first visible tab, recorded at the first idle scroll state; later idle
     * states measure against it to decide snapping. It stays 0 until then.
     */
    private int scrollX = 0;

    private IndexDdqHostView view;

    private DdqNewFragmentAdapter adapter;

    /**
     * Rounds currently backing the pager. onPageSelected reads it, and roundsChanged compares
     * against it and swaps in a new list when they differ.
     */
    private List<RushBuyRoundBean> rounds;

    /**
     * Latest list from loadPage, held before the comparison.
     */
    private List<RushBuyRoundBean> pendingRounds;

    private Activity activity;

    private RecIndicatorAdapter indicatorAdapter;

    private Context context;

    /**
     * context is the application context, used for the indicator's layout manager.
     */
    public RoundIndicatorPresenter(IndexDdqHostView view) {
        this.view = view;
        this.activity = view.getHostActivity();
        this.context = activity.getApplicationContext();
    }

    /**
     * Fetches the rounds again after a page change; oldStr is the selected page's round_show, so
     * that round can stay selected if the list shifts. A null response, a non-zero status or an
     * empty list changes nothing, and errors are only printed.
     */
    private void loadPage(int position, final String oldStr) {

        Map<String, Object> parameters = new HashMap();
        parameters.put("r", RequestBodyAssembler.urlEncode("ddq/ddq-rounds"));
        ApiClient.create("http://mapi.shopping.example/").
                getRushBuyRound(
                        RequestBodyAssembler.buildRequestBody(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound responseRushBuyRound) {

                        if (responseRushBuyRound != null && responseRushBuyRound.getStatus() == 0) {
                            pendingRounds = responseRushBuyRound.getData();

                            if (responseRushBuyRound.getData().size() > 0) {
                                // Default selection is the round with is_current == 1. If several
                                // have it, the last one wins; if none do, index 0 is used.
                                int curentIndex = 0;
                                List<TabItem> newList = new ArrayList<>();
                                int oldStrIndex = -1;
                                for (int i = 0; i < pendingRounds.size(); i++) {
                                    RushBuyRoundBean rushBuyRoundBean = pendingRounds.get(i);
                                    TabItem tabItem = new TabItem();
                                    tabItem.setRoundShow(rushBuyRoundBean.getRound_show());
                                    tabItem.setOver(rushBuyRoundBean.getOver());
                                    tabItem.setRoundType(rushBuyRoundBean.getRound_type());
                                    newList.add(tabItem);
                                    if (rushBuyRoundBean.getIs_current() == 1) {
                                        curentIndex = i;
                                    }

                                    // A round whose round_show equals oldStr overrides is_current.
                                    // Example: tabs A, B, C with oldStr B and C flagged current
                                    // select index 1.
                                    if (oldStr.equals(rushBuyRoundBean.getRound_show())) {
                                        oldStrIndex = i;
                                    }
                                }

                                if (oldStrIndex != -1) {
                                    curentIndex = oldStrIndex;
                                }
                                // Only a changed round list resets the pager data and the
                                // selection. Otherwise only the tabs are refreshed, which still
                                // copies each round's over and round type into them.
                                if (roundsChanged(pendingRounds)) {//数据已变化
                                    adapter.setData(pendingRounds);
                                    updateIndicator(newList);
                                    view.getBannerPager().setCurrentItem(curentIndex);
                                } else {
                                    updateIndicator(newList);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void updateIndicator(List<TabItem> newList) {
        indicatorAdapter.setTabItems(newList);
    }

    /**
     * Compares the list size and the concatenated getRound values, not each element. Example: old
     * rounds 10, 11 and new rounds 10, 12 give 1011 against 1012, so it returns true and stores
     * the new list in rounds. When nothing changed, rounds keeps the old list. rounds must already
     * have been set by load.
     */
    private boolean roundsChanged(List<RushBuyRoundBean> newList) {
        boolean update = false;
        String indicatorStrTemp = "";
        String indicatorStrUpdate = "";
        for (RushBuyRoundBean rushBuyRoundBean : rounds) {
            LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + rushBuyRoundBean.getRound());
            indicatorStrTemp = indicatorStrTemp.concat(rushBuyRoundBean.getRound());
        }
        LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--indicatorStrTemp-->" + indicatorStrTemp);

        for (RushBuyRoundBean rushBuyRoundBean : newList) {
            LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + rushBuyRoundBean.getRound());
            indicatorStrUpdate = indicatorStrUpdate.concat(rushBuyRoundBean.getRound());
        }
        LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate-indicatorStrUpdate--->" + indicatorStrUpdate);
        if (rounds.size() == newList.size() && indicatorStrTemp.equals(indicatorStrUpdate)) {
            update = false;
        } else {
            update = true;
            rounds = newList;
        }

        return update;
    }

    /**
     * Runs at the start of each load. It sets up a horizontal tab strip with an empty
     * RecIndicatorAdapter and tabs 75 dp wide, and adds the listeners that tie the tabs and the
     * pager together.
     */
    private void setupIndicator() {
        view.getIndicatorView().setLayoutManager(new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        List<TabItem> values = new ArrayList<>();
        final int itemWidth = DisplayUtil.dpToPx(75.0);
        int screenWidth = DisplayUtil.getScreenWidth();

        indicatorAdapter = new RecIndicatorAdapter(values, itemWidth);
        view.getIndicatorView().setAdapter(indicatorAdapter);
        // Side padding of half the screen minus half a tab lets the first and last tabs reach the
        // centre. Example: a 1080 px screen and a 200 px tab give 440 px on each side.
        view.getIndicatorView().setPadding(screenWidth / 2 - itemWidth / 2, 0, screenWidth / 2 - itemWidth / 2, 0);

        view.getIndicatorView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---newState---->" + newState);
                // Snapping runs only once the strip has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---findFirstVisibleItemPosition->" + findFirstVisibleItemPosition);

                    View firstChildView = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged--firstChildView-getRight->" + firstChildView.getRight());
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged--firstChildView-getLeft->" + firstChildView.getLeft());
                    int itemWidth = firstChildView.getWidth();
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged--itemWidth-->" + itemWidth);
                    // Distance the first visible tab's right edge has moved left of the recorded
                    // edge. Example: recorded 640, current right 500 and width 200 give 140, which
                    // is at least half of 200. So the next tab is chosen and, since 140 > 1,
                    // scrolled to. On the first idle state the field is 0, so the value is
                    // negative and nothing scrolls.
                    int scrollX = RoundIndicatorPresenter.this.scrollX - firstChildView.getRight();
                    if (scrollX >= itemWidth / 2) {
                        findFirstVisibleItemPosition++;
                    }
                    if (scrollX > 1) {
                        recyclerView.smoothScrollToPosition(findFirstVisibleItemPosition);
                    }
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---scrollX->" + scrollX);
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---setCurrent->" + findFirstVisibleItemPosition);
                    // The pager follows the snapped tab, which runs loadPage through
                    // onPageSelected whenever the page actually changes.
                    view.getBannerPager().setCurrentItem(findFirstVisibleItemPosition);

                    // The reference edge is recorded once, on the first idle state, and is not
                    // updated afterwards.
                    if (RoundIndicatorPresenter.this.scrollX == 0) {
                        RoundIndicatorPresenter.this.scrollX = firstChildView.getRight();
                    }
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---firstX->" + RoundIndicatorPresenter.this.scrollX);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.logDebug("IndexDdqFgPresenter", "onScrolled---dx->" + dx);
            }
        });

        // A tap scrolls the strip to that tab and selects the same pager page.
        indicatorAdapter.setOnItemClickListener(new RecIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                view.getIndicatorView().smoothScrollToPosition(position);
                view.getBannerPager().setCurrentItem(position);
            }
        });

        // setOnPageChangeListener replaces any earlier page listener on the pager.
        view.getBannerPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each selection fetches the rounds again, passing the selected round's label so
                // loadPage can keep it selected, then scrolls the strip to its tab.
                loadPage(i, rounds.get(i).getRound_show());
                view.getIndicatorView().smoothScrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shows the bottom layout and hides the retry layout before fetching. setupIndicator runs
     * before the request, so the tab adapter exists when the response arrives.
     */
    @Override
    public void load() {

        view.getBottomLayout().setVisibility(View.VISIBLE);
        view.getTopLayout().setVisibility(View.GONE);

        setupIndicator();
        final Map<String, Object> parameters = new HashMap();
        parameters.put("r", RequestBodyAssembler.urlEncode("ddq/ddq-rounds"));
        ApiClient.create("http://mapi.shopping.example/").
                getRushBuyRound(
                        RequestBodyAssembler.buildRequestBody(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound responseRushBuyRound) {
                        if (responseRushBuyRound != null) {
                            if (responseRushBuyRound.getStatus() == 0) {
                                // rounds is set here before anything else reads it; roundsChanged
                                // and onPageSelected depend on it.
                                rounds = responseRushBuyRound.getData();

                                if (rounds.size() > 0) {
                                    int curentIndex = 0;
                                    List<TabItem> values = new ArrayList<>();
                                    for (int i = 0; i < rounds.size(); i++) {
                                        RushBuyRoundBean rushBuyRoundBean = rounds.get(i);
                                        TabItem tabItem = new TabItem();
                                        tabItem.setRoundShow(rushBuyRoundBean.getRound_show());
                                        tabItem.setOver(rushBuyRoundBean.getOver());
                                        tabItem.setRoundType(rushBuyRoundBean.getRound_type());
                                        values.add(tabItem);
                                        if (rushBuyRoundBean.getIs_current() == 1) {
                                            curentIndex = i;
                                        }
                                    }
                                    adapter = new DdqNewFragmentAdapter(view.getPagerFragmentManager(), rounds);
                                    view.getBannerPager().setAdapter(adapter);
                                    // On success the empty layout becomes visible and the bottom
                                    // layout is hidden.
                                    view.getEmptyLayout().setVisibility(View.VISIBLE);
                                    view.getBottomLayout().setVisibility(View.GONE);
                                    // The offscreen limit equals the round count, so the pager
                                    // keeps every round's page alive instead of recreating them.
                                    view.getBannerPager().setOffscreenPageLimit(rounds.size());

                                    updateIndicator(values);

                                    // Selection is set after the adapter and the tabs are in
                                    // place, so the current round's page and tab line up.
                                    view.getBannerPager().setCurrentItem(curentIndex);
                                } else {
                                    // An empty list is handled like a failure and offers retry,
                                    // while a non-zero status only hides the bottom layout, with
                                    // no retry.
                                    view.getBottomLayout().setVisibility(View.GONE);
                                    showRetry();
                                }
                            } else {
                                view.getBottomLayout().setVisibility(View.GONE);

                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.getBottomLayout().setVisibility(View.GONE);
                        showRetry();
                    }
                });
    }

    /**
     * Shows the top layout and makes its button run load again, which also rebuilds the indicator;
     * nothing happens when there is no top layout.
     */
    public void showRetry() {
        if (view.getTopLayout() != null) {
            view.getTopLayout().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load();
                }
            });
        }

    }
}

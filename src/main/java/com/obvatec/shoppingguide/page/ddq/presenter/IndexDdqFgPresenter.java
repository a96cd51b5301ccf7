/*
 * Drives the rush-buy host screen. It fetches the list of rounds, builds one pager page per round
 * through DdqFragmentAdapter and a horizontal tab strip through RecIndicatorAdapter, and keeps the
 * pager and the strip pointing at the same index. load() has to run first: it sets up the strip
 * and assigns rounds and fragmentAdapter, which the page listener, loadRounds and hasRoundsChanged
 * read. Each page selection fetches the rounds again. If their count or concatenated round values
 * differ, the pager and tabs are rebuilt; otherwise only the tab items are refreshed. Dragging the
 * strip snaps it to the nearest tab and selects the matching page, and tapping a tab scrolls the
 * strip and selects the page.
 */
package com.obvatec.shoppingguide.page.ddq.presenter;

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
import com.obvatec.shoppingguide.page.ddq.adapter.DdqFragmentAdapter;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.obvatec.shoppingguide.page.index.ddq.adapter.RecIndicatorAdapter;
import com.obvatec.shoppingguide.page.index.ddq.presenter.RoundPresenter;
import com.obvatec.shoppingguide.ui.widget.recycler.SmoothScrollLayoutManager;
import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咚咚抢视图层 Presenter
 */
public class IndexDdqFgPresenter implements RoundPresenter {

    private IndexDdqHostView view;
    private Activity activity;
    private Context context;
    private DdqFragmentAdapter fragmentAdapter;
    /**
     * rounds backs the pager and is replaced by latestRounds only when hasRoundsChanged finds a
     * difference; latestRounds holds the last loadRounds response.
     */
    private List<RushBuyRoundBean> rounds, latestRounds;
    /**
     * The right edge of the first visible tab, recorded at the first idle scroll; 0 means it has
     * not been recorded yet. Later idle states measure drift from it.
     */
    private int firstChildRight = 0;
    private RecIndicatorAdapter indicatorAdapter;

    public IndexDdqFgPresenter(IndexDdqHostView view) {
        this.view = view;
        activity = this.view.getHostActivity();
        context = activity.getApplicationContext();
    }


    /**
     * currentRoundShow is the label of the page just selected. A round with the same round_show
     * wins over the one the server marks current.
     */
    private void loadRounds(int scrollPosition, String currentRoundShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("ddq/ddq-rounds"));
        ApiClient.create("http://api.example/").getRushBuyRound(RequestBodyAssembler.buildRequestBody(params, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseRushBuyRound>() {
            @Override
            public void call(ResponseRushBuyRound responseRushBuyRound) {
                // Only status 0 is used; errors are only printed.
                if ((responseRushBuyRound != null) && (responseRushBuyRound.getStatus() == 0)) {
                    latestRounds = responseRushBuyRound.getData();
                    if (responseRushBuyRound.getData().size() > 0) {
                        List<TabItem> tabItems = new ArrayList<TabItem>();
                        // The index starts at 0, is overridden by is_current and then by a label
                        // match. For example, with rounds A, B, C, server current B and the user
                        // on C, current ends as 2.
                        int current = 0;
                        int topPosition = -1;
                        for (int k = 0; k < latestRounds.size(); k++) {
                            RushBuyRoundBean rush = latestRounds.get(k);
                            TabItem tabItem = new TabItem();
                            tabItem.setRoundShow(rush.getRound_show());
                            tabItem.setOver(rush.getOver());
                            tabItem.setRoundType(rush.getRound_type());
                            tabItems.add(tabItem);
                            if (rush.getIs_current() == 1) current = k;
                            if (currentRoundShow.equals(rush.getRound_show())) topPosition = k;
                        }
                        if (topPosition != -1) {
                            current = topPosition;
                        }
                        // When the rounds changed, the pager gets the new rounds, the tabs are
                        // rebuilt and the pager moves to current. Otherwise only the tab data is
                        // refreshed and the pager is left alone.
                        if (hasRoundsChanged(latestRounds)) {
                            fragmentAdapter.setRounds(latestRounds);
                            setIndicatorItems(tabItems);
                            view.getBannerPager().setCurrentItem(current);
                        } else {
                            setIndicatorItems(tabItems);
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }

    private void setIndicatorItems(List<TabItem> tabItems) {
        indicatorAdapter.setTabItems(tabItems);
    }

    /**
     * Concatenates getRound() of each list in order and compares the strings together with the
     * sizes. For example, old rounds "10","12" and new rounds "10","14" give "1012" and "1014", so
     * the result is true. As a side effect, rounds is then set to the new list.
     */
    private boolean hasRoundsChanged(List<RushBuyRoundBean> latestRounds) {
        String indicatorStrTemp = "";
        String indicatorStrUpdate = "";
        for (RushBuyRoundBean temp : rounds) {
            LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + temp.getRound());
            indicatorStrTemp = indicatorStrTemp.concat(temp.getRound());
        }
        LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--indicatorStrTemp-->" + indicatorStrTemp);
        for (RushBuyRoundBean temp : latestRounds) {
            LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + temp.getRound());
            indicatorStrUpdate = indicatorStrUpdate.concat(temp.getRound());
        }
        LogUtil.logDebug("IndexDdqFgPresenter_isIndicatorUpdate-indicatorStrUpdate--->" + indicatorStrUpdate);
        boolean isUpdate = true;
        if (rounds.size() == latestRounds.size() && (indicatorStrTemp.equals(indicatorStrUpdate))) {
            isUpdate = false;
        } else {
            rounds = latestRounds;
        }
        return isUpdate;
    }

    private void setupIndicator() {
        // The strip is horizontal and uses the smooth-scroll layout manager, which the snapping
        // below relies on.
        view.getIndicatorView().setLayoutManager(new SmoothScrollLayoutManager(context, SmoothScrollLayoutManager.HORIZONTAL, false));
        ArrayList<TabItem> tabs = new ArrayList<>();
        int itemWidth = DisplayUtil.dpToPx(75.0);
        int screenWidth = DisplayUtil.getScreenWidth();
        indicatorAdapter = new RecIndicatorAdapter(tabs, itemWidth);
        view.getIndicatorView().setAdapter(indicatorAdapter);
        // Padding of half the screen minus half a tab on each side lets the first and last tabs
        // sit at the centre. For example, a 1080 px screen and a 225 px tab give 540 - 112 = 428
        // px on each side.
        view.getIndicatorView().setPadding(screenWidth / 2 - itemWidth / 2, 0, screenWidth / 2 - itemWidth / 2, 0);
        view.getIndicatorView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---newState---->" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---findFirstVisibleItemPosition->" + findFirstVisibleItemPosition);
                    View firstChildView = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged--firstChildView-getRight->" + firstChildView.getRight());
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged--firstChildView-getLeft->" + firstChildView.getLeft());
                    int itemWidth = firstChildView.getWidth();
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged--itemWidth-->" + itemWidth);
                    // scrollX is how far the first visible tab has moved left from its recorded
                    // rest position. At least half a tab width advances to the next tab, and more
                    // than 1 px triggers a snap. For example, with width 225, rest 653 and current
                    // right 500, scrollX is 153, so the next tab is chosen. On the first idle,
                    // firstChildRight is 0, so scrollX is negative and there is no snap.
                    int scrollX = firstChildRight - firstChildView.getRight();
                    if (scrollX >= itemWidth / 2)
                        findFirstVisibleItemPosition++;
                    if (scrollX > 1)
                        recyclerView.smoothScrollToPosition(findFirstVisibleItemPosition);
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---scrollX->" + scrollX);
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---setCurrent->" + findFirstVisibleItemPosition);

                    // Selecting the page fires onPageSelected, which fetches the rounds again and
                    // scrolls the strip to the same position.
                    view.getBannerPager().setCurrentItem(findFirstVisibleItemPosition);
                    // Records the rest position only once, from the first idle state.
                    if (firstChildRight == 0) {
                        firstChildRight = firstChildView.getRight();
                    }
                    LogUtil.logDebug("IndexDdqFgPresenter", "onScrollStateChanged---firstX->" + firstChildRight);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.logDebug("IndexDdqFgPresenter", "onScrolled---dx->" + dx);

            }
        });

        indicatorAdapter.setOnItemClickListener(new RecIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap scrolls the strip and selects the page, so the pager and the strip show
                // the same index.
                IndexDdqFgPresenter.this.view.getIndicatorView().smoothScrollToPosition(position);
                IndexDdqFgPresenter.this.view.getBannerPager().setCurrentItem(position);
            }
        });
        // setOnPageChangeListener replaces any listener set earlier on the pager.
        view.getBannerPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label comes from the current rounds list, so the refetched list can be
                // matched to the page the user is on.
                loadRounds(position, rounds.get(position).getRound_show());
                IndexDdqFgPresenter.this.view.getIndicatorView().smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 加载指示器、列表
     */
    @Override
    public void load() {
        // The bottom layout is shown while the request runs and hidden on every outcome except a
        // null response; the retry layout is hidden first.
        view.getBottomLayout().setVisibility(View.VISIBLE);
        view.getTopLayout().setVisibility(View.GONE);
        // Each call creates a new indicator adapter, so a retry starts the strip from an empty tab
        // list.
        setupIndicator();
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("ddq/ddq-rounds"));
        ApiClient.create("http://api.example/").getRushBuyRound(RequestBodyAssembler.buildRequestBody(params, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseRushBuyRound>() {
            @Override
            public void call(ResponseRushBuyRound responseRushBuyRound) {
                if (responseRushBuyRound != null) {
                    if (responseRushBuyRound.getStatus() == 0) {
                        // rounds is assigned here before anything that reads it, such as the page
                        // listener and hasRoundsChanged.
                        rounds = responseRushBuyRound.getData();
                        if (rounds.size() > 0) {
                            List<TabItem> tabItems = new ArrayList<TabItem>();
                            int current = 0;
                            for (int k = 0; k < rounds.size(); k++) {
                                RushBuyRoundBean rush = rounds.get(k);
                                TabItem tabItem = new TabItem();
                                tabItem.setRoundShow(rush.getRound_show());
                                tabItem.setOver(rush.getOver());
                                tabItem.setRoundType(rush.getRound_type());
                                tabItems.add(tabItem);
                                if (rush.getIs_current() == 1) current = k;
                            }
                            // fragmentAdapter is created only here; loadRounds later passes
                            // changed rounds to it.
                            fragmentAdapter = new DdqFragmentAdapter(view.getPagerFragmentManager(), rounds);
                            view.getBannerPager().setAdapter(fragmentAdapter);
                            view.getEmptyLayout().setVisibility(View.VISIBLE);
                            view.getBottomLayout().setVisibility(View.GONE);
                            // The offscreen limit equals the round count, so every round's page
                            // stays alive.
                            view.getBannerPager().setOffscreenPageLimit(rounds.size());
                            setIndicatorItems(tabItems);
                            view.getBannerPager().setCurrentItem(current);
                        } else {
                            // An empty round list is treated as a failure and shows the retry
                            // layout.
                            view.getBottomLayout().setVisibility(View.GONE);
                            showRetry();
                        }
                    } else {
                        // A non-zero status only hides the bottom layout and does not offer a
                        // retry.
                        view.getBottomLayout().setVisibility(View.GONE);
                    }
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                // A request error hides the bottom layout and offers a retry.
                view.getBottomLayout().setVisibility(View.GONE);
                showRetry();
            }
        });

    }

    /**
     * 显示数据加载失败提示页面
     */
    public void showRetry() {
        // The retry button reruns the whole load, which includes setting up the indicator again.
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

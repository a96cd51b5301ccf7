/*
 * Loads the goods list for one rush-buy round and shows it in the view's RecyclerView through a
 * RecDdqListAdapter, along with the loading, error and pull-to-refresh states. reloadList is the
 * entry point. It calls loadList, which requests the first page for the round taken from the view.
 * On the main thread, the result either creates and attaches the adapter (on the first success) or
 * replaces its items. After each successful bind the adapter's span count is set from the response
 * and one scroll listener is installed. That listener reads the span count on idle and reports the
 * last visible position to ExposureReporter while scrolling.
 */
package com.obvatec.shoppingguide.page.ddq.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.ddq.adapter.RecDdqListAdapter;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.page.index.ddq.bean.ResponseDdqListNew;
import com.obvatec.shoppingguide.page.index.ddq.presenter.ListPresenter;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咚咚抢单个商品展示列表页
 */

public class DdqListPresenter implements ListPresenter {
    private IndexDdqNewListView view;
    private RecDdqListAdapter listAdapter;
    private Activity activity;
    /**
     * Reset to 1 before each request and set to 2 after a successful bind.
     */
    private int pageNum = 1;
    private List<DdqNewListBean> ddqList = new ArrayList<>();
    private int currentPageIndex;
    /**
     * Chosen from the response's is_started flag: 0 gives 8, 1 gives 7. It is passed to
     * setSpanCount for a non-empty list and is excluded in the scroll-end check.
     */
    private int emptyViewType = 8;
    /**
     * Read once in the constructor, so every load requests this same round.
     */
    private RushBuyRoundBean currentRound;
    /**
     * Kept so setupScrollListener can remove the previous listener before adding a new one;
     * repeated loads then leave only one attached.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public DdqListPresenter(IndexDdqNewListView view) {
        this.view = view;
        activity = this.view.getActivity();
        currentRound = this.view.getRushBuyRound();
    }

    /**
     * 加载商品列表
     *
     * @param mode 加载模式，为 70001 时不显示加载中视图
     */
    private void loadList(int mode) {
        // Hides the error layout left by an earlier failure before each attempt.
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        // Mode 70001 hides the loading view; any other value shows it, such as the 70002 sent by
        // the retry button.
        if (mode != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        // Every load asks for page 1 with size 20, so a refresh replaces the list rather than
        // appending to it.
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("ddq/ddq-list-new"));
        map.put("page", RequestBodyAssembler.urlEncode(pageNum + ""));
        map.put("size", RequestBodyAssembler.urlEncode("20"));
        map.put("round", RequestBodyAssembler.urlEncode(currentRound.getRound() + ""));
        map.put("round_type", RequestBodyAssembler.urlEncode(currentRound.getRound_type() + ""));
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so they can change views directly.
        ApiClient.create("http://api.example/").getDdqList(RequestBodyAssembler.buildRequestBody(map, activity)).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseDdqListNew>() {

            @Override
            public void call(ResponseDdqListNew responseDdqListNew) {
                // A null response does nothing, and the loading view keeps its current visibility.
                if (responseDdqListNew != null) {
                    hideLoading();
                    if (responseDdqListNew.getStatus() == 0) {
                        DdqNewDataBean bean = responseDdqListNew.getData();
                        TimeUtil.setServerTime(responseDdqListNew.getServer_time());
                        ddqList = bean.getList();
                        // Any other is_started value keeps the previous emptyViewType, which
                        // starts at 8.
                        switch (bean.getIs_started()) {
                            case 0:
                                emptyViewType = 8;
                                break;
                            case 1:
                                emptyViewType = 7;
                                break;
                        }
                        // If an adapter already exists, this is a refresh: its items are swapped
                        // and it is not recreated.
                        if (listAdapter != null) {
                            pageNum = 2;
                            listAdapter.setItems(ddqList);
                            finishRefresh();
                            // For example, is_started 1 with 20 items gives span count 7, while an
                            // empty list gives 15 whatever is_started was.
                            if (ddqList.size() > 0) {
                                listAdapter.setSpanCount(emptyViewType);
                            } else {
                                listAdapter.setSpanCount(15);
                            }
                            setupScrollListener();
                        } else {
                            // The first adapter is built only if the swipe layout exists;
                            // otherwise the result is dropped and listAdapter stays null.
                            if (view.getSwipeLayout() != null) {
                                pageNum = 2;
                                listAdapter = new RecDdqListAdapter(activity, ddqList);
                                listAdapter.setOnItemClickListener(new RecDdqListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Builds the goods-detail bean from the clicked item and
                                        // tags it with source type 20014 and the fixed tag string
                                        // before opening the detail page.
                                        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                        bean.setId(listAdapter.getItem(position).getId());
                                        bean.setImage(listAdapter.getItem(position).getImage());
                                        bean.setGoodsName(listAdapter.getItem(position).getTitle());
                                        bean.setCoupon_value(listAdapter.getItem(position).getCoupon_value());
                                        bean.setSell_num(listAdapter.getItem(position).getSell_num());
                                        bean.setFromType(20014);
                                        bean.setFromTag("\u549a\u549a\u62a2");
                                        GoodsDetailLauncher.open(activity, bean);
                                    }
                                });
                                view.getRecyclerView().setAdapter(listAdapter);
                                finishRefresh();
                                if (ddqList.size() > 0) {
                                    listAdapter.setSpanCount(emptyViewType);
                                } else {
                                    listAdapter.setSpanCount(15);
                                }
                                setupScrollListener();
                            }
                        }

                    } else {
                        // A non-zero status stops refreshing and shows the retry layout, but only
                        // when the swipe layout exists.
                        if (view.getSwipeLayout() != null) {
                            finishRefresh();
                            showRetry();
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure, if an adapter exists the old list stays visible and only the refresh
                // is ended; otherwise the retry layout is shown.
                hideLoading();
                throwable.printStackTrace();
                if (view.getSwipeLayout() != null) {
                    if (listAdapter != null) {
                        view.getSwipeLayout().setRefreshEnabled(true);
                        finishRefresh();
                    } else {
                        showRetry();
                        finishRefresh();
                    }
                }
            }
        });

    }

    /**
     * Re-enables pull-to-refresh and stops the spinner; does nothing without a swipe layout.
     */
    private void finishRefresh() {
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshEnabled(true);
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    private void showLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void reloadList(int mode) {
        loadList(mode);
    }

    /**
     * Sets a fresh click listener on each call; the button reloads with mode 70002, so the loading
     * view is shown.
     */
    public void showRetry() {
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadList(70002);
                }
            });
        }
    }

    public void onScrollStateChanged(int newState) {

    }

    public void onScrollEnd() {

    }

    @Override
    public void updateCountdown(int start) {
        // Passes the given position, the constant 10, the parent empty, loading and error layouts,
        // and the RecyclerView to ExposureReporter. onScrolled calls this with the last visible
        // position.
        ExposureReporter.onScrolled(start, 10, view.getParentEmptyLayout(), view.getParentLoadingLayout(), view
                .getParentErrorLayout(), view.getRecyclerView());
    }

    public void setupScrollListener() {
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                DdqListPresenter.this.onScrollStateChanged(newState);
                // Only idle states are checked. With exactly one item the span count becomes 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentPageIndex = view.getLayoutManager().findLastVisibleItemPosition();
                    if (view.getLayoutManager().getItemCount() == 1) {
                        listAdapter.setSpanCount(2);
                    } else if (currentPageIndex + 1 == view.getLayoutManager().getItemCount() && listAdapter
                            .getSpanCount() != 0
                            && listAdapter.getSpanCount() != 2 && listAdapter.getSpanCount() != 15 &&
                            listAdapter
                                    .getSpanCount() != emptyViewType) {
                        listAdapter.setSpanCount(1);
                        listAdapter.setSpanCount(0);
                        onScrollEnd();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll delta, so the exposure report follows the list
                // continuously.
                currentPageIndex = view.getLayoutManager().findLastVisibleItemPosition();
                updateCountdown(currentPageIndex);
            }
        });
    }
}

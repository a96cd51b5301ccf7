/*
 * Loads one round's goods list and keeps a RecyclerView, a pull-to-refresh layout and several
 * state layouts in step with it. loadList asks for page 1 of 20 items for the round taken from the
 * view. On the main thread it then fills the adapter, or creates it, sets the footer status and
 * rebinds the scroll listener. Loading, empty and retry layouts are switched around each request,
 * and a failed first load shows a retry button that calls back into reloadList. Scrolling turns
 * pull-to-refresh on or off from the fragment's shared vertical offset and passes the last visible
 * position to the exposure reporter.
 */
package com.obvatec.shoppingguide.page.index.ddq.presenter;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.obvatec.shoppingguide.page.index.ddq.adapter.RecIndexDdqListAdapter;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.page.index.ddq.bean.ResponseDdqListNew;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;

public class DdqListPresenter implements ListPresenter {

    private Activity activity;

    private IndexDdqNewListView view;

    private RecIndexDdqListAdapter listAdapter;

    /**
     * Round whose list is requested; it is read once in the constructor, so every load sends this
     * bean's round and round_type.
     */
    private RushBuyRoundBean round;
    //当前页
    private int page = 1;

    /**
     * Replaced as a whole by each successful response's list; the adapter is built from it on the
     * first load.
     */
    private List<DdqNewListBean> items = new ArrayList<>();

    /**
     * Footer status used when the list is non-empty: 8 while is_started is 0 and 7 when it is 1.
     * Any other is_started keeps the value from the previous load. The scroll listener also treats
     * this value as one to leave alone.
     */
    private int startedVisibility = 8;

    /**
     * Written by both scroll callbacks from findLastVisibleItemPosition.
     */
    private int lastVisiblePosition;
    /**
     * Kept so bindScrollListener can remove the previous listener before adding a new one; without
     * that, each reload would stack another listener on the RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Captures the activity and the round once, and every later load uses these captured values.
     */
    public DdqListPresenter(IndexDdqNewListView view) {
        this.view = view;
        this.activity = view.getActivity();
        round = view.getRushBuyRound();
    }

    /**
     * @param isShow true 显示，false 不显示
     */
    private void setProgressVisible(boolean isShow) {
        // Switches the view's empty base layout, not the loading layout, between VISIBLE and GONE,
        // and does nothing when the view has none.
        if (view.getEmptyBaseLayout() != null) {
            if (isShow) {
                view.getEmptyBaseLayout().setVisibility(View.VISIBLE);
            } else {
                view.getEmptyBaseLayout().setVisibility(View.GONE);
            }
        }

    }

    /**
     * 加载当前轮次的商品列表
     */
    private void loadList(int loadType) {

        // Always requests page 1. loadType 70001 hides the loading layout instead of showing it,
        // and any other value, such as 70002 from the retry button, shows it. First it clears the
        // retry layout and the empty layout left by an earlier attempt.
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        setProgressVisible(false);
        if (loadType != 70001) {
            showEmptyProgress();
        } else {
            hideEmptyProgress();
        }
        page = 1;
        // Each value is URL-encoded before buildRequestBody turns the map into the request body;
        // size is fixed at 20.
        Map<String, Object> parameters = new HashMap();
        parameters.put("r", RequestBodyAssembler.urlEncode("ddq/ddq-list-new"));
        parameters.put("page", RequestBodyAssembler.urlEncode("" + page));
        parameters.put("size", RequestBodyAssembler.urlEncode("20"));
        parameters.put("round", RequestBodyAssembler.urlEncode("" + round.getRound()));
        parameters.put("round_type", RequestBodyAssembler.urlEncode("" + round.getRound_type()));
        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so they can touch views directly.
        ApiClient.create("http://mapi.shopping.example/").getDdqList(RequestBodyAssembler.buildRequestBody(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseDdqListNew>() {
                    @Override
                    public void call(ResponseDdqListNew responseDdqListNew) {
                        // A null response is ignored entirely, so a loading layout shown before
                        // the request stays visible.
                        if (null != responseDdqListNew) {
                            hideEmptyProgress();
                            if (responseDdqListNew.getStatus() == 0) {
                                DdqNewDataBean data = responseDdqListNew.getData();
                                // Server time is stored through TimeUtil before the list is shown.
                                TimeUtil.setServerTime(responseDdqListNew.getServer_time());
                                items = data.getList();
                                switch (data.getIs_started()) {
                                    case 0:
                                        startedVisibility = 8;
                                        break;
                                    case 1:
                                        startedVisibility = 7;
                                        break;
                                }

                                // An existing adapter only gets new data. Otherwise an adapter is
                                // created, but only when the view has a swipe layout; with none,
                                // the RecyclerView gets no adapter.
                                if (listAdapter != null) {
                                    page = 2;
                                    listAdapter.setData(items);
                                    finishRefresh();
                                    // An empty list gets footer status 15 instead of
                                    // startedVisibility.
                                    if (items.size() > 0) {
                                        listAdapter.setFooterStatus(startedVisibility);
                                    } else {
                                        listAdapter.setFooterStatus(15);
                                    }
                                    // Rebound after every successful load, and the old listener is
                                    // removed first.
                                    bindScrollListener();
                                } else if (view.getSwipeLayout() != null) {
                                    page = 2;
                                    listAdapter = new RecIndexDdqListAdapter(activity, items);
                                    listAdapter.setOnItemClickListener(new RecIndexDdqListAdapter.OnItemClickListener() {
                                        // Copies the tapped item's id, image, title, coupon value
                                        // and sales count into the bean, marks it with source type
                                        // 20014 and the tag string, and opens the goods detail
                                        // screen.
                                        @Override
                                        public void onItemClick(View v, int position) {
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            intentGoodsDetailBean.setId(listAdapter.getItem(position).getId());
                                            intentGoodsDetailBean.setImage(listAdapter.getItem(position).getImage());
                                            intentGoodsDetailBean.setGoodsName(listAdapter.getItem(position).getTitle());
                                            intentGoodsDetailBean.setCoupon_value(listAdapter.getItem(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(listAdapter.getItem(position).getSell_num());
                                            intentGoodsDetailBean.setFromType(20014);
                                            intentGoodsDetailBean.setFromTag("咚咚抢");
                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                        }
                                    });
                                    // The adapter is attached here and nowhere else.
                                    view.getRecyclerView().setAdapter(listAdapter);
                                    finishRefresh();
                                    if (items.size() > 0) {
                                        listAdapter.setFooterStatus(startedVisibility);
                                    } else {
                                        listAdapter.setFooterStatus(15);
                                    }
                                    bindScrollListener();
                                }
                            } else {
                                // For a non-zero status the empty layout is hidden, and the retry
                                // layout appears only when a swipe layout exists.
                                setProgressVisible(false);
                                //显示重新加载布局
                                if (view.getSwipeLayout() != null) {
                                    finishRefresh();
                                    showRetry();
                                }

                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    // If a list is already shown, a failure only re-enables and stops the refresh,
                    // so the existing items stay. The retry layout appears only when no adapter
                    // exists yet. Without a swipe layout, nothing happens beyond hiding the
                    // loading layout.
                    @Override
                    public void call(Throwable throwable) {
                        hideEmptyProgress();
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
     * Stops the swipe spinner and re-enables pull-to-refresh, which the scroll listener may have
     * turned off.
     */
    private void finishRefresh() {
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshEnabled(true);
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    /**
     * Loading layout, separate from the empty base layout switched by setProgressVisible.
     */
    private void showEmptyProgress() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyProgress() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * The retry button enters here with 70002; loadType only decides whether the loading layout is
     * shown.
     */
    @Override
    public void reloadList(int loadType) {
        loadList(loadType);
    }

    /**
     * Shows the error layout and wires its button to reload with type 70002, which shows the
     * loading layout; does nothing if the view has no error layout.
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

    public void onDestroy() {
    }

    /**
     * Receives the last visible adapter position from onScrolled. It passes that position, the
     * constant 10, the parent's empty, loading and error layouts and the RecyclerView to
     * ExposureReporter.
     */
    @Override
    public void updateCountdown(int lastPosition) {
        ExposureReporter.onScrolled(lastPosition, 10,
                view.getParentEmptyLayout(), view.getParentLoadingLayout(),
                view.getParentErrorLayout(), view.getRecyclerView());
    }


    public void bindScrollListener() {
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        // The assignment inside the call stores the new listener for the next removal.
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                DdqListPresenter.this.onScrollStateChanged(newState);
                CoordinatorLayout coordinatorLayout = view.getCoordinatorLayout();
                // These log lines only record coordinator and app bar geometry and affect nothing
                // below.
                LogUtil.logDebug("DdqIndexPresenter---coordinatorLayout-getNestedScrollAxes-->" + coordinatorLayout.getNestedScrollAxes());
                LogUtil.logDebug("DdqIndexPresenter---coordinatorLayout-getTop-->" + coordinatorLayout.getTop());
                LogUtil.logDebug("DdqIndexPresenter---coordinatorLayout-getHeight-->" + coordinatorLayout.getHeight());
                AppBarLayout appBarLayout = view.getAppBarLayout();
                LogUtil.logDebug("DdqIndexPresenter---appBarLayout-getTop-->" + appBarLayout.getTop());
                LogUtil.logDebug("DdqIndexPresenter---appBarLayout-getHeight-->" + appBarLayout.getHeight());
                LogUtil.logDebug("DdqIndexPresenter---appBarLayout-getTotalScrollRange-->" + appBarLayout.getTotalScrollRange());
                LogUtil.logDebug("DdqIndexPresenter---appBarLayout-getTargetElevation-->" + appBarLayout.getTargetElevation());
                LogUtil.logDebug("DdqIndexPresenter---appBarLayout-APP_BAR_LAYOUT_OFFSET-->" + IndexDdqNewFragment.verticalOffset);

                // Pull-to-refresh is enabled only while IndexDdqNewFragment.verticalOffset is zero
                // or positive, so a negative offset blocks refresh during the scroll.
                if (IndexDdqNewFragment.verticalOffset < 0) {
                    view.getSwipeLayout().setRefreshEnabled(false);
                } else {
                    view.getSwipeLayout().setRefreshEnabled(true);
                }

                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the footer checks run only once
                // scrolling stops.
                if (newState == 0) {
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    // An item count of exactly 1 sets footer status 2.
                    if (view.getLayoutManager().getItemCount() == 1) {
                        listAdapter.setFooterStatus(2);
                    } else if (lastVisiblePosition + 1 == view.getLayoutManager().getItemCount()) {
                        // At the end, a footer status other than 0, 2, 15 or startedVisibility is
                        // set to 1 and then at once to 0.
                        if (listAdapter.getFooterStatus() != 0 && listAdapter.getFooterStatus() != 2 && listAdapter.getFooterStatus() != 15 && listAdapter.getFooterStatus() != startedVisibility) {
                            listAdapter.setFooterStatus(1);
                            listAdapter.setFooterStatus(0);
                            onDestroy();
                            return;
                        }
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Runs on every scroll delta, so the exposure reporter sees each new last visible
                // position.
                lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                updateCountdown(lastVisiblePosition);
            }

        });
    }
}

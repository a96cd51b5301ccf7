/*
 * Loads the rush-buying ranking for one category id and drives a RecyclerView list from it. Each
 * load hides the error and empty layouts, shows the loading layout, posts a request built from the
 * route and the category id, and handles the reply on the main thread. The first successful reply
 * creates the adapter, its click and load listeners and the scroll listener; later replies hand
 * new goods to the same adapter and rebind the scroll listener. Scroll events feed the exposure
 * reporter and move the adapter's footer state, while failures show a retry layout whose button
 * reloads the list.
 */
package com.obvatec.shoppingguide.page.rank.snapup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.rank.SnapUpListView;
import com.obvatec.shoppingguide.page.rank.adapter.RecSnapUpNewListAdapter;
import com.obvatec.shoppingguide.page.rank.bean.ResponseSnapUpNew;
import com.obvatec.shoppingguide.page.rank.bean.SnapUpData;
import com.obvatec.shoppingguide.page.rank.bean.SnapUpGoodsBean;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private SnapUpListView view;
    private RecSnapUpNewListAdapter adapter;
    /**
     * Starts as an empty list until a successful reply replaces it with the reply's goods.
     */
    private List<SnapUpGoodsBean> goods;
    private int lastVisibleItem;
    /**
     * Besides being passed to setFooterState after each load, a footer state equal to this value
     * (13) stops the scroll listener's bottom branch from firing.
     */
    private int pageSize = 13;
    /**
     * Holds the goods count of the last successful reply as text and is handed to the exposure
     * reporter on every scroll.
     */
    private String totalText;
    private Activity activity;
    private int cid;
    /**
     * Kept so bindScrollListener can remove the previous listener before adding a new one; without
     * it each reload would stack another listener on the RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The host activity and cid are read once here, so later calls keep using this cid even though
     * refresh and loadMore take one as an argument.
     */
    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.goods = new ArrayList<>();
        this.view = view;
        this.activity = this.view.getHostActivity();
        this.cid = this.view.getCid();
    }

    /**
     * Toggles the empty base layout and does nothing when the view has none.
     */
    private void setProgressVisible(boolean visible) {
        if (view.getEmptyBaseLayout() != null) {
            if (visible) {
                view.getEmptyBaseLayout().setVisibility(View.VISIBLE);
            } else {
                view.getEmptyBaseLayout().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void init() {

    }

    //请求数据
    private void loadSnapUpList() {
        // Clears any earlier error state before a new request so the retry layout does not stay
        // over fresh data.
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        setProgressVisible(false);
        showLoadingView();

        // The body carries the route and the category id, both URL-encoded; for example cid 5 is
        // sent as the encoded string "5".
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("r", RequestBodyAssembler.urlEncode("home/rushing-ranking"));
        bodyMap.put("cid", RequestBodyAssembler.urlEncode(cid + ""));
        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so they can touch views directly.
        ApiClient.create("https://api.shop.example/")
                .getSnapUpNew(RequestBodyAssembler.buildRequestBody(bodyMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseSnapUpNew>() {
                    @Override
                    public void call(ResponseSnapUpNew rsun) {
                        // A null reply is ignored entirely, so the loading layout stays visible.
                        if (rsun != null) {
                            hideLoadingView();

                            // Status 0 counts as success; any other status falls through to the
                            // retry branch below.
                            if (rsun.getStatus() == 0) {

                                SnapUpData data = rsun.getData();

                                goods = data.getData();
                                totalText = rsun.getTotal() + "";

                                // totalText ends up as the size of the returned list, for example
                                // "20" for 20 goods, replacing the text taken from getTotal.
                                totalText = goods.size() + "";
                                //同步时间
                                long deadlineTime = data.getServer_time();
                                TimeUtil.setServerTime(deadlineTime);
                                long serverTime = data.getDeadline();
                                LogUtil.logDebug("SnapUpListFgPresenter_call--deadlineTime-->" + deadlineTime);
                                LogUtil.logDebug("SnapUpListFgPresenter_call--serverTime-->" + serverTime);

                                // Once the adapter exists, later replies reuse it, scroll the list
                                // back to the top and rebind the scroll listener.
                                if (adapter != null) {
                                    if (view.getSwipeToLoadLayout() != null) {
                                        adapter.updateGoods(goods, serverTime);
                                        view.getSwipeToLoadLayout().setRefreshing(false);
                                        view.getRecyclerView().scrollToPosition(0);
                                        adapter.setFooterState(pageSize);
                                        bindScrollListener();
                                    }
                                } else {
                                    // Setup is skipped when the view has no swipe layout, so
                                    // adapter stays null and the next successful reply tries
                                    // again.
                                    if (view.getSwipeToLoadLayout() != null) {
                                        //初始化 RecSnapUpNewListAdapter
                                        adapter = new RecSnapUpNewListAdapter(activity, SnapUpListPresenterImpl.this, cid, serverTime, goods);
                                        adapter.setOnItemClickListener(new RecSnapUpNewListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                //打开商品详情页面
                                                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                                // The clicked item is read from the adapter by
                                                // position rather than from goods, so it matches
                                                // what the list shows.
                                                intentGoodsDetailBean.setId(adapter.getGoodsAt(position).getId());
                                                intentGoodsDetailBean.setImage(adapter.getGoodsAt(position).getImage());
                                                intentGoodsDetailBean.setGoodsName(adapter.getGoodsAt(position).getTitle());
                                                GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                            }
                                        });
                                        // The adapter's load callback reruns the same request with
                                        // the same cid; no page number is sent.
                                        adapter.setOnLoadListener(new RecSnapUpNewListAdapter.OnLoadListener() {
                                            @Override
                                            public void onLoad() {
                                                loadSnapUpList();
                                            }
                                        });
                                        view.getRecyclerView().setAdapter(adapter);
                                        view.getSwipeToLoadLayout().setRefreshing(false);
                                        adapter.setFooterState(pageSize);
                                        bindScrollListener();
                                    }
                                }
                            } else {
                                // For a non-zero status the empty layout is hidden, and the
                                // spinner is stopped and retry shown only when the swipe layout
                                // exists.
                                setProgressVisible(false);

                                if (view.getSwipeToLoadLayout() != null) {
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    showRetry();
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        LogUtil.logDebug("SnapUpListFgPresenter_call--throwable-->网络错误");
                        hideLoadingView();
                        throwable.printStackTrace();

                        // On a network failure both branches show retry and stop the refresh
                        // spinner; with an adapter in place the footer is also set to state 3.
                        if (view.getSwipeToLoadLayout() != null) {
                            if (adapter != null) {
                                showRetry();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                adapter.setFooterState(3);
                            } else {
                                showRetry();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    //显示加载进度
    private void showLoadingView() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    //隐藏加载进度
    private void hideLoadingView() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    /**
     * The cid argument is not read; the request uses the cid captured in the constructor.
     */
    @Override
    public void refresh(int cid) {
        loadSnapUpList();
    }

    /**
     * Each call sets a fresh click listener on the retry button, replacing the one set before.
     */
    public void showRetry() {
        //显示重试布局
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            //设置重试监听
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                // The fixed value passed to refresh is not read, so retry reloads this presenter's
                // own category.
                @Override
                public void onClick(View view) {
                    //重试按钮
                    refresh(70002);
                }
            });
        }
    }

    @Override
    public void loadMore(int cid) {
        // Forwards the cid argument, totalText, the value 10, the floating counter views, the
        // back-to-top layout and the RecyclerView to ExposureReporter.onScrolled.
        ExposureReporter.onScrolled(cid, totalText, 10, view.getFloatBtnLayout(), view.getFloatNumCurrentText(), view.getFloatNumTotalText(), view.getFloatToTopLayout(), view.getRecyclerView());
    }

    /**
     * 到达底部时调用
     */
    public void onBottomReached() {

    }

    /**
     * The scroll listener calls this with the new scroll state as its argument.
     */
    public void trackExposure(int cid) {
        ExposureReporter.onScrollStateChanged(cid, view.getFloatNumLayout(), view.getFloatToTopLayout());
    }

    /**
     * 绑定滑动监听事件
     */
    public void bindScrollListener() {
        //绑定滑动监听事件
        if (scrollListener != null) {
            // Removing the old listener first keeps exactly one attached, since this runs after
            // every successful load.
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                trackExposure(newState);

                // Footer handling runs only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取LastVisibleItem位置
                    lastVisibleItem = view.getLayoutManager().findLastVisibleItemPosition();

                    //总Item数等于一个
                    if (view.getLayoutManager().getItemCount() == 1) {
                        // With only one item in the list, the footer is set to state 2.
                        adapter.setFooterState(2);
                    } else {
                        // Fires only when the last visible position is the final item and the
                        // footer state is not 0, 2 or pageSize (13); for example 20 items,
                        // lastVisibleItem 19 and footer state 1 pass.
                        if ((lastVisibleItem + 1) == view.getLayoutManager().getItemCount() && adapter.getFooterState() != 0 && adapter.getFooterState() != 2 && adapter.getFooterState() != pageSize) {

                            //设置footer状态
                            adapter.setFooterState(1);
                            // State 1 is immediately replaced by 0, so the footer ends in state 0,
                            // which keeps this branch from firing again until the state changes.
                            adapter.setFooterState(0);
                            onBottomReached();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取LastVisibleItem位置
                lastVisibleItem = view.getLayoutManager().findLastVisibleItemPosition();

                LogUtil.logDebug("SnapUpListFgPresenter_onScrolled---lastVisibleItem->" + lastVisibleItem);
                // Every scroll callback reports exposure, passing the last visible position as the
                // cid argument of loadMore.
                loadMore(lastVisibleItem);
            }
        });
    }
}

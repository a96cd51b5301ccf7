/*
 * Drives a two-column goods list page: it configures the grid, loads the first page from the list
 * API, appends later pages when scrolling stops at the end, and opens a goods detail page when an
 * item is tapped. Requests run on the io scheduler and their results are handled on the main
 * thread. refresh restarts at page 1, builds the adapter on its first success and installs the
 * scroll listener, which calls loadMore and feeds positions to ExposureReporter. The adapter's
 * footer status gates loadMore, while pageIndex, categoryId and totalCount carry paging data
 * between responses.
 */
package com.obvatec.shoppingguide.page.list.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.list.GoodsListView;
import com.obvatec.shoppingguide.page.list.bean.GoodsItem;
import com.obvatec.shoppingguide.page.list.bean.GoodsListData;
import com.obvatec.shoppingguide.page.list.adapter.RecAPIGoodsListAdapter;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.NineNewListSpaceItemDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单品列表presenter
 */
public class GoodsListPresenter implements ListPresenter {
    private GoodsListView listView;
    private Activity activity;
    private Context appContext;
    private List<GoodsItem> goodsList = new ArrayList<>();

    private RecAPIGoodsListAdapter adapter;
    private int lastVisibleItem;
    /**
     * Page sent with the next request: refresh sends 1 and sets 2 on success, and each non-empty
     * loadMore result adds 1.
     */
    private int pageIndex = 1;
    private String tag;
    private GridLayoutManager gridLayoutManager;
    /**
     * Filled from the title of each successful response and sent back as cac_id by loadMore.
     */
    private String categoryId = "";
    private int totalCount = 0;
    private RecyclerView.OnScrollListener scrollListener;

    public GoodsListPresenter(GoodsListView listView) {
        this.listView = listView;
        activity = listView.getActivity();
        appContext = activity.getApplicationContext();
        // This tag is sent as the id parameter of every list request.
        tag = listView.getPageIntent().getStringExtra("intent_tag");

    }

    //显示加载loading
    private void showLoading() {
        listView.getLoadingMessage().setText("正在加载...");
        listView.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    //隐藏加载loading
    private void hideLoading() {
        listView.getLoadingLayout().setVisibility(View.GONE);
    }


    @Override
    public void init() {
        // 初始化列表
        gridLayoutManager = new GridLayoutManager(activity, 2);
        listView.getRecyclerView().setLayoutManager(gridLayoutManager);
        listView.getRecyclerView().setLayoutManager(gridLayoutManager);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // View type 2 takes one of the two columns, so two such items sit side by side; every
        // other type spans both columns. It reads adapter, which is assigned on the first
        // successful refresh.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 2:
                        return 1;
                    default:
                        return 2;
                }
            }
        });

        listView.getRecyclerView().addItemDecoration(
                new NineNewListSpaceItemDecoration(activity.getApplicationContext(), 5, 1));
    }

    @Override
    public void refresh(int typeSubClass) {
        // Any value except 70001 shows the loading overlay; the reload button in showEmptyState
        // passes 70002 and so shows it.
        if (typeSubClass != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        // Every refresh restarts paging at page 1, replacing the list rather than appending to it.
        pageIndex = 1;
        Map<String, String> param = new HashMap<>();
        param.put("r", RequestBodyAssembler.urlEncode("home/api-list"));
        param.put("page", RequestBodyAssembler.urlEncode("" + pageIndex));
        param.put("id", RequestBodyAssembler.urlEncode("" + tag));
        ApiClient.create("http://api.guide-service.example/")
                .getListBean(RequestBodyAssembler.buildRequestBody(param, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsListData>() {
                    @Override
                    public void call(GoodsListData goodsListData) {
                        if (goodsListData != null) {
                            hideLoading();
                            // Only a response whose page is 0 is stored; any other page value just
                            // stops the refresh spinner and is logged.
                            if (goodsListData.getPage() == 0) {
                                // 存储列表数据
                                totalCount = goodsListData.getTotal();
                                goodsList = goodsListData.getItems();
                                // 禁止出现空页面
                                listView.getErrorReloadLayout().setVisibility(View.GONE);
                                // The adapter is built on the first success and reused by later
                                // refreshes, which only replace its items.
                                if (adapter != null) {
                                    adapter.setItems(goodsList);
                                } else {
                                    adapter = new RecAPIGoodsListAdapter(activity, goodsList);
                                    adapter.setListener(new RecAPIGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Item fields are read from the adapter at tap time,
                                            // so the detail page gets the item at that position
                                            // now.
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                                            intentGoodsDetailBean.setImage(adapter.getItem(position).getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                                            intentGoodsDetailBean.setPrice(adapter.getItem(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(adapter.getItem(position).getCouponValue());
                                            intentGoodsDetailBean.setSell_num(adapter.getItem(position).getSellNum());
                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);

                                        }
                                    });
                                    listView.getRecyclerView().setAdapter(adapter);
                                }
                                listView.getSwipeToLoadLayout().setRefreshing(false);
                                // Status 3 lets loadMore proceed, since loadMore returns early
                                // only on 0 or 2.
                                adapter.setFooterStatus(3);
                                // Reinstalled on every successful refresh; setupScrollListener
                                // removes the previous listener first, so only one stays attached.
                                setupScrollListener();
                                // Page 1 has just loaded, so the next loadMore asks for page 2.
                                pageIndex = 2;
                                categoryId = goodsListData.getTitle();
                            } else {
                                listView.getSwipeToLoadLayout().setRefreshing(false);
                                LogUtil.logDebug("GoodsListAcPresenter_call-GOODS_ERROR--->商品列表为空");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.logDebug("GoodsListAcPresenter_call--HTTP_ERROR-->异常");
                        // Without the swipe layout nothing is updated, not even the loading
                        // overlay.
                        if (listView.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        hideLoading();
                        // A list that is already shown stays, with footer status 4; if the first
                        // load failed there is no adapter, so the reload layout is shown instead.
                        if (adapter != null) {
                            listView.getSwipeToLoadLayout().setRefreshing(false);
                            adapter.setFooterStatus(4);
                        } else {//第一次加载失败直接跳转到空页面
                            showEmptyState();
                            listView.getSwipeToLoadLayout().setRefreshing(false);
                        }
                    }
                });
    }

    public void loadMore() {
        // Setting the status to 0 before the request means scroll events arriving while it is in
        // flight return here, so one page is requested at a time. Each error or non-null reply
        // then sets a new status.
        if ((adapter.getFooterStatus() == 0) || (adapter.getFooterStatus() == 2)) {
            return;
        }
        adapter.setFooterStatus(1);
        adapter.setFooterStatus(0);
        Map<String, String> param = new HashMap<>();
        param.put("r", RequestBodyAssembler.urlEncode("home/api-list"));
        param.put("page", RequestBodyAssembler.urlEncode("" + pageIndex));
        param.put("id", RequestBodyAssembler.urlEncode("" + tag));
        // page carries the current pageIndex and cac_id the title from the last response.
        param.put("cac_id", RequestBodyAssembler.urlEncode(categoryId));

        ApiClient.create("http://api.guide-service.example/")
                .getListBean(RequestBodyAssembler.buildRequestBody(param, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsListData>() {
                    @Override
                    public void call(GoodsListData loadMoreData) {
                        {
                            if (loadMoreData != null) {
                                // A non-empty page is appended and advances pageIndex and
                                // categoryId.
                                if (loadMoreData.getItems().size() > 0) {
                                    totalCount = loadMoreData.getTotal();
                                    adapter.setFooterStatus(3);
                                    goodsList = loadMoreData.getItems();
                                    adapter.appendItems(goodsList);
                                    pageIndex++;
                                    categoryId = loadMoreData.getTitle();
                                } else {
                                    // An empty page sets 11 when the last visible position is
                                    // below totalCount and 2 otherwise; with totalCount 40 and
                                    // lastVisibleItem 25 it sets 11. Status 2 makes later loadMore
                                    // calls return early. A null reply leaves the status at 0,
                                    // with the same effect until refresh sets 3.
                                    if (lastVisibleItem < totalCount) {
                                        adapter.setFooterStatus(11);
                                    } else {
                                        adapter.setFooterStatus(2);
                                    }
                                }
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Status 4 does not block loadMore, so the next time scrolling stops at
                        // the end it requests the same pageIndex again.
                        adapter.setFooterStatus(4);
                        LogUtil.logDebug("GoodsListAcPresenter_call-HTTP_ERROR--->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 上报滑动状态
     */
    public void reportScrollState(int newState) {
        ExposureReporter.onScrollStateChanged(newState,
                listView.getFloatBtnNumLayout(),
                listView.getFloatToTopLayout());
    }

    public void showEmptyState() {
        listView.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The reload button calls refresh with 70002, which shows the loading overlay again while
        // the request runs.
        listView.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(70002);
            }
        });
    }

    /**
     * 上报滑动位置
     */
    public void reportScroll(int lastVisibleItem) {
        // totalCount is passed as text, along with the last visible position and the floating
        // button views.
        ExposureReporter.onScrolled(lastVisibleItem,
                String.valueOf(totalCount),
                10,
                listView.getFloatBtnLayout(),
                listView.getFloatBtnNumCurrent(),
                listView.getFloatBtnNumTotal(),
                listView.getFloatToTopLayout(),
                listView.getRecyclerView());
    }

    //初始化列表滚动监听
    public void setupScrollListener() {
        // Removing the old listener keeps repeated refreshes from stacking listeners that would
        // each call loadMore.
        if (scrollListener != null) {
            listView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        listView.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //上报监听滑动状态
                reportScrollState(newState);
                // Paging is checked only when scrolling stops. With a single item the footer is
                // set to 2. Otherwise reaching the last position triggers loadMore: with 21 items,
                // a last visible position of 20 gives 20 + 1 == 21.
                if (gridLayoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    if (gridLayoutManager.getItemCount() == 1) {
                        adapter.setFooterStatus(2);
                    } else if (lastVisibleItem + 1 == gridLayoutManager.getItemCount()) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (gridLayoutManager != null) {
                    // lastVisibleItem is refreshed on every scroll step, so reportScroll and the
                    // empty-page check in loadMore see the current position.
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                }
                //上报滑动位置
                reportScroll(lastVisibleItem);
            }
        });
    }
}

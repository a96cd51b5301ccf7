/*
 * Drives a paged list of one seller's goods. loadPage fetches the first page and builds or refills
 * the adapter, and a scroll listener calls loadMore when the last item comes to rest on screen,
 * which appends later pages. setUp is expected before loadPage because it creates the
 * layoutManager that the scroll listener reads. State is shared across requests: page and cacId
 * carry the paging position from each response into the next request, and total bounds further
 * loading. The adapter's span-count value doubles as a load-state flag, which loadMore checks to
 * avoid overlapping or finished requests. Requests run on the IO scheduler and their results are
 * handled on the main thread, where the views are changed.
 */
package com.obvatec.shoppingguide.page.detail.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.StoreGoodsListView;
import com.obvatec.shoppingguide.page.detail.adapter.RecStoreGoodsListAdapter;
import com.obvatec.shoppingguide.page.detail.bean.ResponseSoreGoodsList;
import com.obvatec.shoppingguide.page.detail.bean.StoreGoodsBean;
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

public class StoreGoodsPresenterImpl implements StoreGoodsPresenter {
    private Activity activity;
    private Context context;
    private StoreGoodsListView view;
    /**
     * Each response's list replaces this field rather than being merged into it, so after a
     * loadMore it holds only the page just received.
     */
    private List<StoreGoodsBean> goodsList = new ArrayList<>();
    private RecStoreGoodsListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Next page to request. loadPage resets it to 1 and sets it to 2 after the first page arrives,
     * and it is incremented only when loadMore gets items back, so a failed or empty loadMore asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * 最后可见项的位置
     */
    private int lastVisiblePosition;
    /**
     * Returned with each successful response and sent back only by loadMore; it stays empty until
     * the first page succeeds.
     */
    private String cacId = "";
    /**
     * Count from the latest response. loadMore compares lastVisiblePosition with it when a page
     * comes back empty, and exposure reporting passes it as text.
     */
    private int total = 0;

    private String sellerId;
    /**
     * Kept so that setScrollListener can detach the previous instance before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;


    public StoreGoodsPresenterImpl(StoreGoodsListView view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();
        // getStringExtra returns null when the extra is absent, and null + "" is the text null,
        // which the requests would then send as seller_id.
        sellerId = view.getPageIntent().getStringExtra("intent_tag");
    }

    //显示加载布局
    private void showLoading() {
        view.getLoadingMessage().setText("正在加载...");
        view.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    //隐藏加载布局
    private void hideLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    @Override
    public void setUp() {
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        // Every position returns 2, the full column count, so items lay out one per row even
        // though the grid has two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //每项都占满两列
                switch (adapter.getItemViewType(position)) {
                    default:
                        return 2;
                }
            }
        });
        view.getRecyclerView().addItemDecoration(new NineNewListSpaceItemDecoration(activity.getApplicationContext(), 5, 1));

    }

    @Override
    public void loadPage(int code) {
        // Any code other than 70001 shows the loading layout. The retry button passes 70002, so a
        // retry shows it again.
        if (code != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        // A fresh load always starts at page 1 and sends no cac_id, unlike loadMore.
        page = 1;
        Map<String, String> apiParams = new HashMap<>();
        apiParams.put("r", RequestBodyAssembler.urlEncode("details/store-goods"));
        apiParams.put("page", RequestBodyAssembler.urlEncode(page + ""));
        apiParams.put("seller_id", RequestBodyAssembler.urlEncode(sellerId + ""));
        ApiClient.create("http://mapi.guide.example/")
                .getSoreGoodsList(RequestBodyAssembler.buildRequestBody(apiParams, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSoreGoodsList>() {
                    @Override
                    public void call(ResponseSoreGoodsList rsp) {
                        // A null response leaves the loading layout and the refresh indicator as
                        // they are.
                        if (rsp != null) {
                            hideLoading();
                            // Only status 0 counts as success. Any other status only stops the
                            // refresh indicator and logs, and the current list stays as it is.
                            if (rsp.getStatus() == 0) {
                                total = rsp.getTotal();
                                goodsList = rsp.getData();
                                view.getErrorReloadLayout().setVisibility(View.GONE);
                                // The adapter is created once. Later successful loads only swap
                                // its data, so the click listener and the RecyclerView binding are
                                // set a single time.
                                if (adapter != null) {
                                    adapter.setGoods(goodsList);
                                } else {
                                    adapter = new RecStoreGoodsListAdapter(activity, goodsList);
                                    adapter.setOnItemClickListener(new RecStoreGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            // Each value is read from the adapter's item at the
                                            // clicked position when the click happens, so it
                                            // reflects any items appended since.
                                            intentGoodsDetailBean.setId(adapter.getGoods(position).getId());
                                            intentGoodsDetailBean.setImage(adapter.getGoods(position).getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(adapter.getGoods(position).getTitle());
                                            intentGoodsDetailBean.setPrice(adapter.getGoods(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(adapter.getGoods(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(adapter.getGoods(position).getSell_num());
                                            //商品详情页打开
                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                        }
                                    });
                                    view.getRecyclerView().setAdapter(adapter);
                                }
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                // Span count 3 marks the list as ready for loadMore; in loadMore,
                                // only 0 and 2 block a request.
                                adapter.setSpanCount(3);
                                // Called after every successful load; the old listener is removed
                                // first so listeners do not pile up and fire loadMore several
                                // times per scroll.
                                setScrollListener();
                                page = 2;//设置下一页
                                cacId = rsp.getCac_id();
                            } else {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                LogUtil.logDebug("GoodsListAcPresenter_call-GOODS_ERROR--->商品列表为空");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.logDebug("GoodsListAcPresenter_call--HTTP_ERROR-->异常");
                        if (view.getSwipeToLoadLayout() != null) {
                            hideLoading();
                            // If an adapter already shows data, the old list stays and span count
                            // 4 is set, which loadMore does not treat as a block. With no adapter
                            // yet, the error layout with a retry button is shown.
                            if (adapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                adapter.setSpanCount(4);
                            } else {
                                showEmptyView();//显示网络异常空布局
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    public void loadMore() {
        // Span count acts as a load-state flag here: 0 means a loadMore is in flight and 2 means
        // there are no more pages, so either one returns at once. Example: after loadPage sets 3,
        // the first call sets 0 and requests page 2. A second idle at the bottom before the reply
        // arrives finds 0 and returns.
        if (adapter.getSpanCount() == 0 || adapter.getSpanCount() == 2) {
            return;
        } else {
            adapter.setSpanCount(1);
        }
        // Set before the request so that later scroll events are ignored until a callback replaces
        // it with 3, 11, 2 or 4.
        adapter.setSpanCount(0);
        Map<String, String> apiParams = new HashMap<>();
        apiParams.put("r", RequestBodyAssembler.urlEncode("details/store-goods"));
        apiParams.put("page", RequestBodyAssembler.urlEncode(page + ""));
        apiParams.put("seller_id", RequestBodyAssembler.urlEncode(sellerId + ""));
        // cacId from the previous response goes with every later page.
        apiParams.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
        ApiClient.create("http://mapi.guide.example/")
                .getSoreGoodsList(RequestBodyAssembler.buildRequestBody(apiParams, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSoreGoodsList>() {
                    @Override
                    public void call(ResponseSoreGoodsList rsp) {
                        if (rsp != null) {
                            if (rsp.getData().size() > 0) {
                                total = rsp.getTotal();
                                adapter.setSpanCount(3);
                                goodsList = rsp.getData();
                                adapter.appendGoods(goodsList);
                                // page advances only here, after items arrive, so the next call
                                // asks for the following page.
                                page++;
                                cacId = rsp.getCac_id();
                            } else {
                                // An empty page ends loading only once lastVisiblePosition has
                                // reached total. With total 50, a position of 39 sets 11 and later
                                // scrolls may try again, while 50 sets 2 and stops further
                                // requests.
                                if (lastVisiblePosition < total) {
                                    adapter.setSpanCount(11);
                                } else {
                                    adapter.setSpanCount(2);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 4 does not block loadMore and page is unchanged, so the next scroll to
                        // the bottom asks for the same page again.
                        adapter.setSpanCount(4);
                        LogUtil.logDebug("GoodsListAcPresenter_call-HTTP_ERROR--->异常");
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * 滚动状态上报
     */
    public void reportScrollState(int state) {
        // Hands the new scroll state and the view's floating-button views to ExposureReporter.
        ExposureReporter.onScrollStateChanged(state,view.getFloatBtnNum(),view.getFloatBtnToTop());
    }

    public void showEmptyView() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry code differs from 70001, so loadPage shows the loading layout, and a
                // successful reply hides this error layout again.
                loadPage(70002);
            }
        });
    }

    /**
     * 页面曝光上报
     */
    public void reportPageExposure(int position) {
        // The position can be -1, the RecyclerView value for no visible item, when nothing is on
        // screen.
        ExposureReporter.onScrolled(position,
                total + "",
                10,
                view.getRelativeFloatBtn(),
                view.getFloatBtnNumCurrent(),
                view.getFloatBtnNumTotal(),
                view.getFloatBtnToTop(),
                view.getRecyclerView());

    }


    public void setScrollListener() {
        // Without this removal, each successful loadPage would add one more listener, and one
        // scroll to the bottom would start several loadMore calls.
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //上报滚动状态
                reportScrollState(newState);
                // Work happens only when scrolling stops, so one fling leads to at most one
                // loadMore.
                if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // A single item sets span count 2, the same end state that makes loadMore
                    // return at once.
                    if (layoutManager.getItemCount() == 1) {
                        adapter.setSpanCount(2);
                    } else {
                        // Example: with 20 items, coming to rest with position 19 as the last one
                        // visible calls loadMore.
                        if ((lastVisiblePosition + 1) == layoutManager.getItemCount()) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // Kept current while scrolling, both for exposure reporting and for loadMore's
                    // comparison with total.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                reportPageExposure(lastVisiblePosition);
            }
        });
    }
}

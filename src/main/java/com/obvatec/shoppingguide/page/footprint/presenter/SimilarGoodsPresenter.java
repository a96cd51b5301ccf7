/*
 * Drives the similar-goods page of FootprintLayout. It requests goods similar to the id taken from
 * the launch intent, shows them in a RecSameGoodsListAdapter, and loads further pages as the list
 * is scrolled to its end. resetState must run first because the scroll listener reads the
 * layoutManager it creates. setState then fetches page 1, creates the adapter on the first success
 * and attaches the scroll listener, whose idle callback calls loadMore for the following pages.
 * The fields page and cacId carry over between requests: a fresh load restarts at page 1, and each
 * successful page moves page forward and stores the server's cac_id.
 */
package com.obvatec.shoppingguide.page.footprint.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.footprint.FootprintLayout;
import com.obvatec.shoppingguide.page.footprint.adapter.RecSameGoodsListAdapter;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.NineNewListSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimilarGoodsPresenter implements PageStateListener {

    private FootprintLayout view;
    private Activity activity;
    /**
     * Holds the last page received; after loadMore it holds that page alone, while the adapter
     * keeps the full accumulated list.
     */
    private List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Created on the first successful load and reused afterwards; while it is null, setState's
     * error path shows the empty-state view instead of an error footer.
     */
    private RecSameGoodsListAdapter adapter;
    /**
     * Next page to request: 1 for a fresh load, 2 after that load succeeds, then increased after
     * each non-empty loadMore.
     */
    private int page = 1;
    /**
     * Server value from the latest response, sent back as cac_id with each loadMore request.
     */
    private String cacId = "";
    private GridLayoutManager layoutManager;
    /**
     * Last visible adapter position, updated while scrolling and compared with total when a page
     * comes back empty.
     */
    private int lastVisiblePosition;
    private String goodsId;
    /**
     * Total reported by the server, refreshed on each successful response.
     */
    private int total = 0;
    private Context context;
    /**
     * Kept so addScrollListener can remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public SimilarGoodsPresenter(FootprintLayout view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();

        // The goods id comes from the launch intent's intent_param extra and stays fixed for the
        // presenter's lifetime.
        goodsId = view.getLaunchIntent().getStringExtra("intent_param");
    }

    private void showLoading() {
        view.getCountText().setText("正在加载...");
        view.getContentLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        view.getContentLayout().setVisibility(View.GONE);
    }

    @Override
    public void resetState() {
        // The grid has two spans, but the lookup below returns 2 for every type, so each row fills
        // the full width as a single column.
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The switch reads the adapter, so span sizes are only asked for once setState has
                // created it and the RecyclerView has something to lay out.
                switch (adapter.getItemViewType(position)) {
                    case -2:
                        return 2;
                    default:
                        return 2;
                }
            }
        });
        view.getRecyclerView().addItemDecoration(new NineNewListSpaceItemDecoration(activity.getApplicationContext(), 5, 1));
    }

    @Override
    public void setState(final int status) {
        // Status 70001 hides the loading layout; any other value, such as the 70002 sent by the
        // retry button, shows it.
        if (status != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        // A fresh load always restarts at page 1 and sends no cac_id.
        page = 1;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode(
                "center/find-similar"));
        paramsMap.put("page", RequestBodyAssembler.urlEncode("" + page));

        paramsMap.put("goodsid", RequestBodyAssembler
                .urlEncode(
                "" + goodsId));

        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so they can touch views directly.
        ApiClient.create("http://mapi.shopping.example/")
                .getGoodsT(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(final ResponseGoods goodsBean) {
                        // A null response changes nothing, leaving the loading layout and the
                        // refresh indicator as they were.
                        if (goodsBean != null) {
                            hideLoading();
                            // Only status 0 counts as success; any other status just stops the
                            // refresh indicator.
                            if (goodsBean.getStatus() == 0) {
                                total = goodsBean.getTotal();
                                goods = goodsBean.getData();
                                // Hides the empty-state layout that showEmptyState may have shown
                                // after an earlier failure.
                                view.getFooterLayout().setVisibility(View.GONE);

                                // On a refresh, the existing adapter takes the new list, keeping
                                // the RecyclerView's adapter and its click listener.
                                if (adapter != null) {
                                    adapter.setGoods(goods);
                                } else {
                                    adapter = new RecSameGoodsListAdapter(activity, goods);
                                    adapter.setOnItemClickListener(new RecSameGoodsListAdapter.SameGoodsItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {

                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            // getGoodsItem gets the holder's current adapter
                                            // position, which for goods rows equals the list
                                            // index.
                                            intentGoodsDetailBean.setId(adapter
                                                    .getGoodsItem(position)
                                                    .getId());
                                            intentGoodsDetailBean.setImage(adapter
                                                    .getGoodsItem(position)
                                                    .getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(adapter
                                                    .getGoodsItem(position)
                                                    .getTitle());
                                            intentGoodsDetailBean.setPrice(adapter
                                                    .getGoodsItem(position)
                                                    .getPrice());
                                            intentGoodsDetailBean.setCoupon_value(adapter
                                                    .getGoodsItem(position)
                                                    .getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(adapter
                                                    .getGoodsItem(position)
                                                    .getSell_num());
                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);

                                        }
                                    });
                                    view.getRecyclerView().setAdapter(adapter);
                                }
                                view.getSwipeLayout().setRefreshing(false);
                                // State 3 is one loadMore accepts, so reaching the end of the list
                                // can start page 2.
                                adapter.setFooterState(3);
                                // Called again on every success; addScrollListener removes the old
                                // listener so only one stays active.
                                addScrollListener();
                                // The next loadMore requests page 2 with the cac_id returned here.
                                page = 2;
                                cacId = goodsBean.getCac_id();

                            } else {
                                view.getSwipeLayout().setRefreshing(false);
                                LogUtil.logDebug("GoodsListAcPresenter_call-GOODS_ERROR--->商品列表为空");
                            }

                        }

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.logDebug("GoodsListAcPresenter_call--HTTP_ERROR-->异常");
                        // If an adapter exists, the error shows in its footer; otherwise there is
                        // no list yet, so the empty-state view with its retry button appears.
                        if (view.getSwipeLayout() != null) {
                            hideLoading();
                            if (adapter != null) {
                                view.getSwipeLayout().setRefreshing(false);
                                adapter.setFooterState(4);
                            } else {
                                //show no_data page
                                showEmptyState();
                                view.getSwipeLayout().setRefreshing(false);
                            }


                        }
                    }
                });
    }

    /**
     * Fetches the next page and appends it; the adapter must exist, which holds because only the
     * scroll listener added after the first success calls this. Footer states 0 and 2 block the
     * call. State 0 is set below before the request goes out, so further scrolls to the end while
     * it runs do nothing. State 2 is set when an empty page comes back with lastVisiblePosition at
     * or past total, or when the list has one row.
     */
    public void loadMore() {
        //防止重复请求
        if (adapter.getFooterState() != 0 && adapter
                .getFooterState
                        () != 2) {
            // Only the second call's state remains: 0 while the request runs.
            adapter.setFooterState(1);
            adapter.setFooterState(0);

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("r", RequestBodyAssembler.urlEncode(
                    "center/find-similar"));
            paramsMap.put("page", RequestBodyAssembler.urlEncode("" + page));

            paramsMap.put("goodsid", RequestBodyAssembler
                    .urlEncode(
                    "" + goodsId));
            // Sends back the cac_id from the previous response along with the page and the goods
            // id.
            paramsMap.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
            ApiClient.create("http://mapi.shopping.example/")
                    .getGoodsT(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseGoods>() {
                        @Override
                        public void call(ResponseGoods goodsBean) {
                            if (goodsBean != null) {
                                // getData must be non-null here, since its size is read directly.
                                if (goodsBean.getData().size() > 0) {
                                    total = goodsBean.getTotal();
                                    // Back to state 3, so the next scroll to the end can load
                                    // again.
                                    adapter.setFooterState(3);
                                    goods = goodsBean.getData();
                                    // Appends through the adapter, which inserts the rows before
                                    // the footer; the goods field now holds just this page.
                                    adapter.addGoods(goods);
                                    page++;
                                    cacId = goodsBean.getCac_id();
                                } else {
                                    // An empty page sets state 11 when the last visible position
                                    // is still below total, for example position 19 with total 40,
                                    // and state 2 otherwise, which blocks further loadMore calls.
                                    if (lastVisiblePosition < total) {
                                        adapter.setFooterState(11);
                                    } else {
                                        adapter.setFooterState(2);
                                    }

                                }

                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request sets state 4, which loadMore still accepts, so
                            // scrolling to the end again retries the same page and cac_id.
                            adapter.setFooterState(4);
                            LogUtil.logDebug("GoodsListAcPresenter_call-HTTP_ERROR--->异常");
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    public void trackPageScroll(int newState) {
        ExposureReporter.onScrollStateChanged(newState, view.getLoadingLayout(),
                view.getBottomLayout());
    }

    /**
     * Shows the empty-state layout and makes its button run setState with 70002, which shows the
     * loading layout again.
     */
    public void showEmptyState() {
        view.getFooterLayout().setVisibility(View.VISIBLE);
        view.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(70002);
            }
        });
    }

    public void trackExposure(int lastVisiblePosition) {
        // Forwards the last visible position and the total, as a string, to the exposure reporter
        // along with the page's tip, title and bottom views.
        ExposureReporter.onScrolled(lastVisiblePosition, total + "", 10,
                view.getTipLayout(), view.getTitleText(),
                view.getSubtitleText(),
                view.getBottomLayout(), view.getRecyclerView());
    }

    public void addScrollListener() {
        // Removing the old listener first stops repeated loads from stacking listeners that would
        // each call loadMore.
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                trackPageScroll(newState);
                if (layoutManager != null) {
                    // Only the idle state (0) checks the end of the list, so loadMore fires once a
                    // scroll settles rather than on every frame.
                    if (newState == 0) {
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        // One item means the list holds only the empty view, so the footer is set
                        // to 2 instead of loading.
                        if (layoutManager.getItemCount() == 1) {
                            //当前只有一个item时
                            adapter.setFooterState(2);
                        } else {
                            // The last visible row is the footer when its position + 1 equals the
                            // item count: with 10 goods the count is 11, so position 10 triggers
                            // loadMore.
                            if ((lastVisiblePosition +
                                    1) == layoutManager.getItemCount()) {
                                loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // Kept current during scrolling, so the exposure report and loadMore's
                    // empty-page check see the latest value.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                trackExposure(lastVisiblePosition);
            }
        });
    }

}

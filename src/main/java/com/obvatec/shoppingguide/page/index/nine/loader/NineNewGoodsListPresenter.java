/*
 * Loads a paged, two-column grid of goods for the tag taken from the launch intent. reset installs
 * the grid layout manager, the span rule and the spacing. setState fetches page 1 and either
 * creates the adapter or refills it. Once a first page arrives, a scroll listener calls loadMore
 * whenever scrolling stops with the last item visible. Each request runs on the io scheduler and
 * is handled on the main thread, so paging fields and views change only there. The adapter's
 * footer state is also the gate loadMore checks before it sends anything.
 */
package com.obvatec.shoppingguide.page.index.nine.loader;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.nine.NineNewHostView;
import com.obvatec.shoppingguide.page.index.nine.adapter.RecNineNewGatherGoodsListAdapter;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.NineNewListSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NineNewGoodsListPresenter implements NineAltLoader {
    private Activity activity;
    private Context context;
    private NineNewHostView view;
    /**
     * Holds only the list from the latest response: each response replaces it, and loadMore passes
     * the new page to adapter.addData instead of keeping the sum here.
     */
    private List<NineNewListDataBean> goods = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private RecNineNewGatherGoodsListAdapter adapter;
    /**
     * Adapter position of the last visible item. It is refreshed on every scroll and when
     * scrolling settles, and loadMore compares it with total when a page comes back empty.
     */
    private int lastVisiblePosition;
    /**
     * Page number the next loadMore requests. setState sends 1 and sets it to 2 on success, and
     * each non-empty extra page adds one, so requests go 1, 2, 3 and so on.
     */
    private int page = 1;
    /**
     * cacId comes from the last successful response and goes back as cac_id on each loadMore; the
     * page-1 request in setState does not send it.
     */
    private String cacId = "", tag;
    /**
     * Total from the latest response, used to choose the footer for an empty page and passed as
     * text to the exposure report.
     */
    private int total = 0;
    /**
     * Kept so registerScrollListener can remove the previous listener before adding a new one,
     * leaving exactly one attached after repeated refreshes.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Reads the activity and the intent_tag extra immediately, so the host view must supply both
     * when the presenter is built; tag is sent as the id of every request.
     */
    public NineNewGoodsListPresenter(NineNewHostView view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
        tag = view.getLaunchIntent().getStringExtra("intent_tag");
    }

    private void showLoading() {
        view.getFooterText().setText("正在加载...");
        view.getLoadingPanel().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        view.getLoadingPanel().setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        // The scroll listener skips all its work while layoutManager is null, so loading further
        // pages depends on reset having run.
        layoutManager = new GridLayoutManager(activity, 2);
        view.getListView().setLayoutManager(layoutManager);
        view.getListView().setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        // 类型为2的条目占一列，其余条目占满两列
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field on each call, so it follows whichever adapter setState
                // installed. With 2 spans, an item of view type 2 takes half a row and two such
                // items sit side by side; every other type fills the whole row.
                int span = 2;

                switch (adapter.getItemViewType(position)) {
                    case 2:
                        span = 1;
                        break;
                }

                return span;
            }
        });
        view.getListView().addItemDecoration(new NineNewListSpaceItemDecoration(activity.getApplicationContext(), 5, 1));
    }

    @Override
    public void setState(int state) {
        // State 70001 hides the loading panel; any other value, such as the 70002 sent by the
        // retry button, shows it before the request goes out.
        if (state != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        // A refresh always restarts at page 1 without cac_id, whatever paging state loadMore left
        // behind.
        page = 1;
        Map params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/nine-sublist"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("id", RequestBodyAssembler.urlEncode(tag + ""));
        // Subscribing on io and observing on the main thread lets both callbacks below touch views
        // and fields directly.
        ApiClient.create("http://api.goods.example/")
                .getNineListNewPage(RequestBodyAssembler.buildRequestBody(params,activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onSuccess(ResponseNineListNew rnln) {
                        // A null response is ignored completely, leaving the loading panel and the
                        // refresh indicator as they were.
                        if (rnln != null) {
                            hideLoading();
                            // Only status 0 counts as success; any other status just stops the
                            // refresh indicator and logs, so the list keeps its previous contents.
                            if (rnln.getStatus() == 0) {
                                total = rnln.getTotal();
                                goods = rnln.getData();
                                view.getFooterPanel().setVisibility(View.GONE);
                                // The adapter is created once, on the first successful load, and
                                // refilled with setData afterwards, so the click listener and
                                // setAdapter are set up only that once.
                                if (adapter != null) {
                                    adapter.setData(goods);
                                } else {
                                    adapter = new RecNineNewGatherGoodsListAdapter(activity, goods);
                                    adapter.setOnItemClickListener(new RecNineNewGatherGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position) {

                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            // Reads the item from the adapter when it is tapped,
                                            // so the detail screen gets the data present at that
                                            // moment, tagged with source type 20011.
                                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                                            intentGoodsDetailBean.setImage(adapter.getItem(position).getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                                            intentGoodsDetailBean.setPrice(adapter.getItem(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(adapter.getItem(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(adapter.getItem(position).getSell_num());
                                            GoodsDetailLauncher.open(activity,intentGoodsDetailBean);

                                        }
                                    });
                                    view.getListView().setAdapter(adapter);
                                }
                                view.getSwipeRefresh().setRefreshing(false);
                                adapter.setFooterState(3);
                                // Registering only after the adapter exists means scrolling cannot
                                // trigger loadMore before the first page has loaded; page 2 is
                                // requested next.
                                registerScrollListener();
                                page = 2;
                                cacId = rnln.getCac_id();
                            } else {
                                view.getSwipeRefresh().setRefreshing(false);
                                LogUtil.logDebug("GoodsListAcPresenter_call" + "-GOODS_ERROR" + "--->" + "商品列表为空");
                            }
                        }
                    }

                    @Override
                    public void call(Object data) {
                        // Action1 is raw here, so the response arrives as Object and is cast to
                        // ResponseNineListNew.
                        onSuccess((ResponseNineListNew) data);
                    }
                }, new Action1() {
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        LogUtil.logDebug("GoodsListAcPresenter_call" + "--HTTP_ERROR" + "-->" + "异常");
                        // Without a swipe-refresh view the error is only logged. If the adapter
                        // exists, data is already on screen and only the footer goes to 4;
                        // otherwise the retry panel is shown.
                        if (view.getSwipeRefresh() != null) {
                            hideLoading();
                            if (adapter != null) {
                                view.getSwipeRefresh().setRefreshing(false);
                                adapter.setFooterState(4);
                            } else {
                                showRetry();
                                view.getSwipeRefresh().setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void call(Object data) {
                        onError((Throwable) data);
                    }
                });
    }

    public void loadMore() {
        // Returns at once while the footer state is 0 or 2. Setting it to 0 before sending means
        // another idle scroll before the response arrives takes this early return.
        if (adapter.getFooterState() == 0 || adapter.getFooterState() == 2)
            return;
        adapter.setFooterState(1);
        adapter.setFooterState(0);
        Map params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/nine-sublist"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("id", RequestBodyAssembler.urlEncode(tag + ""));
        // The cac_id from the previous response travels with the page number; for example, the
        // first loadMore sends page 2 with the cac_id of the page-1 response.
        params.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
        ApiClient.create("http://api.goods.example/")
                .getNineListNewPage(RequestBodyAssembler.buildRequestBody(params,activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onSuccess(ResponseNineListNew rnln) {
                        if (rnln != null) {
                            // A non-empty page is appended and advances page and cacId. An empty
                            // page leaves both unchanged and sets the footer by comparing the last
                            // visible position with total: with total 40, position 39 gives 11 and
                            // position 40 gives 2, which stops later loadMore calls.
                            if (rnln.getData().size() > 0) {
                                total = rnln.getTotal();
                                adapter.setFooterState(3);
                                goods = rnln.getData();
                                adapter.addData(goods);
                                page++;
                                cacId = rnln.getCac_id();
                            } else {
                                if (lastVisiblePosition < total) {
                                    adapter.setFooterState(11);
                                } else {
                                    adapter.setFooterState(2);
                                }

                            }
                        }
                    }

                    @Override
                    public void call(Object data) {
                        onSuccess((ResponseNineListNew) data);
                    }
                }, new Action1() {
                    public void onError(Throwable t) {
                        // A failed page leaves page and cacId unchanged, and state 4 is not one of
                        // the early-return states, so the next idle scroll at the end asks for the
                        // same page again.
                        adapter.setFooterState(4);
                        LogUtil.logDebug("GoodsListAcPresenter_call" + "-HTTP_ERROR" + "--->" + "异常");
                        t.printStackTrace();
                    }

                    @Override
                    public void call(Object data) {
                        onError((Throwable) data);
                    }
                });
    }

    public void reportScrollState(int state) {
        ExposureReporter.onScrollStateChanged(state, view.getContentPanel(), view.getHeaderPanel() );
    }


    /**
     * Each call replaces the retry button's listener; a tap reruns setState with 70002, which
     * shows the loading panel and fetches page 1 again.
     */
    public void showRetry() {
        view.getFooterPanel().setVisibility(View.VISIBLE);
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(70002);
            }
        });
    }

    public void reportScroll(int progress) {
        // Passes the last visible position together with total, converted to text, and the host's
        // header, title and list views.
        ExposureReporter.onScrolled(progress, total + "",10,
                view.getEmptyPanel(),
                view.getTitleText(),
                view.getSubtitleText(),
                view.getHeaderPanel(),
                view.getListView()
                );

    }

    public void registerScrollListener() {
        if (scrollListener != null) {
            view.getListView().removeOnScrollListener(scrollListener);
        }
        view.getListView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Every scroll state change is reported before the load check, including states
                // that never reach it.
                reportScrollState(newState);
                // 判断到滚动到最后就加载更多，layoutManager空值保护
                if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // When scrolling stops with exactly one item, the footer goes to 2. Otherwise
                    // loadMore runs only if the last position is visible; for example, with 21
                    // items and position 20 last visible, 20 + 1 == 21 triggers it.
                    lastVisiblePosition = layoutManager
                            .findLastVisibleItemPosition();
                    if (layoutManager.getItemCount() == 1) {
                        adapter.setFooterState(2);
                    } else {
                        if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                            loadMore();
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps lastVisiblePosition current while the list moves, so the empty-page
                // comparison in loadMore uses a fresh value.
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager
                            .findLastVisibleItemPosition();
                }
                reportScroll(lastVisiblePosition);
            }
        });
    }
}

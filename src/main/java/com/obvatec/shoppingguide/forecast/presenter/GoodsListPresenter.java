/*
 * Drives a paged goods list: it reads a tag and a list type from the launch intent, fetches the
 * first page from one of two server routes and appends further pages when the user scrolls to the
 * bottom. The first successful load creates the adapter and attaches it to the view's
 * RecyclerView, and later first-page loads (re-sort, retry) replace its contents. The fields page,
 * cacId, total and lastVisiblePosition carry paging state between the first-page requests, the
 * load-more requests and the scroll listener. A number stored in the adapter through setPageSize
 * doubles as a load-more gate: a new page request is skipped while that number is 0 or 2.
 */
package com.obvatec.shoppingguide.forecast.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.obvatec.shoppingguide.forecast.presenter.contract.IGoodsListPresenter;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.ui.activity.view.GoodsOrderView;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Network results are delivered with observeOn on the Android main thread, so the fields they
 * update are written on the same thread that runs the RecyclerView scroll callbacks.
 */
public class GoodsListPresenter implements IGoodsListPresenter {

    private GoodsOrderView view;

    private RecNormalGoodsListAdapter adapter;
    /**
     * Holds only the latest page received, not the whole list; each success reassigns it and hands
     * it to the adapter through setGoods or appendGoods.
     */
    private List<NormGoodsBean> goodsList = new ArrayList<>();

    private Activity activity;
    private Context context;
    private String intentTag;
    /**
     * Next page number to ask for on load-more: a first-page load resets it to 1, success sets it
     * to 2, and each non-empty extra page adds one, so after the first page and two more it is 4.
     */
    private int page = 1;
    /**
     * Value returned with every page and sent back as cac_id only by the load-more requests; it
     * stays empty until the first successful load.
     */
    private String cacId = "";
    /**
     * Server-reported count, compared with lastVisiblePosition when an extra page comes back
     * empty, and passed as text to the exposure reporter.
     */
    private int total = 0;
    private int listType;//3为通用列表，7为分类列表
    /**
     * The default matches the tab that onPageReset marks as selected.
     */
    private String sortType = "average";//排序
    private int lastVisiblePosition;//最后一个可见的item
    /**
     * Kept so addScrollListener can detach the previous listener; without that, every reload would
     * stack another listener and each scroll to the bottom would start several load-more requests.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Reads the activity from the view at once, so the view must already be attached to one; a
     * missing list type falls back to 3.
     */
    public GoodsListPresenter(GoodsOrderView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();

        intentTag = view.getLaunchIntent().getStringExtra("intent_tag");
        listType = view.getLaunchIntent().getIntExtra("intent_type", 3);
    }

    /**
     * Scrolls back to the top before reloading so the newly sorted first page is shown from its
     * start, then reloads with a code other than 70001, which shows the loading layout.
     */
    private void changeSort(String sortType) {
        this.sortType = sortType;
        view.getRecyclerView().scrollToPosition(0);
        onPageSelected(70003);
    }

    /**
     * Always restarts at page 1 and sends no cac_id, so the server returns a fresh first page
     * under the current sort; a from of 70001 hides the loading layout, any other value shows it.
     */
    private void loadGoodsList(int from) {
        if (from != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("list/common"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("common", RequestBodyAssembler.urlEncode(intentTag + ""));
        params.put("size", RequestBodyAssembler.urlEncode("20"));
        params.put("sort", RequestBodyAssembler.urlEncode(sortType));

        // The request runs on the IO scheduler and the result is observed on the main thread,
        // which the callbacks need because they touch views.
        ApiClient.create("http://mapi.goods.example/")
                .getGoodsT(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods goods) {
                        // A null response leaves every view and field unchanged.
                        if (goods != null) {
                            hideLoading();
                            // Only status 0 replaces the list; any other status just stops the
                            // refresh spinner and logs.
                            if (goods.getStatus() == 0) {
                                total = goods.getTotal();
                                goodsList = goods.getData();
                                view.getErrorReloadLayout().setVisibility(View.GONE);

                                // An existing adapter means a re-sort, retry or refresh: its
                                // contents are replaced and the scroll listener is attached
                                // afresh.
                                if (adapter != null) {
                                    adapter.setGoods(goodsList);
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    adapter.setPageSize(3);
                                    //添加滚动监听
                                    addScrollListener();
                                    page = 2;//下一次加载第2页
                                    cacId = goods.getCac_id();
                                } else {
                                    // The first success builds the adapter, wires item clicks and
                                    // sets it on the RecyclerView.
                                    adapter = new RecNormalGoodsListAdapter(activity, goodsList);
                                    adapter.refreshAt(50002);
                                    adapter.setOnItemClickListener(new RecNormalGoodsListAdapter.NormalItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Reads the item from the adapter at click time, so
                                            // the position refers to the current contents even
                                            // after appends or a re-sort.
                                            IntentGoodsDetailBean intent = new IntentGoodsDetailBean();
                                            intent.setId(adapter.getGoodsAt(position).getId());
                                            intent.setImage(adapter.getGoodsAt(position).getImage());
                                            intent.setFromType(20011);
                                            intent.setGoodsName(adapter.getGoodsAt(position).getTitle());
                                            intent.setPrice(adapter.getGoodsAt(position).getPrice());
                                            intent.setCoupon_value(adapter.getGoodsAt(position).getCoupon_value());
                                            intent.setSell_num(adapter.getGoodsAt(position).getSell_num());

                                            GoodsDetailLauncher.open(activity, intent);
                                        }
                                    });
                                    view.getRecyclerView().setAdapter(adapter);

                                    page = 2;
                                    cacId = goods.getCac_id();
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    //添加滚动监听
                                    addScrollListener();
                                    // Set after the listener is attached, leaving the gate open
                                    // (neither 0 nor 2) so the next scroll to the bottom can load
                                    // page 2.
                                    adapter.setPageSize(3);
                                }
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
                        // On failure the retry button appears only when no adapter exists yet;
                        // with an adapter, the old items stay and the adapter value becomes 4.
                        if (view.getSwipeToLoadLayout() != null) {
                            hideLoading();
                            if (adapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                adapter.setPageSize(4);
                            } else {//无数据才展示重试按钮
                                showRetryView();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing while the adapter value is 0 or 2; a request in flight holds it at 0, which
     * stops repeated idle scroll events at the bottom from sending the same page twice.
     */
    private void loadMoreGoods() {
        LogUtil.logDebug("GoodsListAcPresenter_loadMoreNormal-getLoadStatus-->" + adapter.getPageSize());
        if (adapter.getPageSize() == 0
                || adapter.getPageSize() == 2) {
            return;
        }
        // The value ends at 0, so later calls are rejected until a callback replaces it with 3,
        // 11, 2 or 4.
        adapter.setPageSize(1);
        adapter.setPageSize(0);
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("list/common"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("common", RequestBodyAssembler.urlEncode(intentTag + ""));
        params.put("size", RequestBodyAssembler.urlEncode("20"));
        params.put("sort", RequestBodyAssembler.urlEncode(sortType));
        // Unlike the first-page request, the value from the last response is sent back here.
        params.put("cac_id", RequestBodyAssembler.urlEncode(cacId));

        ApiClient.create("http://mapi.goods.example/")
                .getGoodsT(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods goods) {
                        if (goods != null) {
                            // A non-empty page is appended and the page number advanced, so a
                            // successful request for page 2 leaves page at 3.
                            if (goods.getData().size() > 0) {
                                total = goods.getTotal();
                                adapter.setPageSize(3);
                                goodsList = goods.getData();
                                adapter.appendGoods(goodsList);
                                page++;
                                cacId = goods.getCac_id();
                            } else {
                                // An empty page sets 11 or 2 depending on how far the user has
                                // scrolled: with lastVisiblePosition 39 and total 120 it sets 11;
                                // with 120 and 120 it sets 2, which then blocks further load-more.
                                if (lastVisiblePosition < total) {
                                    adapter.setPageSize(11);
                                } else {
                                    adapter.setPageSize(2);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 4 is neither 0 nor 2, so the next scroll to the bottom tries the same
                        // page again; page is not advanced.
                        adapter.setPageSize(4);
                        LogUtil.logDebug("GoodsListAcPresenter_call-HTTP_ERROR--->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same flow as loadGoodsList, but on the category route, with the intent tag sent as id
     * instead of common.
     */
    private void loadClassGoods(int from) {
        if (from != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("list/new-class-list"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("id", RequestBodyAssembler.urlEncode(intentTag + ""));
        params.put("size", RequestBodyAssembler.urlEncode("20"));
        params.put("sort", RequestBodyAssembler.urlEncode(sortType));

        ApiClient.create("http://mapi.goods.example/")
                .getGoodsT(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods goods) {
                        if (goods != null) {
                            hideLoading();
                            if (goods.getStatus() == 0) {
                                total = goods.getTotal();
                                goodsList = goods.getData();
                                view.getErrorReloadLayout().setVisibility(View.GONE);

                                if (adapter != null) {
                                    adapter.setGoods(goodsList);
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    adapter.setPageSize(3);
                                    //添加滚动监听
                                    addScrollListener();
                                    page = 2;//下一次加载第2页
                                    cacId = goods.getCac_id();
                                } else {
                                    adapter = new RecNormalGoodsListAdapter(activity, goodsList);
                                    adapter.refreshAt(50002);
                                    adapter.setOnItemClickListener(new RecNormalGoodsListAdapter.NormalItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            IntentGoodsDetailBean intent = new IntentGoodsDetailBean();
                                            intent.setId(adapter.getGoodsAt(position).getId());
                                            intent.setImage(adapter.getGoodsAt(position).getImage());
                                            intent.setFromType(20011);
                                            intent.setGoodsName(adapter.getGoodsAt(position).getTitle());
                                            intent.setPrice(adapter.getGoodsAt(position).getPrice());
                                            intent.setCoupon_value(adapter.getGoodsAt(position).getCoupon_value());
                                            intent.setSell_num(adapter.getGoodsAt(position).getSell_num());

                                            GoodsDetailLauncher.open(activity, intent);
                                        }
                                    });
                                    view.getRecyclerView().setAdapter(adapter);

                                    page = 2;
                                    cacId = goods.getCac_id();
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    //添加滚动监听
                                    addScrollListener();
                                    adapter.setPageSize(3);
                                }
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
                            if (adapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                adapter.setPageSize(4);
                            } else {//无数据才展示重试按钮
                                showRetryView();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Same gate and paging as loadMoreGoods, on the category route, with the tag sent as id.
     */
    private void loadMoreClassGoods() {
        LogUtil.logDebug("GoodsListAcPresenter_loadMoreGather-getLoadStatus-->" + adapter.getPageSize());
        if (adapter.getPageSize() == 0
                || adapter.getPageSize() == 2) {
            return;
        }
        adapter.setPageSize(1);
        adapter.setPageSize(0);
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("list/new-class-list"));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        params.put("id", RequestBodyAssembler.urlEncode(intentTag + ""));
        params.put("size", RequestBodyAssembler.urlEncode("20"));
        params.put("sort", RequestBodyAssembler.urlEncode(sortType));
        params.put("cac_id", RequestBodyAssembler.urlEncode(cacId));

        ApiClient.create("http://mapi.goods.example/")
                .getGoodsT(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods goods) {
                        if (goods != null) {
                            if (goods.getData().size() > 0) {
                                total = goods.getTotal();
                                adapter.setPageSize(3);
                                goodsList = goods.getData();
                                adapter.appendGoods(goodsList);
                                page++;
                                cacId = goods.getCac_id();
                            } else {
                                if (lastVisiblePosition < total) {
                                    adapter.setPageSize(11);
                                } else {
                                    adapter.setPageSize(2);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        adapter.setPageSize(4);
                        LogUtil.logDebug("GoodsListAcPresenter_call-HTTP_ERROR--->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 显示Loading
     */
    private void showLoading() {
        // The order layout serves as the loading indicator; hideLoading hides it again.
        view.getTitleView().setText("正在加载...");
        view.getOrderLayout().setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏Loading
     */
    private void hideLoading() {
        view.getOrderLayout().setVisibility(View.GONE);
    }

    /**
     * Must run for the sort tabs to work: it marks the default tab and routes every tab change to
     * changeSort, which reloads page 1.
     */
    @Override
    public void onPageReset() {
        view.getOrderByView().selectTab(true, "average");//初始化排序文字颜色
        view.getOrderByView().setListener(new GoodsListOrderByView.OnOrderByChangeListener() {
            @Override
            public void onOrderChanged(String sortType) {
                changeSort(sortType);
            }
        });
    }

    /**
     * Picks the route by listType; any value other than 3 or 7 sends no request.
     */
    @Override
    public void onPageSelected(int from) {
        if (listType == 3) {
            loadGoodsList(from);
        } else if (listType == 7) {
            loadClassGoods(from);
        }
    }

    /**
     * 点击重试，请求数据
     */
    public void showRetryView() {
        // The retry click reloads the first page with 70002, which shows the loading layout; the
        // success callback hides this error layout again.
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPageSelected(70002);//重试的请求
            }
        });
    }

    /**
     * 滚动状态变化
     */
    public void reportScrollState(int state) {
        // Hands the new scroll state and the two floating button layouts to the exposure reporter.
        ExposureReporter.onScrollStateChanged(state, this.view.getFloatBtnNumLayout(), this.view.getFloatBtnToTopLayout());
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Same dispatch as onPageSelected, but for the next page.
        if (listType == 3) {
            loadMoreGoods();
        } else if (listType == 7) {
            loadMoreClassGoods();
        }
    }

    /**
     * 滑动监听
     */
    public void reportScrolled(int lastPosition) {
        // Hands the last visible position, the total as text and the floating button views to the
        // exposure reporter.
        ExposureReporter.onScrolled(lastPosition,
                total + "",
                10,
                view.getFloatBtnLayout(),
                view.getFloatBtnNumCurrentView(),
                view.getFloatBtnNumTotalView(),
                view.getFloatBtnToTopLayout(),
                this.view.getRecyclerView());
    }

    /**
     * Called after every successful first-page load; it removes the previous listener first, so
     * only one is ever attached by this presenter.
     */
    public void addScrollListener() {
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                reportScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only when scrolling stops: a list with a single item sets 2, closing the
                    // load-more gate; otherwise, with 21 items and the last visible at position
                    // 20, loadMore is called.
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    if (view.getLayoutManager().getItemCount() == 1) {
                        adapter.setPageSize(2);
                    } else {
                        //滑到最后一项时加载下一页
                        if (lastVisiblePosition + 1 == view.getLayoutManager().getItemCount()) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll so the empty-page check in the load-more callbacks
                // compares total with a current position.
                lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                reportScrolled(lastVisiblePosition);
            }

        });
    }
}

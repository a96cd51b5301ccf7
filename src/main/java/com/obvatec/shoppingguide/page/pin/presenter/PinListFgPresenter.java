/*
 * Drives a paged goods list for one category in a RecyclerView with swipe refresh. loadPage
 * fetches page 1. It either replaces the existing adapter's data or, on the first success, builds
 * the adapter; both paths install a scroll listener and set the next page to 2. When the list
 * comes to rest on its last item, the listener calls loadMore if the adapter's page-size value
 * allows it. loadMore appends the results and advances the page. The page-size value serves as a
 * footer state shared by these paths, and errors show a footer whose button reloads from page 1.
 */
package com.obvatec.shoppingguide.page.pin.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.pin.PinListHost;
import com.obvatec.shoppingguide.page.pin.adapter.RecPinListAdapter;
import com.obvatec.shoppingguide.page.pin.model.PinGoods;
import com.obvatec.shoppingguide.page.pin.model.PinGoodsResponse;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PinListFgPresenter implements PinListContract {
    private RecPinListAdapter adapter;
    private PinListHost view;
    private Activity activity;
    /**
     * Category id sent with every request; it is taken from the host's getColumnCount at
     * construction.
     */
    private int cid;
    private String keyword = "";
    /**
     * Total from the last response, kept as text and parsed when a load-more comes back empty.
     */
    private String totalCount;
    private List<PinGoods> goodsList = new ArrayList<>();
    /**
     * Last visible adapter position, updated on every scroll and idle event and compared with
     * totalCount.
     */
    private int lastVisiblePosition;
    /**
     * Next page to request: loadGoods resets it to 1, a first-page success sets it to 2, and each
     * non-empty loadMore increments it.
     */
    private int page = 1;
    /**
     * Page-size value that makes the idle listener skip load-more, together with 0 and 2.
     */
    private int footerStateEmpty = 13;
    /**
     * Kept so that setupScrollListener can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;


    public PinListFgPresenter(PinListHost view) {
        this.view = view;
        this.activity = this.view.getHostActivity();
        this.cid = this.view.getColumnCount();
        this.keyword = this.view.getPageTitle();
    }

    /**
     * Resets paging and hides the error footer before requesting page 1. Status 70001 hides the
     * loading layout instead of showing it. Any other status shows it, including the 70002 sent by
     * the retry button.
     */
    private void loadGoods(int status) {
        page = 1;
        if (view.getFooterLayout() != null) {
            view.getFooterLayout().setVisibility(View.GONE);
        }
        if (status != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("ddq/jhs-group"));
        params.put("cid", RequestBodyAssembler.urlEncode(cid + ""));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        ApiClient
                .create("http://api.shopguide.example/")
                .getPinBean(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PinGoodsResponse>() {
                    @Override
                    public void call(PinGoodsResponse commonPinBean) {
                        if (commonPinBean != null) {
                            hideLoading();
                            if (commonPinBean.getStatus() == 0) {
                                totalCount = commonPinBean.getTotal() + "";
                                goodsList = commonPinBean.getList();
                                TimeUtil.setServerTime(commonPinBean.getServerTime());
                                // An existing adapter is reused: its data is replaced under the
                                // current keyword and the list scrolls back to the top, so a
                                // refresh does not rebuild the adapter.
                                if (adapter != null) {
                                    if (view.getListSwipeLayout() != null) {
                                        adapter.replaceData(keyword, goodsList);
                                        view.getListSwipeLayout().setRefreshing(false);
                                        ((SimpleItemAnimator) view.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
                                        view.getRecyclerView().getItemAnimator().setChangeDuration(0L);
                                        view.getRecyclerView().scrollToPosition(0);
                                        adapter.setPageSize(3);
                                        // Reinstalled after each successful load;
                                        // setupScrollListener removes the old listener first, so
                                        // only one stays attached.
                                        setupScrollListener();
                                        // Page 1 is now on screen, so the next loadMore asks for
                                        // page 2.
                                        page = 2;
                                    }
                                } else {
                                    if (view.getListSwipeLayout() != null) {
                                        // On the first success the adapter is built; with no swipe
                                        // layout nothing is created and page stays 1.
                                        adapter = new RecPinListAdapter(activity, cid, keyword, goodsList);
                                        adapter.setOnItemClickListener(new RecPinListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int postion) {
                                                // Reads the goods at the clicked position from the
                                                // adapter, not from goodsList, and passes its id,
                                                // image and name to the detail screen.
                                                IntentGoodsDetailBean mClassifyGoodsData = new IntentGoodsDetailBean();
                                                mClassifyGoodsData.setId(adapter.getGoods(postion).getId());
                                                mClassifyGoodsData.setImage(adapter.getGoods(postion).getPic());
                                                mClassifyGoodsData.setGoodsName(adapter.getGoods(postion).getTitle());
                                                GoodsDetailLauncher.open(activity, mClassifyGoodsData);
                                            }
                                        });
                                        adapter.setAdapterCallback(new RecPinListAdapter.AdapterCallback() {
                                        });
                                        view.getRecyclerView().setAdapter(adapter);
                                        view.getListSwipeLayout().setRefreshing(false);
                                        adapter.setPageSize(3);
                                        setupScrollListener();
                                        page = 2;
                                    }
                                }
                            } else {
                                // A non-zero status stops the spinner and shows the retry footer,
                                // keeping any rows already displayed.
                                if (view.getListSwipeLayout() != null) {
                                    view.getListSwipeLayout().setRefreshing(false);
                                    showError();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("PinListFgPresenter---call--throwable-->网络错误");
                        hideLoading();
                        throwable.printStackTrace();
                        // On a network failure both branches show the footer and stop the spinner;
                        // an existing adapter also gets page size 3.
                        if (view.getListSwipeLayout() != null) {
                            if (adapter != null) {
                                showError();
                                view.getListSwipeLayout().setRefreshing(false);
                                adapter.setPageSize(3);
                            } else {
                                showError();
                                view.getListSwipeLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the current page and appends its items. It relies on the adapter built by a
     * successful loadGoods, since only then is the scroll listener that calls it installed.
     */
    private void loadMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("ddq/jhs-group"));
        params.put("cid", RequestBodyAssembler.urlEncode(cid + ""));
        params.put("page", RequestBodyAssembler.urlEncode(page + ""));
        ApiClient
                .create("http://api.shopguide.example/")
                .getPinBean(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PinGoodsResponse>() {
                    @Override
                    public void call(PinGoodsResponse commonPinBean) {
                        if (commonPinBean != null) {
                            hideLoading();
                            totalCount = commonPinBean.getTotal() + "";
                            goodsList = commonPinBean.getList();
                            TimeUtil.setServerTime(commonPinBean.getServerTime());
                            if (view.getListSwipeLayout() != null) {
                                // A non-empty page is appended and page advances; an empty one
                                // changes only the footer state. Example: an empty result with
                                // lastVisiblePosition 18 and a total of 40 sets page size 11,
                                // while a position of 40 or more sets 2, which the idle listener
                                // then treats as blocking further loads.
                                if (goodsList.size() > 0) {
                                    adapter.appendData(goodsList);
                                    view.getListSwipeLayout().setRefreshing(false);
                                    adapter.setPageSize(3);
                                    page++;
                                } else {
                                    if (lastVisiblePosition < Integer.parseInt(totalCount)) {
                                        adapter.setPageSize(11);
                                    } else {
                                        adapter.setPageSize(2);
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        if (view.getListSwipeLayout() != null) {
                            if (adapter != null) {
                                showError();
                                view.getListSwipeLayout().setRefreshing(false);
                                // A load-more failure sets page size 4, which the idle check does
                                // not exclude, so coming to rest at the end again starts another
                                // request.
                                adapter.setPageSize(4);
                            } else {
                                showError();
                                view.getListSwipeLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Toggles the host's retry layout, which serves here as the loading indicator; both helpers do
     * nothing when it is null.
     */
    private void showLoading() {
        if (view.getRetryLayout() != null)
            view.getRetryLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (view.getRetryLayout() != null)
            view.getRetryLayout().setVisibility(View.GONE);
    }

    @Override
    public void release() {

    }

    @Override
    public void loadPage(int status) {
        loadGoods(status);
    }

    @Override
    public void setLoadingMore(boolean isEnabled) {
        if (adapter != null) {
            adapter.setLoadMoreEnabled(isEnabled);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the footer and binds its button to reload page 1 with status 70002, which shows the
     * loading layout; each call replaces the click listener.
     */
    public void showError() {
        if (view.getFooterLayout() != null) {
            view.getFooterLayout().setVisibility(View.VISIBLE);
            view.getActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPage(70002);
                }
            });
        }
    }

    @Override
    public void refreshItem(int lastPos) {
        // Called from onScrolled on every scroll step, so it runs often during a fling.
        ExposureReporter.onScrolled(lastPos, 10, view.getHeaderLayout(), view.getBottomLayout(), view.getEmptyLayout(), view.getRecyclerView());
    }


    public void loadNextPage() {
        loadMore();
    }

    public void onScrollState(int state){

    }


    /**
     * Swaps in a new scroll listener; removing the old one first stops reloads from stacking
     * listeners that would each start load-more.
     */
    public void setupScrollListener() {
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    // A list holding exactly one item gets page size 2, which blocks load-more.
                    if (view.getLayoutManager().getItemCount() == 1) {
                        adapter.setPageSize(2);
                    } else if (lastVisiblePosition + 1 == view.getLayoutManager().getItemCount()) {
                        if (adapter.getPageSize() != 0 && adapter.getPageSize() != 2 && adapter.getPageSize() != footerStateEmpty) {
                            // Setting 0 before the request marks a load as running. Later idle
                            // events at the end then start no second request until loadMore sets
                            // another value.
                            adapter.setPageSize(1);
                            adapter.setPageSize(0);
                            // 加载更多
                            loadNextPage();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                LogUtil.logDebug("PinListFgPresenter--onScrolled---lastVisibleItem->" + lastVisiblePosition);
                refreshItem(lastVisiblePosition);

            }
        });
    }
}

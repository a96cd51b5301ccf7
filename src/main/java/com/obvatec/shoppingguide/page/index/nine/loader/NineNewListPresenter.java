/*
 * Drives one tab of a paged goods grid: it sets up the RecyclerView, fetches pages over HTTP with
 * RxJava and feeds the results into a RecNineNewListAdapter. refreshCurrent configures a
 * two-column grid and spacing. loadPage fetches page 1, builds or refreshes the adapter and
 * installs a scroll listener, which calls loadMore when the last item settles into view so that
 * further pages are appended. pageNo and cacId carry paging state from each response into the next
 * request, and the adapter's page size value acts as a gate that keeps load-more requests from
 * overlapping. A failure shows a retry layout whose button runs loadPage again.
 */
package com.obvatec.shoppingguide.page.index.nine.loader;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obvatec.shoppingguide.page.index.nine.NineNewListView;
import com.obvatec.shoppingguide.page.index.nine.adapter.RecNineNewListAdapter;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.obvatec.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.NineNewListSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineNewListPresenter implements ListPresenter {
    private NineNewListView view;
    private Activity activity;
    private NineNewTabBean tabBean;
    /**
     * Holds only the latest response's beans; loadMore overwrites it with each new page rather
     * than accumulating.
     */
    private List<NineNewListDataBean> dataList = new ArrayList<>();
    private RecNineNewListAdapter adapter;
    private NineNewListSpaceItemDecoration spaceDecoration;
    private GridLayoutManager layoutManager;
    /**
     * Value from the last successful response, sent back as cac_id by loadMore; starts empty.
     */
    private String cacId;
    /**
     * The page that the next loadMore requests. loadPage resets it to 1 and sets 2 after success;
     * loadMore increments it after each non-empty page.
     */
    private int pageNo = 1;
    private String tabId;
    /**
     * Server total kept as a string and parsed back in loadMore's empty-page branch.
     */
    private String totalCount;
    /**
     * Updated on every scroll and on idle; loadMore's empty-page branch compares it with
     * totalCount.
     */
    private int lastVisiblePosition;
    private String tabTitle;
    private RecyclerView.OnScrollListener scrollListener;


    /**
     * The view must already hold its activity and tab bean, because tabId and tabTitle are read
     * once here and reused by every request.
     */
    public NineNewListPresenter(NineNewListView nineNewListView) {
        cacId = "";
        view = nineNewListView;
        activity = view.getActivity();
        tabBean = view.getTabBean();
        tabId = tabBean.getId();
        tabTitle = tabBean.getTitle();
    }

    private void stopRefresh() {
        // The refresh layout is a static field on the fragment class and is null-checked before
        // use.
        if (IndexNineNewFragment.swipeToLoadLayout != null) {
            IndexNineNewFragment.swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void showLoading() {
        // The scroll view container and the loading layout are toggled together, and only while
        // the view still returns a scroll view.
        if (view.getScrollView() != null) {
            view.getScrollView().setVisibility(View.VISIBLE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (view.getScrollView() != null) {
            view.getScrollView().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshCurrent() {
        view.getRecyclerView().setHasFixedSize(true);
        // Each call builds a fresh two-column manager and replaces the previous one on the
        // RecyclerView.
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 2 takes one column, every other item spans the whole row
                int spanCount = 2;
                // Reads the adapter field. The lookup runs only during layout, which needs an
                // adapter, and loadPage assigns this field before attaching it.
                switch (adapter.getItemViewType(position)) {
                    case 2:
                        spanCount = 1;
                        break;

                    default:
                        break;
                }

                return spanCount;
            }
        });

        LogUtil.logDebug("NineNineListFgPresenter---tabId-->" + tabId);
        // Removes the previous decoration so that calling refreshCurrent again does not stack
        // spacing.
        if (spaceDecoration != null) {
            view.getRecyclerView().removeItemDecoration(spaceDecoration);
        }
        if (tabTitle.equals("精选")) {
            spaceDecoration = new NineNewListSpaceItemDecoration(activity.getApplicationContext(), 5, -1);
        } else {
            spaceDecoration = new NineNewListSpaceItemDecoration(activity.getApplicationContext(), 5, 1);
        }

        view.getRecyclerView().addItemDecoration(spaceDecoration);
    }

    @Override
    public void loadPage(int refreshState) {
        if (view.getErrorLayout() != null) {
            view.getErrorLayout().setVisibility(View.GONE);
        }
        // 70001 hides the loading layout and any other code shows it; showRetry's button passes
        // 70002, so a retry shows loading.
        if (refreshState != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        // Every loadPage starts over from the first page, however far loadMore had got.
        pageNo = 1;
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("r", RequestBodyAssembler.urlEncode("home/nine-cate-goods"));
        requestBodyMap.put("page", RequestBodyAssembler.urlEncode(pageNo + ""));
        requestBodyMap.put("id", RequestBodyAssembler.urlEncode(tabId + ""));
        // The request runs on an IO thread and both callbacks run on the main thread, so they can
        // touch views directly.
        ApiClient.create("http://mapi.guide-service.example/").getNineListNew(RequestBodyAssembler.buildRequestBody(requestBodyMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        ResponseNineListNew responseNineListNew = (ResponseNineListNew) o;
                        if (responseNineListNew != null) {
                            hideLoading();
                            int status = responseNineListNew.getStatus();
                            // Status 0 is the only success path; any other status shows the retry
                            // layout while the list view still exists.
                            if (status == 0) {
                                dataList = responseNineListNew.getData();
                                totalCount = responseNineListNew.getTotal() + "";
                                stopRefresh();
                                // Skips all list updates once the view no longer returns a
                                // RecyclerView.
                                if (view.getRecyclerView() != null) {
                                    // The adapter is created and attached once; later loads only
                                    // replace its data, keeping the click listener.
                                    if (adapter != null) {
                                        adapter.setData(dataList);
                                    } else {
                                        adapter = new RecNineNewListAdapter(activity, dataList);
                                        adapter.setOnItemClickListener(new RecNineNewListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int postion) {
                                                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                                                // postion is an adapter position passed straight to
                                                // the adapter's getItem, and the chosen bean's
                                                // fields are copied into the bean that opens the
                                                // detail screen.
                                                intentBean.setId(adapter.getItem(postion).getId());
                                                intentBean.setImage(adapter.getItem(postion).getImage());
                                                intentBean.setFromType(20011);
                                                intentBean.setGoodsName(adapter.getItem(postion).getTitle());
                                                intentBean.setPrice(adapter.getItem(postion).getPrice());
                                                intentBean.setCoupon_value(adapter.getItem(postion).getCoupon_value());
                                                intentBean.setSell_num(adapter.getItem(postion).getSell_num() + "");
                                                GoodsDetailLauncher.open(activity, intentBean);
                                            }
                                        });
                                        view.getRecyclerView().setAdapter(adapter);
                                        // Covers a loadPage that runs before refreshCurrent, so
                                        // the grid and span lookup exist either way.
                                        if (layoutManager == null) {
                                            layoutManager = new GridLayoutManager(activity, 2);
                                            view.getRecyclerView().setLayoutManager(layoutManager);
                                            layoutManager.setAutoMeasureEnabled(true);
                                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                                @Override
                                                public int getSpanSize(int position) {
                                                    int spanCount = 2;
                                                    switch (adapter.getItemViewType(position)) {
                                                        case 2:
                                                            spanCount = 1;
                                                            break;

                                                        default:
                                                            break;
                                                    }

                                                    return spanCount;
                                                }
                                            });
                                        }
                                    }
                                    // The first page is in, so the next loadMore asks for page 2
                                    // with the cac_id from this response.
                                    pageNo = 2;
                                    cacId = responseNineListNew.getCac_id();
                                    // A page size of 3 reopens the load-more gate; the scroll
                                    // listener only fires while the value is neither 0 nor 2.
                                    adapter.setPageSize(3);
                                    // Called after every successful load; registerScrollListener
                                    // removes the earlier listener first, so only one stays
                                    // active.
                                    registerScrollListener();
                                }
                            } else {
                                if (view.getRecyclerView() != null) {
                                    showRetry();
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        hideLoading();
                        throwable.printStackTrace();
                        if (view.getRecyclerView() != null) {
                            stopRefresh();
                            // If the adapter already shows data, a failed reload keeps that data
                            // and only reopens the load-more gate; if there is no adapter yet, the
                            // retry layout appears.
                            if (adapter != null) {
                                adapter.setPageSize(3);
                            } else {
                                showRetry();
                            }
                        }
                    }
                });
    }

    public void showRetry() {
        // Also shows the scroll view container again, since hideLoading may have hidden it.
        if (view.getErrorLayout() != null) {
            view.getScrollView().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadPage(70002);
                }
            });
        }
    }

    @Override
    public void selectTab(int position) {
        // Called on every scroll callback with the last visible position, together with the list's
        // empty, footer and header layouts.
        ExposureReporter.onScrolled(position, 10,
                view.getEmptyLayout(), view.getFooterLayout(), view.getHeaderLayout(), view.getRecyclerView());
    }

    public void loadMore() {
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("r", RequestBodyAssembler.urlEncode("home/nine-cate-goods"));
        requestBodyMap.put("id", RequestBodyAssembler.urlEncode(tabId + ""));
        requestBodyMap.put("page", RequestBodyAssembler.urlEncode(pageNo + ""));
        // Unlike loadPage, this request carries the cac_id from the previous response along with
        // the current pageNo.
        requestBodyMap.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
        ApiClient.create("http://mapi.guide-service.example/").getNineListNew(RequestBodyAssembler.buildRequestBody(requestBodyMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        ResponseNineListNew responseNineListNew = (ResponseNineListNew) o;
                        if (responseNineListNew != null) {
                            // A non-empty page is appended and advances both pageNo and cacId; an
                            // empty page leaves them unchanged.
                            if (responseNineListNew.getData().size() > 0) {
                                totalCount = responseNineListNew.getTotal() + "";
                                adapter.setPageSize(3);
                                List<NineNewListDataBean> list = responseNineListNew.getData();
                                dataList = list;
                                adapter.addAll(dataList);
                                pageNo++;
                                cacId = responseNineListNew.getCac_id();
                            } else {
                                // An empty page picks between two end values by comparing the last
                                // visible position with the server total. With totalCount "40",
                                // position 25 sets 11 and position 40 sets 2, and 2 stops the
                                // scroll listener from requesting again.
                                if (lastVisiblePosition < Integer.parseInt(totalCount)) {
                                    adapter.setPageSize(11);
                                } else {
                                    adapter.setPageSize(2);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        LogUtil.logDebug("NineNineListFgPresenter_loadMoreData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        // A failure sets 4, which is neither 0 nor 2, so the next idle stop at the
                        // end retries with the same pageNo and cacId.
                        adapter.setPageSize(4);
                    }
                });
    }

    public void onScrollStateChanged(int newState) {

    }

    public void registerScrollListener() {
        // Removing the old listener first keeps two listeners from each firing loadMore on the
        // same scroll.
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                NineNewListPresenter.this.onScrollStateChanged(newState);
                GridLayoutManager lm = (GridLayoutManager) view.getRecyclerView().getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The end is checked only once scrolling stops, so a fling cannot start
                    // several requests.
                    lastVisiblePosition = lm.findLastVisibleItemPosition();
                    // When the list holds a single item, page size 2 closes the gate and no
                    // request is made.
                    if (lm.getItemCount() == 1) {
                        adapter.setPageSize(2);
                    } else if (lastVisiblePosition + 1 == lm.getItemCount()
                            && adapter.getPageSize() != 0
                            && adapter.getPageSize() != 2) {
                        // The request fires only when the last visible position is the final item,
                        // for example position 19 of 20. Ending at 0 closes the gate before the
                        // request starts, so further idle events do nothing until the response or
                        // error sets a new value.
                        adapter.setPageSize(1);
                        adapter.setPageSize(0);
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager lm = (GridLayoutManager) view.getRecyclerView().getLayoutManager();
                // Kept current on every scroll, so loadMore's empty-page check sees the latest
                // position.
                lastVisiblePosition = lm.findLastVisibleItemPosition();
                LogUtil.logDebug("NineNineListFgPresenter-onScrolled->" + dy);

                selectTab(lastVisiblePosition);
            }
        };
        view.getRecyclerView().addOnScrollListener(scrollListener);
    }

}

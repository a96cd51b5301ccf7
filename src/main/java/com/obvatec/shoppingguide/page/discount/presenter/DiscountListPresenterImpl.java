/*
 * Drives one category's discount goods list. It requests the first page, fills a
 * RecDiscountListAdapter on the view's RecyclerView, then fetches further pages as the user
 * scrolls. Each request builds a form map of route, category id and page, runs on the IO scheduler
 * and delivers its result on the main thread. There the view's loading, error, empty and
 * swipe-refresh widgets are shown or hidden. The adapter's page-size value doubles as a load state
 * shared by the response callbacks and the scroll listener: the callbacks set it, and the listener
 * starts loadMoreGoods only when it is not 0, 2 or pageSize. requestGoods must succeed once before
 * paging can happen, since that is where the adapter is created, page is set to 2 and the scroll
 * listener is attached.
 */
package com.obvatec.shoppingguide.page.discount.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.RushBuyBannerBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.discount.DiscountListView;
import com.obvatec.shoppingguide.page.discount.adapter.RecDiscountListAdapter;
import com.obvatec.shoppingguide.page.discount.bean.DiscountGoodsData;
import com.obvatec.shoppingguide.page.discount.bean.ResponseDiscountGoods;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscountListPresenterImpl implements DiscountListPresenter {

    // 视图View
    private DiscountListView view;
    private Activity         activity;
    // 分类ID
    private int              cid;
    /**
     * Holds exactly one banner entry, built in the constructor; the same list is passed to the
     * adapter on every first-page load alongside the goods.
     */
    private List<RushBuyBannerBean> banners                      = new ArrayList<>();
    /**
     * Replaced, not appended, by every response, so it holds only the most recently received page;
     * accumulated rows live in the adapter.
     */
    private List<DiscountGoodsData> goodsList                    = new ArrayList<>();
    // 总条数
    private String                  totalCount;
    /**
     * Last visible adapter position, updated on every scroll event and on idle; loadMoreGoods
     * compares it with totalCount when a page comes back empty.
     */
    private int                     lastVisibleItem;
    // 当前请求页
    private int                     page                         = 1;
    /**
     * Page-size code given to the adapter for category -1 on first load; the scroll listener also
     * excludes this value, so while 13 is set, reaching the bottom never calls loadMore.
     */
    private int                     pageSize                     = 13;
    private RecDiscountListAdapter  adapter;
    /**
     * Kept so addScrollListener can remove the previous listener before adding a new one; without
     * that, each successful first-page load would stack another listener and fire duplicate
     * load-more requests.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * 构造器
     */
    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
        this.activity = view.getHostActivity();
        this.cid = view.getCategoryId();
        // A single banner whose url field carries the view's banner title.
        RushBuyBannerBean bean = new RushBuyBannerBean();
        bean.setUrl(view.getBannerTitle());
        banners.add(bean);
    }

    /**
     * 设置视图显示隐藏
     */
    private void setProgressVisible(boolean enable) {
        // Every call in this class passes false, so in practice this only hides the empty view
        // when one exists.
        if (view.getEmptyView() != null) {
            if (enable) {
                view.getEmptyView().setVisibility(View.VISIBLE);
            } else {
                view.getEmptyView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 数据请求
     */
    private void requestGoods(int url) {
        // Resetting to 1 makes this a full reload: the page parameter sent below is 1, and success
        // moves it to 2 for the next loadMoreGoods.
        page = 1;
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        setProgressVisible(false);
        // Code 70001 reloads with the loading layout hidden; any other code, such as 70002 from
        // the retry button, shows it until the response or error arrives.
        if (url != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        // Each value is URL-encoded on its own, then RequestBodyAssembler turns the map into the
        // request body using the activity.
        Map<String, Object> param = new HashMap<>();
        param.put("r", RequestBodyAssembler.urlEncode("list/reduce-twice"));
        param.put("cid", RequestBodyAssembler.urlEncode("" + cid));
        param.put("page", RequestBodyAssembler.urlEncode("" + page));

        ApiClient.create("http://api.shopping.example/")
                .getDiscountGoods(RequestBodyAssembler.buildRequestBody(param, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDiscountGoods>() {
                    @Override
                    public void call(ResponseDiscountGoods nestHome) {
                        // A null response changes nothing, so the loading layout and swipe refresh
                        // stay as they were.
                        if (nestHome != null) {
                            hideLoading();
                            // Status 0 is the only success path; any other status hides the empty
                            // view and, when a swipe layout exists, stops refreshing and shows the
                            // retry layout.
                            if (nestHome.getStatus() == 0) {
                                totalCount = "" + nestHome.getTotal();
                                goodsList = nestHome.getData();
                                TimeUtil.setServerTime(nestHome.getServer_time());
                                // On a reload the existing adapter gets new data in place, so the
                                // click listener attached at creation stays in use.
                                if (adapter != null) {
                                    if (view.getSwipeLayout() != null) {
                                        // swipe layout release
                                        adapter.setData(banners, goodsList);
                                        view.getSwipeLayout().setRefreshing(false);
                                        ((SimpleItemAnimator) view.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
                                        view.getRecyclerView().getItemAnimator().setChangeDuration(0L);
                                        // Jumps to the top because the list now holds only the
                                        // first page again.
                                        view.getRecyclerView().scrollToPosition(0);
                                        // Category -1 gets pageSize (13), which the scroll
                                        // listener never loads from; any other category gets 3.
                                        // For example, with cid 7 the code is 3, and an idle
                                        // scroll to the last item then requests page 2.
                                        if (cid == -1) {
                                            adapter.setPageSize(pageSize);
                                        } else {
                                            adapter.setPageSize(3);
                                        }
                                        addScrollListener();
                                        page = 2;
                                    }
                                } else {
                                    // Without a swipe layout nothing is built and adapter stays
                                    // null, so the next successful request tries to create it
                                    // again.
                                    if (view.getSwipeLayout() != null) {
                                        adapter = new RecDiscountListAdapter(activity, cid, banners, goodsList);
                                        adapter.setOnItemClickListener(new RecDiscountListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // goods detail
                                                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                                // Reads through the adapter field at click time,
                                                // using the tapped position to fetch the id, image
                                                // and title passed to the detail screen.
                                                intentGoodsDetailBean.setId(adapter.getGoodsAt(position).getId());
                                                intentGoodsDetailBean.setImage(adapter.getGoodsAt(position).getImage());
                                                intentGoodsDetailBean.setGoodsName(adapter.getGoodsAt(position).getTitle());
                                                GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                            }
                                        });
                                        adapter.setListener(new RecDiscountListAdapter.AdapterListener() {
                                        });
                                        view.getRecyclerView().setAdapter(adapter);
                                        // swipe layout release
                                        view.getSwipeLayout().setRefreshing(false);
                                        // Same page-size choice as the reload branch above.
                                        if (cid == -1) {
                                            adapter.setPageSize(pageSize);
                                        } else {
                                            adapter.setPageSize(3);
                                        }
                                        addScrollListener();
                                        page = 2;
                                    }
                                }
                            } else {
                                setProgressVisible(false);
                                if (view.getSwipeLayout() != null) {
                                    view.getSwipeLayout().setRefreshing(false);
                                    showRetry();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("DiscountListFgPresenter_call--throwable-->网络错误");
                        hideLoading();
                        throwable.printStackTrace();
                        if (view.getSwipeLayout() != null) {
                            // On failure an existing adapter gets code 3, the value a normal
                            // category's successful load sets, so reaching the bottom can still
                            // start loadMoreGoods.
                            if (adapter != null) {
                                showRetry();
                                view.getSwipeLayout().setRefreshing(false);
                                adapter.setPageSize(3);
                            } else {
                                showRetry();
                                view.getSwipeLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * 加载下一页
     */
    private void loadMoreGoods() {
        // Sends the current page, which requestGoods left at 2 and each non-empty response
        // advances; unlike requestGoods, it changes no loading or error layout before sending.
        Map<String, Object> param = new HashMap<>();
        param.put("r", RequestBodyAssembler.urlEncode("list/reduce-twice"));
        param.put("cid", RequestBodyAssembler.urlEncode("" + cid));
        param.put("page", RequestBodyAssembler.urlEncode("" + page));

        ApiClient.create("http://api.shopping.example/")
                .getDiscountGoods(RequestBodyAssembler.buildRequestBody(param, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDiscountGoods>() {
                    @Override
                    public void call(ResponseDiscountGoods nestHome) {
                        if (nestHome != null) {
                            hideLoading();
                            // Status is not checked here; total and data are taken from any
                            // non-null response.
                            totalCount = "" + nestHome.getTotal();
                            goodsList = nestHome.getData();
                            TimeUtil.setServerTime(nestHome.getServer_time());
                            if (view.getSwipeLayout() != null) {
                                // A non-empty page is appended, the code returns to 3 so the next
                                // bottom scroll loads again, and page advances by one.
                                if (goodsList.size() > 0) {
                                    adapter.appendGoods(goodsList);
                                    view.getSwipeLayout().setRefreshing(false);
                                    adapter.setPageSize(3);
                                    page++;
                                } else {
                                    // An empty page leaves page unchanged. If the last visible
                                    // position is below the parsed total, the code becomes 11,
                                    // which the scroll listener does not exclude, so a later
                                    // bottom scroll asks for the same page again. Otherwise it
                                    // becomes 2, which stops paging. Example: total 40 with last
                                    // visible 25 gives 11, while last visible 40 gives 2.
                                    if (lastVisibleItem < Integer.parseInt(totalCount)) {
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
                        if (view.getSwipeLayout() != null) {
                            if (adapter != null) {
                                showRetry();
                                view.getSwipeLayout().setRefreshing(false);
                                // Code 4 is not excluded by the scroll listener, so scrolling to
                                // the bottom again retries the same page, while the retry button
                                // does a full reload.
                                adapter.setPageSize(4);
                            } else {
                                showRetry();
                                view.getSwipeLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Forwards the code to requestGoods, which uses it only to decide whether the loading layout
     * is shown.
     */
    @Override
    public void retryLoad(int url) {
        requestGoods(url);
    }

    /**
     * Toggles the adapter's countdown state and redraws every item; before the first successful
     * load adapter is null and the call has no effect.
     */
    @Override
    public void setLoadMoreEnabled(boolean enable) {
        if (adapter != null) {
            adapter.setCountdownEnabled(enable);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消loading
     */
    private void hideLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 显示重试
     */
    public void showRetry() {
        // Shows the error layout and binds its button to a full reload with code 70002, which
        // shows the loading layout; setting the listener on each call replaces the previous one.
        if (view.getErrorReloadLayout() != null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad(70002);
                }
            });
        }
    }

    /**
     * 滚动监听接口
     * @param newState 滑动状态
     */
    public void onScrollStateChanged(int newState) {
    }

    /**
     * Called by the scroll listener only after it has set the adapter code to 0, marking a load as
     * in flight.
     */
    public void loadMore() {
        loadMoreGoods();
    }

    @Override
    public void reportScroll(int lastVisible) {
        // Passes the last visible position, the fixed value 10 and the floating button, count,
        // back-to-top and list views to ExposureReporter on each scroll event.
        ExposureReporter.onScrolled(lastVisible, 10, view.getFloatButton(), view.getFloatNumLayout(), view.getToTopLayout(), view.getRecyclerView());
    }

    public void addScrollListener() {
        // Detaches the listener from an earlier successful load before attaching and storing the
        // new one.
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // view onScrollStateChanged
                DiscountListPresenterImpl.this.onScrollStateChanged(newState);
                // Positions are checked only when scrolling comes to rest, so a fling to the end
                // triggers one check rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //mark lastItem count
                    lastVisibleItem = view.getLayoutManager().findLastVisibleItemPosition();
                    // load more
                    // RecyclerView 滚到底部时加载下一页
                    if (view.getLayoutManager().getItemCount() == 1) {
                        // A single-item list gets code 2, which the branch below excludes, so no
                        // page is requested.
                        adapter.setPageSize(2);
                    } else if (((lastVisibleItem + 1) == view.getLayoutManager().getItemCount())) {
                        // Loads only when the last item is visible and the code is not 0 (load in
                        // flight), 2 or pageSize. Setting 1 and then 0 marks the load in flight,
                        // so further idle events at the bottom do nothing until a callback sets a
                        // new code. Example: 20 items, position 19 visible and code 3, so 19 + 1
                        // equals 20 and loadMore runs.
                        if (adapter.getPageSize() != 0 && adapter.getPageSize() != 2 && adapter.getPageSize() != pageSize) {
                            adapter.setPageSize(1);
                            adapter.setPageSize(0);
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps lastVisibleItem current for loadMoreGoods and the idle check, and forwards
                // it to reportScroll on every scroll delta.
                lastVisibleItem = view.getLayoutManager().findLastVisibleItemPosition();
                LogUtil.logDebug("DiscountListFgPresenter_onScrolled---lastVisibleItem->" + lastVisibleItem);
                reportScroll(lastVisibleItem);
            }
        });
    }
}

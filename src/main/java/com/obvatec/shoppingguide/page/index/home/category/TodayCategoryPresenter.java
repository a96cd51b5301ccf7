/*
 * Drives a category goods list: it reads the saved sort order for the current category from a
 * local table, requests the first page from the server, and builds or refills the grid adapter.
 * After each successful first load it attaches a scroll listener that toggles pull-to-refresh,
 * shows the sort bar, and calls loadMoreData at the list end. The adapter's span count doubles as
 * paging state that setData, loadMoreData and the listener all read and write. Changing the sort
 * or tapping retry goes back through setData.
 */
package com.obvatec.shoppingguide.page.index.home.category;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.biz.GoodsListOrderByBiz;
import com.obvatec.shoppingguide.biz.TodayClassifyBiz;
import com.obvatec.shoppingguide.biz.contract.IGoodsListOrderByBiz;
import com.obvatec.shoppingguide.biz.contract.ITodayClassifyBiz;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.page.index.home.GoodsListViews;
import com.obvatec.shoppingguide.page.index.home.adapter.RecHomeCategoryListAdapter;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayCategoryPresenter implements CategoryPresenter {

    /**************
     * 依赖视图
     **************/
    private GoodsListViews fragment;

    /**************
     * 依赖操作类
     **************/
    private Activity activity;
    /**
     * Reads category rows whose cid equals the fragment keyword; the first match becomes the
     * adapter's category model.
     */
    private ITodayClassifyBiz classifyDao;
    /**
     * Reads and writes saved sort order rows keyed by goods_list = 'cid_' plus the fragment
     * keyword.
     */
    private IGoodsListOrderByBiz goodsListOrderDao;
    private Context context;

    /**************
     * 分类
     **************/
    private List<Today_Classify> categories;
    /**
     * First matching category row; kept from the previous load when a reload with an existing
     * adapter finds no row.
     */
    private Today_Classify category;
    private RecHomeCategoryListAdapter adapter;

    /**************
     * 分页
     **************/
    private int page = 1;
    /**
     * The cac_id from the last response, sent back with the next loadMoreData request; reset to
     * empty on every first-page load.
     */
    private String cacId = "";
    /**
     * Holds only the most recently received page, not the whole list; earlier pages live in the
     * adapter.
     */
    private List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Total count from the last non-empty response, kept as a string for ExposureReporter and
     * parsed when a later page comes back empty.
     */
    private String totalCount;
    /**
     * Sort key sent as "sort": starts as "average", then takes the saved value, or "" when no row
     * is saved for the category.
     */
    private String orderBy = "average";
    /**
     * Last visible adapter position, refreshed on every scroll step and when scrolling stops.
     */
    private int lastVisiblePosition;
    /**
     * Kept so addScrollListener can remove the previous listener, since every successful first
     * load calls it again.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The fragment must already be attached, because getActivity() is dereferenced at once to get
     * the application context.
     */
    public TodayCategoryPresenter(GoodsListViews fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        context = activity.getApplicationContext();
        classifyDao = new TodayClassifyBiz();
        goodsListOrderDao = new GoodsListOrderByBiz();
    }

    // 保存用户选择的排序条件并回到列表顶部
    private void onOrderSelectedChange(String orderBy) {
        LogUtil.logDebug("TodayCategoryFgPresenter_onOrderSelectedChange--orderBy-->" + orderBy);
        // Only the row whose goods_list matches this category's key is changed; saveDefaultOrder
        // is what writes that row.
        String goodsListStr = "goods_list='cid_" + fragment.getKeyword() + "'";
        ContentValues contentValues = new ContentValues();
        contentValues.put("list_order_by", orderBy);
        goodsListOrderDao.update(contentValues, goodsListStr);
        // Jumps back to the first item so the reload started by the order listener shows from the
        // top.
        fragment.getRecyclerView().scrollToPosition(0);
    }

    private void showLoading() {
        fragment.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // The loading layout may be null when this runs from an async callback, so it is hidden
        // only if present.
        if (fragment.getLoadingLayout() != null) {
            fragment.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // Selects "average" before any saved order is read; setData later reselects the tab from
        // the stored value.
        fragment.getOrderByView().selectTab(true, "average");
        fragment.getOrderByView().setListener(new GoodsListOrderByView.OnOrderByChangeListener() {
            @Override
            public void onOrderChanged(String orderBy) {
                // The new order must be stored first, because setData reads the order back from
                // the table to build its request.
                onOrderSelectedChange(orderBy);
                // 70003 differs from 70001, so the loading layout is shown during this reload.
                setData(70003);
            }
        });
    }

    @Override
    public void setData(int loadType) {

        // Only loadType 70001 hides the loading layout; any other value, such as 70003 after a
        // sort change or 70002 from retry, shows it.
        if (loadType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        // 查询数据库保存了的排序条件
        Goods_List_Order_By model = new Goods_List_Order_By();
        String goodsListStr = "goods_list='cid_" + fragment.getKeyword() + "'";
        // Saved order rows for this category sorted by id; only the first is used.
        List<Goods_List_Order_By> goodsListOrderByList = goodsListOrderDao.findAll(goodsListStr, "id");
        if (goodsListOrderByList.size() > 0) {
            model = goodsListOrderByList.get(0);
            // A saved row with a null order leaves the current orderBy unchanged.
            if (model.getListOrderBy() != null) {
                orderBy = model.getListOrderBy();
            }
        } else {
            // With no saved row the request goes out with an empty sort value.
            orderBy = "";
        }
        LogUtil.logDebug("TodayCategoryFgPresenter_setData--Find-->" + model.getListOrderBy());
        // 刷新排序筛选栏
        fragment.getOrderByView().selectTab(true, orderBy);

        // 刷新列表数据  --------------------------------
        page = 1;
        // Paging restarts: page 1 is requested with no cac_id, and the response supplies the next
        // values.
        cacId = "";
        // Each value is URL-encoded before buildRequestBody assembles the request; pages are fixed
        // at 20 items.
        Map<String, String> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("list/cid"));
        map.put("page", RequestBodyAssembler.urlEncode("" + page));
        map.put("cid", RequestBodyAssembler.urlEncode("" + fragment.getKeyword()));
        map.put("size", RequestBodyAssembler.urlEncode("20"));
        map.put("sort", RequestBodyAssembler.urlEncode(orderBy));
        // The request runs on the IO scheduler and both callbacks on the main thread, so they may
        // touch views directly.
        ApiClient.create("http://mapi.shopping.example/")
                .getGoods(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        if (responseGoods != null) {
                            // A non-null response with an empty data list falls to the same
                            // handling as a null response.
                            if (responseGoods.getData().size() > 0) {
                                hideLoading();
                                goodsList = responseGoods.getData();
                                totalCount = "" + responseGoods.getTotal();
                                // With an existing adapter the data is swapped in place, keeping
                                // its click listener and RecyclerView binding.
                                if (adapter != null) {
                                    fragment.getErrorLayout().setVisibility(View.GONE);
                                    categories = classifyDao.findAll("cid=" + fragment.getKeyword(), "id");
                                    if (categories.size() > 0) {
                                        category = categories.get(0);
                                    }
                                    adapter.setData(category, goodsList);
                                    // The next loadMoreData call asks for page 2 with the cac_id
                                    // returned here.
                                    page = 2;
                                    cacId = responseGoods.getCac_id();
                                    // Span count 3 re-enables paging, because the scroll listener
                                    // loads more only when the count is neither 0 nor 2.
                                    adapter.setSpanCount(3);
                                    fragment.getSwipeLayout().setRefreshing(false);
                                    // Re-adding replaces the listener from the previous load, so
                                    // only one stays attached.
                                    addScrollListener();
                                } else {
                                    fragment.getErrorLayout().setVisibility(View.GONE);
                                    categories = classifyDao.findAll("cid=" + fragment.getKeyword(), "id");
                                    if (categories.size() > 0) {
                                        category = categories.get(0);
                                    } else {
                                        // An empty category object is passed when no row matches
                                        // the cid, so the adapter never gets null.
                                        category = new Today_Classify();
                                    }
                                    // The first successful load creates the adapter and binds it;
                                    // later loads reuse it through setData.
                                    adapter = new RecHomeCategoryListAdapter(activity, TodayCategoryPresenter.this, fragment.getKeyword(), category, goodsList);
                                    adapter.setOnItemClickListener(new RecHomeCategoryListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            // Each tap copies id, image, title, price, coupon
                                            // value and sales count of the tapped item, tags it
                                            // with source type 20011, and opens the detail screen.
                                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                                            intentGoodsDetailBean.setImage(adapter.getItem(position).getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                                            intentGoodsDetailBean.setPrice(adapter.getItem(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(adapter.getItem(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(adapter.getItem(position).getSell_num());
                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                        }
                                    });
                                    fragment.getRecyclerView().setAdapter(adapter);
                                    page = 2;
                                    cacId = responseGoods.getCac_id();
                                    fragment.getSwipeLayout().setRefreshing(false);
                                    adapter.setSpanCount(3);
                                    addScrollListener();
                                }
                            } else {
                                fragment.getSwipeLayout().setRefreshing(false);
                                hideLoading();
                                // The error view appears only when nothing was loaded before; an
                                // existing list stays on screen.
                                if (adapter == null) {
                                    showErrorView();
                                }
                            }
                        } else {
                            fragment.getSwipeLayout().setRefreshing(false);
                            hideLoading();
                            if (adapter == null) {
                                showErrorView();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        // On failure with a list already shown, span count 3 lets a later scroll
                        // to the end request more.
                        if (adapter != null) {
                            fragment.getSwipeLayout().setRefreshing(false);
                            adapter.setSpanCount(3);
                        } else {
                            // With no list yet, the error view with its retry button is shown
                            // instead.
                            showErrorView();
                            fragment.getSwipeLayout().setRefreshing(false);
                        }
                    }
                });
    }

    // 设置默认排序条件 ----------------------------------
    @Override
    public void saveDefaultOrder() {
        Goods_List_Order_By defaultOrderBy = new Goods_List_Order_By();
        // Delete runs before save so the category keeps one fresh "average" row instead of gaining
        // a second one.
        defaultOrderBy.setGoodsList("cid_" + fragment.getKeyword());
        defaultOrderBy.setListOrderBy("average");
        String goodsListStr = "goods_list='cid_" + fragment.getKeyword() + "'";
        goodsListOrderDao.delete(goodsListStr);
        goodsListOrderDao.save(defaultOrderBy);
    }

    public void updateScrollHeader(int newState) {
        // Forwards the scroll state together with the top and back layouts to ExposureReporter.
        ExposureReporter.onScrollStateChanged(newState, fragment.getTopLayout(), fragment.getBackLayout());
    }

    public void showErrorView() {
        // The retry listener is set again on each call; tapping it reloads with type 70002, which
        // shows the loading layout.
        fragment.getErrorLayout().setVisibility(View.VISIBLE);
        fragment.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData(70002);
            }
        });
    }

    @Override
    public void loadMoreIfNeeded(int position) {
        // Passes position - 1, so a last visible position of 21 arrives as 20, along with
        // totalCount, a fixed 10, and the filter, sort, count and back views and the list.
        ExposureReporter.onScrolled(position - 1,
                totalCount,
                10,
                fragment.getFilterLayout(),
                fragment.getSortText(),
                fragment.getCountText(),
                fragment.getBackLayout(),
                fragment.getRecyclerView());
    }

    // 加载下一页数据 -----------------------------------------------
    public void loadMoreData() {
        LogUtil.logDebug("TodayCategoryFgPresenter_loadMoreData--goodsListOrderBy-->" + orderBy);
        Map<String, String> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("list/cid"));
        // page is 2 after a first load and grows by one per non-empty page, so the third call
        // after a reload asks for page 4.
        map.put("page", RequestBodyAssembler.urlEncode("" + page));
        map.put("cid", RequestBodyAssembler.urlEncode("" + fragment.getKeyword()));
        map.put("size", RequestBodyAssembler.urlEncode("20"));
        map.put("sort", RequestBodyAssembler.urlEncode(orderBy));
        // Sends back the cac_id from the previous response along with the same sort and category.
        map.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
        ApiClient.create("http://mapi.shopping.example/")
                .getGoods(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        if (responseGoods != null) {
                            // A non-empty page is appended, the page counter advances, and span
                            // count 3 lets the next arrival at the end load again.
                            if (responseGoods.getData().size() > 0) {
                                totalCount = "" + responseGoods.getTotal();
                                adapter.setSpanCount(3);
                                goodsList = responseGoods.getData();
                                adapter.appendGoods(goodsList);
                                page++;
                                cacId = responseGoods.getCac_id();
                            } else {
                                // On an empty page, if the last visible position is below
                                // totalCount (say 35 of 120) span count becomes 11, which still
                                // allows another request; otherwise 2, which stops further
                                // requests.
                                if (lastVisiblePosition < Integer.parseInt(totalCount)) {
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
                        LogUtil.logDebug("TodayCategoryFgPresenter_loadMoreData_call--HTTP_ERROR-->\u5f02\u5e38");
                        throwable.printStackTrace();
                        // A failed request sets span count 4, which is neither 0 nor 2, so
                        // reaching the end again retries.
                        adapter.setSpanCount(4);
                    }
                });
    }

    // 设置列表滚动监听 --------------------------------------
    public void addScrollListener() {
        // Removing the old listener first keeps a single listener; otherwise each reload would add
        // one more and fire loadMoreData once per listener.
        if (scrollListener != null) {
            fragment.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        fragment.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateScrollHeader(newState);
                // Without a divider, top stays -100, which is at most 30, so pull-to-refresh gets
                // disabled.
                int top = -100;

                View dividerView = fragment.getDividerView();
                if (dividerView != null) {
                    int[] location = new int[2];
                    dividerView.getLocationOnScreen(location);
                    // The divider's vertical screen position in dp is what decides whether
                    // pull-to-refresh is allowed.
                    top = DisplayUtil.pxToDp(location[1]);
                }
                // At 30 dp or less refresh is disabled, at 60 dp or more it is enabled, and from
                // 31 to 59 the previous setting is kept.
                if (top <= (30)) {
                    fragment.getSwipeLayout().setRefreshEnabled(false);
                    fragment.getSwipeLayout().setRefreshing(false);
                }

                if (top >= (60)) {
                    fragment.getSwipeLayout().setRefreshEnabled(true);
                    fragment.getSwipeLayout().setRefreshing(false);
                }
                LogUtil.logDebug("TodayCategoryFgPresenter_scrollRecycleView_onScrollStateChanged--top-->"
                        + top);
                // The end-of-list check runs only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = fragment.getGridLayoutManager().findLastVisibleItemPosition();
                    // With one item, span count 2 blocks paging; otherwise more is requested only
                    // once the last visible position is the last item.
                    if (fragment.getGridLayoutManager().getItemCount() == 1) {
                        adapter.setSpanCount(2);
                    } else if (lastVisiblePosition + 1 == fragment.getGridLayoutManager().getItemCount()) {
                        LogUtil.logDebug("TodayCategoryFgPresenter_onScrollStateChanged-getLoadStatus--->" + adapter.getSpanCount());
                        // Setting 0 before requesting marks a load in progress, so further stops
                        // at the end start no second request until the response sets 3, 11, 2 or
                        // 4.
                        if (adapter.getSpanCount() != 0 && adapter.getSpanCount() != 2) {
                            adapter.setSpanCount(1);
                            adapter.setSpanCount(0);
                            loadMoreData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step updates the last visible position and reports it through
                // loadMoreIfNeeded.
                lastVisiblePosition = fragment.getGridLayoutManager().findLastVisibleItemPosition();
                loadMoreIfNeeded(lastVisiblePosition);
                // Looks for the child at the horizontal middle of the sort bar's width, one pixel
                // below the list's top edge.
                View view = recyclerView.findChildViewUnder(fragment.getOrderByView().getMeasuredWidth() / 2.0F, 1.0F);
                if (view != null) {
                    // The child's content description must hold its position as an integer string,
                    // or parseInt throws.
                    int position = Integer.parseInt(view.getContentDescription().toString());
                    LogUtil.logError("HomeCategoryFgPresenter---onScrolled--->" + position);
                    // The sort bar shows once position 1 or later reaches the top and hides while
                    // position 0 is there.
                    if (position >= 1) {
                        fragment.getOrderByView().setVisibility(View.VISIBLE);
                    } else {
                        fragment.getOrderByView().setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}

/*
 * Drives a paged list of forecast goods for a GoodsListView. onIndexChanged loads the first page,
 * binds it to the forecast adapter and installs a scroll listener, which calls loadMore when the
 * list comes to rest on its last item; loadMore then fetches the next page using the stored page
 * number and cac_id. The adapter's page-size value serves as both the footer state and a gate:
 * loadMore only requests when it is neither 0 nor 2, and every response sets it again. An empty
 * first page switches to loadRecommendGoods, which shows a "nothing found" layout with recommended
 * goods. Every request runs on the io scheduler and delivers its callbacks on the main thread, so
 * the callbacks can update views directly.
 */
package com.obvatec.shoppingguide.forecast.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.obvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.obvatec.shoppingguide.callback.IndexListener;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.home.bean.ResponseHomePickGoods;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.obvatec.shoppingguide.ui.activity.view.GoodsListView;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预告商品Presenter.
 */

public class ForecastGoodsListPresenter implements IndexListener {

    /**
     * Taken from the view in the constructor and used to build every request body and to launch
     * screens.
     */
    private Activity activity;
    private Context context;
    private GoodsListView view;
    /**
     * Replaced by each response's data, so it holds only the latest page; the adapter accumulates
     * the full list through appendGoods.
     */
    private List<NormGoodsBean> goodsList = new ArrayList<>();
    private List<NormGoodsBean> recommendGoods;
    private RecNormalGoodsListAdapter recommendAdapter;
    /**
     * Stays null until the first non-empty first page arrives; whether it is null decides between
     * creating and reusing it, and which branch the first-page error handler takes.
     */
    private RecForecastGoodsListAdapter forecastAdapter;
    /**
     * Written by the scroll listener and read by loadMore's empty-page branch, where it is
     * compared with total.
     */
    private int lastVisiblePosition;
    /**
     * Next page loadMore will request: set to 2 after a first page and incremented after each
     * non-empty extra page.
     */
    private int page = 1;  //默认从第一页开始
    /**
     * Returned with every page and sent back with loadMore's request.
     */
    private String cacId = "";
    private int total = 0; //商品总数，用于判断最大数量
    /**
     * Kept so initScrollListener can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The view must already be attached to an activity, because getActivity is read immediately.
     */
    public ForecastGoodsListPresenter(GoodsListView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
    }

    /**
     * Reuses the sort text and the filter layout as the loading indicator.
     */
    private void showLoading() {
        view.getSortText().setText("正在加载...");
        view.getFilterLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        view.getFilterLayout().setVisibility(View.GONE);
    }

    /**
     * Installs a fresh click listener on each call; the button reruns the first-page load with
     * 70002, which is not 70001, so the loading indicator shows.
     */
    public void showRetry() {
        // 页面使用和ShowLoading类似结构，展示加载失败View
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // 设置监听器
        view.getBtnErrorReload().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onIndexChanged(70002);
                    }
                });
    }

    /**
     * 方法：onIndexChanged.
     * 说明：加载数据
     */
    @Override
    public void onIndexChanged(int index) {
        view.getOrderByView().setVisibility(View.GONE);    //用于隐藏筛选上置View
        // Only 70001 skips the loading indicator; every other index, including the retry button's
        // 70002, shows it.
        if (index != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        // Resets paging so a reload always asks for page 1, whatever loadMore had reached.
        page = 1;
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Hides the layout that loadRecommendGoods shows, so a reload starts without the
        // empty-state view.
        view.getRootLayout().setVisibility(View.GONE);
        // The first-page request sends route, page and a size of 20, but no cac_id.
        Map<String, String> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("home/advance-list"));
        map.put("page", RequestBodyAssembler.urlEncode(page + ""));
        map.put("size", RequestBodyAssembler.urlEncode("20"));
        ApiClient.create("http://mapi.shop.example/").getGoodsQ(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        // A null response changes nothing, so a loading indicator shown earlier
                        // stays visible.
                        if (responseGoods != null) {
                            hideLoading();
                            goodsList = responseGoods.getData();
                            if (goodsList.size() > 0) {
                                total = responseGoods.getTotal();
                                // On a reload the existing adapter gets the new list via setGoods
                                // and keeps the click listener attached when it was created.
                                if (forecastAdapter != null) {
                                    forecastAdapter.setGoods(goodsList);
                                    forecastAdapter.setPageSize(3);  //设置脚视图
                                    view.getSwipeToLoadLayout().setRefreshing(false);//刷新结束隐藏进度条
                                    // Reinstalls the scroll listener and stores page 2 and the new
                                    // cac_id, so the next loadMore continues after this page.
                                    initScrollListener();
                                    page = 2;
                                    cacId = responseGoods.getCac_id();

                                } else {
                                    // The click listener looks the item up in the adapter when the
                                    // click happens, so it sees goods appended later by loadMore.
                                    forecastAdapter = new RecForecastGoodsListAdapter(activity, goodsList);
                                    forecastAdapter.setOnItemClickListener(new RecForecastGoodsListAdapter.ForecastItemClickListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position) {
                                            IntentGoodsDetailBean intent = new IntentGoodsDetailBean();
                                            intent.setId(forecastAdapter.getGoodsAt(position).getId());
                                            intent.setImage(forecastAdapter.getGoodsAt(position).getImage());
                                            // Detail launches from this list pass from-type 20012;
                                            // the recommend list passes 20011.
                                            intent.setFromType(20012);
                                            intent.setGoodsName(forecastAdapter.getGoodsAt(position).getTitle());
                                            intent.setPrice(forecastAdapter.getGoodsAt(position).getPrice());
                                            intent.setCoupon_value(forecastAdapter.getGoodsAt(position).getCoupon_value());
                                            intent.setSell_num(forecastAdapter.getGoodsAt(position).getSell_num());
                                            GoodsDetailLauncher.open(activity, intent);
                                        }
                                    });
                                    view.getRecyclerGoodsList().setAdapter(forecastAdapter);
                                    forecastAdapter.setPageSize(3);  //设置脚视图
                                    view.getSwipeToLoadLayout().setRefreshing(false);//刷新结束隐藏进度条
                                    initScrollListener();
                                    page = 2;
                                    cacId = responseGoods.getCac_id();
                                }
                            } else {
                                // An empty first page falls back to the recommend list, leaving
                                // forecastAdapter and page as they were.
                                loadRecommendGoods();
                                LogUtil.logDebug("ForecastGoodsListAcPresenter_call--GOODS_ERROR-->商品列表为空");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logError("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                        // With an adapter already showing, the old list stays and the footer goes
                        // to state 3; without one, the retry view is shown.
                        if (view.getSwipeToLoadLayout() != null) {
                            hideLoading();
                            if (forecastAdapter != null) {
                                forecastAdapter.setPageSize(3);
                                view.getSwipeToLoadLayout().setRefreshing(false);//刷新结束隐藏进度条
                            } else {
                                showRetry();
                                view.getSwipeToLoadLayout().setRefreshing(false);//刷新结束隐藏进度条
                            }
                        }
                    }
                });
    }

    /**
     * 加载热推商品
     */
    public void loadRecommendGoods() {
        // Ends the refresh and shows the empty-state layout with its "nothing found" text.
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getRootLayout().setVisibility(View.VISIBLE);
        view.getCountView().setText("什么也没有找到");
        // Tapping the title clears the tracked activity stack and starts IndexActivity with a
        // HomePage bean of type -1 and CLEAR_TOP.
        view.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 清除以前存在的Activity栈
                ActivityStack.getInstance().finishAll();
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setUrl("HomePage");
                intentDataBean.setType(-1);
                Intent intent = new Intent(activity, IndexActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentBean", intentDataBean);
                intent.putExtras(bundle);
                intent.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

            }
        });
        // Resets the shared page counter to 1 and requests the first 6 recommended goods.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("home/recommend"));
        map.put("page", RequestBodyAssembler.urlEncode(page + ""));
        map.put("size", RequestBodyAssembler.urlEncode("6"));
        ApiClient.create("http://mapi.shop.example/").getHomePickGoods(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomePickGoods>() {
                    @Override
                    public void call(ResponseHomePickGoods responseHomePickGoods) {
                        // Any non-null response hides the error view; an empty list binds nothing.
                        if (responseHomePickGoods != null) {
                            view.getLinearErrorReload().setVisibility(View.GONE);
                            if (responseHomePickGoods.getData().getList().size() > 0) {
                                recommendGoods = responseHomePickGoods.getData().getList();
                                // Builds a new adapter on every call and binds it to
                                // getRecyclerView, not the forecast list's getRecyclerGoodsList.
                                recommendAdapter = new RecNormalGoodsListAdapter(activity, recommendGoods);
                                recommendAdapter.setOnItemClickListener(new RecNormalGoodsListAdapter.NormalItemClickListener() {
                                    @Override
                                    public void onItemClick(View itemView, int position) {
                                        IntentGoodsDetailBean intent = new IntentGoodsDetailBean();
                                        intent.setId(recommendAdapter.getGoodsAt(position).getId());
                                        intent.setImage(recommendAdapter.getGoodsAt(position).getImage());
                                        intent.setFromType(20011);
                                        intent.setGoodsName(recommendAdapter.getGoodsAt(position).getTitle());
                                        intent.setPrice(recommendAdapter.getGoodsAt(position).getPrice());
                                        intent.setCoupon_value(recommendAdapter.getGoodsAt(position).getCoupon_value());
                                        intent.setSell_num(recommendAdapter.getGoodsAt(position).getSell_num());
                                        GoodsDetailLauncher.open(activity, intent);
                                    }
                                });
                                view.getRecyclerView().setAdapter(recommendAdapter);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The retry button reruns the forecast first-page load (onIndexChanged),
                        // not this recommend request.
                        showRetry();
                        LogUtil.logDebug("ForecastGoodsListAcPresenter_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Forwards each scroll state to ExposureReporter together with the two floating-button views.
     */
    public void reportScrollState(int scrollState) {
        ExposureReporter.onScrollStateChanged(scrollState, view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop());
    }


    /**
     * 方法：onLoadMore
     * 说明：加载更多数据
     */
    public void loadMore() {
        // 脚视图状态为 0 或 2 时不再请求
        if (forecastAdapter.getPageSize() != 0 && forecastAdapter.getPageSize() != 2) {
            // loadMore reads forecastAdapter without a null check, so it must only run after a
            // non-empty first page has created it, as the scroll listener ensures. Setting 0
            // closes the gate at once, so further scroll events while the request is in flight
            // start no second request. Each outcome then sets the state again: 3, 11 and 4 reopen
            // the gate, 2 keeps it closed.
            forecastAdapter.setPageSize(1);
            forecastAdapter.setPageSize(0);
            Map<String, String> map = new HashMap<>();
            map.put("r", RequestBodyAssembler.urlEncode("home/advance-list"));
            map.put("page", RequestBodyAssembler.urlEncode(page + ""));
            map.put("size", RequestBodyAssembler.urlEncode("20"));
            // Sends back the cac_id from the previous page along with the current page number.
            map.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
            ApiClient.create("http://mapi.shop.example/").getGoodsQ(RequestBodyAssembler.buildRequestBody(map, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseGoods>() {
                               @Override
                               public void call(ResponseGoods responseGoods) {
                                   if (responseGoods != null) {
                                       // A non-empty page is appended and page advances: after the
                                       // first page page is 2, this request asked for 2, and the
                                       // next will ask for 3.
                                       if (responseGoods.getData().size() > 0) {
                                           total = responseGoods.getTotal();
                                           forecastAdapter.setPageSize(3);  //不可见脚部
                                           goodsList = responseGoods.getData();
                                           forecastAdapter.appendGoods(goodsList);  //追加数据
                                           page++;
                                           cacId = responseGoods.getCac_id();
                                       } else {
                                           // For an empty page the footer depends on position:
                                           // lastVisiblePosition 39 with total 50 gives 11 and
                                           // leaves loading open; 60 with total 50 gives 2 and
                                           // stops it.
                                           if (lastVisiblePosition < total) {
                                               forecastAdapter.setPageSize(11);    //设置脚视图
                                           } else {
                                               forecastAdapter.setPageSize(2);    //设置脚视图
                                           }
                                       }
                                   }
                               }
                           },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // State 4 is neither 0 nor 2, so the next time the list comes
                                    // to rest at the bottom the same page is requested again.
                                    forecastAdapter.setPageSize(4);    //设置脚视图
                                    LogUtil.logDebug("ForecastGoodsListAcPresenter_loadMoreData_call--HTTP_ERROR->异常");
                                    throwable.printStackTrace();
                                }
                            });
        }
    }

    /**
     * Passes the latest visible position, the total as a string, the value 10 and the
     * floating-button views to ExposureReporter.
     */
    public void reportScrollPosition(int position) {
        ExposureReporter.onScrolled(position, "" + total,
                10, view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), view.getRecyclerGoodsList());
    }

    /**
     * 方法：initScrollListener
     * 说明：滚动监听
     */
    public void initScrollListener() {
        // Without this removal every first-page load would stack another listener, and one scroll
        // could call loadMore several times.
        if (scrollListener != null) {
            view.getRecyclerGoodsList().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerGoodsList().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change is reported first, whether or not it leads to loading.
                reportScrollState(newState);
                //静止停下时
                if (newState == 0) {
                    //获取最后一个可见的ItemPosition
                    lastVisiblePosition = view.getGoodsLayoutManager().findLastVisibleItemPosition();
                    // Item count and last visible position both come from the goods layout manager
                    // at the moment scrolling stops (state 0).
                    int totalItemCount = view.getGoodsLayoutManager().getItemCount();
                    //最底部判断
                    if (view.getGoodsLayoutManager().getItemCount() == 1) {
                        // With exactly one item in the layout manager, the footer goes to 2, which
                        // closes the loadMore gate, and no request is made.
                        forecastAdapter.setPageSize(2);
                        return;
                    }
                    // Loads only when the last item is visible: with 21 items, a last visible
                    // position of 20 gives 20 + 1 == 21 and calls loadMore.
                    if ( lastVisiblePosition + 1 == totalItemCount) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so loadMore's empty-page check sees the latest
                // position, which is also reported for the floating counter.
                lastVisiblePosition = view.getGoodsLayoutManager().findLastVisibleItemPosition();
                reportScrollPosition(lastVisiblePosition);
            }
        });
    }

}

/*
 * Loads the half-price goods of one rush-buy round into the fragment's RecyclerView, 20 items per
 * request, and routes item taps to a link or a goods detail page. loadFirstPage always asks for
 * page 1, replaces the banner and goods lists, creates the adapter on its first success and reuses
 * it afterwards, then sets page to 2 and binds the scroll listener. That listener calls loadMore
 * when the list comes to rest on its final row, and loadMore appends each non-empty page and
 * advances the page counter. The page number, adapter, last visible position and total are shared
 * by all the callbacks. The listener is bound only once an adapter exists, so loadMore runs only
 * after a successful first load.
 */
package com.obvatec.shoppingguide.page.mrbj.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.obvatec.shoppingguide.page.mrbj.GoodsListView;
import com.obvatec.shoppingguide.page.mrbj.adapter.RecHalfFareNewGoodsListAdapter;
import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBannerBean;
import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBean;
import com.obvatec.shoppingguide.page.mrbj.bean.ResponseHalfFareNew;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * P控制层：半价商品列表
 */
public class HalfFareGoodsListPresenter implements HalfFareGoodsListView {
    private GoodsListView fragment;
    private Activity activity;
    /**
     * Next page number to request: loadFirstPage requests 1 and sets this to 2 after a successful
     * response, and loadMore adds one only after a non-empty page.
     */
    private int page = 1;
    private List<HalfFareNewBean> goodsList = new ArrayList<>();
    private List<HalfFareNewBannerBean> bannerList = new ArrayList<>();
    /**
     * Last visible adapter position, refreshed on every scroll callback; loadMore compares it with
     * total when a page comes back empty.
     */
    private int lastPosition;
    /**
     * Load status value that, like 0, 14 and 15, stops the scroll listener from starting another
     * loadMore.
     */
    private int footerType = 8;
    /**
     * Server total kept as a string, because ExposureReporter takes it as text and loadMore parses
     * it back to an int.
     */
    private String total;
    /**
     * Read once from the fragment when the presenter is built; its round and round_type go into
     * every list request.
     */
    private RushBuyRoundBean round;
    /**
     * Stays null until a first-page response succeeds while the swipe layout exists; a null
     * adapter is what sends the error callbacks to the full error view.
     */
    private RecHalfFareNewGoodsListAdapter goodsAdapter;
    /**
     * Kept so bindScrollListener can remove the previous listener before adding a new one, leaving
     * exactly one attached.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Caches the host activity, used to build request bodies and to launch screens, and the round
     * that every request sends.
     */
    public HalfFareGoodsListPresenter(GoodsListView fragment) {
        this.fragment = fragment;
        activity = fragment.getHostActivity();
        round = fragment.getRushBuyRound();
    }

    @Override
    public void refresh() {
    }

    /**
     * Hides the error and loading views first, then shows the progress overlay unless actionId is
     * 70001, which hides it instead; the retry button in showErrorView passes 70002, so a retry
     * shows progress.
     */
    @Override
    public void loadFirstPage(int actionId) {
        //loading错误视图
        if (fragment.getErrorReloadLayout() != null) {
            fragment.getErrorReloadLayout().setVisibility(View.GONE);
        }

        //loading正常视图
        setLoadingVisible(false);
        if (actionId != 70001) {
            showProgress();
        } else {
            hideProgress();
        }
        // A first load always starts over at page 1, whatever loadMore has reached.
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("ddq/half-price"));
        params.put("page", RequestBodyAssembler.urlEncode("" + page));
        params.put("size", RequestBodyAssembler.urlEncode("" + 20));
        params.put("round", RequestBodyAssembler.urlEncode("" + round.getRound()));
        params.put("round_type", RequestBodyAssembler.urlEncode("" + round.getRound_type()));
        // The request runs on an IO thread and its callbacks run on the main thread, so they can
        // touch views directly.
        ApiClient.create("http://api.shoppingguide.example/").getHalfFareNew
                (RequestBodyAssembler.buildRequestBody(params, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFareNew>() {
                    @Override
                    public void call(final ResponseHalfFareNew responseHalfFareNew) {
                        // A null response changes no view and no field.
                        if (responseHalfFareNew != null) {
                            hideProgress();
                            if (responseHalfFareNew.getStatus() == 0) {
                                ResponseHalfFareNew.HalfFareNew data = responseHalfFareNew.getData();
                                // The banner list is rebuilt on every first load, so it holds at
                                // most one entry, and only when the server sends a non-empty
                                // banner URL.
                                bannerList = new ArrayList<>();
                                goodsList = data.getList();
                                String banner = data.getBanner();
                                if (!TextUtils.isEmpty(banner)) {
                                    HalfFareNewBannerBean bannerBean = new HalfFareNewBannerBean();
                                    bannerBean.setUrl(banner);
                                    bannerList.add(bannerBean);
                                }
                                // Stored before the adapter is updated, so scroll reports and
                                // loadMore read the new total.
                                total = "" + responseHalfFareNew.getTotal();
                                TimeUtil.setServerTime(responseHalfFareNew.getServer_time());

                                // An existing adapter receives the new data through setData and
                                // keeps its click listener; otherwise one is created below, but
                                // only while the swipe layout is present.
                                if (goodsAdapter != null) {
                                    page = 2;
                                    goodsAdapter.setData(bannerList, goodsList);
                                    fragment.getSwipeToLoadLayout().setRefreshing(false);
                                    // Load status 3 follows a non-empty first page and 15 an empty
                                    // one; the scroll listener never starts loadMore while the
                                    // status is 15.
                                    if (goodsList.size() > 0) {
                                        goodsAdapter.updateLoadStatus(3);
                                    } else {
                                        goodsAdapter.updateLoadStatus(15);
                                    }
                                    bindScrollListener();
                                } else {
                                    if (fragment.getSwipeToLoadLayout() != null) {
                                        page = 2;
                                        goodsAdapter = new RecHalfFareNewGoodsListAdapter(activity, bannerList, goodsList);
                                        goodsAdapter.setOnItemClickListener(new RecHalfFareNewGoodsListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The tapped position is resolved through the
                                                // adapter, which holds both the banner and the goods
                                                // lists.
                                                handleGoodsClick(goodsAdapter.getBean(position));
                                            }
                                        });
                                        fragment.getRecyclerView().setAdapter(goodsAdapter);
                                        fragment.getSwipeToLoadLayout().setRefreshing(false);
                                        if (goodsList.size() > 0) {
                                            goodsAdapter.updateLoadStatus(3);
                                        } else {
                                            goodsAdapter.updateLoadStatus(15);
                                        }
                                        bindScrollListener();
                                    }
                                }
                            } else {
                                // A non-zero status hides loading, stops the refresh spinner and
                                // shows the error view, but only while the swipe layout exists.
                                setLoadingVisible(false);
                                if (fragment.getSwipeToLoadLayout() != null) {
                                    fragment.getSwipeToLoadLayout().setRefreshing(false);
                                    showErrorView();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network error, a list already on screen stays and only gets status
                        // 3; with no adapter yet, the full error view with its retry button is
                        // shown.
                        hideProgress();
                        throwable.printStackTrace();
                        if (fragment.getSwipeToLoadLayout() != null) {
                            if (goodsAdapter != null) {
                                fragment.getSwipeToLoadLayout().setRefreshing(false);
                                goodsAdapter.updateLoadStatus(3);
                            } else {
                                showErrorView();
                                fragment.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Controls the same loading layout as showProgress and hideProgress.
     */
    private void setLoadingVisible(boolean visible) {
        if (fragment.getLoadingLayout() != null) {
            if (visible) {
                fragment.getLoadingLayout().setVisibility(View.VISIBLE);
            } else {
                fragment.getLoadingLayout().setVisibility(View.GONE);
            }
        }
    }

    private void showProgress() {
        if (fragment.getLoadingLayout() != null) {
            fragment.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (fragment.getLoadingLayout() != null) {
            fragment.getLoadingLayout().setVisibility(View.GONE);
        }

    }

    /**
     * 显示错误提示页面
     */
    public void showErrorView() {
        // Sets a new retry listener on each call; a tap reloads page 1 with actionId 70002.
        if (fragment.getErrorReloadLayout() != null) {
            fragment.getErrorReloadLayout().setVisibility(View.VISIBLE);
            fragment.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFirstPage(70002);
                }
            });
        }
    }

    /**
     * Passes the given value to ExposureReporter along with the fragment's floating counter and
     * back-to-top layouts.
     */
    public void reportItemExposure(int dx) {
        ExposureReporter.onScrollStateChanged(dx, fragment.getFloatNumLayout(), fragment.getFloatToTopLayout());
    }

    /**
     * Requests the current page number without changing it first, so a page that fails or comes
     * back empty is requested again on the next trigger.
     */
    public void loadMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("ddq/half-price"));
        params.put("page", RequestBodyAssembler.urlEncode("" + page));
        params.put("size", RequestBodyAssembler.urlEncode("" + 20));
        params.put("round", RequestBodyAssembler.urlEncode("" + round.getRound()));
        params.put("round_type", RequestBodyAssembler.urlEncode("" + round.getRound_type()));

        ApiClient.create("http://api.shoppingguide.example/").getHalfFareNew(RequestBodyAssembler.buildRequestBody(params, activity)).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseHalfFareNew>() {
            @Override
            public void call(final ResponseHalfFareNew responseHalfFareNew) {
                if (responseHalfFareNew != null) {
                    hideProgress();
                    if (responseHalfFareNew.getStatus() == 0) {
                        ResponseHalfFareNew.HalfFareNew data = responseHalfFareNew.getData();
                        // goodsList now holds only the new page, and addBeans appends it to what
                        // the adapter already shows.
                        goodsList = data.getList();
                        total = "" + responseHalfFareNew.getTotal();
                        TimeUtil.setServerTime(responseHalfFareNew.getServer_time());
                        fragment.getSwipeToLoadLayout().setRefreshing(false);
                        if (goodsList.size() > 0) {
                            page++;
                            goodsAdapter.addBeans(goodsList);
                            goodsAdapter.updateLoadStatus(3);
                        } else {
                            // An empty page gets status 11 while the last visible position is
                            // below the total, for example 37 against "40", and status 14
                            // otherwise.
                            if (lastPosition < Integer.parseInt(total)) {
                                goodsAdapter.updateLoadStatus(11);
                            } else {
                                goodsAdapter.updateLoadStatus(14);
                            }
                        }
                    } else {
                        // A non-zero status sets load status 4 on the adapter, and the page number
                        // stays the same.
                        goodsAdapter.updateLoadStatus(4);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideProgress();
                throwable.printStackTrace();
                if (fragment.getSwipeToLoadLayout() != null) {
                    if (goodsAdapter != null) {
                        fragment.getSwipeToLoadLayout().setRefreshing(false);
                        // A failed page request with the list on screen sets status 4 and keeps
                        // the items already loaded.
                        goodsAdapter.updateLoadStatus(4);
                    } else {
                        showErrorView();
                        fragment.getSwipeToLoadLayout().setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onPositionChanged(int currentPos) {
        // Reports the position minus 2 along with total and the value 10; for example, last
        // visible position 25 is reported as 23.
        ExposureReporter.onScrolled(currentPos - 2, total, 10, fragment.getFloatButton(), fragment.getFloatNumCurrent(), fragment
                .getFloatNumTotal(), fragment.getFloatToTopLayout(), fragment.getRecyclerView());
    }

    public void bindScrollListener() {
        // Removing the old listener first stops repeated first loads from stacking listeners and
        // firing loadMore several times per scroll.
        if (scrollListener != null) {
            fragment.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        fragment.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, not only idle, is forwarded to the exposure report.
                reportItemExposure(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastPosition = fragment.getLinearLayoutManager().findLastVisibleItemPosition();
                    // A list whose item count is 1 is marked with status 14 straight away, so it
                    // never loads more.
                    if (fragment.getLinearLayoutManager().getItemCount() == 1) {
                        goodsAdapter.updateLoadStatus(14);
                    } else {
                        // Triggers only when the final row is visible; for example, with 22 items,
                        // the last visible position must be 21.
                        if (lastPosition + 1 == fragment.getLinearLayoutManager().getItemCount()) {
                            // Status 0 is set just below before each request, so this check blocks
                            // a second loadMore while one is still running; statuses 14, 15 and
                            // footerType block it too.
                            if (goodsAdapter.getLoadStatus() != 0
                                    && goodsAdapter.getLoadStatus() != 14
                                    && goodsAdapter.getLoadStatus() != 15
                                    && goodsAdapter.getLoadStatus() != footerType) {
                                // Both statuses are set in this order before the request; the 0 is
                                // what the check above reads to block further triggers.
                                goodsAdapter.updateLoadStatus(1);
                                goodsAdapter.updateLoadStatus(0);
                                loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The same position drives the exposure report here and the bottom check and
                // empty-page comparison elsewhere.
                lastPosition = fragment.getLinearLayoutManager().findLastVisibleItemPosition();
                onPositionChanged(lastPosition);
            }
        });
    }

    /**
     * Type 1 fetches a link for the goods id and opens it with TaobaoOpener, passing 30000; type 2
     * opens the goods detail screen with id, picture and title; any other type does nothing.
     */
    private void handleGoodsClick(HalfFareNewBean bean) {
        int isUrlAd = bean.getType();
        String goodsId = bean.getId();
        LogUtil.logDebug("HalfFareGoodsListFgPresenter--goodsId->" + goodsId);
        if (isUrlAd == 1) {
            //URL广告
            Map<String, Object> queryParams = new HashMap<>();
            queryParams.put("", RequestBodyAssembler.urlEncode(""));
            queryParams.put("", RequestBodyAssembler.urlEncode("" + goodsId));
            ApiClient.create("http://api.shoppingguide.example/").getRushIntentData(RequestBodyAssembler
                    .buildRequestBody(queryParams, activity)).subscribeOn(Schedulers
                    .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseEveryRushIntentData>() {
                @Override
                public void call(ResponseEveryRushIntentData data) {

                    if (data != null) {
                        int status = data.getStatus();
                        // Only a response with status 0 opens the returned URL; any other status
                        // does nothing.
                        if (status == 0) {
                            String urlStr = data.getData().getUrl();
                            TaobaoOpener.openByUrl(activity, urlStr, 30000);
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ToastUtils.show("");
                    throwable.printStackTrace();
                }
            });
        } else if (isUrlAd == 2) {
            //商品
            IntentGoodsDetailBean goodsDetailIntentBean = new IntentGoodsDetailBean();
            goodsDetailIntentBean.setId(bean.getId());
            goodsDetailIntentBean.setImage(bean.getPic());
            goodsDetailIntentBean.setGoodsName(bean.getTitle());
            GoodsDetailLauncher.open(activity, goodsDetailIntentBean);
        }
    }
}

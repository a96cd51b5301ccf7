/*
 * Drives the favourites screen. It fetches the user's collected goods and flattens the valid,
 * invalid and recommended lists into one list of typed CollectItem rows for a two-column grid,
 * then handles opening details, finding similar goods and deleting. reload must run before the
 * first fetch, because onTabChanged and the span lookup use layoutManager and adapter, which are
 * null until reload and the first successful fetch set them up. buildItems, setupItemClicks, the
 * two rebuild methods and the delete success handler each replace the shared lists and reset the
 * two selection counters. manageMode decides whether a tap opens a product or toggles its check
 * mark, and it also decides what the bottom bar shows.
 */
package com.obvatec.shoppingguide.page.favorite.collect;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.favorite.CollectGoodsListView;
import com.obvatec.shoppingguide.page.favorite.adapter.RecCollectListAdapter;
import com.obvatec.shoppingguide.page.favorite.bean.CollectBean;
import com.obvatec.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.obvatec.shoppingguide.page.favorite.bean.ResponseCollectList;
import com.obvatec.shoppingguide.page.favorite.model.CollectItem;
import com.obvatec.shoppingguide.page.footprint.SameGoodsListActivity;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.CollectModuleSpaceItemDecoration;
import com.pinniuniu.guide.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectGoodsListPresenter implements FavoriteListener{
    /**
     * Supplies every widget this presenter touches, as well as the activity used for dialogs and
     * for starting screens.
     */
    private CollectGoodsListView view;
    /**
     * Application context taken from the activity. It is used for the app-id check, the item
     * decoration and colour lookups.
     */
    private Context context;
    private Activity activity;
    /**
     * Null until the first successful fetch. Later fetches reuse it and only swap its items, so
     * several methods check it before use.
     */
    private RecCollectListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Refreshed by the scroll listener on every scroll and whenever scrolling becomes idle.
     */
    private int lastVisiblePosition;

    /**
     * Raw server lists, replaced wholesale on each successful fetch. recommendGoods is
     * null-checked wherever it is read; the other two are read directly in buildItems.
     */
    private List<CollectGoodsBean> validGoods = new ArrayList<>();
    private List<CollectGoodsBean> invalidGoods = new ArrayList<>();
    private List<CollectGoodsBean> recommendGoods = new ArrayList<>();

    /**
     * Rows handed to the adapter in display order: valid rows, then invalid rows (or a single
     * empty placeholder), then a recommend title and the recommended rows. Click handlers assume
     * an adapter position is also an index into this list.
     */
    private List<CollectItem> displayItems = new ArrayList<>();
    /**
     * Only collected rows live in validItems and invalidItems, and allItems holds both in the same
     * order. The bottom bar counts and the select-all checks read these lists; recommended rows
     * never enter them.
     */
    private List<CollectItem> validItems = new ArrayList<>();
    private List<CollectItem> invalidItems = new ArrayList<>();
    private List<CollectItem> allItems = new ArrayList<>();
    /**
     * selectedCount counts checked rows of both kinds, while selectedInvalidCount counts only
     * checked invalid rows. Both return to zero whenever the list is rebuilt, a delete succeeds or
     * manage mode is left.
     */
    private int selectedCount = 0;
    private int selectedInvalidCount = 0;

    /**
     * Reset to 1 before each fetch and set to 2 after a successful one; it is not put into the
     * request.
     */
    private int page = 1;
    /**
     * Number of invalid rows shown in the bottom bar. It is refreshed only while the manage-mode
     * bar is being built.
     */
    private int invalidSize;
    private boolean manageMode = false;
    /**
     * Kept so setupScrollListener can detach the previous listener; otherwise each successful
     * refresh would stack one more.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Rows that survive a pending delete. They are filled before the confirmation dialog and
     * consumed by the success handler of deleteGoodsByIds.
     */
    private List<CollectItem> remainingItems=new ArrayList<>();

    /**
     * view must already return its activity, because the application context is taken from that
     * activity here.
     */
    public CollectGoodsListPresenter(CollectGoodsListView view) {
        this.view = view;
        this.activity = view.getCurrentActivity();
        this.context = activity.getApplicationContext();
    }

    @Override
    public void onTabChanged(int tabIndex) {
        // When AppConfig reports no configured app id, the login prompt is shown and no request is
        // sent.
        if (!AppConfig.isAppIdConfigured(context)) {
            showLogin();
            return;
        }
        //登录
        view.getLinearNotLogin().setVisibility(View.GONE);
        // Tab index 70001 stops any fling, jumps to the top and hides the loader; any other index
        // shows the loading panel. This path needs layoutManager, so reload must have run first.
        if (tabIndex != 70001) {
            showLoading();
        } else {
            view.getRecyclerGoodsList().stopScroll();
            layoutManager.scrollToPosition(0);
            hideLoading();
        }
        page = 1;
        Map<String, Object> params = new HashMap<>();
        // The route name travels url-encoded in param "r", and RequestBodyAssembler builds the
        // request body with the activity.
        params.put("r", RequestBodyAssembler.urlEncode("center/collection-list"));
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // both handlers can touch views directly.
        ApiClient.create("https://mapi.service.example/")
                .getCollectList(RequestBodyAssembler
                        .buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCollectList>() {
                    @Override
                    public void call(ResponseCollectList responseCollectList) {
                        // A null response changes nothing, so the loading panel and refresh
                        // indicator stay as they were.
                        if (responseCollectList != null) {
                            hideLoading();
                            // Status 0 means success. Any other status only stops the refresh
                            // indicator and logs, so the previous list stays on screen.
                            if (responseCollectList.getStatus() == 0) {
                                CollectBean collectBean = responseCollectList
                                        .getData();
                                // The three lists must be replaced before buildItems runs, because
                                // buildItems reads them.
                                validGoods = collectBean
                                        .getValid();
                                invalidGoods = collectBean
                                        .getInvalid();
                                recommendGoods = collectBean
                                        .getRecommend();

                                // buildItems creates a new displayItems list, so the adapter has
                                // to be handed that new reference below.
                                buildItems();
                                //Activity层加载成功
                                view.getLinearErrorReload().setVisibility(View.GONE);
                                // Only the first successful fetch creates the adapter and wires
                                // these listeners. Later fetches keep the listeners that
                                // setupItemClicks most recently installed.
                                if (adapter != null) {
                                    adapter.setItems(displayItems);
                                } else {
                                    adapter = new RecCollectListAdapter(activity, displayItems);
                                    adapter.setOnItemClickListener(new RecCollectListAdapter.ItemClickListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position) {
                                            CollectItem data = adapter.getItem(position);
                                            LogUtil.logDebug("CollectGoodsListAcPresenter--dataGoodsList--onItemClick---getTitle->"
                                                    + data.getTitle());
                                            // Only rows whose status is 1 open the detail page.
                                            // bindGoods sets status 1 when the bean's overdue
                                            // value is 0.
                                            if (data.getStatus() == 1) {
                                                //合法的
                                                IntentGoodsDetailBean intentGoodsDetailBean=new IntentGoodsDetailBean();
                                                // subtitle carries the bean's id and label carries
                                                // its goods_id, as bindGoods sets them.
                                                intentGoodsDetailBean.setId(data.getSubtitle());
                                                intentGoodsDetailBean.setImage(data.getPicUrl());
                                                intentGoodsDetailBean.setGoodsName(data.getTitle());
                                                intentGoodsDetailBean.setPrice(data.getPrice());
                                                intentGoodsDetailBean.setCoupon_value(data.getCoupon());
                                                intentGoodsDetailBean.setSell_num(data.getSalesCount());
                                                intentGoodsDetailBean.setFromType(20011);
                                                GoodsDetailLauncher.open(activity,intentGoodsDetailBean);
                                            }
                                        }
                                    });
                                    // Finding similar goods passes the row's label to
                                    // openSameGoods.
                                    adapter.setOnLookSameClickListener(new RecCollectListAdapter.ItemClickListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position) {
                                            //查找相似
                                            CollectItem data = adapter.getItem(position);
                                            openSameGoods(data);
                                        }
                                    });
                                    // A long press asks to delete the pressed row.
                                    adapter.setOnItemLongClickListener(new RecCollectListAdapter.ItemLongClickListener() {
                                        @Override
                                        public void onItemLongClick(View itemView, int position) {
                                            //删除
                                            CollectItem data = adapter.getItem(position);
                                            deleteItem(data);

                                        }
                                    });

                                    // The adapter is attached only once, when it is created.
                                    view.getRecyclerGoodsList().setAdapter(adapter);
                                }
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                // Footer type 2 is set after every successful load. The scroll
                                // listener is installed only now, so its handlers can rely on
                                // adapter being non-null.
                                adapter.setFooterType(2);
                                setupScrollListener();
                                page = 2;
                            } else {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                LogUtil.logDebug("GoodsListAcPresenter_call-GOODS_ERROR--->商品列表为空");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure, an existing list stays visible and the adapter footer
                        // switches to type 4. With no adapter yet, the error panel with a retry
                        // button is shown instead. Nothing happens when the swipe layout is null.
                        throwable.printStackTrace();
                        LogUtil.logDebug("GoodsListAcPresenter_call--HTTP_ERROR-->异常");
                        if (view.getSwipeToLoadLayout() != null) {
                            hideLoading();
                            if (adapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                adapter.setFooterType(4);
                            } else {
                                showLoadError();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Every valid or invalid row whose subtitle equals the pressed row's subtitle is queued for
     * deletion, and all other rows go to remainingItems. For example, with [valid A, valid B,
     * title, recommend C], pressing B queues B and keeps [A, title, C]. Recommended rows are
     * always kept, and a null row does nothing.
     */
    public void deleteItem(CollectItem data) {
        if (data!=null){

        List<String> goodsIdList=new ArrayList<>();
        // remainingItems is replaced even if the user later cancels. The next delete overwrites it
        // again.
        remainingItems=new ArrayList<>();
            for (CollectItem addCollectItem : displayItems) {
                if (addCollectItem.getType().equals("type_valid")
                        || addCollectItem.getType().equals("type_invalid")) {
                    if (addCollectItem.getSubtitle().equals(data.getSubtitle())) {
                        //可以获取商品字段了
                        String goodsId = addCollectItem.getSubtitle();
                        String goodsName = addCollectItem.getTitle();
                        goodsIdList.add(goodsId);
                        LogUtil.logDebug("CollectGoodsListAcPresenter-setOnDeleteClick--goodsId-->" + goodsId);
                        LogUtil.logDebug("CollectGoodsListAcPresenter-setOnDeleteClick--goodsName-->" + goodsName);

                    } else {
                        remainingItems.add(addCollectItem);
                    }
                } else {
                    remainingItems.add(addCollectItem);
                }
            }

            // Each id is prepended with a trailing comma, so ids "7" then "9" become "9,7,".
            if (goodsIdList!=null&&goodsIdList.size()>0){
                String goodsIdListStr="";
                for (String goodsId : goodsIdList) {
                    String goodsIdEnd=goodsId+",";
                    goodsIdListStr=goodsIdEnd+goodsIdListStr;
                }
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
                builder.setMessageText("确定删除该条收藏？");
                // An effectively final copy is needed for use inside the anonymous click listener.
                String finalGoodsIdListStr = goodsIdListStr;
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The server is called only after confirmation, and the lists change only
                        // once the server reports success.
                        deleteGoodsByIds(finalGoodsIdListStr);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }



        }

    }

    /**
     * Copies the bean's fields onto the given row and returns that same row. status becomes 1 when
     * overdue is 0 and 0 otherwise, which is what the tap handlers test before opening details.
     */
    private CollectItem bindGoods(CollectItem map, CollectGoodsBean item) {
        map.setSubtitle(item.getId());
        map.setLabel(item.getGoods_id());
        map.setPicUrl(item.getImage());
        map.setStatus(item.getOverdue() == 0 ? 1 : 0);
        map.setEndTime(item.getQuan_time_stamp());
        map.setTitle(item.getTitle());
        map.setCoupon(item.getCoupon_value());
        map.setPrice(item.getPrice());
        map.setPriceType(item.getIs_tmall());
        map.setOriginalPrice(item.getOriginal_price());
        map.setSalesCount(item.getSell_num());
        return map;
    }

    /**
     * Sends the comma-joined ids under "id" with the del-collection route. It goes through the
     * getUserCenter call, so the reply is read as a ResponseUserCenter.
     */
    private void deleteGoodsByIds(String goodsIdListStr) {
        LogUtil.logDebug("CollectGoodsListAcPresenter-setOnDeleteClick--goodsIdListStr-->"+goodsIdListStr);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/del-collection"));
        params.put("id", RequestBodyAssembler.urlEncode(goodsIdListStr));
        ApiClient.create("https://mapi.service.example/")
                .getUserCenter(RequestBodyAssembler
                        .buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter responseUserCenter) {
                        if (responseUserCenter != null) {
                            if (responseUserCenter.getStatus() == 0) {
                                ToastUtils.show("删除成功");
                                // The local rebuild happens only when an adapter exists; the
                                // success toast is shown either way.
                                if (adapter != null) {
                                    displayItems=new ArrayList<>();
                                    validItems=new ArrayList<>();
                                    invalidItems=new ArrayList<>();
                                    allItems=new ArrayList<>();

                                    // validItems, invalidItems and allItems are rebuilt from the
                                    // surviving rows by type, so recommended and title rows stay
                                    // out of the counts.
                                    for (CollectItem remainingItem : remainingItems) {
                                        LogUtil.logDebug("CollectGoodsListAcPresenter--call-getItemType--->"+remainingItem.getType());

                                        if (remainingItem.getType().equals("type_invalid")) {
                                            invalidItems.add(remainingItem);
                                            allItems.add(remainingItem);
                                        }
                                        if (remainingItem.getType().equals("type_valid")) {
                                            validItems.add(remainingItem);
                                            allItems.add(remainingItem);
                                        }

                                    }

                                    // If any collected row survives, remainingItems becomes the
                                    // display list as it is. Otherwise the empty placeholder goes
                                    // first, followed by the remaining rows; for example, deleting
                                    // the last favourite with two recommendations shows [empty,
                                    // title, rec1, rec2].
                                    if (allItems.size()>0){
                                        displayItems=remainingItems;
                                    }else {
                                        CollectItem collectItem1=new CollectItem();
                                        collectItem1.setType("type_collect_empty");
                                        displayItems.add(collectItem1);
                                        for (CollectItem collectItem : remainingItems) {
                                            displayItems.add(collectItem);
                                        }
                                    }

                                    selectedCount = 0;
                                    selectedInvalidCount = 0;
                                    adapter.setItems(displayItems);
                                    // updateBottomBar recomputes the bar from the new lists and
                                    // hides it when no collected row is left.
                                    updateBottomBar();
                                }
                            } else {
                                // A non-zero status expects data to be a JSON array whose first
                                // element holds a "msg" string, and that message is toasted.
                                ToastUtils.show(
                                        responseUserCenter.getData().getAsJsonArray()
                                                .get(0)
                                                .getAsJsonObject().get("msg")
                                                .getAsString() + " ");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("GoodsDetailNewAcPresenter--HTTP_ERROR-->异常");
                        ToastUtils.show("网络连接失败~");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Every row checked in manage mode is queued for deletion, whatever its type, and unchecked
     * rows go to remainingItems. Only valid and invalid rows can become checked through this
     * class.
     */
    public void deleteSelected() {
        List<String> goodsIdList=new ArrayList<>();
        remainingItems=new ArrayList<>();
        for (CollectItem addCollectItem : displayItems) {
            if (addCollectItem.getChecked()==1){
                //可以获取商品字段了
                String goodsId = addCollectItem.getSubtitle();
                String goodsName = addCollectItem.getTitle();
                goodsIdList.add(goodsId);
                LogUtil.logDebug("CollectGoodsListAcPresenter-setOnDeleteClick--goodsId-->" + goodsId);
                LogUtil.logDebug("CollectGoodsListAcPresenter-setOnDeleteClick--goodsName-->" + goodsName);
            }else {
                remainingItems.add(addCollectItem);
            }
        }

        if (goodsIdList != null) {
            // If nothing is checked, a toast is shown instead of the confirmation dialog.
            if (goodsIdList.size() > 0) {
                String goodsIdListStr="";
                for (String goodsId : goodsIdList) {
                    String goodsIdEnd=goodsId+",";
                    // Ids are joined exactly as in deleteItem: the newest id comes first and every
                    // id is followed by a comma.
                    goodsIdListStr=goodsIdEnd+goodsIdListStr;
                }
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
                builder.setMessageText("是否删除选中收藏？");
                String finalGoodsIdListStr = goodsIdListStr;
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteGoodsByIds(finalGoodsIdListStr);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                ToastUtils.show("未选中任何条目~");
            }
        } else {
            ToastUtils.show("未选中任何条目~");

        }
    }

    @Override
    public void reload() {
        // Builds a two-column grid. Call this before the first onTabChanged, because that method
        // and the scroll listener depend on layoutManager.
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerGoodsList().setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        // Rows of view type 2 take one column, so two of them sit side by side; every other type
        // spans both columns. The lookup reads adapter, so it only works once an adapter is
        // attached.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 视图类型 2 占一列
                switch (adapter.getItemViewType(position)) {
                    case 2:
                        return 1;
                }
                // 其余类型占两列
                return 2;
            }
        });

        // The decoration is built with the application context and a spacing of 5.
        view.getRecyclerGoodsList().addItemDecoration(new CollectModuleSpaceItemDecoration(context,5));
        ((DefaultItemAnimator) view.getRecyclerGoodsList().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void onScrollIdle(int scrollState) {

    }

    /**
     * Called when the scroll settles on the last row. It only adjusts the footer, and it does
     * nothing when the adapter reports exactly 0 or 2 items.
     */
    public void loadMore() {
        if (adapter.getItemCount() != 0 && adapter.getItemCount() != 2) {
            adapter.setFooterType(1);
            adapter.setFooterType(0);
        }
    }

    public void onScrolled(int lastVisiblePosition) {

    }

    /**
     * hideBottomBar also leaves manage mode and clears the counters. Each call replaces the
     * prompt's click listener, which opens the login screen.
     */
    private void showLogin() {
        hideBottomBar();
        //未登录
        view.getLinearNotLogin().setVisibility(View.VISIBLE);
        view.getLinearNotLogin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserLoginActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds all four row lists from the raw server lists. Every row is a new CollectItem, so
     * earlier check marks are dropped. For example, 2 valid, 1 invalid and 3 recommended goods
     * give 7 display rows [V, V, I, title, R, R, R], and allItems holds 3.
     */
    private void buildItems() {
        displayItems = new ArrayList<>();
        validItems = new ArrayList<>();
        invalidItems = new ArrayList<>();
        allItems = new ArrayList<>();

        CollectItem collectItem = new CollectItem();
        // If there is at least one collected good, the manage button is shown. Otherwise the
        // button becomes invisible and a single placeholder row stands in for the favourites.
        if (invalidGoods.size() + validGoods.size() > 0) {
            //有效商品
            for (CollectGoodsBean gson : validGoods) {
                @SuppressWarnings("unchecked") CollectItem map = new CollectItem();
                //设置自身属性
                map.setEditMode(0);
                map.setChecked(0);

                map.setType("type_valid");
                @SuppressWarnings("unchecked") CollectItem data = bindGoods(map, gson);
                displayItems.add(data);
                validItems.add(data);
                allItems.add(data);
            }
            //失效商品
            for (CollectGoodsBean gson : invalidGoods) {
                @SuppressWarnings("unchecked") CollectItem map = new CollectItem();

                //设置自身属性
                map.setEditMode(0);
                map.setChecked(0);

                map.setType("type_invalid");
                @SuppressWarnings("unchecked") CollectItem data = bindGoods(map, gson);
                displayItems.add(data);
                invalidItems.add(data);
                allItems.add(data);
            }
            //添加管理
            showManageButton();

        } else {
            //不显示管理
            view.getLinearCollectManage().setVisibility(View.INVISIBLE);
            //显示空数据
            CollectItem collectItem1=new CollectItem();
            collectItem1.setType("type_collect_empty");
            displayItems.add(collectItem1);
        }
        //推荐商品
        if (recommendGoods != null && recommendGoods.size() > 0) {
            @SuppressWarnings("unchecked") CollectItem map = new CollectItem();
            map.setType("type_recommend_title");
            displayItems.add(map);
            for (CollectGoodsBean gson : recommendGoods) {
                @SuppressWarnings("unchecked") CollectItem typeMap = new CollectItem();
                typeMap.setType("type_recommend");
                @SuppressWarnings("unchecked") CollectItem data = bindGoods(typeMap, gson);
                displayItems.add(data);
            }
        }
        // The counters are reset before the refresh calls below. setupItemClicks then reapplies
        // edit flags and listeners to match manageMode, but on the first fetch adapter is still
        // null, so it leaves the list untouched.
        selectedCount=0;
        selectedInvalidCount=0;

        setupItemClicks();
        updateBottomBar();
        updateAllSelected();
        updateInvalidSelected();

    }

    /**
     * Each tap flips manageMode and swaps the label. Both directions call setupItemClicks, which
     * clears every check mark, and updateBottomBar, which shows or hides the selection bar.
     */
    private void showManageButton() {
        view.getLinearCollectManage().setVisibility(View.VISIBLE);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                if (manageMode) {
                    manageMode = false;
                    selectedCount=0;
                    selectedInvalidCount=0;
                    setupItemClicks();
                    updateBottomBar();
                    view.getTvCollectManage().setText("管理");
                } else {
                    manageMode = true;
                    //不选中任何商品
                    setupItemClicks();
                    updateBottomBar();
                    view.getTvCollectManage().setText("完成");
                }
            }
        });
    }

    /**
     * Counts only collected rows; recommended, title and placeholder rows are left out.
     */
    private int countItems() {
        return (validItems != null && invalidItems != null) ? (validItems.size() + invalidItems.size()) : 0;
    }

    /**
     * Reinstalls the tap and long-press listeners on the adapter to suit manageMode, and resets
     * every row's check mark. The rows are the same objects held in validItems and invalidItems,
     * so their flags change there too. Nothing is changed while adapter is null.
     */
    private void setupItemClicks() {
        if (manageMode) {
            List<CollectItem> list1 = new ArrayList<>();
            // Every row, placeholder and recommendations included, gets editMode 1 here.
            for (CollectItem map : displayItems) {
                CollectItem data = map;
                data.setEditMode(1);
                data.setChecked(0);

                list1.add(data);
            }
            if (adapter != null) {
                LogUtil.logDebug("CollectGoodsListAcPresenter--setListCanCheck--onItemClick---manageAble->"+manageMode);

                // In manage mode, a tap on a valid or invalid row toggles its check mark and
                // updates the counters. Invalid rows count toward both counters. For example, with
                // 3 collected rows including 1 invalid, checking one valid row and the invalid row
                // gives counts 2 and 1: the invalid box becomes checked and the all box stays
                // unchecked.
                adapter.setOnItemClickListener(new RecCollectListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {

                        CollectItem data = adapter.getItem(position);

                        LogUtil.logDebug("CollectGoodsListAcPresenter--setListCanCheck--onItemClick---getTitle->" + manageMode + data.getTitle());
                        if (data.getType().equals("type_valid")) {
                            if (data.getChecked()==0) {
                                selectedCount++;
                                data.setChecked(1);

                            } else {
                                selectedCount--;
                                data.setChecked(0);

                            }
                            // Writes the row back at its adapter position, then refreshes the
                            // adapter from that position. This relies on adapter positions
                            // matching displayItems indices.
                            displayItems.set(position, data);
                            adapter.setItemsFromPosition(displayItems, position);
                        } else {
                            if (data.getType().equals("type_invalid")) {
                                if (data.getChecked()==0) {
                                    selectedCount++;
                                    selectedInvalidCount++;
                                    data.setChecked(1);

                                } else {
                                    selectedCount--;
                                    selectedInvalidCount--;
                                    data.setChecked(0);

                                }
                                displayItems.set(position, data);
                                adapter.setItemsFromPosition(displayItems, position);
                            } else {
                                // Recommended rows still open the detail page in manage mode,
                                // without a status check. Title and placeholder rows ignore taps.
                                if (data.getType().equals("type_recommend")) {
                                    //推荐商品
                                    IntentGoodsDetailBean intentGoodsDetailBean=new IntentGoodsDetailBean();
                                    intentGoodsDetailBean.setId(data.getSubtitle());
                                    intentGoodsDetailBean.setImage(data.getPicUrl());
                                    intentGoodsDetailBean.setGoodsName(data.getTitle());
                                    intentGoodsDetailBean.setPrice(data.getPrice());
                                    intentGoodsDetailBean.setCoupon_value(data.getCoupon());
                                    intentGoodsDetailBean.setSell_num(data.getSalesCount());
                                    intentGoodsDetailBean.setFromType(20011);
                                    GoodsDetailLauncher.open(activity,intentGoodsDetailBean);
                                }
                            }
                        }
                        updateInvalidSelected();
                        updateAllSelected();
                    }
                });
                // In manage mode a long press does nothing, so rows cannot be deleted one by one
                // while checking.
                adapter.setOnItemLongClickListener(new RecCollectListAdapter.ItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View itemView, int position) {
                        CollectItem data = adapter.getItem(position);
                    }
                });
                displayItems = list1;
                adapter.setItems(displayItems);
            }
        } else {
            // Outside manage mode every row gets editMode 0 and is unchecked.
            List<CollectItem> list1 = new ArrayList<>();
            for (CollectItem map : displayItems) {
                @SuppressWarnings("unchecked")
                CollectItem data = map;
                data.setEditMode(0);
                data.setChecked(0);
                list1.add(data);
            }
            if (adapter != null) {
                // Outside manage mode a tap opens details for rows with status 1, and a long press
                // goes through deleteItem's confirmation.
                adapter.setOnItemClickListener(new RecCollectListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        CollectItem data = adapter.getItem(position);
                        LogUtil.logDebug("CollectGoodsListAcPresenter--setListCanCheck--onItemClick---getTitle->" + manageMode + data.getTitle());
                        if (data.getStatus() == 1) {
                            //合法的
                            IntentGoodsDetailBean intentGoodsDetailBean=new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(data.getSubtitle());
                            intentGoodsDetailBean.setImage(data.getPicUrl());
                            intentGoodsDetailBean.setGoodsName(data.getTitle());
                            intentGoodsDetailBean.setPrice(data.getPrice());
                            intentGoodsDetailBean.setCoupon_value(data.getCoupon());
                            intentGoodsDetailBean.setSell_num(data.getSalesCount());
                            intentGoodsDetailBean.setFromType(20011);
                            GoodsDetailLauncher.open(activity,intentGoodsDetailBean);
                        }
                    }
                });
                adapter.setOnItemLongClickListener(new RecCollectListAdapter.ItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View itemView, int position) {
                        //删除
                        CollectItem data = adapter.getItem(position);
                        deleteItem(data);
                    }
                });
                displayItems = list1;
                adapter.setItems(list1);
            }
        }
    }

    /**
     * Sends the row's label, which bindGoods filled from goods_id, as the "intent_param" extra.
     */
    private void openSameGoods(CollectItem data) {
        String   goodsId = data.getLabel();

        Intent intent = new Intent(activity,
                SameGoodsListActivity.class);
        intent.putExtra("intent_param", goodsId);
        activity.startActivity(intent);
    }

    /**
     * Both checkboxes are first made non-clickable and disabled, so their checked state changes
     * only through setChecked calls in this class. The invalid box is enabled again below when
     * invalid rows exist.
     */
    private void updateBottomBar() {
        view.getCheckboxCollectInvalid().setEnabled(false);
        view.getCheckboxCollectAll().setEnabled(false);
        view.getCheckboxCollectAll().setClickable(false);
        view.getCheckboxCollectInvalid().setClickable(false);
        view.getLinearInvalidCbx().setClickable(false);
        boolean manageAble = manageMode;
        int allCount = invalidItems.size() + validItems.size();
        // If there are no collected rows, the whole bar is hidden. Outside manage mode, only the
        // two selection sections are hidden.
        if (allCount > 0) {
            if (manageAble) {
                // Entering or refreshing manage mode starts with both boxes unchecked, which
                // matches setupItemClicks clearing every row.
                view.getCheckboxCollectInvalid().setChecked(false);
                view.getCheckboxCollectAll().setChecked(false);
                invalidSize = invalidItems.size();
                if (invalidSize > 0) {
                    view.getLinearInvalidBase().setVisibility(View.VISIBLE);
                    view.getLinearInvalidBase().setEnabled(true);
                    view.getCheckboxCollectInvalid().setEnabled(true);
                    view.getTvCollectInvalidNum().setText("" + invalidSize);
                    // Tapping the invalid section either clears it or checks all invalid rows
                    // while unchecking the valid ones, via rebuildItemsWithSelection. The box is
                    // then set to the new state.
                    view.getLinearInvalidCbx().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (view.getCheckboxCollectInvalid().isChecked()) {
                                rebuildItemsWithSelection(false);
                                view.getCheckboxCollectInvalid().setChecked(false);
                            } else {
                                rebuildItemsWithSelection(true);
                                view.getCheckboxCollectInvalid().setChecked(true);
                            }
                        }
                    });
                } else {
                    // With no invalid rows, the section is still shown but disabled, and its count
                    // reads 0.
                    view.getLinearInvalidBase().setVisibility(View.VISIBLE);
                    view.getLinearInvalidCbx().setClickable(false);
                    view.getLinearInvalidBase().setEnabled(false);
                    view.getTvCollectInvalidNum().setText("" + invalidSize);
                }

                //显示全选
                view.getLinearAllBase().setVisibility(View.VISIBLE);
                view.getTvCollectAllNum().setText("" + allCount);
                // The colour listeners are attached only here, so label colours follow the boxes
                // only after the manage-mode bar has been built once.
                bindInvalidCheckColors();
                bindAllCheckColors();
                // Tapping the all section calls rebuildItemsWithInvalidSelection, which checks or
                // clears every valid and invalid row together.
                view.getLinearAllCbx().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (view.getCheckboxCollectAll().isChecked()) {
                            rebuildItemsWithInvalidSelection(false);
                            view.getCheckboxCollectAll().setChecked(false);
                        } else {
                            rebuildItemsWithInvalidSelection(true);
                            view.getCheckboxCollectAll().setChecked(true);
                        }
                    }
                });
                view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteSelected();
                    }
                });

            } else {
                view.getLinearAllBase().setVisibility(View.GONE);
                view.getLinearInvalidBase().setVisibility(View.GONE);
            }
        } else {
            hideBottomBar();
        }
    }


    /**
     * Rebuilds displayItems from validItems and invalidItems in edit mode, with every collected
     * row checked or cleared according to the argument. For example, 2 valid and 1 invalid
     * selected gives selectedCount 3 and selectedInvalidCount 1, so both boxes end up checked.
     * With no collected rows, the manage button is hidden and the placeholder is shown.
     */
    private void rebuildItemsWithInvalidSelection(boolean selected) {
        displayItems = new ArrayList<>();
        @SuppressWarnings("unchecked") CollectItem all_bean = new CollectItem();
        //含有有效商品和失效商品
        selectedInvalidCount = 0;
        selectedCount = 0;
        if (countItems() > 0) {

            for (CollectItem map : validItems) {
                CollectItem data = map;

                data.setType("type_valid");
                data.setEditMode(1);
                if (selected) {
                    data.setChecked(1);

                } else {
                    data.setChecked(0);

                }
                displayItems.add(data);
            }
            for (CollectItem map : invalidItems) {
                CollectItem data = map;
                data.setType("type_invalid");

                data.setEditMode(1);
                if (selected) {
                    data.setChecked(1);

                } else {
                    data.setChecked(0);

                }
                displayItems.add(data);
            }
            if (selected) {
                selectedInvalidCount = invalidItems.size();
                selectedCount = countItems();
            } else {
                selectedInvalidCount = 0;
                selectedCount = 0;
            }
            updateInvalidSelected();
            updateAllSelected();
        } else {
            //不显示管理
            view.getLinearCollectManage().setVisibility(View.GONE);
            //空数据状态
            CollectItem collectItem1=new CollectItem();
            collectItem1.setType("type_collect_empty");
            displayItems.add(collectItem1);
        }

        // Recommended rows are rebuilt as new objects from recommendGoods, so they carry none of
        // the edit or check flags set above.
        if (recommendGoods != null && recommendGoods.size() > 0) {
            CollectItem data = new CollectItem();
            data.setType("type_recommend_title");
            displayItems.add(data);
            for (CollectGoodsBean gson : recommendGoods) {
                CollectItem map = new CollectItem();
                map.setType("type_recommend");
                CollectItem bean = bindGoods(map, gson);
                displayItems.add(bean);
            }
        }
        // Only the items are swapped. The tap listeners remain those installed by the last
        // setupItemClicks call.
        if (adapter != null) {
            adapter.setItems(displayItems);
        }
    }

    /**
     * Valid rows are always cleared, and only the invalid rows follow the argument. Both counters
     * then equal the invalid count or zero. For example, 2 valid and 1 invalid selected gives
     * counts 1 and 1: the invalid box becomes checked, while the all box does not because 1 is
     * less than 3.
     */
    private void rebuildItemsWithSelection(boolean selected) {
        displayItems = new ArrayList<>();
        @SuppressWarnings("unchecked") CollectItem allCollectItem = new CollectItem();
        selectedInvalidCount = 0;
        selectedCount = 0;
        if (countItems() > 0) {

            for (CollectItem map : validItems) {
                CollectItem data = map;
                data.setType("type_valid");
                data.setEditMode(1);
                data.setChecked(0);

                displayItems.add(data);
            }
            for (CollectItem map : invalidItems) {
                CollectItem data = map;
                data.setType("type_invalid");
                data.setEditMode(1);
                if (selected) {
                    data.setChecked(1);

                } else {
                    data.setChecked(0);

                }
                displayItems.add(data);
            }
            if (selected) {
                selectedInvalidCount = invalidItems.size();
                selectedCount = invalidItems.size();
            } else {
                selectedInvalidCount = 0;
                selectedCount = 0;
            }
            updateInvalidSelected();
            updateAllSelected();
        } else {
            //不显示管理
            view.getLinearCollectManage().setVisibility(View.GONE);
            //空数据状态
            CollectItem collectItem1=new CollectItem();
            collectItem1.setType("type_collect_empty");
            displayItems.add(collectItem1);
        }


        if (recommendGoods != null && recommendGoods.size() > 0) {
            CollectItem data = new CollectItem();
            data.setType("type_recommend_title");
            displayItems.add(data);
            for (CollectGoodsBean gson : recommendGoods) {
                CollectItem map = new CollectItem();
                map.setType("type_recommend");
                CollectItem bean = bindGoods(map, gson);
                displayItems.add(bean);
            }
        }
        if (adapter != null) {
            adapter.setItems(displayItems);
        }
    }

    /**
     * The all box is checked only when selectedCount has reached the size of allItems and is above
     * zero. An empty list therefore never shows as fully selected.
     */
    private boolean updateAllSelected() {
        boolean allSelected;
        LogUtil.logDebug("CollectGoodsListAcPresenter-getAllSelected--selectedAllSize-->" + selectedCount);
        LogUtil.logDebug("CollectGoodsListAcPresenter-getAllSelected--collectAllList.size()-->" + allItems.size());
        if (selectedCount >= allItems.size()&&selectedCount>0) {
            allSelected = true;
            view.getCheckboxCollectAll().setChecked(true);
        } else {
            view.getCheckboxCollectAll().setChecked(false);
            allSelected = false;
        }
        return allSelected;
    }

    /**
     * The same rule applies to invalid rows: with no invalid rows, 0 never counts as all selected,
     * so the box stays unchecked.
     */
    private boolean updateInvalidSelected() {

        boolean invalidSelected;

        LogUtil.logDebug("CollectGoodsListAcPresenter-getInvalidSelected--selectedInvalidSize-->" + selectedInvalidCount);
        if (selectedInvalidCount >= invalidItems.size()&&selectedInvalidCount>0) {
            invalidSelected = true;
            view.getCheckboxCollectInvalid().setChecked(true);
        } else {
            view.getCheckboxCollectInvalid().setChecked(false);
            invalidSelected = false;
        }
        return invalidSelected;
    }

    /**
     * Besides hiding the bar, this leaves manage mode, clears both counters and resets the label.
     * The manage button is made INVISIBLE rather than GONE, so it still keeps its layout space.
     */
    private void hideBottomBar() {
        view.getLinearCollectManage().setVisibility(View.INVISIBLE);
        manageMode = false;
        selectedCount = 0;
        selectedInvalidCount = 0;
        view.getTvCollectManage().setText("管理");
        view.getLinearAllBase().setVisibility(View.GONE);
        view.getLinearInvalidBase().setVisibility(View.GONE);
    }


    /**
     * Colours the four text views of the invalid section with color_big_title while checked and
     * color_every_item_tag_text otherwise. Setting a new listener replaces the previous one.
     */
    private void bindInvalidCheckColors() {
        view.getCheckboxCollectInvalid().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    view.getTvCollectInvalidRemind().setTextColor(context.getResources().getColor(R.color.color_big_title));
                    view.getTvCollectInvalidBracket1().setTextColor(context.getResources().getColor(R.color.color_big_title));
                    view.getTvCollectInvalidNum().setTextColor(context.getResources().getColor(R.color.color_big_title));
                    view.getTvCollectInvalidBracket2().setTextColor(context.getResources().getColor(R.color.color_big_title));
                } else {
                    view.getTvCollectInvalidRemind().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                    view.getTvCollectInvalidBracket1().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                    view.getTvCollectInvalidNum().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                    view.getTvCollectInvalidBracket2().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                }
            }
        });
    }


    /**
     * Applies the same colour rule to the four text views of the all section.
     */
    private void bindAllCheckColors() {
        view.getCheckboxCollectAll().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //全部
                    view.getTvCollectAllRemind().setTextColor(context.getResources().getColor(R.color.color_big_title));
                    view.getTvCollectAllBracket1().setTextColor(context.getResources().getColor(R.color.color_big_title));
                    view.getTvCollectAllNum().setTextColor(context.getResources().getColor(R.color.color_big_title));
                    view.getTvCollectAllBracket2().setTextColor(context.getResources().getColor(R.color.color_big_title));
                } else {
                    //全部
                    view.getTvCollectAllRemind().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                    view.getTvCollectAllBracket1().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                    view.getTvCollectAllNum().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                    view.getTvCollectAllBracket2().setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
                }
            }
        });
    }

    private void showLoading() {
        view.getTvLoadingMessage().setText("正在加载...");
        view.getLinearLoading().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        view.getLinearLoading().setVisibility(View.GONE);
    }

    /**
     * The retry button calls onTabChanged with 70002. Because that is not 70001, the retry shows
     * the loading panel rather than jumping to the top.
     */
    public void showLoadError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabChanged(70002);
            }
        });
    }

    /**
     * Replaces any earlier scroll listener so exactly one listener stays attached across
     * refreshes.
     */
    public void setupScrollListener() {
        if (scrollListener != null) {
            view.getRecyclerGoodsList().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerGoodsList().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScrollIdle(newState);
                if (layoutManager != null) {
                    // When scrolling settles, a list holding a single item gets footer type 2.
                    // Otherwise loadMore runs once the last row is visible; for example, with 10
                    // items and position 9 as the last visible row, 9 + 1 equals 10.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取最后一个可见view的位置
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        if (layoutManager.getItemCount() == 1) {
                            adapter.setFooterType(2);
                        } else {
                            if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                                //加载更多
                                loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll and forwards it to the
                // presenter's own onScrolled.
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                CollectGoodsListPresenter.this.onScrolled(lastVisiblePosition);
            }
        });
    }
}

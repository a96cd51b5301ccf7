/*
 * Drives the browsing-history screen. loadData reads the stored browsing records newest first and
 * sends their detail ids to the server, then splits the reply into valid goods rebuilt from local
 * data and expired goods rebuilt from server data. When nothing is stored, it shows a tip with a
 * home button and fetches six recommended goods instead. The first successful reply builds the
 * list adapter, rewrites the local store and wires the item, long-click, clear and footer actions;
 * later replies only refresh that adapter. The delete and clear dialogs change the store through
 * the DAO and then call loadData again, so screen state keeps flowing back through that one
 * method.
 */
package com.obvatec.shoppingguide.page.footprint.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.obvatec.shoppingguide.biz.FootGoodsBiz;
import com.obvatec.shoppingguide.biz.api.FootGoodsDao;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.footprint.FootprintView;
import com.obvatec.shoppingguide.page.footprint.SameGoodsListActivity;
import com.obvatec.shoppingguide.page.footprint.adapter.RecBrowseGoodsListAdapter;
import com.obvatec.shoppingguide.page.footprint.bean.FootGoodsServer;
import com.obvatec.shoppingguide.page.footprint.bean.ResponseFootGoods;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.home.bean.ResponseHomePickGoods;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseGoodsPresenter implements BrowsePresenter {

    /**
     * Source of every widget this presenter touches; all view changes happen on the main thread,
     * including those in network callbacks.
     */
    private FootprintView view;
    private Activity activity;
    private Context context;
    /**
     * Detail ids of the stored records, in the order the DAO returned them; rebuilt on each load
     * and sent to the server as a JSON array.
     */
    private List<String> detailIds = new ArrayList<>();
    /**
     * Goods list from the latest non-empty recommendation reply, handed to recommendAdapter.
     */
    private List<NormGoodsBean> recommendGoods;
    /**
     * Records read from the local store at the start of each load; the response loop matches
     * server ids against these to decide which goods are kept.
     */
    private ArrayList<Foot_Goods_Local> localGoods = new ArrayList<>();
    private List<FootGoodsServer> serverGoods = new ArrayList<>();
    /**
     * Rebuilt on each successful history reply from entries the server marks with overdue 1;
     * passed to the adapter as the first list.
     */
    private ArrayList<Foot_Goods_Local> expiredGoods = new ArrayList<>();
    /**
     * Rebuilt on each successful history reply from entries the server marks with overdue 0;
     * passed to the adapter as the second list.
     */
    private ArrayList<Foot_Goods_Local> validGoods = new ArrayList<>();
    /**
     * Filled with expired goods followed by valid goods just before they are written back to the
     * local store on the first successful reply.
     */
    private ArrayList<Foot_Goods_Local> mergedGoods = new ArrayList<>();
    /**
     * Last visible adapter position, refreshed on every scroll callback and when scrolling stops.
     */
    private int lastPosition;
    /**
     * Set to 0 when a load starts, and to 1 once the history list is shown or a recommendation
     * request is sent; the recommendation request sends it as its page parameter.
     */
    private int page = 0;
    /**
     * Value of the "intent_tag" extra from the launching intent.
     */
    private String fromTag;

    private RecNormalGoodsListAdapter recommendAdapter;
    /**
     * Stays null until the first successful history reply; loadData and the error handler check it
     * to tell a first load from a refresh.
     */
    private RecBrowseGoodsListAdapter browseAdapter;
    /**
     * Kept so that setScrollListener can detach the previous listener before attaching a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Local store of browsed goods; every read, delete and rewrite in this presenter goes through
     * it.
     */
    private FootGoodsDao localDao = new FootGoodsBiz();

    /**
     * Reads the activity and launch intent immediately, so the view must already return both when
     * the presenter is created, or the constructor fails.
     */
    public BrowseGoodsPresenter(FootprintView view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();
        fromTag = view.getLaunchIntent()
                      .getStringExtra("intent_tag");
    }

    /**
     * 开启比价页面
     */
    private void openSameGoods(Foot_Goods_Local goods) {
        // Passes the goods id, not the detail id, to the comparison screen under the
        // "intent_param" extra.
        String goodsId = goods.getGoods_id();
        Intent intent = new Intent(activity, SameGoodsListActivity.class);
        intent.putExtra("intent_param", goodsId);
        activity.startActivity(intent);
    }

    /**
     * 显示空白页
     */
    private void showEmptyState() {
        // Clears the empty text and shows the loading layout; loadData calls this for every
        // request code except 70001.
        view.getEmptyText()
            .setText("");
        view.getLoadingLayout()
            .setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空白页
     */
    private void hideEmptyState() {
        // Hides the loading layout. It runs once a reply or error arrives, and also at the start
        // of a 70001 load, so that load shows no loading layout.
        view.getLoadingLayout()
            .setVisibility(View.GONE);
    }

    /**
     * 显示重试
     */
    public void showRetry() {
        // Shows the error layout and binds the retry button. setOnClickListener replaces any
        // earlier listener, so repeated calls leave a single retry action, which reloads with
        // 70002 and therefore shows the loading layout.
        view.getErrorLayout()
            .setVisibility(View.VISIBLE);
        view.getRetryButton()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData(70002);
                }
            });
    }

    /**
     * Single entry point for refreshing the screen. It either asks the server about the stored
     * history or, when nothing is stored, falls back to recommendations. Dialogs and retry call it
     * again after changing the store.
     */
    @Override
    public void loadData(final int request) {
        if (request != 70001) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
        // Resets paging, then reads stored records through findPage with an empty selection,
        // ordered by browsing_time descending, passing 100 and 0 as the page arguments.
        page = 0;
        // 本地goods
        localGoods = localDao.findPage("", "browsing_time" + " DESC", 100, 0);
        // detailIds
        detailIds = new ArrayList<>();
        // Collects the detail ids in query order. For example, stored records with detail ids 11
        // and 12 give ["11","12"] once serialised to JSON below.
        for (Foot_Goods_Local browsed : localGoods) {
            detailIds.add(browsed.getDetail_id());
        }

        LogUtil.logDebug("BrowseGoodsAcPresenter-setData--goods_id-->" + detailIds
                .toString());

        // Any stored history means the server must judge which goods are still valid; otherwise
        // the else branch shows the recommendation tip.
        if (detailIds.size() > 0) {
            // 显示UI可用
            view.getHomeTipLayout()
                .setVisibility(View.GONE);
            // Pull-to-refresh is allowed only while there is history to refresh; the empty branch
            // turns it off.
            view.getSwipeLayout()
                .setRefreshEnabled(true);

            // Request parameters: route "list/browsing" and idStr, the URL-encoded JSON array of
            // detail ids. The assembler builds the body with the activity.
            Map params = new HashMap<>();
            //路由
            params.put("r", RequestBodyAssembler.urlEncode("list/browsing"));
            params.put("idStr", RequestBodyAssembler.urlEncode("" + new Gson().toJson(detailIds)));

            // The request runs on an RxJava I/O thread and both callbacks run on the Android main
            // thread, which is why they can touch views directly.
            ApiClient.create("http://mapi.guide.example/")
                     .getFootGoods(RequestBodyAssembler.buildRequestBody(params, activity))
                     .subscribeOn(rx.schedulers.Schedulers.io())
                     .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                     .subscribe(new rx.functions.Action1() {
                         @Override
                         public void call(Object response) {
                             // A null reply, or a status other than 0, hides the content and shows
                             // the error text; the stored records and the adapter are left
                             // unchanged.
                             ResponseFootGoods rspFootGoods = (ResponseFootGoods) response;
                             if (rspFootGoods != null) {
                                 hideEmptyState();
                                 serverGoods = new ArrayList<>();
                                 // Status 0 is the only case in which the reply's data replaces
                                 // serverGoods and the valid and expired lists are rebuilt.
                                 if (rspFootGoods.getStatus() == 0) {
                                     view.getErrorLayout()
                                         .setVisibility(View.GONE);
                                     serverGoods = rspFootGoods.getData();
                                     expiredGoods = new ArrayList<>();
                                     validGoods = new ArrayList<>();
                                     Foot_Goods_Local footGoods;
                                     // Walks the server list, so the displayed order follows the
                                     // server's order, not local browsing order. A server id with
                                     // no stored record matches nothing and is dropped.
                                     for (int i = 0; i < serverGoods.size(); i++) {
                                         FootGoodsServer server = serverGoods.get(i);
                                         footGoods = new Foot_Goods_Local();
                                         int overdue = server.getOverdue();
                                         String serverId = server.getId();
                                         // Valid goods are rebuilt from the stored record, keeping
                                         // its browsing time and taking only the overdue flag from
                                         // the server. Example: the server returns A with overdue
                                         // 0 and B with overdue 1, and both are stored, giving
                                         // validGoods [A] and expiredGoods [B].
                                         if (overdue == 0) {//有效
                                             // Each stored record with the same detail id adds the
                                             // same footGoods object again, so duplicate stored
                                             // ids become duplicate rows.
                                             for (Foot_Goods_Local local : localGoods) {
                                                 if (serverId.equals(local.getDetail_id())) {//网络id相等本地id
                                                     footGoods.setDetail_id(local.getDetail_id());
                                                     footGoods.setGoods_id(local.getGoods_id());
                                                     footGoods.setPic(local.getPic());
                                                     footGoods.setTitle(local.getTitle());
                                                     footGoods.setPrice(local.getPrice());
                                                     footGoods.setCoupon_value(local.getCoupon_value());
                                                     footGoods.setSell_num(local.getSell_num());
                                                     footGoods.setIs_new(local.getIs_new());
                                                     footGoods.setIs_video(local.getIs_video());
                                                     footGoods.setBrowsing_time(local.getBrowsing_time());
                                                     footGoods.setOverdue(server.getOverdue());
                                                     validGoods.add(footGoods);
                                                 }
                                             }
                                         } else if (overdue == 1) {//过期
                                             // Expired goods take their fields from the server
                                             // reply, which also supplies original price, the
                                             // tmall flag and the coupon time stamp; only the
                                             // browsing time comes from the stored record. Overdue
                                             // values other than 0 and 1 add nothing.
                                             for (Foot_Goods_Local local : localGoods) {
                                                 if (serverId.equals(local.getDetail_id())) {
                                                     footGoods.setDetail_id(server.getId());
                                                     footGoods.setGoods_id(server.getGoods_id());
                                                     footGoods.setPic(server.getImage());
                                                     footGoods.setTitle(server.getTitle());
                                                     footGoods.setPrice(server.getPrice());
                                                     footGoods.setOriginal_price(server.getOriginal_price());
                                                     footGoods.setCoupon_value(server.getCoupon_value());
                                                     footGoods.setSell_num(server.getSell_num());
                                                     footGoods.setIs_new(server.getIs_new());
                                                     footGoods.setIs_video(server.getIs_video());
                                                     footGoods.setOverdue(server.isOverdue());
                                                     footGoods.setIs_tmall(server.getIs_tmall());
                                                     footGoods.setQuan_time_stamp(server.getQuan_time_stamp());
                                                     footGoods.setBrowsing_time(local.getBrowsing_time());
                                                     expiredGoods.add(footGoods);
                                                }
                                            }
                                        }
                                    }
                                    // Shows the list area and hides the error text before the
                                    // adapter is created or refreshed.
                                    view.getContentLayout()
                                        .setVisibility(View.VISIBLE);
                                    view.getErrorText()
                                        .setVisibility(View.GONE);
                                    // On a refresh the existing adapter just gets the new lists.
                                    // The local store is not rewritten on this path, and the
                                    // scroll listener is reattached.
                                    if (browseAdapter != null) {
                                        view.getSwipeLayout()
                                            .setRefreshing(false);
                                        browseAdapter.setGoods(expiredGoods, validGoods);
                                        browseAdapter.setStatus(2, "");
                                        // 滑动帮助
                                        setScrollListener();
                                        // The history list is now shown, so page moves to 1.
                                        page = 1;
                                    } else {
                                        // 存储数据
                                        mergedGoods.addAll(expiredGoods);
                                        // Expired goods go in before valid goods, matching the
                                        // adapter's argument order.
                                        mergedGoods.addAll(validGoods);
                                        // Replaces the whole local store with only the goods the
                                        // server recognised. Stored records the server did not
                                        // return are lost at this point.
                                        localDao.deleteAll();
                                        localDao.saveAll(mergedGoods);
                                        // 设置数据
                                        browseAdapter = new RecBrowseGoodsListAdapter(activity, expiredGoods, validGoods);
                                        // 设置点击事件
                                        browseAdapter.setOnItemClickListener(new RecBrowseGoodsListAdapter.BrowseGoodsItemClickListener() {
                                            @Override
                                            public void onItemClick(View v, int position) {

                                                // Rows whose detail id is "1" do not open a detail
                                                // page; every other row copies its fields into an
                                                // IntentGoodsDetailBean.
                                                if (!browseAdapter.getBrowseGoods(position)
                                                                  .getDetail_id()
                                                                  .equals("1")) {
                                                    // The adapter is asked for the row again for each
                                                    // field, so all fields come from the record at the
                                                    // clicked position.
                                                    IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                                                    goodsDetailBean.setId(browseAdapter.getBrowseGoods(position).getDetail_id());
                                                    goodsDetailBean.setImage(browseAdapter.getBrowseGoods(position)
                                                                                          .getPic());
                                                    goodsDetailBean.setGoodsName(browseAdapter.getBrowseGoods(position)
                                                                                              .getTitle());
                                                    goodsDetailBean.setPrice(browseAdapter.getBrowseGoods(position)
                                                                                          .getPrice());
                                                    goodsDetailBean.setCoupon_value(browseAdapter.getBrowseGoods(position)
                                                                                                 .getCoupon_value());
                                                    goodsDetailBean.setSell_num(browseAdapter.getBrowseGoods(position)
                                                                                             .getSell_num());
                                                    goodsDetailBean.setFromType(browseAdapter.getBrowseGoods(position)
                                                                                             .getFromType());
                                                    goodsDetailBean.setFromTag(browseAdapter.getBrowseGoods(position)
                                                                                            .getFromTag());
                                                    goodsDetailBean.setGoodsTagNew(browseAdapter.getBrowseGoods(position)
                                                                                                .getSf_wenan());
                                                    goodsDetailBean.setBrandName(browseAdapter.getBrowseGoods(position)
                                                                                              .getPinpai_name());
                                                    goodsDetailBean.setBrandImage(browseAdapter.getBrowseGoods(position)
                                                                                               .getPinpai_image());
                                                    // 跳转到商品详情
                                                    GoodsDetailLauncher.open(activity, goodsDetailBean);
                                                }
                                            }
                                        });
                                        // The adapter's clear action opens the confirmation dialog
                                        // in clearFailureGoods; nothing is deleted until the user
                                        // confirms.
                                        browseAdapter.setOnClearClickListener(new RecBrowseGoodsListAdapter.BrowseGoodsItemClickListener() {
                                            @Override
                                            public void onItemClick(View v, int position) {
                                                // 清空
                                                clearFailureGoods();
                                            }
                                        });
                                        // 设置长按删除
                                        browseAdapter.setOnItemLongClickListener(new RecBrowseGoodsListAdapter.BrowseGoodsItemLongClickListener() {
                                            @Override
                                            public void onItemLongClick(View v, int position) {
                                                // Long-pressing a row looks it up through
                                                // getBrowseGoods and asks for confirmation before
                                                // deleting it.
                                                Foot_Goods_Local goods = browseAdapter.getBrowseGoods(position);
                                                // 确认删除
                                                confirmDelete(goods);
                                            }
                                        });
                                        // 失效商品长按删除
                                        browseAdapter.setOnFailureLongClickListener(new RecBrowseGoodsListAdapter.BrowseGoodsItemLongClickListener() {
                                            @Override
                                            public void onItemLongClick(View v, int position) {
                                                // Expired rows use their own lookup,
                                                // getFailureGoods, so the position is taken within
                                                // the expired list.
                                                Foot_Goods_Local goods = browseAdapter.getFailureGoods(position);
                                                // 确认删除
                                                confirmDelete(goods);
                                            }
                                        });
                                        browseAdapter.setOnFooterClickListener(new RecBrowseGoodsListAdapter.BrowseGoodsItemClickListener() {
                                            @Override
                                            public void onItemClick(View v, int position) {
                                                // The footer action also resolves its position
                                                // through getFailureGoods and opens the comparison
                                                // screen for that goods id.
                                                Foot_Goods_Local goods = browseAdapter.getFailureGoods(position);
                                                // 加载比价
                                                openSameGoods(goods);
                                            }
                                        });
                                        // The adapter is attached only once; later loads reuse it
                                        // through setGoods.
                                        view.getRecyclerView()
                                            .setAdapter(browseAdapter);
                                        browseAdapter.setStatus(2, "");
                                        // 下滑关闭
                                        view.getSwipeLayout()
                                            .setRefreshing(false);
                                        // 滑动帮助
                                        setScrollListener();
                                        // First display done; page moves to 1 as on the refresh
                                        // path.
                                        page = 1;
                                    }
                                } else {
                                    view.getContentLayout()
                                        .setVisibility(View.GONE);
                                    view.getErrorText()
                                        .setVisibility(View.VISIBLE);
                                }
                            } else {
                                view.getContentLayout()
                                    .setVisibility(View.GONE);
                                view.getErrorText()
                                    .setVisibility(View.VISIBLE);
                            }
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object error) {
                            // Network or parsing failure. The error text is shown and the content
                            // hidden; only a first load (adapter still null) offers the retry
                            // button.
                            Throwable throwable = (Throwable) error;
                            LogUtil.logDebug("BrowseGoodsAcPresenter_call--HTTP_ERROR-->异常");
                            throwable.printStackTrace();
                            // Guards against a view that no longer returns its error text before
                            // any widget is touched.
                            if (view.getErrorText() != null) {
                                hideEmptyState();
                                view.getSwipeLayout()
                                    .setRefreshing(false);
                                view.getErrorText()
                                    .setVisibility(View.VISIBLE);
                                view.getContentLayout()
                                    .setVisibility(View.GONE);
                                // When a list already exists, only the adapter status is set,
                                // keeping the current rows without a retry prompt.
                                if (browseAdapter != null) {
                                    browseAdapter.setStatus(2, "");
                                } else {
                                    // 错误
                                    showRetry();
                                }
                            }
                        }
                    });
        } else {
            // 恢复默认
            loadRecommendGoods();
            // No stored history: recommendations are requested first, then refresh is disabled and
            // any spinner is stopped, so the user cannot pull to reload an empty list.
            hideEmptyState();
            view.getSwipeLayout()
                .setRefreshEnabled(false);
            view.getSwipeLayout()
                .setRefreshing(false);
            view.getContentLayout()
                .setVisibility(View.GONE);
            view.getErrorText()
                .setVisibility(View.VISIBLE);
            // If a list was shown before, the adapter gets an emptied expired list and the current
            // validGoods, which loadData does not reset here.
            if (browseAdapter != null) {
                expiredGoods = new ArrayList<>();
                browseAdapter.setGoods(expiredGoods, validGoods);
                // 显示数据
                browseAdapter.setStatus(2, "");
            }
        }
    }

    /**
     * 确认删除
     *
     * @param goods
     */
    public void confirmDelete(final Foot_Goods_Local goods) {
        // Builds a confirmation dialog; only the positive button changes the store.
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setMessageText("是否要删除此条记录？");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // sqlEscapeString quotes and escapes the detail id, so ids containing quotes still
                // form a valid selection.
                String selection = "detail_id = " + DatabaseUtils.sqlEscapeString(goods.getDetail_id());
                int returnCode = localDao.delete(selection);
                // Any return code other than 101 triggers a reload with 70001, which skips the
                // loading layout; 101 leaves the screen as it is.
                if (returnCode != 101) {
                    loadData(70001);
                    ToastUtils.show("");
                } else {
                    ToastUtils.show("");
                }
                LogUtil.logDebug("BrowseGoodsAcPresenter_clearFailureFootGoods_onClick--returnCode-->" + returnCode);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消
                dialog.dismiss();
            }
        });
        builder.create()
               .show();
    }

    /**
     * 加载推荐商品
     */
    public void loadRecommendGoods() {
        // Stops the refresh spinner and shows the home tip before the request, so the tip appears
        // even if the request fails.
        view.getSwipeLayout()
            .setRefreshing(false);
        // 显示视图推荐
        view.getHomeTipLayout()
            .setVisibility(View.VISIBLE);
        view.getHomeButton()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes every activity in the ActivityStack, then starts IndexActivity with
                    // a HomePage IntentDataBean of type -1 and FLAG_ACTIVITY_CLEAR_TOP.
                    ActivityStack.getInstance()
                                 .finishAll();// 启动之前杀掉容器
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
        // page is set to 1 here and sent as the request's page parameter, together with size 6 and
        // route "home/recommend".
        page = 1;
        Map params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/recommend"));
        params.put("page", RequestBodyAssembler.urlEncode("" + page));
        params.put("size", RequestBodyAssembler.urlEncode("6"));
        ApiClient.create("http://mapi.guide.example/")
                .getHomePickGoods(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object response) {
                        ResponseHomePickGoods rspPickGoods = (ResponseHomePickGoods) response;
                        // A null reply does nothing. A non-null reply hides the error layout and,
                        // when its list has at least one entry, replaces the recommendation
                        // adapter.
                        if (rspPickGoods != null) {
                            view.getErrorLayout()
                                .setVisibility(View.GONE);
                            // An empty list leaves whatever recommendation adapter was set before.
                            if (rspPickGoods.getData()
                                            .getList()
                                            .size() > 0) {
                                recommendGoods = rspPickGoods.getData()
                                                             .getList();
                                // 设置数据
                                recommendAdapter = new RecNormalGoodsListAdapter(activity, recommendGoods);
                                // 设置点击
                                recommendAdapter.setOnItemClickListener(new RecNormalGoodsListAdapter.NormalItemClickListener() {
                                    // Opens the detail page with fields from the recommended goods
                                    // and a fixed fromType of 20011.
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                                        goodsDetailBean.setId(recommendAdapter.getGoodsAt(position)
                                                                              .getId());
                                        goodsDetailBean.setImage(recommendAdapter.getGoodsAt(position)
                                                                                 .getImage());
                                        goodsDetailBean.setGoodsName(recommendAdapter.getGoodsAt(position)
                                                                                     .getTitle());
                                        goodsDetailBean.setPrice(recommendAdapter.getGoodsAt(position)
                                                                                 .getPrice());
                                        goodsDetailBean.setCoupon_value(recommendAdapter.getGoodsAt(position)
                                                                                        .getCoupon_value());
                                        goodsDetailBean.setSell_num(recommendAdapter.getGoodsAt(position)
                                                                                    .getSell_num());
                                        goodsDetailBean.setFromType(20011);
                                        // 跳转到商品详情
                                        GoodsDetailLauncher.open(activity, goodsDetailBean);
                                    }
                                });
                                // A new adapter is created and attached on each non-empty reply;
                                // earlier click listeners go with the old adapter.
                                view.getRecommendRecyclerView()
                                    .setAdapter(recommendAdapter);
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    // Any recommendation failure shows the retry button, which reruns loadData
                    // with 70002.
                    @Override
                    public void call(Object error) {
                        Throwable throwable = (Throwable) error;
                        showRetry();// 加载异常，重试
                        LogUtil.logError("BrowseGoodsAcPresenter_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();

                    }
                });
    }


    public void loadMore() {

    }

    /**
     * 滑动实现
     */
    public void setScrollListener() {
        // loadData calls this after every successful reply, so the old listener is removed first;
        // otherwise listeners would stack and each scroll would trigger its work several times.
        if (scrollListener != null) {
            view.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        view.getRecyclerView()
            .addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 当不滑动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 记录最后一项的位置
                        lastPosition = view.getLayoutManager()
                                           .findLastVisibleItemPosition();
                        // Scrolling has stopped. A single-item list just gets status 2. Otherwise
                        // reaching the end means lastPosition + 1 equals the item count; for
                        // example, with 10 items and position 9 visible, 9 + 1 == 10.
                        int itemCount = view.getLayoutManager()
                                            .getItemCount();
                        // 只有一项时
                        if (itemCount == 1) {
                            browseAdapter.setStatus(2, "");
                        } else if ((lastPosition + 1) == view.getLayoutManager()
                                                             .getItemCount()) {// 判断是否滑动到了最后一个item
                            LogUtil.logDebug("BrowseGoodsAcPresenter_scrollRecycleView_onScrollStateChanged--getLoadStatus-->" + browseAdapter.getStatus());
                            // At the end of the list, the adapter status moves to 1, then 0, and
                            // loadMore is called, unless the status is already 0 or 2.
                            if (browseAdapter.getStatus() != 0 && browseAdapter.getStatus() != 2) {
                                browseAdapter.setStatus(1, "");
                                browseAdapter.setStatus(0, "");
                                loadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Keeps lastPosition current while the list moves, not only when it settles.
                    super.onScrolled(recyclerView, dx, dy);
                    // 记录最后一项的位置
                    lastPosition = view.getLayoutManager()
                                       .findLastVisibleItemPosition();
                }
            });
    }

    /**
     * After confirmation, deleteAll clears the whole local store. Any return code other than 101
     * reloads with 70002, which shows the loading layout and, with nothing stored, ends in the
     * recommendation branch.
     */
    @Override
    public void confirmClearAll() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setMessageText("");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (localDao.deleteAll() != 101) {
                    ToastUtils.show("");
                    loadData(70002);
                } else {
                    ToastUtils.show("");
                }
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消
                dialog.dismiss();
            }
        });
        builder.create()
               .show();
    }

    /**
     * 确认清空
     */
    public void clearFailureGoods() {
        // Confirmation dialog started from the adapter's clear action. It deletes only after the
        // positive button is pressed.
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setMessageText("");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Passes the selection overdue = 0 to the DAO's delete. Any return code other than
                // 101 reloads with 70001 so the list reflects the remaining rows.
                int returnCode = localDao.delete("overdue = 0");
                if (returnCode != 101) {
                    loadData(70001);
                    ToastUtils.show("");
                } else {
                    ToastUtils.show("");
                }
                LogUtil.logDebug("BrowseGoodsAcPresenter_clearFailureFootGoods_onClick--returnCode-->" + returnCode);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消
                dialog.dismiss();
            }
        });
        builder.create()
               .show();
    }
}

/*
 * Drives a goods detail screen: it reads the goods reference from the launching intent, requests
 * the detail from the server and spreads the response over holder objects that a RecyclerView
 * adapter renders, then starts follow-up requests for detail pictures and recommendations.
 * onLoadStart is the entry point, and it must run initViews before building the request, because
 * initViews fills goodsId and origin and creates the adapter that every later binding step writes
 * into. Every network call runs on the io scheduler and delivers on the main thread, and the
 * detail, share, picture and recommendation requests are added to the view's
 * CompositeSubscription. Scrolling feeds updateTitleBar, which fades the title bar and moves the
 * tab highlight using position boundaries that depend on the current picture count. Collecting,
 * sharing and buying are wired to views in bindPriceInfo and to the StoreGoodsListener callbacks.
 */
package com.obvatec.shoppingguide.page.detail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.FootGoodsBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.biz.api.FootGoodsDao;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.detail.DetailPageViews;
import com.obvatec.shoppingguide.page.detail.adapter.RecGoodDetailNewAdapter;
import com.obvatec.shoppingguide.page.detail.bean.DetailPicBean;
import com.obvatec.shoppingguide.page.detail.bean.DetailShareBean;
import com.obvatec.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.obvatec.shoppingguide.page.detail.bean.RecommendHotBean;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsDetailNew;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsDetailPic;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsDetailShare;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsRecommendHot;
import com.obvatec.shoppingguide.page.detail.model.DetailBaseInfo;
import com.obvatec.shoppingguide.page.detail.model.DetailGoodsInfo;
import com.obvatec.shoppingguide.page.detail.model.DetailImages;
import com.obvatec.shoppingguide.page.detail.model.DetailLabelHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailPicHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailRecommendHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailSalesHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailStoreHolder;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.obvatec.shoppingguide.ui.widget.popmore.PopMoreWindow;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;
import com.google.gson.JsonSyntaxException;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.b.i;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the detail page; it holds no UI itself and reaches every widget through the
 * DetailPageViews getters, so every method here assumes those getters return views that are
 * already inflated.
 */
public class GoodsDetailPresenter implements StoreGoodsListener {

    /**
     * Created only by showLoadingDialog, so it stays null until the first share-text request;
     * dismissLoadingDialog checks for that.
     */
    CustomDialog loadingDialog;
    /**
     * Built in initViews with empty holders; the bind and load methods later push filled holders
     * into it, so any call that touches it before initViews would hit null.
     */
    private RecGoodDetailNewAdapter detailAdapter;
    private DetailLabelHolder labList;
    private DetailImages topPicList;
    private DetailPicHolder detailPics;
    private DetailGoodsInfo infoList;
    private DetailStoreHolder storeList;
    private DetailSalesHolder salesList;
    private Activity activity;
    private Context context;
    private IntentGoodsDetailBean intentBean;
    /**
     * The manager installed on the RecyclerView in initViews; the tab and back-to-top click
     * handlers scroll through this field, while the scroll measuring code fetches the manager from
     * the RecyclerView again.
     */
    private LinearLayoutManager layoutManager;
    private DetailPageViews view;
    /**
     * Filled by initViews from the intent bean and sent as the "id" parameter of the detail,
     * share, collection and recommendation requests.
     */
    private String goodsId = "";
    /**
     * Also filled by initViews; only the value "dtk" shows the collect button and footer and saves
     * the goods into browsing history.
     */
    private String origin = "";
    /**
     * Replaced in onLoadStart by the first stored config when the DAO returns at least one row;
     * otherwise this fresh default instance stays.
     */
    private App_Config appConfig = new App_Config();
    private GoodsDetailNewBean goodsDetail = new GoodsDetailNewBean();
    /**
     * Built from the detail response in bindPriceInfo and read later by openBuyPage: its desc slot
     * holds the goods link and its tag slot holds the coupon value.
     */
    private DetailBaseInfo priceInfo = new DetailBaseInfo();
    // 0 = not collected, 1 = collected
    private int collectState = 0;
    /**
     * Starts as an empty list in initViews so highlightTab and the third tab's click handler can
     * read its size before the picture request answers; loadPicDetail then replaces it, which
     * moves those tab boundaries.
     */
    private List<DetailPicBean> picBeans;
    private RecommendHotBean recommendHot = new RecommendHotBean();
    private DetailRecommendHolder recommendList;
    /**
     * Supplied by the view's status tracker; the detail, share, picture and recommendation
     * subscriptions are added to it, tying them to whatever lifecycle the view gives that
     * composite.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private FootGoodsDao goodsDao;
    private AppConfigDao configDao;
    /**
     * Empty means no share text has been fetched yet; onLoadComplete uses that to decide between a
     * network request and showing the cached text.
     */
    private String shareText = "";

    /**
     * Reads the launch data from the page intent under the key "intentBean" and takes the
     * application context from the view's activity, so the view must already have its activity and
     * intent when this runs; no request starts until onLoadStart.
     */
    public GoodsDetailPresenter(DetailPageViews view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();
        this.intentBean = (IntentGoodsDetailBean) view.getPageIntent().getSerializableExtra("intentBean");
        this.subscriptions = view.getStatusTracker();
        goodsDao = new FootGoodsBiz();
        configDao = new AppConfigBiz();
    }

    /**
     * Updates the title bar and tab state from the current scroll position.
     */
    private void updateTitleBar(int dy) {
        // The manager is fetched from the RecyclerView, so this only works after initViews has
        // installed a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view
                .getRecyclerView().getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager
                .findFirstVisibleItemPosition();
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager
                .findFirstCompletelyVisibleItemPosition();
        LogUtil.logDebug("GoodsDetailNewAcPresenter--findFirstVisibleItemPosition->" + findFirstVisibleItemPosition);
        LogUtil.logDebug("GoodsDetailNewAcPresenter--findFirstCompletelyVisibleItemPosition->" + findFirstCompletelyVisibleItemPosition);
        // Tab highlighting follows the first partly visible item, not the first fully visible one;
        // the second position is only logged.
        highlightTab(findFirstVisibleItemPosition);
        // The title alpha is the estimated scroll distance clamped to 0..600 and divided by 600,
        // e.g. 300 px gives 0.5 and 900 px gives 1.0.
        int scrollYDistance = getScrollDistance();
        // The title bar fades in over the first 600 px of scrolling
        int alpha2 = Math.min(600, scrollYDistance);
        int alpha4 = Math.max(0, alpha2);
        float alphaTitle = (float) alpha4 / 600;
        LogUtil.logDebug("GoodsDetailNewAcPresenter--alphaTitle->" + alphaTitle);
        // Tab buttons accept taps only once the bar is more than 30% opaque, which is past 180 px
        // of scrolling; below that they are disabled so taps don't land on an almost invisible
        // bar.
        if (alphaTitle > 0.3) {
            view.getFourthLayout().setClickable(true);
            view.getContentLayout().setClickable(true);
            view.getActionLayout().setClickable(true);
            view.getExtraLayout().setClickable(true);
            view.getFourthLayout().setEnabled(true);
        } else {
            view.getFourthLayout().setEnabled(false);
            view.getContentLayout().setClickable(false);
            view.getActionLayout().setClickable(false);
            view.getExtraLayout().setClickable(false);
            view.getFourthLayout().setClickable(false);
        }
        view.getFourthLayout().setAlpha(alphaTitle);
        // The separator, bottom and mask views use a second, shorter ramp: one minus the distance
        // clamped to 350 px divided by 350, capped at 0.3; at 0 px this gives 0.3, at 280 px 0.2,
        // and from 350 px on 0.
        int alpha5 = Math.min(350, scrollYDistance);
        int alpha3 = Math.max(0, alpha5);
        float alpha1 = (float) alpha3 / 350;
        float alphaDef = 1.0F - alpha1;
        float alpha = (float) Math.min(alphaDef, 0.3);
        view.getSeparatorView().setAlpha(alpha);
        view.getBottomView().setAlpha(alpha);
        view.getMaskView().setAlpha(alpha);
        // Between 40% and 60% opacity the icon colour follows the scroll direction, dark when
        // scrolling down and light when scrolling up; the 0.55 check below runs after this and
        // decides the icons left in place.
        if (alphaTitle >= 0.4 && alphaTitle <= 0.6) {
            if (dy > 0) {
                view.getIconImage().setImageResource(R.drawable.icon_norm_back_black);
                view.getCoverImage().setImageResource(R.drawable.icon_norm_share_black);
                view.getBannerImage().setImageResource(R.drawable.icon_norm_more_black);
            } else {
                view.getIconImage().setImageResource(R.drawable.icon_norm_back_white);
                view.getCoverImage().setImageResource(R.drawable.icon_norm_share_white);
                view.getBannerImage().setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // Dark icons from 55% opacity on (330 px of scroll or more), light ones below, so the
        // icons stay readable against the bar that is fading in.
        if (alphaTitle >= 0.55) {
            view.getIconImage().setImageResource(R.drawable.icon_norm_back_black);
            view.getCoverImage().setImageResource(R.drawable.icon_norm_share_black);
            view.getBannerImage().setImageResource(R.drawable.icon_norm_more_black);
        } else {
            view.getIconImage().setImageResource(R.drawable.icon_norm_back_white);
            view.getBannerImage().setImageResource(R.drawable.icon_norm_more_white);
            view.getCoverImage().setImageResource(R.drawable.icon_norm_share_white);
        }
        // The divider shows only when the bar is fully opaque, which needs at least 600 px of
        // scroll.
        if (alphaTitle>=1.0f){
            view.getDividerView().setVisibility(View.VISIBLE);
        }else {
            view.getDividerView().setVisibility(View.GONE);
        }
        // The back-to-top button appears after more than 5000 px of estimated scroll; its listener
        // is set again on every scroll event here, and tapping it stops any fling before jumping
        // to item 0 with no offset.
        if (scrollYDistance > 5000) {
            view.getThirdLayout().setVisibility(View.VISIBLE);
            view.getThirdLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.getRecyclerView().stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            view.getThirdLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Builds a progress dialog with the given message and keeps it in loadingDialog so
     * dismissLoadingDialog can close it; touching outside does not cancel it.
     */
    private void showLoadingDialog(Activity activity, String message) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        builder.setProgressMessage(message);
        loadingDialog = builder.create();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Static helper that posts a center/saving-money request with the goods id, origin and coupon
     * value; it is not added to any subscription, so nothing cancels it when the page goes away.
     */
    public static void reportSavingMoney(final Activity activity, String goodsId,
                                         String origin, String price) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("center/saving-money"));
        params.put("id", RequestBodyAssembler.urlEncode(goodsId));
        params.put("origin", RequestBodyAssembler.urlEncode(origin));
        params.put("coupon_value", RequestBodyAssembler.urlEncode(price));
        ApiClient.create("http://mapi.guide.example/").getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity)).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter responseUserCenter) {
                        // On status 0 the "saving" string from the response's data object is
                        // stored in preferences; other statuses change nothing and errors are only
                        // printed.
                        if (null != responseUserCenter && responseUserCenter.getStatus() == 0) {
                            AppConfigPrefs.setUserSaveMoney(responseUserCenter.getData().getAsJsonObject().get("saving").getAsString());
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Starts or restarts the whole page: shows the loading layout, hides the retry layout,
     * re-creates the adapter and holders through initViews and requests the goods detail.
     * showRetryView's button calls this again, so each retry repeats the full setup.
     */
    @Override
    public void onLoadStart() {
        showLoadingView();
        view.getFirstLayout().setVisibility(View.GONE);
        if (configDao.findAll("", "").size() > 0) {
            appConfig = configDao.findAll("", "").get(0);
        }
        // Must run before the parameters below are built, because it is what sets goodsId and
        // origin from the intent.
        initViews();
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("details/details"));
        params.put("id", RequestBodyAssembler.urlEncode(goodsId));
        params.put("origin", RequestBodyAssembler.urlEncode(origin));
        // remove_recommend=1 is sent with the detail request; recommendations are fetched
        // separately by loadRecommend once the detail arrives.
        params.put("remove_recommend", RequestBodyAssembler.urlEncode("1"));
        Subscription subscription = ApiClient.create("http://mapi.guide.example/")
                .getGoodsDetailNew(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoodsDetailNew>() {
                    @Override
                    public void call(ResponseGoodsDetailNew response) {
                        // Status 0 is success; any other status hides the loading layout and shows
                        // the retry layout instead of binding data.
                        if (response.getStatus() == 0) {
                            TaobaoOpener.openTaobaoMain(activity);
                            // Only the "dtk" origin shows the collect button and footer;
                            // bindPriceInfo may hide them again if the goods status is 2.
                            if (origin.equals("dtk")) {
                                view.getSideLayout().setVisibility(View.VISIBLE);
                                view.getFooterLayout().setVisibility(View.VISIBLE);
                            } else {
                                view.getSideLayout().setVisibility(View.GONE);
                                view.getFooterLayout().setVisibility(View.GONE);
                            }
                            // The bind steps run in this order: history save, bottom bar, adapter
                            // holders, then the picture and recommendation requests, which both
                            // need the goods_id from this response.
                            goodsDetail = response.getData();
                            saveGoodsCache(goodsDetail);
                            bindPriceInfo(goodsDetail);
                            bindGoodsInfo(goodsDetail);
                            loadPicDetail(goodsDetail);
                            loadRecommend(goodsDetail);

                            TimeUtil.setServerTime(response.getServer_time());
                            hideLoadingView();
                        } else {
                            hideLoadingView();
                            showRetryView();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoadingView();
                        LogUtil.logDebug("GoodsDetailAcPresenter_call-HTTP_ERROR--->\u5f02\u5e38");
                        // A JsonSyntaxException, meaning the body could not be parsed, shows the
                        // network error layout; every other failure shows the retry layout.
                        if (throwable instanceof JsonSyntaxException) {
                            showNetworkError();
                        } else {
                            showRetryView();
                        }
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Estimates the scroll offset, assuming every item is as tall as the first one.
     */
    public int getScrollDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view
                .getRecyclerView().getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager
                .findViewByPosition(pos);
        if (pos == 0) {
            itemHeight = view.getHeight();
        }
        int scrollYDistance = pos * itemHeight - view.getTop();
        LogUtil.logDebug("GoodsDetailNewAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
        return scrollYDistance;
    }

    /**
     * Height of adapter item 0 as last measured while it was the first visible item; 0 until then.
     */
    int itemHeight = 0;

    /**
     * Share action: the first call fetches the share text from the server, and later calls reuse
     * the cached shareText without a request.
     */
    @Override
    public void onLoadComplete() {
        if (TextUtils.isEmpty(shareText)) {
            loadShareText();
        } else {
            showShareDialog(shareText);
        }
    }

    /**
     * Opens the PopMoreWindow with the launch data, anchored to the header layout.
     */
    @Override
    public void onLoadError() {
        PopMoreWindow.show(activity, intentBean, view.getHeaderLayout());
    }

    /**
     * Resets the stored goods-detail version to 0, finishes every activity in the ActivityStack
     * and relaunches this page with the same intent bean.
     */
    @Override
    public void onRetry() {
        AppConfigPrefs.setGoodsDetailVersion(0);
        ActivityStack.getInstance().finishAll();
        GoodsDetailLauncher.open(activity, intentBean);
    }

    /**
     * Pushes the current label holder back into the adapter and sets the static resumed flag; both
     * this and onLoadMore do nothing until initViews has created the adapter.
     */
    @Override
    public void onRefresh() {
        if (null != detailAdapter) {
            detailAdapter.setLabListener(labList);
            resumed = true;
        }
    }

    @Override
    public void onLoadMore() {
        if (null != detailAdapter) {
            resumed = false;
        }
    }

    /**
     * Stores the goods in the browsing history when it was not opened from another source.
     */
    private void saveGoodsCache(GoodsDetailNewBean info) {
        // A null origin in the intent becomes the text "null" in initViews and, like any value
        // other than "dtk", is not saved.
        if (origin.equals("dtk")) {
            goodsDao.saveFootGoodsByGoodsDetail(info);
        }
    }

    /**
     * Static, so it is shared by every presenter instance and survives the page; onRefresh sets it
     * and onLoadMore clears it.
     */
    public static boolean resumed = false;

    /**
     * Shows the share text in a dialog that closes on an outside tap; the positive button copies
     * the text to the clipboard through the old android.text ClipboardManager and closes the
     * dialog whether or not the copy reads back as non-empty.
     */
    private void showShareDialog(final String content) {
        UpdateDialog.UpdateDialogBuilder builder = new UpdateDialog.UpdateDialogBuilder(activity);
        builder.setCanceledOutside(true);
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
                if (!TextUtils.isEmpty(cmb.getText().toString())) {
                    ToastUtils.show("");
                    dialog.dismiss();
                } else {
                    ToastUtils.show("");
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage(content);
        UpdateDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Picks one of three tabs from an adapter position: 0–4 highlight the count tab, 5 up to
     * picBeans.size() + 5 the note tab, and picBeans.size() + 6 onward the footer tab. With 3
     * pictures, positions 5–8 select the note tab and 9 onward the footer tab. A negative
     * position, such as -1 for an empty list, matches no branch and leaves the tabs unchanged.
     */
    private void highlightTab(int first) {
        if (first >= 0 && first < 5) {
            // The selected tab gets the title colour at 15 sp, the others the goods-name colour at
            // 14 sp, and one of the three indicator views is shown under the selected tab.
            view.getCountText().setTextColor(context.getResources().getColor(R.color.color_big_title));
            view.getNoteText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getFooterText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getCountText().setTextSize(15);
            view.getNoteText().setTextSize(14);
            view.getFooterText().setTextSize(14);
            view.getLineView().setVisibility(View.VISIBLE);
            view.getBorderView().setVisibility(View.INVISIBLE);
            view.getShadowView().setVisibility(View.INVISIBLE);
        } else if (first >= 5 && first < picBeans.size() + 6) {
            view.getCountText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getNoteText().setTextColor(context.getResources().getColor(R.color.color_big_title));
            view.getFooterText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getCountText().setTextSize(14);
            view.getNoteText().setTextSize(15);
            view.getFooterText().setTextSize(14);
            view.getLineView().setVisibility(View.INVISIBLE);
            view.getBorderView().setVisibility(View.VISIBLE);
            view.getShadowView().setVisibility(View.INVISIBLE);
        } else if (first >= picBeans.size() + 6) {
            view.getCountText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getNoteText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getFooterText().setTextColor(context.getResources().getColor(R.color.color_big_title));
            view.getCountText().setTextSize(14);
            view.getNoteText().setTextSize(14);
            view.getFooterText().setTextSize(15);
            view.getLineView().setVisibility(View.INVISIBLE);
            view.getBorderView().setVisibility(View.INVISIBLE);
            view.getShadowView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the detail response into fresh image, label, info and store holders and pushes each
     * one into the adapter, replacing the empty ones initViews gave it.
     */
    private void bindGoodsInfo(GoodsDetailNewBean info) {
        String imgUrl, tag;
        int type = info.getIs_tmall();
        String shopLogo = info.getTitle();
        long start_time = info.getStart_time();
        long end_time = info.getGoods_end_time();
        // is_tmall == 1 selects the first of two fixed shop-type labels; any other value,
        // including 0, selects the second.
        if (type == 1) {
            imgUrl = "天猫";
        } else {
            imgUrl = "淘宝";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            if (type == 1) {
                tag = "";
            } else {
                tag = "";
            }
        } else {
            tag = info.getGoods_price_type();
        }
        List<String> pic_list = info.getPic_list();
        topPicList = new DetailImages();
        topPicList.setImageList(pic_list);
        detailAdapter.setTopPicListener(topPicList);

        labList = new DetailLabelHolder();
        com.obvatec.shoppingguide.page.detail.bean.DetailLabelBean label = info.getLabel();
        labList.setLabel(label);
        detailAdapter.setLabListener(labList);
        infoList = new DetailGoodsInfo();
        // The DetailGoodsInfo setters are filled with the response fields exactly as wired below,
        // so whoever reads a slot gets the field assigned here, whatever the setter's name
        // suggests.
        infoList.setGoodsTitle(goodsId);
        infoList.setSubtitle(origin);
        infoList.setType(type);
        infoList.setShopName(imgUrl);
        infoList.setShopLogo(shopLogo);
        String text = info.getGoods_price_text();
        infoList.setPrice(text);
        String coupon = info.getPrice();
        infoList.setCoupon(coupon);
        infoList.setSales(info.getSell_num());
        infoList.setCommission(tag);
        String originalPrice = info.getOriginal_price();
        infoList.setBrand(originalPrice);
        List<String> pics = info.getGoods_tag();
        infoList.setImages(pics);
        String priceCode = info.getQuan_price();
        infoList.setDetailUrl(priceCode);
        // The coupon time range is the start and end values joined with a hyphen, e.g. "8" and
        // "20" give "8-20"; a missing value appears as "null" through string concatenation.
        String quanTimeRange = info.getQuan_start_time() + "-" + info.getQuan_time();
        infoList.setShareUrl(quanTimeRange);
        String details = info.getUrl();
        infoList.setCategory(details);
        infoList.setStartTime(start_time);
        infoList.setEndTime(end_time);
        String quota = info.getGoods_quan_text();
        infoList.setRemark(quota);
        String extra = info.getDetails();
        infoList.setExtra(extra);
        detailAdapter.setInfoListener(infoList);
        storeList = new DetailStoreHolder();
        storeList.setStore(info.getStore());
        detailAdapter.setStoreListener(storeList);
    }

    /**
     * Fills the bottom purchase bar according to whether the sale has started, is running or has ended.
     */
    private void bindPriceInfo(GoodsDetailNewBean info) {
        // The collected flag from the response becomes collectState, so the collect icon reflects
        // the server before the user taps anything.
        priceInfo.setType(info.getCollected());
        priceInfo.setTitle(info.getOriginal_price());
        priceInfo.setUrl(info.getPrice());
        priceInfo.setImage(info.getGoods_button_text());
        priceInfo.setDesc(info.getUrl());
        priceInfo.setTag(info.getQuan_price());
        priceInfo.setSelected(true);
        collectState = priceInfo.getType();
        refreshCollectIcon();
        long start_time = info.getStart_time();
        // Reads the server time from TimeUtil; getGoodsStatus compares start, now and end and
        // returns the status the switch below handles.
        long now_time = TimeUtil.getServerTime();
        long end_time = info.getGoods_end_time();
        long ostime = start_time - now_time;
        int status = DateOperateUtils.getGoodsStatus(start_time, now_time, end_time);
        switch (status) {
            case 0:
                view.getTipLayout().setVisibility(View.VISIBLE);
                // Before the sale starts the tip shows a countdown made by formatDuration when
                // start - now is at least 60; below that the tip text is left empty.
                if (ostime >= 60) {
                    view.getTipText().setText(DateOperateUtils.formatDuration(ostime) + "");
                }
                else{
                    view.getTipText().setText("");
                }
                break;
            case 1:
                view.getTipLayout().setVisibility(View.GONE);
                // isSelected was just set to true above, so during the sale the original-price
                // panel is always shown and opens the buy page with the non-coupon event.
                if (priceInfo.isSelected()) {
                    view.getPanelLayout().setVisibility(View.VISIBLE);
                    String titleText = NumUtil.trimTrailingZeros(priceInfo.getTitle());
                    view.getStatusText().setText(titleText);
                    view.getPanelLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openBuyPage("btn_click_not_coupon_buy");
                        }
                    });
                }
                // The coupon price and the button text fill the status layout, whose tap opens the
                // same link but with the coupon event.
                String descText = NumUtil.trimTrailingZeros(priceInfo.getUrl());
                view.getTitleText().setText(descText);
                view.getSubtitleText().setText(priceInfo.getImage());
                view.getStatusLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBuyPage("btn_click_coupon_buy");
                    }
                });
                break;
            case 2:
                // When the sale has ended the collect button and footer are hidden, overriding the
                // origin check in onLoadStart.
                view.getTipLayout().setVisibility(View.VISIBLE);
                view.getTipText().setText("");
                view.getSideLayout().setVisibility(View.GONE);
                view.getFooterLayout().setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // An empty click listener makes the bottom layout clickable, so taps on its blank area are
        // consumed instead of passing to the views below.
        view.getBottomLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.getSideLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
    }

    /**
     * Resets the page to an empty state: reads goodsId and origin, logs the visit, builds empty
     * holders and a new adapter, and wires scrolling and the three tab buttons. onLoadStart calls
     * it on every load, so these steps run again on each retry.
     */
    private void initViews() {
        // String concatenation turns a null id or origin into the text "null" instead of throwing.
        goodsId = "" + intentBean.getId();

        origin = "" + intentBean.getOrigin();

        // Collect button and footer stay hidden until a successful detail response decides whether
        // to show them.
        view.getSideLayout().setVisibility(View.GONE);
        view.getFooterLayout().setVisibility(View.GONE);

        TrackUtil.trackGoodsVisit(context, goodsId);
        topPicList = new DetailImages();
        labList = new DetailLabelHolder();
        infoList = new DetailGoodsInfo();
        storeList = new DetailStoreHolder();
        recommendList = new DetailRecommendHolder();
        detailPics = new DetailPicHolder();
        // Must be a non-null list before the adapter and highlightTab read it; loadPicDetail later
        // replaces it.
        picBeans = new ArrayList<>();
        detailPics.setPics(picBeans);

        salesList = new DetailSalesHolder();

        detailAdapter = new RecGoodDetailNewAdapter(activity, topPicList, labList, infoList, storeList,
                recommendList, detailPics, salesList);
        // setHasFixedSize tells RecyclerView that adapter changes don't alter its own size, so it
        // can skip relayout of the list container.
        view.getRecyclerView().setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setAdapter(detailAdapter);
        view.getRecyclerView()
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Every scroll step updates the title bar and tab highlight; dy is
                        // positive when scrolling toward later items.
                        updateTitleBar(dy);
                    }
                });
        view.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(0);
                view.getRecyclerView().stopScroll();
                // The three tab buttons jump to positions 0, 5 and picBeans.size() + 6 with zero
                // offset, the same boundaries highlightTab uses, so each jump lands at the start
                // of the matching section.
                layoutManager.scrollToPositionWithOffset(0, DisplayUtil.dpToPx(0.0));
            }
        });
        view.getActionLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().stopScroll();
                layoutManager.scrollToPositionWithOffset(5, DisplayUtil.dpToPx(0.0));
                highlightTab(5);
            }
        });
        view.getExtraLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().stopScroll();
                int visible = picBeans.size() + 6;
                layoutManager
                        .scrollToPositionWithOffset(visible, DisplayUtil.dpToPx(0.0));
                highlightTab(visible);
            }
        });

        // Tabs start non-clickable and updateTitleBar enables them once the title bar passes 30%
        // opacity.
        view.getContentLayout().setClickable(false);
        view.getActionLayout().setClickable(false);
        view.getExtraLayout().setClickable(false);
    }


    /**
     * State 0 shows the default icon and 1 the selected icon, each with a short scale animation on
     * the collect button; any other value leaves the icon unchanged.
     */
    private void refreshCollectIcon() {
        if (collectState == 0) {
            view.getCoverLayout().setBackgroundResource(R.drawable.detail_tab_like_default);
            view.getHintText().setText("");
            playScaleAnimation(view.getSideLayout());
        } else if (collectState == 1) {
            view.getCoverLayout().setBackgroundResource(R.drawable.detail_tab_like_selected);
            view.getHintText().setText("");
            playScaleAnimation(view.getSideLayout());
        }
    }

    /**
     * Adds or removes the goods from the collection; opens the login page when required.
     */
    private void toggleCollect() {
        // Without a configured app id the user is sent to the login page and no request is made.
        if (AppConfig.isAppIdConfigured(context)) {
            // The collect button is disabled while a request is in flight and re-enabled in both
            // the success and error handlers, so one tap cannot send a second add or remove
            // request.
            view.getSideLayout().setEnabled(false);
            if (collectState == 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", RequestBodyAssembler.urlEncode("center/add-collection"));
                params.put("id", RequestBodyAssembler.urlEncode(goodsId));
                ApiClient.create("http://mapi.guide.example/")
                        .getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                            @Override
                            public void call(ResponseUserCenter responseUserCenter) {
                                view.getSideLayout().setEnabled(true);
                                if (null != responseUserCenter) {
                                    int code = responseUserCenter.getStatus();
                                    // Status 0 and status 1272 both end in the collected state
                                    // with the icon refreshed; any other status shows the "msg"
                                    // field of the first element of the data array.
                                    if (code == 0) {
                                        ToastUtils.show("");
                                        collectState = 1;
                                        refreshCollectIcon();
                                    } else if (code == 1272) {
                                        ToastUtils.show("");
                                        collectState = 1;
                                        refreshCollectIcon();
                                    } else {
                                        ToastUtils.show(responseUserCenter.getData().getAsJsonArray().get(0)
                                                .getAsJsonObject().get("msg").getAsString() + "");
                                    }
                                } else {
                                    ToastUtils.show("");
                                }

                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.logDebug("GoodsDetailNewAcPresenter--HTTP_ERROR-->\u5f02\u5e38");
                                view.getSideLayout().setEnabled(true);
                                ToastUtils.show("");
                                throwable.printStackTrace();
                            }
                        });
            } else if (collectState == 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", RequestBodyAssembler.urlEncode("center/del-collection"));
                params.put("id", RequestBodyAssembler.urlEncode(goodsId));
                ApiClient.create("http://mapi.guide.example/").getUserCenter(RequestBodyAssembler.buildRequestBody(params, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                            @Override
                            public void call(ResponseUserCenter responseUserCenter) {
                                view.getSideLayout().setEnabled(true);
                                if (null != responseUserCenter) {
                                    int code = responseUserCenter.getStatus();
                                    if (code == 0) {
                                        collectState = 0;
                                        refreshCollectIcon();
                                    } else {
                                        ToastUtils.show(responseUserCenter.getData().getAsJsonArray().get(0)
                                                .getAsJsonObject().get("msg").getAsString() + "");
                                    }
                                }

                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.logDebug("GoodsDetailNewAcPresenter--HTTP_ERROR-->\u5f02\u5e38");
                                view.getSideLayout().setEnabled(true);
                                ToastUtils.show("");
                                throwable.printStackTrace();
                            }
                        });
            }
        } else {
            Intent it = new Intent(activity, UserLoginActivity.class);
            activity.startActivity(it);
        }
    }

    /**
     * Requests the share text for goodsId behind a loading dialog; the dialog is dismissed on both
     * success and error before anything else runs.
     */
    private void loadShareText() {
        showLoadingDialog(activity, "");
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("details/goods-kouling"));
        params.put("id", RequestBodyAssembler.urlEncode(goodsId));
        Subscription subs = ApiClient.create("http://mapi.guide.example/")
                .getGoodsDetailShare((RequestBodyAssembler.buildRequestBody(params, activity)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoodsDetailShare>() {
                    @Override
                    public void call(ResponseGoodsDetailShare responseGoodsDetailShare) {
                        dismissLoadingDialog();
                        // A non-zero status shows nothing and leaves shareText empty, so the next
                        // share tap requests it again; an empty text on success shows a toast
                        // instead of the dialog.
                        if (responseGoodsDetailShare.getStatus() == 0) {
                            DetailShareBean data = responseGoodsDetailShare.getData();
                            shareText = data.getShare_text();
                            if (!TextUtils.isEmpty(shareText)) {
                                showShareDialog(shareText);
                            } else {
                                ToastUtils.show("");
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoadingDialog();
                        ToastUtils.show("");
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subs);
    }

    /**
     * The null check covers a dismiss before any loading dialog was ever created.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Scales the view from 80% to 100% of its size around its centre over 200 ms.
     */
    private void playScaleAnimation(View btn) {
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        btn.setAnimation(scaleAnimation);
    }

    /**
     * Reports the purchase click and opens the goods link.
     */
    private void openBuyPage(String event) {
        String url = priceInfo.getDesc();
        if (url != null) {
            String priceTag = priceInfo.getTag();
            reportSavingMoney(activity, goodsId, origin, priceTag);
            i.a(activity, event, url);
            TrackUtil.trackCouponBuy(context, goodsId, priceTag);
            TaobaoOpener.openByUrl(activity, url, 30000);
        }
    }

    /**
     * Requests detail pictures by the goods_id from the detail response, not the intent id;
     * failures are only printed and the picture section stays empty.
     */
    private void loadPicDetail(GoodsDetailNewBean info) {
        String str = info.getGoods_id();
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("details/detail-img"));
        params.put("goodsid", RequestBodyAssembler.urlEncode(str + ""));
        Subscription subs = ApiClient.create("http://mapi.guide.example/")
                .getGoodsDetailPic((RequestBodyAssembler.buildRequestBody(params, activity)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoodsDetailPic>() {
                    @Override
                    public void call(ResponseGoodsDetailPic responseGoodsDetailPic) {
                        if (responseGoodsDetailPic.getStatus() == 0) {
                            // Replacing picBeans moves the note and footer tab boundaries in
                            // highlightTab and the target of the third tab button, so they follow
                            // the real picture count from here on.
                            picBeans = responseGoodsDetailPic.getData();
                            detailPics.setPics(picBeans);
                            detailAdapter.setDataProvider(detailPics);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subs);
    }

    /**
     * Sends both the intent id and the response goods_id, and on status 0 replaces the
     * recommendation and sales holders before handing both to the adapter together.
     */
    private void loadRecommend(GoodsDetailNewBean info) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("details/recommend-list"));
        params.put("id", RequestBodyAssembler.urlEncode(goodsId));
        params.put("goodsid", RequestBodyAssembler.urlEncode(info.getGoods_id()));
        Subscription subs = ApiClient.create("http://mapi.guide.example/")
                .getGoodsRecommendHot(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoodsRecommendHot>() {
                    @Override
                    public void call(ResponseGoodsRecommendHot responseHot) {
                        if (responseHot.getStatus() == 0) {
                            recommendHot = responseHot.getData();
                            recommendList = new DetailRecommendHolder();
                            recommendList.setRecommends(recommendHot.getRecommend());
                            salesList = new DetailSalesHolder();
                            salesList.setSales(recommendHot.getSales());

                            detailAdapter.setRecommendListener(recommendList, salesList);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("GoodsDetailAcPresenter_call-HTTP_ERROR--->\u5f02\u5e38");
                        // A failure here reuses the page-level error handling, so a bad
                        // recommendation response shows the network error or retry layout even
                        // though the detail is already displayed.
                        if (throwable instanceof JsonSyntaxException) {
                            showNetworkError();
                        } else {
                            showRetryView();
                        }
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subs);
    }

    /**
     * The second layout is the loading indicator; hideLoadingView runs on success, on a non-zero
     * status and on error, so it never stays visible after a finished request.
     */
    private void showLoadingView() {
        view.getSecondLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        view.getSecondLayout().setVisibility(View.GONE);
    }

    private void showNetworkError() {
        view.getRelativeLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the retry layout and makes its button run onLoadStart again, which rebuilds the views
     * and repeats the detail request.
     */
    public void showRetryView() {
        view.getFirstLayout().setVisibility(View.VISIBLE);
        view.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadStart();
            }
        });
    }
}

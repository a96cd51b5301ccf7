/*
 * Drives a goods search screen. It takes a starting keyword from the launching intent and wires
 * the search box, sort tabs, suggestion list and floating buttons in bindListeners. It fetches
 * goods, suggestions and recommendations over RxJava and handles every response on the main
 * thread. Each goods request reads currentKeyword and sortOrder, so every entry point first stores
 * the keyword through applyKeyword and then calls loadGoods. switchSearchMode swaps between
 * editing, where suggestions follow the typed text, and showing results. An empty result shows up
 * to eight shuffled recommended goods instead, and scroll events feed ExposureReporter with the
 * latest total.
 */
package com.obvatec.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obvatec.shoppingguide.aapush.helper.JsonUtil;
import com.obvatec.shoppingguide.biz.GoodsFilterBiz;
import com.obvatec.shoppingguide.biz.GoodsSearchBiz;
import com.obvatec.shoppingguide.biz.api.FilterDao;
import com.obvatec.shoppingguide.biz.api.GoodsSearchDao;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.db.Goods_Search_Category;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.search.GoodsSearchDtkActivity;
import com.obvatec.shoppingguide.page.search.SearchResultView;
import com.obvatec.shoppingguide.page.search.adapter.RecSearchAllGoodsListAdapter;
import com.obvatec.shoppingguide.page.search.adapter.RecSearchRecommendGoodsListAdapter;
import com.obvatec.shoppingguide.page.search.adapter.SearchWordAdapter;
import com.obvatec.shoppingguide.page.search.bean.GoodsSearchAllBean;
import com.obvatec.shoppingguide.page.search.bean.GoodsSearchWordRelativeBean;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoodsAll;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchWordRelative;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchAllPresenterImpl implements SearchAllPresenter {
    private Activity activity;
    private Context context;
    private SearchResultView view;

    private GoodsSearchDao searchStore;
    private FilterDao hotStore;
    private SearchWordAdapter wordAdapter;
    private RecSearchAllGoodsListAdapter allGoodsAdapter;
    private RecSearchRecommendGoodsListAdapter recommendAdapter;

    /**
     * Sent as the sort parameter of every goods request; replaced by the order-by tabs through
     * setSortOrder and reset to "average" whenever edit mode opens.
     */
    private String sortOrder = "average";//排序方式，默认综合排序
    /**
     * Trimmed search-box text last sent as a suggestion query; overwritten on each
     * loadRelativeWords call.
     */
    private String keyword;
    private String filterText = "";
    private List<Goods_Search_History> historyList = new ArrayList<>();//历史记录
    private ArrayList<Goods_Search_Hot_New> hotList = new ArrayList<>();
    private ArrayList<Goods_Search_Category> categoryList = new ArrayList<>();
    private List<GoodsSearchWordRelativeBean> relativeWords = new ArrayList<>();
    /**
     * Keyword handed in by the launching intent; the constructor overwrites this empty instance,
     * and getSerializableExtra yields null when the extra is absent.
     */
    private Goods_Search_Hot_New clickedKeyword = new Goods_Search_Hot_New();//点击进入的搜索的关键词
    /**
     * Keyword that loadGoods searches for; it starts as the same object as clickedKeyword and is
     * replaced by applyKeyword on each new search.
     */
    private Goods_Search_Hot_New currentKeyword = new Goods_Search_Hot_New();//最后请求结果的搜索词
    private int lastPosition;
    /**
     * Total from the latest non-empty goods response, passed to ExposureReporter by reportScroll
     * and reportPageScroll.
     */
    private int total;//关键词搜索反馈的总条数
    private List<NormGoodsBean> recommendGoods = new ArrayList<>();
    private List<GoodsSearchAllBean> goodsList = new ArrayList<>();
    /**
     * Set to 2 after each non-empty goods result; loadRecommendGoods sends it as its page
     * parameter.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * True only around the display-mode setText, so the text watcher skips the suggestion request
     * that programmatic text would trigger.
     */
    private boolean skipRelativeWords;
    /**
     * Kept so bindRecyclerScroll can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Reads the view's activity and intent at once, so both must already exist when the presenter
     * is built; currentKeyword then shares the intent's object until applyKeyword replaces it.
     */
    public SearchAllPresenterImpl(SearchResultView popupView) {
        searchStore = new GoodsSearchBiz();
        hotStore = new GoodsFilterBiz();

        this.view = popupView;
        activity = view.getActivity();
        context = activity.getApplicationContext();

        clickedKeyword = (Goods_Search_Hot_New) view.getSearchIntent().getSerializableExtra("goods_search_click");
        currentKeyword = clickedKeyword;
    }

    @Override
    public void loadGoods(int loadType) {
        // Tracks the search before any UI change, using the describe text, which is also what is
        // sent as key_word below.
        TrackUtil.trackSearch(context, currentKeyword.getDescribe());
        // When the back layout exists, switches to display mode so the box shows the searched term
        // without fetching suggestions and the suggestion list is hidden.
        if(null != view.getSearchKeywordBackLayout()) {
            view.getSearchKeywordBackLayout().setVisibility(View.VISIBLE);
            switchSearchMode(false, currentKeyword);
        }

        // Only 70001 skips the searching hint; every other load type, such as 70002 from submits
        // and retry or 70003 from sort changes, shows it until a response arrives.
        if (loadType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        // Each field is URL-encoded; r names the server route, and key_word uses getDescribe while
        // submitSearch validates getName, which every caller here sets to the same text.
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("list/whole-net-search"));
        map.put("key_word", RequestBodyAssembler.urlEncode(currentKeyword.getDescribe()));
        map.put("sort", RequestBodyAssembler.urlEncode(sortOrder));

        // Runs the request on the IO scheduler and delivers both callbacks on the main thread,
        // which they need because they touch views directly.
        ApiClient
                .create("http://mapi.example/")
                .getSearchGoodsAll(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchGoodsAll>() {
                    @Override
                    public void call(ResponseSearchGoodsAll response) {
                        // A null response leaves the screen as it is, including the searching
                        // hint.
                        if (response != null) {
                            hideLoading();
                            goodsList = response.getData();

                            // Non-empty results take one of two paths, creating the adapter on the
                            // first load and refilling it later; both set page to 2, put the
                            // footer in state 2 and rebind the scroll listener.
                            if (goodsList.size() > 0) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                if(null != view.getLinearErrorReload()) {
                                    view.getLinearErrorReload().setVisibility(View.GONE);
                                }
                                //记录总条数
                                total = response.getTotal();
                                //填充数据
                                if (allGoodsAdapter != null) {
                                    //列表回到顶部
                                    view.getRecyResult().scrollToPosition(0);

                                    // Reuses the existing adapter after jumping to the top, so a
                                    // new keyword or sort order starts the list at its first item.
                                    allGoodsAdapter.setGoods(goodsList);
                                    view.getSwipeToLoadLayout().setRefreshing(false);

                                    //重置底部状态
                                    allGoodsAdapter.setFooterState(2);
                                    //绑定RecyclerView滑动
                                    bindRecyclerScroll();
                                    page = 2;
                                } else {
                                    // First non-empty result: creates the adapter and attaches it
                                    // to the result RecyclerView once; later loads take the branch
                                    // above.
                                    allGoodsAdapter = new RecSearchAllGoodsListAdapter(activity, goodsList);
                                    view.getRecyResult().setAdapter(allGoodsAdapter);

                                    allGoodsAdapter.setListener(new RecSearchAllGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Reads the clicked item back from the adapter, so the
                                            // detail page gets whatever list setGoods last
                                            // supplied; fromType 20011 is passed as is and the
                                            // coupon value is turned into a string.
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            intentGoodsDetailBean.setId(allGoodsAdapter.getItem(position).getId());
                                            intentGoodsDetailBean.setImage(allGoodsAdapter.getItem(position).getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(allGoodsAdapter.getItem(position).getTitle());
                                            intentGoodsDetailBean.setPrice(allGoodsAdapter.getItem(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(allGoodsAdapter.getItem(position).getCoupon_value()+"");
                                            intentGoodsDetailBean.setSell_num(allGoodsAdapter.getItem(position).getSell_num());
                                            intentGoodsDetailBean.setOrigin(allGoodsAdapter.getItem(position).getOrigin());

                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                        }
                                    });

                                    page = 2;

                                    allGoodsAdapter.setFooterState(2);

                                    //绑定RecyclerView滑动
                                    bindRecyclerScroll();
                                }
                            } else {
                                // Empty result, acted on only when the swipe layout exists: shows
                                // a zero count, hides the keyword header, reports position 0,
                                // reveals the no-result area and fetches recommendations into it.
                                if(null != view.getSwipeToLoadLayout()) {
                                    view.getTvFloatBtnNumTotal().setText("0");
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    view.getSearchKeywordBackLayout().setVisibility(View.GONE);
                                    reportPageScroll(0);
                                    //显示无结果控件
                                    view.getRecommendLayout().setVisibility(View.VISIBLE);
                                    //加载推荐商品
                                    loadRecommendGoods();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure, and only when the swipe layout exists, hides the hint, stops
                        // refreshing, shows the retry view and, if a list was already shown, sets
                        // its footer to state 3.
                        throwable.printStackTrace();
                        if(null != view.getSwipeToLoadLayout()) {
                            hideLoading();
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            //显示重试控件
                            showRetryView();
                            if(null != allGoodsAdapter) {
                                allGoodsAdapter.setFooterState(3);
                            }
                        }
                    }
                });
    }

    /**
     * 搜索提交
     */
    public void submitSearch(final Goods_Search_Hot_New keyword) {
        // Only the parameter's name is checked; the request itself is built from currentKeyword,
        // so callers store the keyword with applyKeyword first, except the initial call, whose
        // parameter already is currentKeyword.
        String keywordName = keyword.getName();

        // A null or empty name shows a prompt toast, focuses the search box and sends no request.
        if (keywordName == null || keywordName.equals("")) {
            ToastUtils.show("请输入搜索的关键字");
            view.getEdtSearchKeyword().requestFocus();
            return;
        }
        loadGoods(70002);
        // loadGoods only starts the asynchronous request, so this event is logged whether or not
        // the search later succeeds.
        AnalyticsAgent.onEvent(activity, "linear_search_click_keyword", keywordName);
    }

    /**
     * Creates wordAdapter, which the suggestion callbacks use, and ends by submitting the intent
     * keyword when there is one, which starts the first search.
     */
    @Override
    public void bindListeners() {
        // textWatcher and editorActionListener are field initializers, which Java runs before the
        // constructor body, so both are set by the time they are registered here.
        view.getEdtSearchKeyword().addTextChangedListener(textWatcher);
        view.getEdtSearchKeyword().setOnEditorActionListener(editorActionListener);

        //综合排序
        view.getOrderByView().selectTab(true, "average");
        // Each tab change stores the new order and reloads from the top through setSortOrder.
        view.getOrderByView().setListener(new GoodsListOrderByView.OnOrderByChangeListener() {
            @Override
            public void onOrderChanged(String orderBy) {
                setSortOrder(orderBy);
            }
        });

        //默认隐藏联想词
        view.getResultLayout().setVisibility(View.GONE);
        // The adapter starts with the empty relativeWords list; loadRelativeWords later hands it
        // each new list through setWords.
        wordAdapter = new SearchWordAdapter(context,
                relativeWords);

        view.getRelativeWordList().setAdapter(wordAdapter);
        // Choosing a suggestion hides the list and searches that word at once.
        wordAdapter.setListener(new SearchWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View v, int position) {
                view.getResultLayout().setVisibility(View.GONE);
                searchRelativeWord((GoodsSearchWordRelativeBean) wordAdapter
                        .getItem(position));
            }
        });

        //编辑关键词
        view.getSearchKeywordAndResultClickLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the keyword header reopens edit mode with the current keyword so it can
                // be changed.
                switchSearchMode(true, currentKeyword);
            }
        });
        view.getTvSearchResultNum().setTextColor(context.getResources().getColor(R.color.color_white_70));
        view.getTvSearchKeyword().setTextColor(context.getResources().getColor(R.color.color_white));

        view.getTvSearchResultNum().setTextSize(14);
        view.getTvSearchKeyword().setTextSize(14);

        //搜索-启动新页面
        view.getFloatBtnLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed box text becomes both name and describe of a fresh keyword, which
                // applyKeyword makes current before the emptiness check.
                String keywordDescription = ("" + view.getEdtSearchKeyword().getText().toString()).trim();

                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setAct(1);
                keyword.setName(keywordDescription);
                keyword.setDescribe(keywordDescription);
                applyKeyword(keyword);

                String name = keyword.getName();
                // An empty keyword reopens edit mode with a prompt instead of launching a new
                // page.
                if (name == null || name.equals("")) {
                    switchSearchMode(true, keyword);

                    ToastUtils.show("请输入搜索的关键字");

                    view.getEdtSearchKeyword().requestFocus();
                    return;
                }
                KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 0);
                // Opens a new search page carrying the keyword under goods_search_click, the same
                // extra the constructor reads, then finishes this page so it is replaced rather
                // than stacked.
                Intent i = new Intent(activity, GoodsSearchDtkActivity.class);
                Bundle bundle = new Bundle();
                if (keyword != null) {
                    bundle.putSerializable("goods_search_click", keyword);
                    i.putExtras(bundle);
                    activity.startActivity(i);

                    activity.finish();
                }
                AnalyticsAgent.onEvent(activity, "linear_search_click_keyword", name);
            }
        });
        //搜索-确定（当前页面）
        view.getFloatBtnToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the keyword the same way as the button above, but the search runs on this
                // page through submitSearch.
                String keywordDescription = ("" + view.getEdtSearchKeyword().getText().toString()).trim();

                final Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setAct(1);
                keyword.setName(keywordDescription);
                keyword.setDescribe(keywordDescription);
                applyKeyword(keyword);

                submitSearch(keyword);
            }
        });

        //如果存在搜索关键词，提交查询
        if(null != currentKeyword) {
            // Runs the first search for the intent keyword; submitSearch still rejects it when its
            // name is empty.
            submitSearch(currentKeyword);
        }
    }

    /**
     * 填充搜索关键词
     *
     * @param keyword 搜索关键词信息
     */
    private void applyKeyword(final Goods_Search_Hot_New keyword) {
        // Stores the keyword for loadGoods and shows it in display mode; callers build it with
        // name and describe set to the same text.
        currentKeyword = keyword;
        switchSearchMode(false, keyword);
    }

    /**
     * 根据搜索词进行搜索
     *
     * @param relative 搜索关键词
     */
    private void searchRelativeWord(
            final GoodsSearchWordRelativeBean relative) {
        // Builds a keyword from the suggestion's value with act 1, as the other entry points do,
        // then searches without the name check of submitSearch.
        Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
        keyword.setName(relative.getVal());
        keyword.setAct(1);
        keyword.setDescribe(relative.getVal());
        applyKeyword(keyword);

        loadGoods(70002);
    }

    /**
     * 切换综合排序方式
     *
     * @param sortOrder 排序方式
     */
    private void setSortOrder(String sortOrder) {
        // Stores the order before loading, because loadGoods reads this field when it builds the
        // request.
        this.sortOrder = sortOrder;
        view.getRecyResult().scrollToPosition(0);

        loadGoods(70003);
    }

    /**
     * 切换搜索模式
     *
     * @param isEditMode 是否是编辑模式
     * @param keyword    所找回的词携带的信息
     */
    public void switchSearchMode(boolean isEditMode, Goods_Search_Hot_New keyword) {
        // Reads the name before branching; both modes write it into the search box.
        String name = keyword.getName();

        if (isEditMode) {
            //恢复滚动条默认状态
            reportPageScroll(0);
            // Edit mode resets sorting to the default tab and clears filterText, so the next
            // search after editing starts with the default order.
            sortOrder = "average";
            filterText = "";
            view.getOrderByView().selectTab(true, "average");

            view.getEdtSearchKeyword().setFocusable(true);
            view.getEdtSearchKeyword().requestFocusFromTouch();

            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 1);

            // A non-empty name is written into the box with the cursor after its last character;
            // this setText is not wrapped in skipRelativeWords, so the watcher requests
            // suggestions as well.
            if (name.length() > 0) {
                view.getEdtSearchKeyword().setText("" + name);
                view.getEdtSearchKeyword().setSelection(name.length());
            }

            // Hides every result-related area so only the search box and suggestions remain.
            view.getSearchKeywordAndResultLayout().setVisibility(View.GONE);
            view.getTvFloatBtnNumTotal().setVisibility(View.GONE);
            //结果页隐藏，错误页隐藏，无结果view隐藏
            view.getSearchKeywordBackLayout().setVisibility(View.GONE);
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getRecommendLayout().setVisibility(View.GONE);

            loadRelativeWords();
        } else {
            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 0);
            // The flag wraps setText because TextView notifies watchers synchronously, so
            // afterTextChanged sees true and skips the suggestion request; resetting it right
            // after lets typing fetch suggestions again.
            skipRelativeWords = true;
            view.getEdtSearchKeyword().setText(name);
            skipRelativeWords = false;
            view.getResultLayout().setVisibility(View.GONE);
            // Shows the searched name on the floating button label and reveals the keyword header.
            view.getTvFloatBtnNumCurrent().setText(name);

            view.getSearchKeywordAndResultLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索联想词TextChangeListener
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Fires after every edit, typed or programmatic; only the display-mode setText is
        // suppressed through skipRelativeWords.
        @Override
        public void afterTextChanged(Editable s) {
            if (skipRelativeWords) {
                return;
            }
            loadRelativeWords();
        }
    };

    /**
     * 搜索词Enter提交
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Acts on the IME search action or an Enter key event; a null event counts as key-up,
            // so the soft-keyboard search submits once, while a hardware Enter submits on release
            // only.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    case KeyEvent.ACTION_UP:

                        String keywordDescription = ("" + view.getEdtSearchKeyword().getText().toString()).trim();

                        Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                        keyword.setAct(1);
                        keyword.setName(keywordDescription);
                        keyword.setDescribe(keywordDescription);
                        applyKeyword(keyword);
                        // applyKeyword runs first so that loadGoods, called inside submitSearch,
                        // reads this keyword.
                        submitSearch(keyword);

                        break;
                    default:
                        break;
                }
                // Returns true for both press and release of a matching key, so the editor's own
                // handling of that action is skipped.
                return true;
            }

            return false;
        }
    };

    /**
     * 显示搜索中提示
     */
    private void showLoading() {
        view.getTvSearchCount().setText("正在搜索...");
        view.getResultRemindLayout().setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏搜索中提示
     */
    private void hideLoading() {
        view.getResultRemindLayout().setVisibility(View.GONE);
    }

    /**
     * 获取搜索联想词
     */
    private void loadRelativeWords() {
        // Scrolls the suggestion list to the top and hides it until a non-empty response arrives.
        view.getRelativeWordList().smoothScrollToPosition(0);
        view.getResultLayout().setVisibility(View.GONE);

        keyword = ("" + view.getEdtSearchKeyword().getText().toString()).trim();
        // The trimmed text is never null, so only the literal word null stops the request; an
        // empty box still sends one.
        if (keyword == null || keyword.equals("null")) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("list/associate-words"));
        map.put("kw", RequestBodyAssembler.urlEncode(keyword));

        ApiClient
                .create("http://mapi.example/")
                .getSearchWordRelative(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchWordRelative>() {
                    @Override
                    public void call(ResponseSearchWordRelative responseSearchWordRelative) {
                        if (responseSearchWordRelative != null) {
                            // Non-empty data shows the list and replaces relativeWords; empty data
                            // or an error keeps it hidden.
                            if (responseSearchWordRelative.getData().size() > 0) {
                                view.getResultLayout().setVisibility(View.VISIBLE);
                                // A fresh scroll listener is set on each response; it only logs
                                // positions.
                                view.getRelativeWordList().setOnScrollListener(new AbsListView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        LogUtil.logDebug("GoodsSearchAllAcPresenter_getSearchWordRelative_onScrollStateChanged--scrollState-->" + scrollState);
                                    }

                                    @Override
                                    public void onScroll(AbsListView view,
                                                         int firstVisibleItem,
                                                         int visibleItemCount,
                                                         int totalItemCount) {
                                        LogUtil.logDebug("GoodsSearchAllAcPresenter_getSearchWordRelative_onScroll--firstVisibleItem-->" + firstVisibleItem);
                                        LogUtil.logDebug("GoodsSearchAllAcPresenter_onScroll--visibleItemCount-->" + visibleItemCount);
                                    }
                                });
                                //将联想词更新给Adapter
                                relativeWords = responseSearchWordRelative.getData();
                                LogUtil.logDebug("GoodsSearchAllAcPresenter_getSearchWordRelative_call---responseSearchWordRelative->" + JsonUtil.toJson(responseSearchWordRelative));
                                wordAdapter.setWords(relativeWords);
                            } else {
                                //若联想词为空的话，需要隐藏
                                view.getResultLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();

                        view.getResultLayout().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 显示重试无数据错误控件
     */
    public void showRetryView() {
        // Acts only when the error layout exists: shows it and sets a retry click that reloads
        // with load type 70002, so the searching hint appears again.
        if (view.getLinearErrorReload() != null) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGoods(70002);
                }
            });
        }
    }

    /**
     * 上报滚动监听器
     */
    public void reportScroll(int newState) {
        // Hands the scroll state, total and two floating button groups to ExposureReporter each
        // time the result list changes scroll state.
        ExposureReporter.onScrollStateChanged(
                newState, total, view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop());
    }

    /**
     * 滚动事件监听
     */
    public void bindRecyclerScroll() {
        // Removing the stored listener first keeps exactly one scroll listener on the list, since
        // every non-empty load calls this method.
        if (scrollListener != null) {
            view.getRecyResult().removeOnScrollListener(scrollListener);
        }
        view.getRecyResult().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                reportScroll(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // After every scroll step reports the last visible position, for example 19 when
                // the twentieth item is the last one on screen.
                lastPosition = view.getResultLayoutManager().findLastVisibleItemPosition();

                reportPageScroll(lastPosition);
            }
        });
    }

    /**
     * 页面曝光上报
     *
     * @param topTabPosition 列表当前位置
     */
    public void reportPageScroll(int topTabPosition) {
        // Passes the position and total, as a string, with the fixed value 10 and the floating
        // button views; switchSearchMode and the empty-result path pass 0.
        ExposureReporter.onScrolled(topTabPosition, "" + total,
                10,
                view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent2(),
                view.getTvFloatBtnNumTotal2(),
                view.getLinearFloatBtnToTop(),
                view.getRecyResult());
    }

    /**
     * 加载推荐商品
     */
    public void loadRecommendGoods() {

        // Requests up to 100 goods from the home snap-up route using the page field, which is 1
        // until a non-empty search result has set it to 2.
        Map map = new HashMap();
        map.put("r", RequestBodyAssembler.urlEncode("home/snap-up-list"));
        map.put("page", RequestBodyAssembler.urlEncode(page + ""));
        map.put("size", RequestBodyAssembler.urlEncode("100"));

        ApiClient
                .create("http://mapi.example/")
                .getGoodsN(RequestBodyAssembler.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseHome) {
                        if (responseHome != null) {
                            // A null or empty response, or an error, shows nothing, leaving the
                            // no-result area without recommendations.
                            if (responseHome.getData().size() > 0) {
                                List<NormGoodsBean> list = responseHome.getData();

                                // More than eight items are shuffled and cut to the first eight,
                                // so 30 returned goods give 8 random ones; eight or fewer are
                                // shown in server order.
                                if(list.size() > 8) {
                                    //随机打乱List
                                    Collections.shuffle(list);
                                    //再sublist一次
                                    recommendGoods = list.subList(0, 8);
                                } else {
                                    recommendGoods = list;
                                }

                                // A new adapter is built per response and placed on the view from
                                // getRecyclerResult, separate from the main list from
                                // getRecyResult.
                                recommendAdapter = new RecSearchRecommendGoodsListAdapter(activity,
                                        recommendGoods);
                                recommendAdapter.setListener(new RecSearchRecommendGoodsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        // Same detail launch as the main list with fromType 20011,
                                        // but no origin is set and the coupon value is passed
                                        // without conversion.
                                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                        intentGoodsDetailBean.setId(recommendAdapter.getItem(position).getId());
                                        intentGoodsDetailBean.setImage(recommendAdapter.getItem(position).getImage());
                                        intentGoodsDetailBean.setFromType(20011);
                                        intentGoodsDetailBean.setGoodsName(recommendAdapter.getItem(position).getTitle());
                                        intentGoodsDetailBean.setPrice(recommendAdapter.getItem(position).getPrice());
                                        intentGoodsDetailBean.setCoupon_value(recommendAdapter.getItem(position).getCoupon_value());
                                        intentGoodsDetailBean.setSell_num(recommendAdapter.getItem(position).getSell_num());

                                        GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                    }
                                });
                                view.getRecyclerResult().setAdapter(recommendAdapter);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("GoodsSearchAllAcPresenter_call-HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }
}

/*
 * Runs the goods search screen. It reads the starting query from the launch intent and wires the
 * keyword box, suggestion list, order-by and filter drawer, and floating buttons in initView. It
 * then fetches categories, hot words, suggestions, results and fallback recommendations through
 * RxJava calls that run on the io scheduler and deliver on the main thread. Each search goes
 * through setCurrentSearch, which stores currentSearch and switches to result view, and then
 * showState, which requests page 1 with the current sortType and goodsFilter. Paging state lives
 * in pageIndex and cacId: showState resets both, and loadMoreGoods sends them and advances them
 * when the scroll listener reaches the end of the list. Search history and hot words are read from
 * and written to a GoodsSearchBiz store.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.aapush.helper.JsonUtil;
import com.obvatec.shoppingguide.biz.GoodsFilterBiz;
import com.obvatec.shoppingguide.biz.GoodsSearchBiz;
import com.obvatec.shoppingguide.biz.api.FilterDao;
import com.obvatec.shoppingguide.biz.api.GoodsSearchDao;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.db.Goods_Search_Category;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.search.GoodsSearchAllActivity;
import com.obvatec.shoppingguide.page.search.SearchDtkView;
import com.obvatec.shoppingguide.page.search.adapter.RecSearchDtkGoodsListAdapter;
import com.obvatec.shoppingguide.page.search.adapter.RecSearchRecommendGoodsListAdapter;
import com.obvatec.shoppingguide.page.search.adapter.SearchWordAdapter;
import com.obvatec.shoppingguide.page.search.bean.GoodsSearchWordRelativeBean;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchCategory;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoods;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchHot;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchWordRelative;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.ExposureReporter;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements SearchAllView. The view-facing methods showLoading, hideLoading and showRetry fill
 * the category, history and hot-word flow layouts, so callers should not treat them as simple
 * visibility switches.
 */
public class GoodsSearchPresenter implements SearchAllView {

    /**
     * Adapter position of the last visible result row, updated on every scroll event. When a page
     * comes back empty, loadMoreGoods compares it with totalCount to choose footer state 11 or 2.
     */
    private int lastVisiblePosition;
    /**
     * Total hit count reported by the server. It is set by showState and by each non-empty page of
     * the primary branch of loadMoreGoods. It is shown in the floating counter and passed to
     * ExposureReporter.
     */
    private int totalCount;
    /**
     * Next page number to request. showState sends 1 and, on a non-empty response, sets it to 2.
     * Each non-empty load-more page adds one, so after page 1 and two more pages it is 4.
     * loadRecommendGoods also sends it as its page.
     */
    private int pageIndex;
    /**
     * Sort key sent with every search request. It starts as average, changes through the order-by
     * listener, and setSearchMode(true, ...) resets it to average.
     */
    private String sortType = "average";
    /**
     * Filter string from the filter drawer, sent as goods_filter on every search and load-more
     * request. Editing mode clears it back to an empty string.
     */
    private String goodsFilter = "";
    /**
     * Trimmed keyword-box text last sent as kw to the suggestion request.
     */
    private String keyword;
    /**
     * Created once in initView over relativeWords and refilled through setWords each time
     * suggestions arrive.
     */
    private SearchWordAdapter searchWordAdapter;
    /**
     * Created by the first non-empty search response and reused by later searches. The scroll
     * listener and the load-more callbacks are attached only after it exists.
     */
    private RecSearchDtkGoodsListAdapter goodsAdapter;
    /**
     * Rebuilt over recommendGoods on each recommendation response.
     */
    private RecSearchRecommendGoodsListAdapter recommendAdapter;

    //关键词历史记录数据
    private List<Goods_Search_History> historyList = new ArrayList<>();
    //热词
    private ArrayList<Goods_Search_Hot_New> hotList = new ArrayList<>();
    //分类推荐
    private ArrayList<Goods_Search_Category> categoryList = new ArrayList<>();
    //联想词
    private List<GoodsSearchWordRelativeBean> relativeWords = new ArrayList<>();
    //推荐商品
    private List<NormGoodsBean> recommendGoods = new ArrayList<>();
    //商品
    private List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Secondary data_dim results returned alongside the primary list. showState treats a response
     * as empty only when both this list and goodsList have no items.
     */
    private List<NormGoodsBean> goodsDimList = new ArrayList<>();
    /**
     * The page most recently returned by loadMoreGoods. It is held only until it is appended
     * through goodsAdapter.addGoods.
     */
    private List<NormGoodsBean> moreGoodsList = new ArrayList<>();
    /**
     * Paging token taken from the response's cac_id. showState clears it before page 1, every
     * successful page replaces it, and loadMoreGoods sends it back with the next page request.
     */
    private String cacId = "";
    private SearchDtkView view;
    private Activity activity;
    private Context context;
    /**
     * The scroll listener currently on the result list. attachScrollListener removes it before
     * adding a new one, so repeated searches do not stack listeners that would each call
     * loadMoreGoods.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Must run after the constructor, because the click handlers and the final auto-submit read
     * currentSearch, which the constructor takes from the launch intent. The whole-network search
     * button is shown only when the app config flag equals 1.
     */
    @Override
    public void initView() {
        //全网搜索
        if (AppConfigPrefs.getAppWholeSearch() == 1)
            view.getLinearRightSearchAll().setVisibility(View.VISIBLE);
        else
            view.getLinearRightSearchAll().setVisibility(View.GONE);

        // order by filter
        view.getOrderByView().setupDrawer(activity, view.getDraFilter(), sessionHelper);
        // Starts with average selected, matching the initial value of sortType.
        view.getOrderByView().selectOrderBy(true, "average");
        // Changing the sort or the filter stores the new value and reruns the search from page 1
        // through showState(70003). Because 70003 is not 70002, these reruns never save history.
        // Because it is not 70001, the searching overlay is shown.
        view.getOrderByView().setOrderByChangeListener(new GoodsListOrderByFilterView.OrderByChangeListener() {
            @Override
            public void onOrderByChanged(String sortType) {
                setSortType(sortType);
            }
        });
        view.getOrderByView().setFilterChangeListener(new GoodsListOrderByFilterView.FilterChangeListener() {
            @Override
            public void onFilterChanged(String goodsFilter) {
                setGoodsFilter(goodsFilter);
            }
        });

        // Installs the primary item decoration on the result list; any other id would install the
        // secondary one instead.
        switchSortTab(50002);

        //搜索联想
        view.getRelativeSearchResult().setVisibility(View.GONE);
        searchWordAdapter = new SearchWordAdapter(context, relativeWords);
        view.getListRelativeSearchWord().setAdapter(searchWordAdapter);
        // A tapped suggestion hides the suggestion panel, then searches that word as type 70002,
        // which saves it to history.
        searchWordAdapter.setListener(new SearchWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View view, int position) {
                GoodsSearchPresenter.this.view.getRelativeSearchResult().setVisibility(View.GONE);
                GoodsSearchPresenter.this.searchByWord((GoodsSearchWordRelativeBean) searchWordAdapter.getItem(position));
            }
        });

        // Every edit of the box triggers a suggestion request through textWatcher. The search key
        // is handled separately by editorActionListener.
        view.getEdtSearchKeyword().addTextChangedListener(textWatcher);
        view.getEdtSearchKeyword().setOnEditorActionListener(editorActionListener);

        //底部搜浮动按钮
        view.getLinearRightSearchDtk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to editing mode with the current query's name refilled in the box.
                setSearchMode(true, currentSearch);
            }
        });

        // Calls deleteSearchHistory with an empty string, then reloads the history section through
        // hideLoading, which hides its container when the store returns no rows.
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyStore.deleteSearchHistory("");
                hideLoading();
            }
        });

        //热搜榜
        view.getTvSearchHot().setTextColor(context.getResources().getColor(R.color.color_white));
        view.getTvSearchHistory().setTextColor(context.getResources().getColor(R.color.color_white_70));
        view.getTvSearchHot().setTextSize(14f);
        view.getTvSearchHistory().setTextSize(14f);

        //用户选中的搜索关键词
        view.getLinearFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both floating buttons and the editor action build the same query from the
                // trimmed box text: act 1, with name and describe both set to that text.
                String myKeyword = ("" + GoodsSearchPresenter.this.view.getEdtSearchKeyword().getText().toString()).trim();
                Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
                goods_search_hot_new.setAct(1);
                goods_search_hot_new.setName(myKeyword);
                goods_search_hot_new.setDescribe(myKeyword);
                GoodsSearchPresenter.this.setCurrentSearch(goods_search_hot_new);
                // onSearchSubmit checks the name, so an empty box returns to editing mode with a
                // prompt instead of sending a request.
                GoodsSearchPresenter.this.onSearchSubmit(goods_search_hot_new);
            }
        });

        // Instead of searching here, a non-empty term is passed to GoodsSearchAllActivity as the
        // goods_search_click extra and this activity finishes. An empty term behaves like the
        // empty case of onSearchSubmit.
        view.getLinearRightSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String myKeyword = ("" + GoodsSearchPresenter.this.view.getEdtSearchKeyword().getText().toString()).trim();
                Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
                goods_search_hot_new.setAct(1);
                goods_search_hot_new.setName(myKeyword);
                goods_search_hot_new.setDescribe(myKeyword);
                GoodsSearchPresenter.this.setCurrentSearch(goods_search_hot_new);
                String describe = goods_search_hot_new.getDescribe();
                String name = goods_search_hot_new.getName();
                if (name != null && !name.equals("")) {
                    KeyboardUtil.toggleKeyboard(GoodsSearchPresenter.this.view.getEdtSearchKeyword(), 0);//键盘隐藏
                    Intent i = new Intent(activity, GoodsSearchAllActivity.class);
                    Bundle b = new Bundle();
                    if (goods_search_hot_new != null) {
                        b.putSerializable("goods_search_click", goods_search_hot_new);
                        i.putExtras(b);
                        activity.startActivity(i);
                        // finish() removes this screen from the back stack, so going back from the
                        // whole-network screen does not return here.
                        activity.finish();
                    }
                    AnalyticsAgent.onEvent(activity, "linear_search_click_keyword", name);//点击词结果
                } else {
                    GoodsSearchPresenter.this.setSearchMode(true, goods_search_hot_new);
                    ToastUtils.show("请输入搜索的关键字");
                    GoodsSearchPresenter.this.view.getEdtSearchKeyword().requestFocus();
                }
            }
        });

        // Runs the search passed in by the launcher. Without the extra, currentSearch is null and
        // no request is made here.
        if (currentSearch != null)
            onSearchSubmit(currentSearch);
    }

    //当前搜索的关键词 默认
    private Goods_Search_Hot_New currentSearch = new Goods_Search_Hot_New();
    /**
     * Initialized here but replaced in the constructor, because field initializers run before the
     * constructor body.
     */
    private Goods_Search_Hot_New clickedGoods = new Goods_Search_Hot_New();
    //搜索store
    private GoodsSearchDao historyStore = new GoodsSearchBiz();
    //筛选
    private FilterDao sessionHelper = new GoodsFilterBiz();

    /**
     * Keeps the application context for inflation and resources, and keeps the activity for
     * starting screens and building request bodies.
     */
    public GoodsSearchPresenter(SearchDtkView searchView) {
        view = searchView;
        activity = searchView.getActivity();
        context = activity.getApplicationContext();
        // The goods_search_click extra is cast to Goods_Search_Hot_New. clickedGoods and
        // currentSearch then refer to the same object.
        clickedGoods = (Goods_Search_Hot_New) searchView.getLaunchIntent().getSerializableExtra("goods_search_click");
        currentSearch = clickedGoods;
    }

    /**
     * Runs a fresh search for currentSearch from page 1. searchType controls the side effects:
     * 70001 skips the searching overlay, and only 70002 saves the term to history. When neither
     * the primary nor the dim list has items, it zeroes the counter and shows fallback
     * recommendations. Otherwise it fills or creates goodsAdapter, sets pageIndex to 2 and cacId
     * from the response, and attaches the paging scroll listener. A failed request shows the retry
     * button.
     */
    @Override
    public void showState(final int searchType) {

        // Tracking runs first, so every call is reported, including sort and filter reruns.
        TrackUtil.trackSearch(context, currentSearch.getDescribe());

        //显示底部浮动按钮
        if (view.getRelativeFloatBtn() != null) {
            view.getRelativeFloatBtn().setVisibility(View.VISIBLE);
            setSearchMode(false, currentSearch);
        }

        if (searchType != 70001)
            showSearchingState();
        else
            hideSearchingState();

        // Page 1 and an empty cac_id restart paging; the response callback then stores the values
        // that loadMoreGoods will use.
        pageIndex = 1;
        cacId = "";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("list/search"));
        paramsMap.put("key_word", RequestBodyAssembler.urlEncode(currentSearch.getDescribe()));
        paramsMap.put("page", RequestBodyAssembler.urlEncode(pageIndex + ""));
        // Requests 20 items per page, the same size loadMoreGoods uses.
        paramsMap.put("size", RequestBodyAssembler.urlEncode("20"));
        paramsMap.put("sort", RequestBodyAssembler.urlEncode(sortType));
        paramsMap.put("goods_filter", RequestBodyAssembler.urlEncode(goodsFilter));
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // below can touch views directly.
        ApiClient.create("http://mapi.shopguide.example/")
                .getSearchGoods(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseSearchGoods>() {
                    @Override
                    public void call(final ResponseSearchGoods responseSearchGoods) {
                        if (responseSearchGoods != null) {
                            hideSearchingState();
                            // Both lists replace the previous search's lists. loadMoreGoods later
                            // reads the size of goodsList to choose its branch.
                            goodsList = responseSearchGoods.getData().getData();
                            goodsDimList = responseSearchGoods.getData().getData_dim();
                            // Empty means both lists have no items. The counter is set to 0, the
                            // floating button is hidden, and the recommendation section is shown
                            // and filled by loadRecommendGoods.
                            if (goodsList.size() <= 0 && goodsDimList.size() <= 0) {
                                if (view.getSwipeLayout() != null) {
                                    view.getTvFloatBtnNumCurrent().setText("0");
                                    // Passing the empty lists to an existing adapter removes the
                                    // previous search's rows from the screen.
                                    if (goodsAdapter != null)
                                        goodsAdapter.setData(goodsList, goodsDimList);
                                    view.getSwipeLayout().setRefreshing(false);
                                    view.getRelativeFloatBtn().setVisibility(View.GONE);
                                    updateResultCount(0);
                                    //显示相关推荐
                                    view.getRelativeSearchRecommend().setVisibility(View.VISIBLE);
                                    loadRecommendGoods();
                                }
                            } else {
                                if (view.getLinearErrorReload() != null)
                                    view.getLinearErrorReload().setVisibility(View.GONE);

                                // The total comes from the top-level response, not from the list
                                // size, so the counter can show more hits than the 20 loaded.
                                totalCount = responseSearchGoods.getTotal();
                                if (totalCount > 0) {
                                }

                                view.getTvFloatBtnNumCurrent().setText("" + totalCount);

                                // When the adapter is reused, the list scrolls to row 0 before the
                                // data is swapped, so the new first page starts at the top.
                                if (goodsAdapter != null) {
                                    view.getRecyResult().scrollToPosition(0);
                                    goodsAdapter.setData(goodsList, goodsDimList);
                                    view.getSwipeLayout().setRefreshing(false);
                                    // The load-more check rejects footer states 0 and 2, so
                                    // setting 3 here lets paging start again for the new search.
                                    goodsAdapter.setFooterState(3);
                                    if (view.getTvFloatBtnNumCurrent() != null)
                                        view.getTvFloatBtnNumCurrent().setVisibility(View.VISIBLE);

                                    //保存历史记录
                                    if (searchType == 70002) {
                                        historyStore.saveSearchHistory(currentSearch.getDescribe());
                                    }

                                    //滚动事件
                                    attachScrollListener();
                                    // Page 1 is now loaded, so the next load-more request asks for
                                    // page 2 with the server's token.
                                    pageIndex = 2;
                                    cacId = responseSearchGoods.getCac_id();
                                } else {
                                    // The first non-empty result creates the adapter. Its click
                                    // handler copies the tapped item's id, image, title, price,
                                    // coupon value and sales count into the detail bean, with
                                    // fromType 20011.
                                    goodsAdapter = new RecSearchDtkGoodsListAdapter(activity, goodsList, goodsDimList);
                                    goodsAdapter.setListener(new RecSearchDtkGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            intentGoodsDetailBean.setId(goodsAdapter.getItem(position).getId());
                                            intentGoodsDetailBean.setImage(goodsAdapter.getItem(position).getImage());
                                            intentGoodsDetailBean.setFromType(20011);
                                            intentGoodsDetailBean.setGoodsName(goodsAdapter.getItem(position).getTitle());
                                            intentGoodsDetailBean.setPrice(goodsAdapter.getItem(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(goodsAdapter.getItem(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(goodsAdapter.getItem(position).getSell_num());
                                            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                                        }
                                    });
                                    view.getRecyResult().setAdapter(goodsAdapter);

                                    pageIndex = 2;
                                    cacId = responseSearchGoods.getCac_id();
                                    view.getSwipeLayout().setRefreshing(false);
                                    goodsAdapter.setFooterState(3);
                                    if (view.getTvFloatBtnNumCurrent() != null)
                                        view.getTvFloatBtnNumCurrent().setVisibility(View.VISIBLE);
                                    //保存历史记录
                                    if (searchType == 70002) {
                                        // On this branch, terms whose column is 10 are never
                                        // stored, even for type 70002.
                                        if(currentSearch.getColumn() != 10)//column为10时不保存历史记录
                                            historyStore.saveSearchHistory(currentSearch.getDescribe());
                                    }

                                    //滚动事件
                                    attachScrollListener();
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error handler acts only when the swipe layout exists; otherwise the
                        // screen is left as it is.
                        throwable.printStackTrace();
                        if (view.getSwipeLayout() != null) {
                            hideSearchingState();
                            view.getSwipeLayout().setRefreshing(false);
                            showRetryButton();
                            if (goodsAdapter != null)
                                goodsAdapter.setFooterState(3);
                        }
                    }
                });
    }

    /**
     * Fills the hot-word flow layout in two steps. It first shows the hot words stored locally,
     * ordered by id ascending, then calls loadHotWords, which replaces them with the server list
     * when that list has items.
     */
    @Override
    public void showRetry() {
        hotList = historyStore.findHotWords("id ASC");
        LogUtil.logDebug("GoodsSearchDtkAcPresenter_setSearchHotData-local-hotSearchList-size->" + hotList.size());
        if (hotList.size() > 0) {
            if (view.getLinearClearHistory() != null)
                view.getLinearClearHistory().setVisibility(View.VISIBLE);

            view.getFlowlayoutSearchHot().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New history) {
                    return createHotView(history);
                }
            });

            // The listener reads the hotList field at click time, so a position always resolves
            // against the list most recently assigned.
            view.getFlowlayoutSearchHot().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int i, FlowLayout tagFlowLayout) {
                    onHotClick(hotList.get(i));
                    return true;
                }
            });

            view.getFlowlayoutSearchHot().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });

        } else {
            if (view.getLinearClearHistory() != null)
                view.getLinearClearHistory().setVisibility(View.GONE);
        }

        loadHotWords();
    }

    /**
     * Passes the scroll state, the total count and the two floating-button views to
     * ExposureReporter. Called from the paging listener on every scroll-state change.
     */
    public void reportScrollState(int newState) {
        ExposureReporter.onScrollStateChanged(newState, totalCount, view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop());
    }

    /**
     * Handles both the IME search action and a hardware Enter key. When no KeyEvent is supplied,
     * the event is treated as ACTION_UP, so the soft-keyboard search runs once. For a hardware
     * Enter only key-up searches, but key-down is still consumed because the method returns true.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                switch (keyEvent == null ? KeyEvent.ACTION_UP : keyEvent.getAction()) {
                    case KeyEvent.ACTION_UP: {
                        String myKeyword = ("" + view.getEdtSearchKeyword().getText().toString()).trim();
                        Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
                        goods_search_hot_new.setAct(1);
                        goods_search_hot_new.setName(myKeyword);
                        goods_search_hot_new.setDescribe(myKeyword);
                        setCurrentSearch(goods_search_hot_new);
                        onSearchSubmit(goods_search_hot_new);
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Loads the hot category tags from the home/hot-categories route and fills the category flow
     * layout. An empty list hides the category section. A tag click passes the category at that
     * position to onCategoryClick.
     */
    @Override
    public void showLoading() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("home/hot-categories"));
        ApiClient.create("http://mapi.shopguide.example/")
                .getSearchCategory(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseSearchCategory>() {
                    @Override
                    public void call(final ResponseSearchCategory responseSearchCategory) {
                        if (responseSearchCategory != null) {
                            if (responseSearchCategory.getData().size() > 0) {
                                // The cast requires the parsed response list to be an ArrayList
                                // instance.
                                categoryList = (ArrayList<Goods_Search_Category>) responseSearchCategory.getData();
                                if (view.getLinearCategoryList() != null)
                                    view.getLinearCategoryList().setVisibility(View.VISIBLE);

                                view.getFlowlayoutSearchCategory().setAdapter(new TagAdapter<Goods_Search_Category>(categoryList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Category category) {
                                        return createCategoryView(category);
                                    }
                                });

                                view.getFlowlayoutSearchCategory().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int i, FlowLayout tagFlowLayout) {
                                        // Clicks resolve against the categoryList field, which is
                                        // replaced on each non-empty response.
                                        onCategoryClick(categoryList.get(i));
                                        return true;
                                    }
                                });

                                view.getFlowlayoutSearchCategory().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {

                                    }
                                });

                            } else {
                                if (view.getLinearCategoryList() != null) {
                                }
                                view.getLinearCategoryList().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view.getEdtSearchKeyword() != null) {
                        }
                    }
                });
    }

    /**
     * Passes the last visible position, the total as a string, the constant 10 and the counter and
     * floating-button views to ExposureReporter.onScrolled. showState and setSearchMode call it
     * with 0.
     */
    public void updateResultCount(int lastVisiblePosition) {
        ExposureReporter.onScrolled(lastVisiblePosition, "" + totalCount, 10, view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), view.getRecyResult());
    }

    /**
     * Reloads the search history from the store, newest first by search_time, into the history
     * flow layout. It sets the view's loading container visible when there is at least one entry
     * and gone otherwise. Called by the clear-history button and by editing mode.
     */
    @Override
    public void hideLoading() {
        //最近搜索
        historyList = historyStore.findSearchHistory("search_time DESC");
        if (historyList.size() > 0) {
            if (view.getLinearLoading() != null)
                view.getLinearLoading().setVisibility(View.VISIBLE);

            view.getFlowlayoutSearchHistory().setAdapter(new TagAdapter<Goods_Search_History>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History history) {
                    return createHistoryView(history);
                }
            });

            view.getFlowlayoutSearchHistory().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int i, FlowLayout tagFlowLayout) {
                    // Tapping a history tag reruns that keyword as type 70002, which saves it
                    // again.
                    onHistoryClick(historyList.get(i));
                    return true;
                }
            });

            view.getFlowlayoutSearchHistory().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });

        } else {
            if (view.getLinearLoading() != null)
                view.getLinearLoading().setVisibility(View.GONE);
        }

    }

    /**
     * Shows the error container and binds its button to showState(70002), which repeats the search
     * for currentSearch from page 1. Nothing happens when the view has no loading container.
     */
    public void showRetryButton() {
        if (view.getLinearLoading() != null) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showState(70002);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. When scrolling stops, it reads the last visible position. If
     * that is the final adapter item and the footer is neither 0 nor 2, it sets the footer to 0
     * and calls loadMoreGoods. Footer 0 blocks further requests until the callback sets 3, 11 or
     * 4, which allow another attempt, or 2, which stops paging.
     */
    public void attachScrollListener() {
        if (scrollListener != null) {
            view.getRecyResult().removeOnScrollListener(scrollListener);
        }
        view.getRecyResult().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //曝光
                reportScrollState(newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so paging is checked only after the list
                // comes to rest.
                if (newState == 0) {
                    lastVisiblePosition = view.getResultLayoutManager().findLastVisibleItemPosition();
                    // With only one item in the list, no page is requested. The footer is set to
                    // 2, which also blocks later triggers.
                    if (view.getResultLayoutManager().getItemCount() == 1) {
                        goodsAdapter.setFooterState(2);
                    } else {
                        LogUtil.logDebug("GoodsSearchDtkAcPresenter_onScrollStateChanged---getItemCount->" + view.getResultLayoutManager().getItemCount());
                        // Example: an item count of 21 and a last visible position of 20 give 20 +
                        // 1 == 21, so the end has been reached.
                        if ((lastVisiblePosition + 1) == view.getResultLayoutManager().getItemCount() && (goodsAdapter.getFooterState() != 0 && goodsAdapter.getFooterState() != 2)) {
                            goodsAdapter.setFooterState(1);
                            // State 1 is immediately replaced by 0, the state the check above
                            // rejects, so further idle events cannot start a second request while
                            // this one is pending.
                            goodsAdapter.setFooterState(0);
                            loadMoreGoods();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll movement refreshes the stored position and the floating result
                // counter.
                lastVisiblePosition = view.getResultLayoutManager().findLastVisibleItemPosition();
                updateResultCount(lastVisiblePosition);
            }
        });
    }

    //底部加载更多
    public void loadMoreGoods() {
        // Sends the current pageIndex and cacId with the same keyword, sort and filter as page 1.
        // The branch depends on the size of goodsList from the first page: with at least 10
        // primary items it pages the primary list, otherwise it adds dim=1 and pages data_dim. A
        // non-empty page is appended, pageIndex is incremented and cacId is replaced. A failure
        // sets footer 4, so the next idle scroll tries again.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("list/search"));
        paramsMap.put("key_word", RequestBodyAssembler.urlEncode(currentSearch.getDescribe()));
        paramsMap.put("page", RequestBodyAssembler.urlEncode(pageIndex + ""));
        paramsMap.put("size", RequestBodyAssembler.urlEncode("20"));
        paramsMap.put("sort", RequestBodyAssembler.urlEncode(sortType));
        paramsMap.put("cac_id", RequestBodyAssembler.urlEncode(cacId));
        paramsMap.put("goods_filter", RequestBodyAssembler.urlEncode(goodsFilter));
        // Example: a first page with 20 primary items always takes this branch. One with 6 primary
        // and 14 dim items takes the dim branch for every later page, because load-more never
        // changes goodsList.
        if (goodsList.size() >= 10) {
            ApiClient.create("http://mapi.shopguide.example/")
                    .getSearchGoods(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseSearchGoods>() {
                        @Override
                        public void call(final ResponseSearchGoods responseSearchGoods) {
                            if (responseSearchGoods != null) {
                                if (responseSearchGoods.getData().getData().size() > 0) {
                                    // Only this branch refreshes totalCount from the response; the
                                    // dim branch keeps the total from the first page.
                                    totalCount = responseSearchGoods.getTotal();
                                    view.getTvFloatBtnNumCurrent().setText("" + totalCount);
                                    goodsAdapter.setFooterState(3);
                                    moreGoodsList = responseSearchGoods.getData().getData();
                                    goodsAdapter.addGoods(moreGoodsList);
                                    pageIndex++;
                                    cacId = responseSearchGoods.getCac_id();
                                } else {
                                    // An empty page sets footer 11 while the last visible position
                                    // is below totalCount, and 2 otherwise. For example, position
                                    // 35 with a total of 120 gives 11, which still allows another
                                    // attempt; 2 stops paging.
                                    if (lastVisiblePosition < totalCount)
                                        goodsAdapter.setFooterState(11);
                                    else
                                        goodsAdapter.setFooterState(2);
                                }
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            goodsAdapter.setFooterState(4);
                            LogUtil.logDebug("GoodsSearchDtkAcPresenter_loadRecyResultMore_call--HTTP_ERROR-->异常");
                            throwable.printStackTrace();
                        }
                    });
        } else {//dim数据
            // The dim parameter is sent only on this branch, and its callback reads data_dim
            // instead of data.
            paramsMap.put("dim", RequestBodyAssembler.urlEncode("1"));
            ApiClient.create("http://mapi.shopguide.example/")
                    .getSearchGoods(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseSearchGoods>() {
                        @Override
                        public void call(final ResponseSearchGoods responseSearchGoods) {
                            if (responseSearchGoods != null) {
                                if (responseSearchGoods.getData().getData_dim().size() > 0) {
                                    view.getTvFloatBtnNumCurrent().setText("" + totalCount);
                                    goodsAdapter.setFooterState(3);
                                    moreGoodsList = responseSearchGoods.getData().getData_dim();
                                    goodsAdapter.addGoods(moreGoodsList);
                                    pageIndex++;
                                    cacId = responseSearchGoods.getCac_id();
                                } else {
                                    // If the first page had no dim results at all, paging stops
                                    // with state 2 regardless of position.
                                    if (goodsDimList.size() == 0) {
                                        goodsAdapter.setFooterState(2);
                                    } else {
                                        if (lastVisiblePosition < totalCount)
                                            goodsAdapter.setFooterState(11);
                                        else
                                            goodsAdapter.setFooterState(2);

                                    }
                                }
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            goodsAdapter.setFooterState(4);
                            LogUtil.logDebug("GoodsSearchDtkAcPresenter_call-HTTP_ERROR--->异常");
                            throwable.printStackTrace();

                        }
                    });
        }
    }

    /**
     * Inflates one category tag with attachToRoot false and returns it for the TagAdapter to
     * place. The same background and theme text color are applied to every category tag.
     */
    private View createCategoryView(Goods_Search_Category category) {
        RelativeLayout mapView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_flow_search_category, view.getFlowlayoutSearchCategory(), false);
        LinearLayout linear_item_category_text_bac = (LinearLayout) mapView.findViewById(R.id.linear_item_category_text_bac);
        TextView tv_item_category = (TextView) mapView.findViewById(R.id.tv_item_category_name);
        tv_item_category.setText(category.getName());
        linear_item_category_text_bac.setBackgroundResource(R.drawable.shape_flow_item_category_bg);
        tv_item_category.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        return mapView;
    }

    /**
     * Styles a hot-word tag by its column. Column 4, columns 3 or 5, and columns 1 or 2 each get
     * the highlighted background, the theme text color and a visible label, with a different label
     * text for each group. Any other column gets the plain background, the regular text color and
     * no label. The label starts hidden, so only the highlighted groups show it.
     */
    private View createHotView(Goods_Search_Hot_New history) {
        RelativeLayout mapView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_flow_search_hot_tag, view.getFlowlayoutSearchHot(), false);
        LinearLayout linear_item_hot_text_bac = (LinearLayout) mapView.findViewById(R.id.linear_item_hot_text_bac);
        TextView tv_item_hot_name = (TextView) mapView.findViewById(R.id.tv_item_hot_name);
        LinearLayout linear_item_hot_tag_bac = (LinearLayout) mapView.findViewById(R.id.linear_item_hot_tag_bac);
        TextView tv_item_hot_tag_name = (TextView) mapView.findViewById(R.id.tv_item_hot_tag_name);

        linear_item_hot_tag_bac.setVisibility(View.GONE);
        tv_item_hot_name.setText(history.getName());

        if (history.getColumn() == 4) {
            tv_item_hot_name.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linear_item_hot_text_bac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            linear_item_hot_tag_bac.setVisibility(View.VISIBLE);
            tv_item_hot_tag_name.setText("尖货");
        } else if (history.getColumn() == 5 || history.getColumn() == 3) {
            tv_item_hot_name.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linear_item_hot_text_bac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            linear_item_hot_tag_bac.setVisibility(View.VISIBLE);
            tv_item_hot_tag_name.setText("专题");
        } else if (history.getColumn() == 1 || history.getColumn() == 2) {
            tv_item_hot_name.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linear_item_hot_text_bac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            linear_item_hot_tag_bac.setVisibility(View.VISIBLE);
            tv_item_hot_tag_name.setText("栏目");
        } else {
            linear_item_hot_text_bac.setBackgroundResource(R.drawable.shape_flow_item_bg);
            tv_item_hot_name.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));
            linear_item_hot_tag_bac.setVisibility(View.GONE);
        }

        return mapView;
    }

    /**
     * Builds a history tag showing the stored keyword, always with the plain background and the
     * regular text color.
     */
    private View createHistoryView(Goods_Search_History history) {
        RelativeLayout mapView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_flow_search_history, view.getFlowlayoutSearchHistory(), false);
        LinearLayout linear_item_history_text_bac = (LinearLayout) mapView.findViewById(R.id.linear_item_history_text_bac);
        TextView tv_item_history_name = (TextView) mapView.findViewById(R.id.tv_item_history_name);
        linear_item_history_text_bac.setBackgroundResource(R.drawable.shape_flow_item_bg);
        tv_item_history_name.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));

        tv_item_history_name.setText(history.getKeyword());
        return mapView;
    }

    /**
     * Turns a history entry into a text query (act 1, with name and describe both set to the
     * keyword), switches to result view and searches as type 70002.
     */
    private void onHistoryClick(Goods_Search_History history) {
        Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
        goods_search_hot_new.setAct(1);
        goods_search_hot_new.setName(history.getKeyword());
        goods_search_hot_new.setDescribe(history.getKeyword());

        setCurrentSearch(goods_search_hot_new);

        showState(70002);
    }

    /**
     * Dispatches on the category type and uses describe as the payload each time. Type 1 searches
     * it. Type 2 opens it as the webview address in WebViewAdActivity with intent_type 30000. Type
     * 3 opens goods detail with it as the goods id. Type 4 starts IndexActivity with an
     * IntentDataBean of type 6 that carries it as the URL. Any other type does nothing.
     */
    private void onCategoryClick(Goods_Search_Category category) {
        if (category.getType() == 1) {
            Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
            goods_search_hot_new.setAct(1);
            goods_search_hot_new.setName(category.getName());
            // The name is what the box and result header show, while describe is what showState
            // sends as key_word, so the displayed text and the searched text can differ.
            goods_search_hot_new.setDescribe(category.getDescribe());

            setCurrentSearch(goods_search_hot_new);

            // Type 70005 searches without saving history.
            showState(70005);
        } else if (category.getType() == 2) {
            //外链
            Intent i = new Intent(activity, WebViewAdActivity.class);
            i.putExtra("intent_webview_address", category.getDescribe());
            i.putExtra("intent_type", 30000);
            activity.startActivity(i);
        } else if (category.getType() == 3) {
            //单品
            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
            intentGoodsDetailBean.setId(category.getDescribe());
            intentGoodsDetailBean.setFromType(20011);
            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
        } else if (category.getType() == 4) {
            IntentDataBean bean = new IntentDataBean();
            bean.setUrl(category.getDescribe());
            bean.setType(6);
            Intent i = new Intent(activity, IndexActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("intentBean", bean);
            i.putExtras(b);
            i.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
            activity.startActivity(i);
        }
    }

    /**
     * Act 1 searches the hot word as type 70005, which is not saved to history. Act 2 copies its
     * name, type and URL into an IntentDataBean and hands it to PushIntentDispatcher. Any other
     * act is ignored.
     */
    private void onHotClick(Goods_Search_Hot_New clickedGoods) {
        if (clickedGoods.getAct() == 1) {
            setCurrentSearch(clickedGoods);
            showState(70005);
        } else if (clickedGoods.getAct() == 2) {
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setTitle(clickedGoods.getName());
            intentDataBean.setType(clickedGoods.getType());
            intentDataBean.setUrl(clickedGoods.getUrl());
            PushIntentDispatcher.dispatch(intentDataBean, activity);
        }
    }

    /**
     * Only afterTextChanged acts, requesting suggestions for the new text. The setText calls in
     * setSearchMode also fire this watcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtil.logDebug("GoodsSearchDtkAcPresenter_afterTextChanged---->" + editable.toString());
            requestSearchWords();
        }
    };

    /**
     * Fetches hot words from the home/new-search-words route, drops each entry whose assign equals
     * 1, and rebinds the hot flow layout to the filtered list. An empty response only hides the
     * clear-history container and leaves the local list drawn by showRetry.
     */
    private void loadHotWords() {
        //远程获取搜索热词
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("home/new-search-words"));
        ApiClient.create("http://mapi.shopguide.example/")
                .getSearchHot(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseSearchHot>() {
                    @Override
                    public void call(final ResponseSearchHot responseSearchHot) {
                        if (responseSearchHot != null) {
                            if (responseSearchHot.getData().size() > 0) {
                                ArrayList<Goods_Search_Hot_New> hotSearchList = (ArrayList<Goods_Search_Hot_New>) responseSearchHot.getData();
                                //移除固定栏目
                                hotList = new ArrayList<>();
                                for (int i = 0; i < hotSearchList.size(); i++) {
                                    if (hotSearchList.get(i).getAssign() != 1) {
                                        hotList.add(hotSearchList.get(i));
                                    }
                                }
                                if (view.getLinearClearHistory() != null)
                                    view.getLinearClearHistory().setVisibility(View.VISIBLE);

                                view.getFlowlayoutSearchHot().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Hot_New history) {
                                        return createHotView(history);
                                    }
                                });

                                view.getFlowlayoutSearchHot().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int i, FlowLayout tagFlowLayout) {
                                        onHotClick(hotList.get(i));
                                        return true;
                                    }
                                });

                                view.getFlowlayoutSearchHot().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {

                                    }
                                });

                            } else {
                                if (view.getLinearClearHistory() != null)
                                    view.getLinearClearHistory().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view.getEdtSearchKeyword() != null) {
                        }
                    }
                });
    }

    /**
     * Scrolls the suggestion list to the top, hides the panel, then requests associated words for
     * the trimmed box text. The panel reappears only when the response has at least one word; an
     * empty response or an error keeps it hidden. The guard excludes only the literal text null,
     * so an empty box still sends a request.
     */
    private void requestSearchWords() {
        view.getListRelativeSearchWord().smoothScrollToPosition(0);
        view.getRelativeSearchResult().setVisibility(View.GONE);
        keyword = ("" + view.getEdtSearchKeyword().getText().toString()).trim();

        if (keyword != null && !keyword.equals("null")) {

            //远程获取联想词
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("r", RequestBodyAssembler.urlEncode("list/associate-words"));
            paramsMap.put("kw", RequestBodyAssembler.urlEncode(keyword));

            ApiClient.create("http://mapi.shopguide.example/")
                    .getSearchWordRelative(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseSearchWordRelative>() {
                        @Override
                        public void call(final ResponseSearchWordRelative responseSearchWordRelative) {
                            if (responseSearchWordRelative != null) {
                                if (responseSearchWordRelative.getData().size() > 0) {
                                    view.getRelativeSearchResult().setVisibility(View.VISIBLE);
                                    view.getListRelativeSearchWord().setOnScrollListener(new AbsListView.OnScrollListener() {
                                        @Override
                                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                            LogUtil.logDebug("GoodsSearchDtkAcPresenter_getSearchWordRelative_onScroll--firstVisibleItem-->" + firstVisibleItem);
                                            LogUtil.logDebug("GoodsSearchDtkAcPresenter_getSearchWordRelative_onScroll--visibleItemCount-->" + visibleItemCount);
                                        }

                                        @Override
                                        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                                            LogUtil.logDebug("GoodsSearchDtkAcPresenter_getSearchWordRelative_onScrollStateChanged--scrollState-->" + scrollState);
                                        }
                                    });

                                    // The field is replaced and the new list is handed to the
                                    // adapter, whose getItem the click handler reads.
                                    relativeWords = responseSearchWordRelative.getData();
                                    LogUtil.logDebug("GoodsSearchDtkAcPresenter_getSearchWordRelative_call-responseSearchWordRelative--->" + JsonUtil.toJson(responseSearchWordRelative));
                                    searchWordAdapter.setWords(relativeWords);
                                } else {
                                    if (view.getRelativeSearchResult() != null)
                                        view.getRelativeSearchResult().setVisibility(View.GONE);
                                }
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            if (view.getRelativeSearchResult() != null) {
                                view.getRelativeSearchResult().setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Removes both decorations before adding one, so repeated calls never stack a decoration.
     * 50002 selects the primary decoration; any other id selects the secondary.
     */
    private void switchSortTab(int id) {
        if (id == 50002) {
            view.getRecyResult().removeItemDecoration(view.getPrimaryItemDecoration());
            view.getRecyResult().removeItemDecoration(view.getSecondaryItemDecoration());
            view.getRecyResult().addItemDecoration(view.getPrimaryItemDecoration());


        } else {
            view.getRecyResult().removeItemDecoration(view.getSecondaryItemDecoration());
            view.getRecyResult().removeItemDecoration(view.getPrimaryItemDecoration());
            view.getRecyResult().addItemDecoration(view.getSecondaryItemDecoration());
        }

    }

    // 根据关键字获取条目
    private void searchByWord(final GoodsSearchWordRelativeBean searchWord) {
        // Builds a text query from the suggestion's val, switches to result view, and searches as
        // type 70002 so the word is saved to history.
        Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
        goods_search_hot_new.setName(searchWord.getVal());
        goods_search_hot_new.setAct(1);
        goods_search_hot_new.setDescribe(searchWord.getVal());

        setCurrentSearch(goods_search_hot_new);

        showState(70002);
    }

    /**
     * With true, switches to editing. It refreshes history, resets the counter, restores average
     * sort and an empty filter, and hides the result header, counter, floating button, error and
     * recommendation sections. It then refills the box with the query name, opens the keyboard and
     * requests suggestions. With false, it switches to result view only when the name is
     * non-empty: the box loses focus and shows the name, the header shows it and the keyboard
     * closes. The sort and filter reset does not rerun the search.
     */
    public void setSearchMode(boolean searchMode, Goods_Search_Hot_New clickedGoods) {
        String describe = clickedGoods.getName();
        if (searchMode) {
            hideLoading();
            updateResultCount(0);
            sortType = "average";
            goodsFilter = "";
            view.getOrderByView().resetView();
            view.getOrderByView().selectOrderBy(true, "average");

            view.getLinearResultRemind().setVisibility(View.GONE);
            view.getTvFloatBtnNumCurrent().setVisibility(View.GONE);
            view.getRelativeFloatBtn().setVisibility(View.GONE);
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getRelativeSearchRecommend().setVisibility(View.GONE);

            view.getEdtSearchKeyword().requestFocus();
            view.getEdtSearchKeyword().setFocusable(true);
            view.getEdtSearchKeyword().requestFocusFromTouch();

            // setText fires textWatcher, so suggestions are requested once by the watcher and once
            // more by the explicit call below.
            if (describe.length() > 0) {
                view.getEdtSearchKeyword().setText("" + describe);
                view.getEdtSearchKeyword().setSelection(describe.length());//光标后置
            }

            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 1);//键盘弹出
            //根据描述获取关联关键词
            requestSearchWords();
        } else {
            if (describe != null && !describe.equals("")) {
                view.getEdtSearchKeyword().clearFocus();
                view.getEdtSearchKeyword().setText(describe);

                view.getTvSearchKeyword().setText(describe);

                view.getLinearResultRemind().setVisibility(View.VISIBLE);
                KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 0);//键盘隐藏
            }
        }
    }

    /**
     * Checks the name, not describe. A non-empty name closes the keyboard, runs showState(70002)
     * and logs an analytics event. showState searches currentSearch, not the argument, so callers
     * store the query with setCurrentSearch first. An empty name returns to editing mode, shows a
     * prompt toast and focuses the box.
     */
    public void onSearchSubmit(Goods_Search_Hot_New clickedGoods) {
        clickedGoods.getDescribe();
        String describe = clickedGoods.getName();
        if (describe != null && !describe.equals("")) {
            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 0);//键盘隐藏
            //自定义搜索
            showState(70002);
            AnalyticsAgent.onEvent(activity, "linear_search_click_keyword", describe);//点击词结果
        } else {
            setSearchMode(true, clickedGoods);
            ToastUtils.show("请输入搜索的关键字");
            view.getEdtSearchKeyword().requestFocus();
        }
    }

    /**
     * Requests up to 100 items from home/snap-up-list with the current pageIndex, which is 1 when
     * showState calls it after an empty first page. When more than 8 items arrive, they are
     * shuffled and 8 are kept. The adapter is then rebuilt over recommendGoods, with a
     * detail-opening click handler like the result list's.
     */
    public void loadRecommendGoods() {//推荐商品
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("home/snap-up-list"));
        paramsMap.put("page", RequestBodyAssembler.urlEncode(pageIndex + ""));
        paramsMap.put("size", RequestBodyAssembler.urlEncode("100"));

        ApiClient.create("http://mapi.shopguide.example/")
                .getGoodsN(RequestBodyAssembler.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {

                        if (responseGoods != null) {
                            if (responseGoods.getData().size() > 0) {
                                List<NormGoodsBean> goodsList = responseGoods.getData();
                                if (goodsList.size() > 8) {
                                    // Example: 40 items are shuffled in place and the first 8
                                    // become recommendGoods, a subList view of the shuffled
                                    // response list.
                                    Collections.shuffle(goodsList);
                                    recommendGoods = goodsList.subList(0, 8);
                                }

                                recommendAdapter = new RecSearchRecommendGoodsListAdapter(activity, recommendGoods);
                                recommendAdapter.setListener(new RecSearchRecommendGoodsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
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
                                view.getRecyclerViewSearchRecommend().setAdapter(recommendAdapter);
                            }//数据不为空
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logDebug("GoodsSearchDtkAcPresenter_call---HTTP_ERROR->异常");
                        throwable.printStackTrace();
                    }
                });

    }

    // 显示“正在搜索”提示
    private void showSearchingState() {
        view.getTvLoadingMessage().setText("正在搜索...");
        view.getLinearLoading().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same container that showSearchingState shows and that hideLoading toggles for
     * history.
     */
    private void hideSearchingState() {
        view.getLinearLoading().setVisibility(View.GONE);
    }

    /**
     * Stores the query that showState and loadMoreGoods read, then switches to result view with
     * its name. Callers must call it before showState, or the previous query is searched again.
     */
    private void setCurrentSearch(Goods_Search_Hot_New currentSearch) {
        this.currentSearch = currentSearch;
        setSearchMode(false, currentSearch);
    }

    /**
     * sort
     */
    private void setSortType(String sortType) {
        // The list is moved to row 0 before page 1 is rerun with the new sort.
        this.sortType = sortType;
        view.getRecyResult().scrollToPosition(0);
        showState(70003);
    }

    private void setGoodsFilter(String goodsFilter) {
        // Rerunning from page 1 resets pageIndex and cacId, so results already loaded under the
        // old filter are not paged further.
        this.goodsFilter = goodsFilter;
        view.getRecyResult().scrollToPosition(0);
        showState(70003);
    }
}

/*
 * Runs a search screen. The constructor reads an optional launch item from the host view's intent.
 * onShow wires the keyword box, submit controls, associated-word list and clear-history control.
 * onHide fills three tag flow layouts: hot words (local first, then a network refresh), hot
 * categories from the network, and search history from the repository. Every chosen keyword,
 * whether from a tag, a suggestion, a category or the typed box, goes through updateSearchInput
 * into setSearchMode and then handleSearchData, which opens results or dispatches a page. The
 * searchWatching flag decides whether text changes start an associated-word request; onShow
 * creates the adapter that request fills and attaches the watcher. Network calls run on the io
 * scheduler and call back on the main thread.
 */
package com.obvatec.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.obvatec.shoppingguide.biz.GoodsSearchBiz;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.aapush.helper.JsonUtil;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.biz.api.GoodsSearchDao;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.db.Goods_Search_Category;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.search.GoodsSearchDtkActivity;
import com.obvatec.shoppingguide.page.search.SearchHistoryView;
import com.obvatec.shoppingguide.page.search.adapter.SearchWordAdapter;
import com.obvatec.shoppingguide.page.search.bean.GoodsSearchWordRelativeBean;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchCategory;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchHot;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchWordRelative;
import com.obvatec.shoppingguide.page.web.WebViewAdActivity;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: 搜索页面逻辑实现类
 */

public class SearchPresenter2 implements SearchHotwordView {

    /**
     * Host view that supplies the activity, the launch intent and every widget used here; almost
     * every method calls through it, so it must stay valid for the presenter's whole life.
     */
    private SearchHistoryView view;
    /**
     * Application context taken from the activity, used only for inflating tag views, building the
     * suggestion adapter and resolving colours; starting screens uses the activity instead.
     */
    private Context context;
    /**
     * Activity used to start screens and passed to RequestBodyAssembler when building each request
     * body.
     */
    private Activity activity;
    /**
     * Local repository (a GoodsSearchBiz) that reads history and hot words and deletes history.
     */
    private GoodsSearchDao dataRepository;

    /**
     * Replaced on each onError call; the history tag click handler reads this field by position,
     * and it is the same list object the current adapter was built from.
     */
    private List<Goods_Search_History> historyList = new ArrayList<>();
    /**
     * Filled by loadLocalHotWords, then replaced by the filtered remote list; both click handlers
     * read the field at click time, so the last load decides which item a tapped position maps to.
     */
    private List<Goods_Search_Hot_New> hotList = new ArrayList<>();
    private List<Goods_Search_Category> categoryList = new ArrayList<>();
    /**
     * Overwritten in the constructor by the intent extra and null when the extra is absent;
     * applyLaunchHint and doSearch check for null before use.
     */
    private Goods_Search_Hot_New launchSearchData = new Goods_Search_Hot_New();   //页面传过来的搜索数据
    /**
     * Last item given to updateSearchInput or onSearch; tapping the search background re-enters
     * edit mode with it, which pre-fills its name into the box.
     */
    private Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();   //最近一次搜索的数据

    /**
     * Created in onShow; the suggestion callback in loadRelativeWords calls it, so it is null
     * until onShow has run.
     */
    private SearchWordAdapter relativeAdapter;
    private List<GoodsSearchWordRelativeBean> relativeList = new ArrayList<>();

    /**
     * Trimmed box text sent by the most recent suggestion request; only loadRelativeWords writes
     * it.
     */
    private String currentWord;
    /**
     * True lets afterTextChanged start a suggestion request. setSearchMode sets it true for edit
     * mode and false for result mode, so text written while showing a result does not start a
     * request.
     */
    private boolean searchWatching = true;

    //软键盘搜索键监听
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires for the IME search action or an Enter key. A null event (IME action only) is
            // treated as ACTION_UP, so the search runs once; for a key event only the up half
            // searches, though both halves are reported as handled.
            boolean doIt = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                doIt = true;
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        doSearch();    //处理点击事件
                        break;
                }
            }
            return doIt;   //点中了软键盘搜索键时返回true
        }
    };

    /**
     * Only afterTextChanged does work; the other two callbacks are empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every change, including setText calls made by this class, which is why the
            // searchWatching check follows.
            LogUtil.logDebug("SearchDtkFgPresenter_afterTextChanged--Editable-->" + editable.toString());
            if (searchWatching)    //搜索输入监听开关；开启时加载词条
                loadRelativeWords();   //加载搜索词条
        }
    };


    /**
     * Only reads the activity, intent extra and repository; no widget is touched until onShow, so
     * the view must already have its activity when constructed.
     */
    public SearchPresenter2(SearchHistoryView view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
        dataRepository = new GoodsSearchBiz();
        launchSearchData = (Goods_Search_Hot_New) this.view.getIntent().getSerializableExtra("intent_search_data_from");//获取传过来的搜索数据

    }


    //创建热门类别标签view
    private View createCategoryView(Goods_Search_Category category) {

        // Inflated against the category flow layout with attachToRoot false so it gets that
        // parent's layout params while the tag adapter does the adding. Every category gets the
        // same themed background and text colour.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.item_flow_search_category, this.view.getFlowlayoutSearchCategory(), false);
        LinearLayout linearTextBac = (LinearLayout) view.findViewById(R.id.linear_item_category_text_bac);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_category_name);

        tvName.setText(category.getName());
        linearTextBac.setBackgroundResource(R.drawable.shape_flow_item_category_bg);
        tvName.setTextColor(context.getResources().getColor(R.color.color_main_theme));

        return view;
    }

    //创建搜索历史标签view
    private View createHistoryView(Goods_Search_History history) {
        // All history tags share one grey style; nothing depends on the item except its keyword
        // text.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_flow_search_history, this.view.getFlowlayoutSearchHistory(), false);
        LinearLayout linearTextBac = (LinearLayout) view.findViewById(R.id.linear_item_history_text_bac);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_history_name);

        linearTextBac.setBackgroundResource(R.drawable.shape_flow_item_bg);  //背景变灰
        tvName.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));   //字体变灰
        tvName.setText(history.getKeyword());

        return view;
    }


    //提交搜索词条
    private void submitRelativeWord(GoodsSearchWordRelativeBean searchWordRelative) {
        // Name and describe both take the suggestion value with act 1, so handleSearchData opens
        // the result page unless that value is empty; column is left at its default.
        Goods_Search_Hot_New relativeData = new Goods_Search_Hot_New();//创建接口数据模型
        relativeData.setName(searchWordRelative.getVal());
        relativeData.setAct(1);
        relativeData.setDescribe(searchWordRelative.getVal());
        updateSearchInput(relativeData);     //更新输入框中的数据
    }

    //处理分类点击操作
    private void handleCategoryClick(Goods_Search_Category category) {

        // Chooses by category type: 1 searches the category name, 2 opens a web view, 3 opens
        // goods detail, 4 opens the index screen; each of 2 to 4 reads describe as its target, and
        // any other type does nothing.
        if (category.getType() == 1) {  //按关键字搜索
            Goods_Search_Hot_New relativeData = new Goods_Search_Hot_New();//创建接口数据模型
            relativeData.setAct(1);
            relativeData.setName(category.getName());
            relativeData.setDescribe(category.getDescribe());
            relativeData.setColumn(10);
            updateSearchInput(relativeData); //更新输入框中的数据

        } else if (category.getType() == 2) {     //打开网页
            // describe is passed as the web address under "intent_webview_address", with a fixed
            // "intent_type" value.
            Intent intent = new Intent(activity, WebViewAdActivity.class);
            intent.putExtra("intent_webview_address", category.getDescribe());
            intent.putExtra("intent_type", 30000);
            activity.startActivity(intent);

        } else if (category.getType() == 3) {    //商品详情
            // describe is used as the goods id, with a fixed from-type, and GoodsDetailLauncher
            // starts the detail screen.
            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();  //新建详情数据对象
            intentGoodsDetailBean.setId(category.getDescribe());
            intentGoodsDetailBean.setFromType(20011);
            GoodsDetailLauncher.open(activity, intentGoodsDetailBean);

        } else if (category.getType() == 4) {   //打开首页
            // describe is wrapped as the url of an IntentDataBean under "intentBean", and
            // "INTENT_FROM_TYPE" is set so the index screen receives it like a push start.
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setUrl(category.getDescribe());
            Intent intent = new Intent(activity, IndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
            activity.startActivity(intent);
        }
    }

    //处理历史搜索标签点击操作
    private void handleHistoryClick(Goods_Search_History history) {
        // Keyword fills both name and describe with act 1; unlike hot tags and categories, no
        // column is set.
        Goods_Search_Hot_New hotData = new Goods_Search_Hot_New(); //创建接口数据模型
        hotData.setAct(1);
        hotData.setName(history.getKeyword());
        hotData.setDescribe(history.getKeyword());
        updateSearchInput(hotData); //更新输入框中的数据
    }


    //更新搜索框中的内容
    private void updateSearchInput(Goods_Search_Hot_New searchData) {
        // Single funnel for history, suggestion, category, hot tag and typed searches: storing the
        // item first lets a later tap on the search background reopen edit mode with this word.
        LogUtil.logDebug("SearchDtkFgPresenter_updateSearchEdit-searchData-getDescribe-->" + searchData.getDescribe());
        this.searchData = searchData;
        setSearchMode(false, searchData);  //切换到搜索结果显示界面
    }

    /*热门搜索词标签View*/
    private View createHotTagView(Goods_Search_Hot_New hotWordBean) {
        // Columns 1 to 5 get the themed colour, special background and a visible badge with empty
        // text; any other column gets grey. A hot tag clicked earlier has column 10 set on it, so
        // rendering that item again takes the grey branch.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_flow_search_hot_tag, this.view.getFlowlayoutSearchHot(), false);
        LinearLayout linearTextBac = (LinearLayout) view.findViewById(R.id.linear_item_hot_text_bac);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_hot_name);
        LinearLayout linearTagBac = (LinearLayout) view.findViewById(R.id.linear_item_hot_tag_bac);
        TextView tvTagName = (TextView) view.findViewById(R.id.tv_item_hot_tag_name);

        // Badge hidden up front so only the three themed branches show it.
        linearTagBac.setVisibility(View.GONE);
        tvName.setText(hotWordBean.getName());
        if (hotWordBean.getColumn() == 4) {
            tvName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linearTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            linearTagBac.setVisibility(View.VISIBLE);
            tvTagName.setText("");

        } else if (hotWordBean.getColumn() == 5 || hotWordBean.getColumn() == 3) {
            tvName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linearTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            linearTagBac.setVisibility(View.VISIBLE);
            tvTagName.setText("");

        } else if (hotWordBean.getColumn() == 1 || hotWordBean.getColumn() == 2) {
            tvName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linearTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            linearTagBac.setVisibility(View.VISIBLE);
            tvTagName.setText("");

        } else {
            linearTextBac.setBackgroundResource(R.drawable.shape_flow_item_bg);  //背景变灰
            tvName.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));   //字体变灰
            linearTagBac.setVisibility(View.GONE);
        }
        return view;
    }


    //导入数据时用于搜索框热词显示
    private void applyLaunchHint() {
        // Sets only the hint, not the text, so an empty box still reaches doSearch's fallback to
        // this same launch item; a null or empty name leaves the layout's hint.
        if (launchSearchData != null) {
            String hintWord = launchSearchData.getName();  //传进来的发现数据里面拿到名字作为热词
            if (hintWord == null || hintWord.equals(""))
                return;
            view.getEdtSearchKeyword().setHint(hintWord);
        }
    }


    /*处理编辑界面执行搜索操作*/
    private void doSearch() {
        /*获取编辑框中的文字*/
        String editWord = "" + view.getEdtSearchKeyword().getText().toString();
        editWord = editWord.trim();//去除首位空格
        LogUtil.logDebug("SearchDtkFgPresenter_setOnDoSearchClick--editWord-->" + editWord);
        // After trim, a box of only spaces is "" and takes the fallback. Example: "  shoes "
        // becomes "shoes" and goes to the else branch; "   " searches the launch item instead.
        if (editWord == null || editWord.equals("")) { //编辑输入编空的情况
            if (launchSearchData == null) { //没有传入的搜索数据时无可搜索
                return;
            }
           /*获取到的数据转发*/
            launchSearchData.setColumn(10);//设置关键字来源入口
            // Column 10 is written into the launch item itself, so it stays set for every later
            // fallback search.
            updateSearchInput(launchSearchData);
        } else {
            // Name and describe are both the non-empty trimmed word, so the act 1 check in
            // handleSearchData passes.
            Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();//创建接口数据模型
            searchData.setAct(1);
            searchData.setName(editWord);
            searchData.setDescribe(editWord);
            updateSearchInput(searchData); //更新输入框中的数据

        }
    }


    //加载搜索词条列表
    private void loadRelativeWords() {

        //切换搜索词汇时将词条重新加载至列表第一个
        view.getListRelativeSearchWord().smoothScrollToPosition(0);
        // Hides the panel before each request so rows for the previous text do not linger; only a
        // non-empty response shows it again.
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);

        currentWord = "" + view.getEdtSearchKeyword().getText().toString();
        currentWord = currentWord.trim();     //去除首位空格
        // Only the literal text "null" is skipped; an empty box still sends a request.
        if (currentWord == null || currentWord.equals("null"))
            return;

        /*加载搜索推荐词列表*/
        Map<String, Object> params = new HashMap<>();
        // Both values are url-encoded separately, then buildRequestBody assembles the body with
        // the activity.
        params.put("r", RequestBodyAssembler.urlEncode("list/associate-words"));
        params.put("kw", RequestBodyAssembler.urlEncode(currentWord));
        // Each text change starts its own request and none is cancelled or tracked, so responses
        // may arrive out of order and the last to arrive fills the list.
        ApiClient.create("http://mapi.shopguide.example/")
                .getSearchWordRelative(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())   //订阅者在主线程中回调
                .subscribe(new Action1<ResponseSearchWordRelative>() {
                    @Override
                    public void call(ResponseSearchWordRelative responseSearchWordRelative) {
                        // A null response leaves the panel hidden; a non-empty list shows both
                        // list and panel; an empty list keeps the panel hidden.
                        if (responseSearchWordRelative != null) {
                            if (responseSearchWordRelative.getData().size() > 0) {// 正常数据返回
                                view.getListRelativeSearchWord().setVisibility(View.VISIBLE);
                                view.getLayoutSearchWordRelative().setVisibility(View.VISIBLE);
                                /*监听列表滚动*/
                                view.getListRelativeSearchWord().setOnScrollListener(new AbsListView.OnScrollListener() {
                                    // 获取滚动状态的变化
                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        // The scroll listener is set again on every non-empty
                                        // response and only logs.
                                        LogUtil.logDebug("SearchDtkFgPresenter_getSearchWordRelative_onScrollStateChanged--scrollState-->" + scrollState);
                                    }

                                    // 滚动时回调
                                    @Override
                                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                        // firstVisibleItem：当前能看见的第一个列表项ID（从0开始）；visibleItemCount：当前能看见的列表项个数，totalItemCount 总项数
                                        LogUtil.logDebug("SearchDtkFgPresenter_getSearchWordRelative_onScroll--firstVisibleItem-->" + firstVisibleItem);
                                        LogUtil.logDebug("SearchDtkFgPresenter_getSearchWordRelative_onScroll--visibleItemCount-->" + visibleItemCount);
                                    }
                                });

                                // The field is replaced by the response list and handed to the
                                // adapter; the click handler in onShow reads rows through the
                                // adapter, so it stays in step with what is shown.
                                relativeList = responseSearchWordRelative.getData();//获取到词条数据赋值给model
                                LogUtil.logDebug("SearchDtkFgPresenter_getSearchWordRelative_call-responseSearchWordRelative--->" + JsonUtil.toJson(responseSearchWordRelative));
                                relativeAdapter.setWords(relativeList);       //显示关键字
                            } else {
                                if (view.getLayoutSearchWordRelative() != null)
                                    view.getLayoutSearchWordRelative().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the panel stays hidden, and the adapter keeps whatever rows
                        // it had before.
                        throwable.printStackTrace();
                        if (view.getLayoutSearchWordRelative() != null)
                            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
                    }
                });
    }


    /*加载远程热词*/
    private void loadRemoteNewWords() {

        // Only the route value is sent; no keyword is involved.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/new-search-words"));
        ApiClient.create("http://mapi.shopguide.example/")
                .getSearchHot(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())   //订阅者在主线程中回调
                .subscribe(new Action1<ResponseSearchHot>() {
                    @Override
                    public void call(ResponseSearchHot responseSearchHot) {

                        // Items whose assign value is 1 are dropped. Example: assign values [0, 1,
                        // 2] give two tags, from the first and third items.
                        if (responseSearchHot != null) {
                            if (responseSearchHot.getData().size() > 0) {// 正常数据返回
                                ArrayList<Goods_Search_Hot_New> dataBackup = (ArrayList<Goods_Search_Hot_New>) responseSearchHot.getData();
                                // A fresh list is built instead of clearing the field, so the
                                // adapter set by loadLocalHotWords keeps its own list until the
                                // new adapter below replaces it.
                                hotList = new ArrayList<>();
                                for (int i = 0; i < dataBackup.size(); i++) {
                                    if (dataBackup.get(i).getAssign() != 1)//去除掉赋职的关键字
                                        hotList.add(dataBackup.get(i));
                                }
                                // Shows the container returned by getLinearCategoryList, which
                                // holds the hot-word tags.
                                if (view.getLinearCategoryList() != null)
                                    view.getLinearCategoryList().setVisibility(View.VISIBLE);
                                //Flowlayout内容设置适配器
                                view.getFlowlayoutSearchHot().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Hot_New hotBean) {
                                        return createHotTagView(hotBean);
                                    }
                                });

                                /*标签点击*/
                                view.getFlowlayoutSearchHot().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        /*获取到的数据转发*/
                                        Goods_Search_Hot_New searchData = hotList.get(position);
                                        // Writes column 10 into the shared list item, which also
                                        // changes how createHotTagView styles that item
                                        // afterwards.
                                        searchData.setColumn(10);//设置入口来源
                                        updateSearchInput(searchData);
                                        return true;
                                    }
                                });

                                /*选中代码*/
                                view.getFlowlayoutSearchHot().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }
                                });

                            } else {
                                // An empty remote list hides the hot section even when local words
                                // had just been shown.
                                if (view.getLinearCategoryList() != null)
                                    view.getLinearCategoryList().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure only logs; any local hot tags already set stay on screen.
                        throwable.printStackTrace();
                        if (view.getEdtSearchKeyword() != null) {
                        }
                    }
                });
    }

    //页面数据初始化
    @Override
    public void onShow() {

        // Hint first, then listeners, then the hidden panel, the suggestion adapter and the clear
        // control; the watcher is attached only here, so no suggestion request can start before
        // the adapter exists.
        applyLaunchHint();

        view.getEdtSearchKeyword().addTextChangedListener(textWatcher);  //添加输入监听
        view.getEdtSearchKeyword().setOnEditorActionListener(editorActionListener);   //添加键盘点击监听
        // Tapping the read-only search background returns to edit mode with the last searched item
        // pre-filled.
        view.getLinearSearchTvBac().setOnClickListener(new View.OnClickListener() { //整个搜索背景点击
            @Override
            public void onClick(View view) {
                setSearchMode(true, searchData);//切换到搜索编辑界面
            }
        });
        // The control returned by getLinearHotList runs the same search as the keyboard's search
        // key.
        view.getLinearHotList().setOnClickListener(new View.OnClickListener() { //搜索键点击
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });


        /*浮动按钮显示控制*/
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);//默认隐藏不显示按钮

        /*创建搜索词条列表*/
        relativeAdapter = new SearchWordAdapter(context, relativeList);
        // Starts with the current relativeList, empty until the first suggestion response.
        view.getListRelativeSearchWord().setAdapter(relativeAdapter);
        relativeAdapter.setListener(new SearchWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View v, int position) {
                // Hides the list and panel first, then submits; that leads to result mode, which
                // turns searchWatching off before the box text is rewritten.
                view.getListRelativeSearchWord().setVisibility(View.GONE);
                view.getLayoutSearchWordRelative().setVisibility(View.GONE);
                submitRelativeWord((GoodsSearchWordRelativeBean) relativeAdapter.getItem(position));
            }
        });


        /*清空搜索历史*/
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After deleting, onError reloads history so the tags and the clear control match
                // what the repository now holds.
                dataRepository.deleteSearchHistory("");   //删除全部搜索历史
                onError();
            }
        });


    }

    //设置当前搜索数据
    @Override
    public void onSearch(Goods_Search_Hot_New searchData) {
        // Only stores the item; nothing on screen changes until edit mode is next entered.
        this.searchData = searchData;
    }

    //设置搜索结果显示处理
    public void setSearchMode(boolean isSearch, Goods_Search_Hot_New searchBean) {

        // Both modes read the item's name; edit mode writes it into the box, result mode passes
        // the whole item on.
        LogUtil.logDebug("SearchDtkFgPresenter_setResultTvVisible--searchData-getName->" + searchBean.getName());
        String searchWord = searchBean.getName();  //更新搜索词

        if (isSearch) { //搜索模式时
            // The flag is set before setText below, so pre-filling the box starts a suggestion
            // request for that word; history is reloaded on each entry to edit mode.
            searchWatching = true;    //开启输入监听
            onError();   //进入搜索模式时刷新一次历史榜单

            view.getEdtSearchKeyword().requestFocus();   //搜索输入框获得焦点
            view.getEdtSearchKeyword().setFocusable(true);
            view.getEdtSearchKeyword().requestFocusFromTouch();

            // Empty names leave the box as it is. Example: name "phone" sets the text and puts the
            // cursor at 5, after the last letter.
            if (searchWord.length() > 0) {   //将搜索词填写进输入框
                view.getEdtSearchKeyword().setText(searchWord);
                view.getEdtSearchKeyword().setSelection(searchWord.length());  //光标始终在末尾
            }

            //界面显示问题处理
            view.getEdtSearchKeyword().setVisibility(View.VISIBLE);
            // Edit mode shows the editable box and hides the background shown in result mode; the
            // call after it uses mode 1 to raise the keyboard.
            view.getLinearSearchTvBac().setVisibility(View.GONE);

            //弹起搜索键盘
            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 1);   //弹起键盘
        } else {   //搜索查询结果模式时

            // The flag goes off before handleSearchData, whose setText calls would otherwise start
            // a suggestion request.
            searchWatching = false;  //关闭搜索输入监听
            handleSearchData(searchBean);
        }
    }


    //页面初次进入重新刷新数据源
    @Override
    public void onHide() {
        // Local hot words go first and start the remote refresh themselves; the categories request
        // then runs alongside it, and history loads synchronously from the repository.
        loadLocalHotWords();//加载本地热词
        loadHotCategories();//加载热门分类
        onError();//加载搜索历史
    }


    //数据处理
    public void handleSearchData(Goods_Search_Hot_New searchData) {

        String editStr = searchData.getDescribe(); //获取到搜索词条
        // The text written into both fields is the name; describe is used only in the act 1
        // emptiness check and travels inside the item.
        editStr = searchData.getName();

        // Act 1 opens the result page, act 2 dispatches a page by type and url, and any other act
        // value does nothing.
        if (searchData.getAct() == 1) {
            // Stops before any navigation or field change, so the screen stays in its current
            // state.
            if (searchData.getDescribe() == null || searchData.getDescribe().equals("")) {   //关键字为空时，不跳转到搜索结果页面
                ToastUtils.show("");
                return;
            }
            Intent intent = new Intent(activity, GoodsSearchDtkActivity.class); //搜索结果页面
            Bundle bundle = new Bundle();
            // The whole item, including any column set earlier, goes to the result screen under
            // "goods_search_click".
            bundle.putSerializable("goods_search_click", searchData);   //传递搜索数据对象
            intent.putExtras(bundle);
            activity.startActivity(intent); //跳转到指定页面

            // Reached through setSearchMode, the watcher is off here, so writing the word into the
            // box starts no request.
            view.getEdtSearchKeyword().setText("" + editStr);
            view.getTvSearchKeyword().setText("" + editStr);

            //恢复
            view.getListRelativeSearchWord().setVisibility(View.GONE);
            // Clears the suggestion area and then shows the background again, the reverse of
            // setSearchMode's edit-mode layout.
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            //界面显示问题处理
            view.getLinearSearchTvBac().setVisibility(View.VISIBLE);
            // Mode 0 hides the keyboard, the opposite of the 1 used when entering edit mode.
            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 0);

        } else if (searchData.getAct() == 2) {
            // Act 2 hides the keyboard but leaves the box text and panels as they were.
            KeyboardUtil.toggleKeyboard(view.getEdtSearchKeyword(), 0);   //关闭键盘
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setType(searchData.getType());
            intentDataBean.setUrl(searchData.getUrl());
            PushIntentDispatcher.dispatch(intentDataBean, activity);   //点击之后跳转页面
        }
    }


    //加载搜索历史
    @Override
    public void onError() {

        // Ordered by "search_time DESC", so the newest history entry is the first tag.
        historyList = dataRepository.findSearchHistory("search_time DESC");

        // With entries, the clear control is shown and a new adapter and click handler replace the
        // previous ones.
        if (historyList.size() > 0) {
            if (view.getLinearClearHistory() != null)
                view.getLinearClearHistory().setVisibility(View.VISIBLE);
            //设置适配器
            view.getFlowlayoutSearchHistory().setAdapter(new TagAdapter<Goods_Search_History>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History historyBean) {
                    return createHistoryView(historyBean);
                }
            });

            /*标签点击*/
            view.getFlowlayoutSearchHistory().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Position indexes the same list object the adapter was just built from, until
                    // the next call replaces the field.
                    handleHistoryClick(historyList.get(position));
                    return true;
                }
            });

            /*选中代码*/
            view.getFlowlayoutSearchHistory().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });

        } else {
            // With no entries the clear control hides and the old tag views are removed, so
            // cleared history disappears from the layout.
            if (view.getLinearClearHistory() != null)
                view.getLinearClearHistory().setVisibility(View.GONE);
            view.getFlowlayoutSearchHistory().removeAllViews();
        }

    }

    //加载本地热词
    public void loadLocalHotWords() {

        // The local list replaces the field outright; the remote refresh at the end may replace it
        // again.
        hotList = dataRepository.findHotWords("");

        // Same structure as the remote callback: show the section, set an adapter, and route
        // clicks through updateSearchInput.
        if (hotList.size() > 0) {   //有热词的时候
            if (view.getLinearCategoryList() != null)
                view.getLinearCategoryList().setVisibility(View.VISIBLE);
            //设置适配器
            view.getFlowlayoutSearchHot().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New hotBean) {
                    return createHotTagView(hotBean);
                }
            });

            /*标签点击*/
            view.getFlowlayoutSearchHot().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    /*获取到的数据转发*/
                    Goods_Search_Hot_New searchData = hotList.get(position);
                    // Like the remote handler, marks the shared item with column 10 before
                    // searching it.
                    searchData.setColumn(10);//设置入口来源
                    updateSearchInput(searchData);
                    return true;
                }
            });

            /*选中代码*/
            view.getFlowlayoutSearchHot().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });

        } else {  //没有热词的时候
            // Hides the hot section; the remote refresh below may show it again if it returns
            // words.
            if (view.getLinearCategoryList() != null)
                view.getLinearCategoryList().setVisibility(View.GONE);
        }

        // Always runs, whether or not local words were found, so the remote list has the final
        // say.
        loadRemoteNewWords();//加载远程热词
    }

    //加载热门分类
    public void loadHotCategories() {

        // Only the route value is sent for categories.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("home/hot-categories"));
        ApiClient.create("http://mapi.shopguide.example/")
                .getSearchCategory(RequestBodyAssembler.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())   //订阅者在主线程中回调
                .subscribe(new Action1<ResponseSearchCategory>() {
                    @Override
                    public void call(ResponseSearchCategory responseSearchCategory) {

                        if (responseSearchCategory != null) {
                            if (responseSearchCategory.getData().size() > 0) {// 正常数据返回
                                // The field is replaced before the adapter is built, and the click
                                // handler reads it by position, so both use the same list.
                                categoryList = (ArrayList<Goods_Search_Category>) responseSearchCategory.getData();

                                // Shows the container returned by getLinearHistoryList, the one
                                // toggled for the category tags here.
                                if (view.getLinearHistoryList() != null)
                                    view.getLinearHistoryList().setVisibility(View.VISIBLE);
                                //设置适配器
                                view.getFlowlayoutSearchCategory().setAdapter(new TagAdapter<Goods_Search_Category>(categoryList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Category category) {
                                        return createCategoryView(category);
                                    }
                                });

                                /*标签点击*/
                                view.getFlowlayoutSearchCategory().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        // Each tap goes to handleCategoryClick, which chooses by
                                        // the category's type.
                                        handleCategoryClick(categoryList.get(position));
                                        return true;
                                    }
                                });

                                /*选中代码*/
                                view.getFlowlayoutSearchCategory().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }
                                });

                            } else {
                                // An empty response hides that container; a null response leaves
                                // it unchanged.
                                if (view.getLinearHistoryList() != null) {
                                    view.getLinearHistoryList().setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure only logs; the category area keeps whatever it showed before.
                        throwable.printStackTrace();
                        if (view.getEdtSearchKeyword() != null) {
                        }
                    }
                });
    }

}

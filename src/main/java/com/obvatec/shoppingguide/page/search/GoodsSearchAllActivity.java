/*
 * Hosts a goods search screen: it binds the screen's views, sets up a result grid and a
 * recommendation grid, then hands control to SearchAllPresenterImpl. The presenter reaches the
 * views through the many SearchResultView getters. initPresenter creates the presenter and
 * initViews later calls its bindListeners, so the presenter must exist before initViews runs.
 * Pull-to-refresh ends in the presenter's loadGoods, and the back area hides the keyboard and
 * finishes the activity. onResume and onPause report page start and end to StatService under one
 * page name. Several getters return a view other than the field their name suggests, so the
 * presenter acts on whatever each getter maps to.
 */
package com.obvatec.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.search.presenter.SearchAllPresenter;
import com.obvatec.shoppingguide.page.search.presenter.SearchAllPresenterImpl;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

/**
 * Implements OnRefreshListener for the swipe layout and SearchResultView, so the presenter can
 * read and drive the views through an interface.
 */
public class GoodsSearchAllActivity extends BaseActivity implements OnRefreshListener, SearchResultView {
    @Bind(R.id.relative_search_keyword_bac)
    RelativeLayout relativeSearchKeyWordBac;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;  //返回点击区域
    @Bind(R.id.linear_right_search_dtk)
    LinearLayout linear_right_search_dtk;
    @Bind(R.id.tv_right_search_dtk)
    TextView tv_right_search_dtk;
    @Bind(R.id.linear_right_search_all)
    LinearLayout linear_right_search_all;
    @Bind(R.id.tv_right_search_all)
    TextView tv_right_search_all;

    @Bind(R.id.tv_top_search_fix_width)
    TextView tvTopSearchFixWidth;

    @Bind(R.id.view_cut_line)
    View viewCutLine;


    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;

    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.layout_search_result_list)
    RelativeLayout relativeSearchResult; //搜索结果基类布局
    @Bind(R.id.swipe_target)
    RecyclerView recyResult; //搜索结果群组
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.layout_search_result_recommend)
    RelativeLayout relativeSearchRecommend;
    @Bind(R.id.recycler_view_search_recommend)
    RecyclerView recyclerViewSearchRecommend; //推荐群组

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;   //悬浮按键布局


    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum; //悬浮按键：当前条数/总条数

    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//悬浮按键：当前条数TextView
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//悬浮按键：总条数TextView

    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop; //悬浮按键：置顶Linear

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;


    /**
     * Created in initPresenter and null until then; initViews and onRefresh both assume it is set.
     */
    private SearchAllPresenter searchPresenter;

    /**
     * Two-column result grid created in initViews; getResultLayoutManager returns null before
     * that.
     */
    private GridLayoutManager resultLayoutManager;
    private GridLayoutManager recommendLayoutManager;
    @Bind(R.id.order_view_search_result_list)
    GoodsListOrderByView orderByView;
    @Bind(R.id.linear_search_keyword_and_result)
    LinearLayout linearSearchKeywordAndResult;

    @Bind(R.id.linear_search_keyword_and_result_click)
    LinearLayout linearSearchKeywordAndResult1;

    @Bind(R.id.linear_result_remind)
    LinearLayout linearResultRemind;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;


    /**
     * Hands the presenter tv_right_search_dtk rather than tvSearchResultNum, so anything done
     * through this getter affects the dtk label.
     */
    @Override
    public TextView getTvSearchResultNum() {
        return tv_right_search_dtk;
    }

    /**
     * Likewise returns tv_right_search_all, not tvSearchKeyword.
     */
    @Override
    public TextView getTvSearchKeyword() {
        return tv_right_search_all;
    }

    @Override
    public RecyclerView getRecyResult() {
        return this.recyResult;
    }

    @Override
    public GridLayoutManager getResultLayoutManager() {
        return this.resultLayoutManager;
    }

    /**
     * intent is inherited from BaseActivity and is not assigned in this class.
     */
    @Override
    public Intent getSearchIntent() {
        return this.intent;
    }

    @Override
    public RecyclerView getRecyclerResult() {
        return this.recyclerViewSearchRecommend;
    }

    /**
     * Returns the related-word container layout_search_word_relative, not relativeSearchResult.
     */
    @Override
    public RelativeLayout getResultLayout() {
        return this.layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return this.list_relative_search_word;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return this.swipeToLoadLayout;
    }


    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent2() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal2() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Both decoration getters return null; the decorations actually added are created inline in
     * initViews and are not kept in fields.
     */
    @Override
    public SpaceItemDecoration getResultSpaceDecoration() {
        return null;
    }

    @Override
    public SpaceItemDecoration getRecommendSpaceDecoration() {
        return null;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    /**
     * Returns the loading panel, and the next getter returns its message label, not
     * linearResultRemind and tvSearchResultNum.
     */
    @Override
    public LinearLayout getResultRemindLayout() {
        return linearLoading;
    }

    @Override
    public TextView getTvSearchCount() {
        return tvLoadingMessage;

    }

    /**
     * Runs after the views are bound and ends by calling searchPresenter.bindListeners(), which
     * throws NullPointerException if initPresenter has not run first.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        this.resultLayoutManager = new GridLayoutManager(this, 2);

        this.recyResult.setLayoutManager(this.resultLayoutManager);
        // The two numeric arguments go unchanged to SpaceItemDecoration, which defines what they
        // mean.
        this.recyResult.addItemDecoration(new SpaceItemDecoration(this.getApplicationContext(),
                10020, 0));
        // A pull gesture on swipeToLoadLayout calls onRefresh below.
        this.swipeToLoadLayout.setOnRefreshListener(this);

        // Back clicks route to onClick, which dispatches on the view id.
        this.linearLeftBack.setOnClickListener(this);
        //初始化推荐搜索布局
        this.recommendLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.recyclerViewSearchRecommend.setLayoutManager(this.recommendLayoutManager);
        this.recyclerViewSearchRecommend.addItemDecoration(new SpaceItemDecoration(this.getApplicationContext(),
                10003, 5));

        //条件控制器初始化
        this.searchPresenter.bindListeners();

    }


    /**
     * Called by swipeToLoadLayout on a pull; the fixed value 70001 is passed unchanged to the
     * presenter, which does the loading.
     */
    @Override
    public void onRefresh() {
        this.searchPresenter.loadGoods(70001);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * 关闭搜索界面，隐藏键盘
     */
    public void closeSearch() {
        // The keyboard is hidden before finish, while the edit text still belongs to a live
        // window.
        KeyboardUtil.hideKeyboard(this.edtSearchKeyword);
        finish();
    }

    @Override
    public Activity getActivity() {
        return GoodsSearchAllActivity.this;
    }


    @Override
    public GoodsListOrderByView getOrderByView() {
        return this.orderByView;
    }

    @Override
    public RelativeLayout getSearchKeywordBackLayout() {
        return relativeSearchResult;
    }

    @Override
    public LinearLayout getSearchKeywordAndResultLayout() {
        return this.linearSearchKeywordAndResult;
    }

    @Override
    public LinearLayout getSearchKeywordAndResultClickLayout() {
        return this.linearSearchKeywordAndResult1;
    }

    /**
     * Returns tvSearchKeyword despite the float-button name; the getters ending in 2 are the ones
     * that return the float counters.
     */
    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return this.tvSearchKeyword;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return this.tvSearchResultNum;
    }

    /**
     * These two float-layout getters return the dtk and all containers. getRelativeFloatBtn and
     * getLinearFloatBtnToTop return the float-button views.
     */
    @Override
    public LinearLayout getFloatBtnLayout() {
        return linear_right_search_dtk;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linear_right_search_all;
    }

    @Override
    public RelativeLayout getRecommendLayout() {
        return relativeSearchRecommend;
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; a click on any other view falls through with no action.
        switch (v.getId()) {
            case R.id.linear_left_back:
                this.closeSearch();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same keyboard call is repeated in onStop, so it runs both when the activity is only
        // paused and when it is stopped.
        KeyboardUtil.toggleKeyboard(this.getEdtSearchKeyword(), 0);
        // 百度统计
        StatService.onPageEnd(getApplicationContext(), "搜全网");
        LogUtil.logDebug("GoodsSearchAllActivity_onPause---->");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 百度统计
        StatService.onPageStart(getApplicationContext(), "搜全网");
        // Records a tracking event on every resume, not just the first. The StatService page name
        // used here must stay identical to the one in onPause so that start and end pair up.
        TrackUtil.trackEvent(getApplicationContext(), "搜索");
        LogUtil.logDebug("GoodsSearchAllActivity_onResume---->");
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtil.toggleKeyboard(this.getEdtSearchKeyword(), 0);
        LogUtil.logDebug("GoodsSearchAllActivity_onStop---->");
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by the view binder, or binding throws.
        return R.layout.activity_goods_search_all;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the SearchResultView; it must run before initViews, because
        // initViews calls the presenter.
        this.searchPresenter = new SearchAllPresenterImpl(this);
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        // Also used by onPause and onStop for the keyboard call, so it must be bound before either
        // runs.
        return this.edtSearchKeyword;
    }
}

/*
 * Runs a goods search screen as a passive view: fields marked with ButterKnife's @Bind hold the
 * widgets of the activity_goods_search_dtk layout, and most public methods just return one of them
 * so the presenter made in initPresenter can drive the screen. setupViews configures the two
 * two-column grids, builds item decorations and wires the refresh and back listeners, then hands
 * control to the presenter. A pull-to-refresh is passed on as a state code, and the back button
 * hides the keyboard before finishing. Lifecycle callbacks report page start and end to
 * StatService, log a debug line, and toggle the keyboard on pause and stop.
 */
package com.obvatec.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.search.presenter.GoodsSearchPresenter;
import com.obvatec.shoppingguide.page.search.presenter.SearchAllView;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.CustomDrawerLayout;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchDtkActivity extends BaseActivity implements OnRefreshListener, SearchDtkView {

	/**
	 * Declared as the SearchAllView interface, though initPresenter assigns a GoodsSearchPresenter
	 * built with this activity. It stays null until initPresenter runs, so any presenter call made
	 * before that throws a NullPointerException.
	 */
	private SearchAllView presenter;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@Bind(R.id.relative_float_btn)
	RelativeLayout relativeFloatBtn;
	@Bind(R.id.linear_float_btn_num)
	LinearLayout linearFloatBtnNum;
	@Bind(R.id.tv_float_btn_num_current)
	TextView tvFloatBtnNumCurrent;
	@Bind(R.id.tv_float_btn_num_total)
	TextView tvFloatBtnNumTotal;
	@Bind(R.id.linear_float_btn_to_top)
	LinearLayout linearFloatBtnToTop;
	/**
	 * Both decorations are built in setupViews and handed out through their getters. This class
	 * never adds either one to a list itself.
	 */
	private SpaceItemDecoration secondaryItemDecoration;
	private SpaceItemDecoration primaryItemDecoration;
	@Bind(R.id.linear_error_reload)
	LinearLayout linearErrorReload;
	@Bind(R.id.image_error_reminder)
	ImageView imageErrorReminder;
	@Bind(R.id.tv_error_reminder)
	TextView tvErrorReminder;
	@Bind(R.id.btn_error_reload)
	Button btnErrorReload;
	@Bind(R.id.drawer_search_filter)
	CustomDrawerLayout draFilter;
	@Bind(R.id.order_view_search_result_list)
	GoodsListOrderByFilterView orderByView;
	@Bind(R.id.edt_search_keyword)
	CleanableEditText edtSearchKeyword;
	@Bind(R.id.swipe_target)
	RecyclerView recyResult;
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;
	@Bind(R.id.linear_result_remind)
	LinearLayout linearResultRemind;
	@Bind(R.id.linear_left_back)
	LinearLayout linearLeftBack;
	@Bind(R.id.layout_search_result_recommend)
	RelativeLayout relativeSearchRecommend;
	@Bind(R.id.layout_search_result_list)
	RelativeLayout relativeSearchResult;
	@Bind(R.id.tv_right_search_dtk)
	TextView tv_right_search_dtk;
	@Bind(R.id.recycler_view_search_recommend)
	RecyclerView recyclerViewSearchRecommend;
	@Bind(R.id.relative_search_keyword_bac)
	RelativeLayout relativeSearchKeyWordBac;
	@Bind(R.id.linear_search_keyword_bac)
	LinearLayout linear_search_keyword_bac;
	@Bind(R.id.linear_right_search_dtk)
	LinearLayout linear_right_search_dtk;
	@Bind(R.id.tv_search_keyword)
	TextView tvSearchKeyword;
	@Bind(R.id.tv_search_result_num)
	TextView tvSearchResultNum;
	@Bind(R.id.custom_dialog_progress_message)
	TextView tvLoadingMessage;
	@Bind(R.id.tv_search_history)
	TextView tvSearchHistory;
	@Bind(R.id.flowlayout_search_history)
	TagFlowLayout flowlayoutSearchHistory;
	@Bind(R.id.search_history_scrollview)
	ScrollView searchHistoryScrollview;
	@Bind(R.id.tv_search_category)
	TextView tvSearchCategory;
	@Bind(R.id.linear_hot_list)
	LinearLayout linearHotList;
	@Bind(R.id.flowlayout_search_category)
	TagFlowLayout flowlayoutSearchCategory;
	@Bind(R.id.view_cut_line)
	View viewCutLine;
	@Bind(R.id.linear_history_list)
	LinearLayout linearHistoryList;
	@Bind(R.id.linear_category_list)
	LinearLayout linearCategoryList;
	@Bind(R.id.tv_search_hot)
	TextView tvSearchHot;
	@Bind(R.id.flowlayout_search_hot)
	TagFlowLayout flowlayoutSearchHot;
	@Bind(R.id.linear_clear_history)
	LinearLayout linearClearHistory;
	@Bind(R.id.linear_right_search_all)
	LinearLayout linear_right_search_all;
	@Bind(R.id.linear_search_keyword_and_result)
	LinearLayout linearSearchKeywordAndResult;
	/**
	 * Bound to the layout's "_click" view, not to linearSearchKeywordAndResult;
	 * getLinearSearchKeywordAndResultClick returns this one.
	 */
	@Bind(R.id.linear_search_keyword_and_result_click)
	LinearLayout linearSearchKeywordAndResult1;
	@Bind(R.id.layout_search_word_relative)
	RelativeLayout layout_search_word_relative;
	@Bind(R.id.list_relative_search_word)
	ListView list_relative_search_word;
	@Bind(R.id.tv_right_search_all)
	TextView tv_right_search_all;
	@Bind(R.id.tv_top_search_fix_width)
	TextView tvTopSearchFixWidth;
	/**
	 * Built in setupViews, so getResultLayoutManager returns null if it is called before then.
	 */
	private GridLayoutManager resultLayoutManager;
	/**
	 * Kept as a field only so that setupViews can install it; no getter returns it.
	 */
	private GridLayoutManager recommendLayoutManager;

	@Override
	public LinearLayout getLinearErrorReload() {
		return linearErrorReload;
	}

	@Override
	public TextView getTvLoadingMessage() {
		return tvLoadingMessage;
	}

	@Override
	public TextView getTvFloatBtnNumTotal() {
		return tvFloatBtnNumTotal;
	}

	@Override
	public void setupViews(Bundle savedInstanceState) {
		// 设置一开始检索列表的展示为2列
		resultLayoutManager = new GridLayoutManager(this, 2);
		// The manager must be set before the presenter fills the list, because a RecyclerView lays
		// out nothing without one.
		recyResult.setLayoutManager(resultLayoutManager);
		// The two decorations differ only in the arguments passed to SpaceItemDecoration. Each is
		// built with the application context rather than the activity.
		primaryItemDecoration = new SpaceItemDecoration(this.getApplicationContext(), 10008, 5);
		secondaryItemDecoration = new SpaceItemDecoration(this
				.getApplicationContext(), 10013, 0);
		//为刷新组件提供刷新监听事件
		swipeToLoadLayout.setOnRefreshListener(this);
		//为back键设置点击事件
		linearLeftBack.setOnClickListener(this);
		//设置猜你喜欢recycler的布局样式
		recommendLayoutManager = new GridLayoutManager(this, 2) {
			// Returning false stops this grid from ever scrolling vertically by itself, so the
			// recommendation list takes no vertical scroll gestures.
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recyclerViewSearchRecommend.setLayoutManager(recommendLayoutManager);
		// Unlike the result list's decorations, this one is attached at once and stays on the
		// recommendation list.
		recyclerViewSearchRecommend.addItemDecoration(new SpaceItemDecoration(this.getApplicationContext(),
				10003, 5));
		// Runs after every layout manager and decoration above exists, because the presenter reads
		// them back through this activity's getters. The four calls always run in this order on
		// each setup.
		presenter.initView();
		presenter.showRetry();
		presenter.showLoading();
		presenter.hideLoading();
	}

	@Override
	protected void initBackground() {

	}


	@Override
	protected void initListeners() {

	}

	@Override
	public void onRefresh() {
		// The refresh gesture is reduced to one state code for the presenter, which decides what
		// to reload and when to end the refresh.
		presenter.showState(70001);
	}

	/** 隐藏键盘 & 退出当前activity */
	public void hideKeyboardAndFinish() {
		// The keyboard is hidden while the window is still showing, before finish() starts closing
		// it.
		KeyboardUtil.hideKeyboard(edtSearchKeyword);
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public GoodsListOrderByFilterView getOrderByView() {
		return orderByView;
	}

	@Override
	public DrawerLayout getDraFilter() {
		return draFilter;
	}

	@Override
	public RelativeLayout getRelativeFloatBtn() {
		return relativeFloatBtn;
	}

	@Override
	public void onClick(View v) {
		// Only the back view is handled; every other clicked id falls through to default and does
		// nothing. This method receives clicks because setupViews registers this activity on
		// linearLeftBack.
		switch (v.getId()) {
			case R.id.linear_left_back:
				hideKeyboardAndFinish();
				break;
			default:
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
		// Uses the same page label as onResume, so each start reported to StatService has a
		// matching end.
		StatService.onPageEnd(getApplicationContext(), "搜券页");
		// Called after super.onPause(); it passes the search field and 0 to KeyboardUtil so the
		// keyboard state is changed when the screen goes to the background.
		KeyboardUtil.toggleKeyboard(getEdtSearchKeyword(), 0);
		LogUtil.logDebug("GoodsSearchDtkActivity_onPause---->");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onPageStart and TrackUtil.trackEvent run on every resume, so returning to
		// this screen counts again.
		StatService.onPageStart(getApplicationContext(), "搜券页");
		TrackUtil.trackEvent(this.getApplicationContext(), "搜索");
		LogUtil.logDebug("GoodsSearchDtkActivity_onResume---->");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Repeats the keyboard toggle from onPause, so the keyboard is handled again once the
		// activity is no longer visible.
		KeyboardUtil.toggleKeyboard(getEdtSearchKeyword(), 0);
		LogUtil.logDebug("GoodsSearchDtkActivity_onStop---->");
	}

	@Override
	public int getLayoutResId() {
		// Names the layout that the @Bind ids above must come from; an id missing from it leaves
		// its field unset.
		return R.layout.activity_goods_search_dtk;
	}

	@Override
	public void initPresenter() {
		// Creates a new presenter on each call and passes it this activity as its view. No other
		// code in this class assigns presenter.
		presenter = new GoodsSearchPresenter(this);
	}

	@Override
	public RelativeLayout getRelativeSearchRecommend() {
		return relativeSearchRecommend;
	}

	@Override
	public RecyclerView getRecyResult() {
		return recyResult;
	}

	@Override
	public RelativeLayout getRelativeSearchResult() {
		return relativeSearchResult;
	}

	@Override
	public CleanableEditText getEdtSearchKeyword() {
		return edtSearchKeyword;
	}

	@Override
	public LinearLayout getLinearSearchKeywordAndResult() {
		return linearSearchKeywordAndResult;
	}

	@Override
	public LinearLayout getLinearRightSearchDtk() {
		return linear_right_search_dtk;
	}

	@Override
	public TextView getTvFloatBtnNumCurrent() {
		return tvFloatBtnNumCurrent;
	}

	@Override
	public LinearLayout getLinearFloatBtnToTop() {
		return linearFloatBtnToTop;
	}

	@Override
	public LinearLayout getLinearRightSearchAll() {
		return linear_right_search_all;
	}

	@Override
	public TextView getTvRightSearchAll() {
		return tv_right_search_all;
	}

	@Override
	public TextView getTvRightSearchDtk() {
		return tv_right_search_dtk;
	}

	@Override
	public LinearLayout getLinearHotList() {
		return linearHotList;
	}

	@Override
	public LinearLayout getLinearLoading() {
		return linearLoading;
	}

	@Override
	public LinearLayout getLinearClearHistory() {
		return linearClearHistory;
	}

	@Override
	public LinearLayout getLinearCategoryList() {
		return linearCategoryList;
	}

	@Override
	public TagFlowLayout getFlowlayoutSearchHot() {
		return flowlayoutSearchHot;
	}

	@Override
	public Intent getLaunchIntent() {
		// Returns the intent field that this class inherits, not getIntent(), so the presenter
		// sees whatever value that field holds.
		return intent;
	}

	@Override
	public TagFlowLayout getFlowlayoutSearchCategory() {
		return flowlayoutSearchCategory;
	}

	@Override
	public LinearLayout getLinearHistoryList() {
		return linearHistoryList;
	}

	@Override
	public TagFlowLayout getFlowlayoutSearchHistory() {
		return flowlayoutSearchHistory;
	}

	@Override
	public LinearLayout getLinearFloatBtnNum() {
		return linearFloatBtnNum;
	}

	@Override
	public LinearLayout getLinearSearchKeywordAndResultClick() {
		// The field's odd name is matched to the click id, so this getter and
		// getLinearSearchKeywordAndResult return two different views.
		return linearSearchKeywordAndResult1;
	}

	@Override
	public TextView getTvSearchKeyword() {
		return tvSearchKeyword;
	}

	@Override
	public TextView getTvSearchResultNum() {
		return tvSearchResultNum;
	}

	@Override
	public GridLayoutManager getResultLayoutManager() {
		// Returns the same grid the result list uses, so the presenter can change its span count
		// while the list is already showing.
		return resultLayoutManager;
	}

	@Override
	public Button getBtnErrorReload() {
		return btnErrorReload;
	}

	@Override
	public SpaceItemDecoration getSecondaryItemDecoration() {
		// Both decoration getters return the shared instances made in setupViews, so a decoration
		// added twice is added as the same object.
		return secondaryItemDecoration;
	}

	@Override
	public SpaceItemDecoration getPrimaryItemDecoration() {
		return primaryItemDecoration;
	}

	@Override
	public RecyclerView getRecyclerViewSearchRecommend() {
		return recyclerViewSearchRecommend;
	}

	@Override
	public RelativeLayout getLayoutSearchWordRelative() {
		return layout_search_word_relative;
	}

	@Override
	public ListView getListRelativeSearchWord() {
		return list_relative_search_word;
	}

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		// Returns the refresh container whose listener is this activity, so a refresh it triggers
		// arrives in onRefresh.
		return swipeToLoadLayout;
	}

	@Override
	public LinearLayout getLinearResultRemind() {
		return linearResultRemind;
	}

	@Override
	public TextView getTvSearchHot() {
		return tvSearchHot;
	}

	@Override
	public TextView getTvSearchHistory() {
		// Like the other getters, it returns the field bound from the layout and adds no logic of
		// its own.
		return tvSearchHistory;
	}
}

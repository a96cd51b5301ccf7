/*
 * A search-page fragment with a text header, a floating suggestion list and hot-word, category and
 * history tag sections. It inflates and binds the layout and hands the views to a SearchPresenter2
 * through SearchHistoryView getters. After that, the presenter drives the content. The first time
 * the page is both visible and prepared, lazyLoad calls the presenter's onShow then onHide, and a
 * flag keeps that from repeating. Every resume calls the presenter's onError, and setKeyword fills
 * both keyword views before handing the keyword to onSearch.
 */
package com.obvatec.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.page.search.presenter.SearchHotwordView;
import com.obvatec.shoppingguide.page.search.presenter.SearchPresenter2;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        OnItemClickListener, SearchHistoryView {
    /**
     * Page name reported to AnalyticsAgent when the fragment starts.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    /**
     * Created by createPresenter. onResume, lazyLoad and setKeyword call it without a null check,
     * so it must exist before any of them runs.
     */
    private SearchHotwordView presenter;

    @Bind(R.id.linear_left_back)//返回关闭
            LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
            LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)//输入框
            CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
            LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)//关键词文本内容
            TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)//进入搜索
            LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)//模糊搜索热词悬浮
            RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)//listView
            ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)//滚动标签
            ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)//精选搜索热词
            LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)//精选搜索热词
            TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)//精选搜索热词
            TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)//精选搜索标签
            LinearLayout linearCategoryList;//精选搜索标签
    @Bind(R.id.tv_search_category)//精选搜索标签
            TextView tvSearchCategory;//精选搜索标签
    @Bind(R.id.flowlayout_search_category)//精选搜索标签
            TagFlowLayout flowlayoutSearchCategory;//精选搜索标签
    @Bind(R.id.linear_history_list)//精选搜索历史
            LinearLayout linearHistoryList;//精选搜索历史
    @Bind(R.id.tv_search_history)//精选搜索历史
            TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)//精选搜索历史
            TagFlowLayout flowlayoutSearchHistory;//精选搜索历史
    @Bind(R.id.linear_clear_history)//清空所有搜索历史
            LinearLayout linearClearHistory;//清空所有搜索历史
    /**
     * Set after the first lazy load and never cleared in this class. It stays true for the life of
     * the instance, even across view recreation.
     */
    private boolean dataLoaded = false;

    /**
     * 返回搜索分类fragment实例
     *
     * @param Tag ID
     * @return fragment实例
     */
    public static DtkSearchFragment newInstance(String Tag) {
        // The tag is stored under "category_tag". No code shown here reads it back.
        Bundle args = new Bundle();
        args.putString("category_tag", Tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*======================生命周期=========================*/

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the @Bind fields from the view that BaseFragment returned. The getters below
        // return null before this call and after onDestroyView.
        ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the layout that holds all nineteen bound ids.
        contentView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        //页面统计
        AnalyticsAgent.onPageStart(TAG);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one that follows onStart.
        this.presenter.onError();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //页面统计
        if (statEnabled)
            AnalyticsAgent.onPageEnd();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. This is why the back handler and getKeyword test edtSearchKeyword
        // for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void lazyLoad() {
        // visibleToUser is inherited and viewPrepared is set in initListeners. Both must be true
        // before anything loads.
        if (visibleToUser && viewPrepared) {
            if (!dataLoaded) {
                // onShow is called before onHide, both within a single guarded pass. Once
                // dataLoaded is true, later visibility changes skip both calls.
                presenter.onShow();
                presenter.onHide();
                dataLoaded = true;
            }
        }
    }

    @Override
    protected void initListeners() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    // Hides or toggles the soft keyboard on the input before the host activity
                    // finishes.
                    KeyboardUtil.toggleKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marks the views as ready and then tries lazyLoad, so the first load runs immediately if
        // the page is already visible.
        viewPrepared = true;
        lazyLoad();
    }

    /*======================P层处理=========================*/

    @Override
    public Activity getHostActivity() {
        // These getters give SearchPresenter2 the host and each bound view. The presenter fills
        // the sections through them.
        return activity;
    }

    @Override
    public Intent getIntent() {
        // Gives the presenter the host activity's launching Intent, so it can read whatever extras
        // started the page.
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        // The floating suggestion container and its ListView let the presenter show or hide fuzzy
        // matches over the tag sections.
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its SearchHistoryView.
        presenter = new SearchPresenter2(this);
    }

    public String getKeyword() {
        if (edtSearchKeyword != null) {
            // Returns the input's text with surrounding spaces trimmed. When the view is unbound,
            // it returns an empty string.
            return ("" + edtSearchKeyword.getText().toString()).trim();
        }
        return "";
    }

    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            // Builds the same act-1 record as AllSearchFragment, with the keyword as both name and
            // describe.
            Goods_Search_Hot_New hotNew = new Goods_Search_Hot_New();
            hotNew.setAct(1);
            hotNew.setName(keyword);
            hotNew.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Moves the cursor to the end. For "phone", the selection is 5.
            edtSearchKeyword.setSelection(keyword.length());
            // Searches only after both keyword views show the new text.
            presenter.onSearch(hotNew);
        }
    }

}

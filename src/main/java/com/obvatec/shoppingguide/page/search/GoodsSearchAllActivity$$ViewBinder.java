/*
 * Connects each view field of GoodsSearchAllActivity to the widget with the matching id, and later
 * clears those fields. The ButterKnife runtime calls bind with a Finder that looks ids up in
 * source, and calls unbind when the target is torn down. Each lookup goes through
 * findRequiredView, which fails with an error naming the field when the id is absent. It then goes
 * through castView, which fails when the widget found is not the declared type. bind must run
 * after the content view exists, because every id is looked up in it. After unbind all the bound
 * fields are null, so any later access to them throws.
 */
package com.obvatec.shoppingguide.page.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pinniuniu.guide.R;

/**
 * The binder is typed to T extends GoodsSearchAllActivity so it also works for a subclass of the
 * activity. It writes straight into the activity's package-private fields, which is why it sits in
 * the same package.
 */
public class GoodsSearchAllActivity$$ViewBinder<T extends GoodsSearchAllActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Looks up each required view in source and assigns it to target, one field at a time. A
     * single missing or mistyped id stops the method with an exception: the fields assigned before
     * it stay set and the rest stay untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is used only in error messages, so renaming a field means
        // changing both the string and the assignment. The id is passed twice because castView
        // also reports it when the cast fails.
        target.relativeSearchKeyWordBac = (RelativeLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'"),
                R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'");
        target.linearLeftBack = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"),
                R.id.linear_left_back, "field 'linearLeftBack'");
        // Cast to the custom CleanableEditText widget, so the layout must declare that class at
        // edt_search_keyword or castView throws.
        target.edtSearchKeyword = (CleanableEditText) finder.castView((View)
                finder.findRequiredView(source, R.id.edt_search_keyword,
                        "field 'edtSearchKeyword'"), R.id.edt_search_keyword, "field 'edtSearchKeyword'");

        target.tvSearchKeyword = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_search_keyword,
                        "field 'tvSearchKeyword'"), R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchResultNum = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_search_result_num,
                        "field 'tvSearchResultNum'"), R.id.tv_search_result_num, "field 'tvSearchResultNum'");

        target.linearResultRemind = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_result_remind,
                        "field 'linearResultRemind'"), R.id.linear_result_remind, "field 'linearResultRemind'");

        // This field and the next bind two different views, linear_search_keyword_and_result and
        // its _click variant. The activity hands them out through separate getters.
        target.linearSearchKeywordAndResult = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_search_keyword_and_result,
                        "field 'linearSearchKeywordAndResult'"), R.id.linear_search_keyword_and_result, "field 'linearSearchKeywordAndResult'");

        target.linearSearchKeywordAndResult1 = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_search_keyword_and_result_click,
                        "field 'linearSearchKeywordAndResult1'"), R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResult1'");


        // The dtk and all pairs each bind a container and its label. The activity exposes them
        // through getTvSearchResultNum, getTvSearchKeyword, getFloatBtnLayout and
        // getFloatBtnToTopLayout, so changing these ids changes what those getters return.
        target.linear_right_search_dtk = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_right_search_dtk,
                "field 'linear_right_search_dtk'"), R.id.linear_right_search_dtk, "field 'linear_right_search_dtk'");
        target.tv_right_search_dtk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_search_dtk,
                "field 'tv_right_search_dtk'"), R.id.tv_right_search_dtk, "field 'tv_right_search_dtk'");

        target.linear_right_search_all = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_right_search_all,
                "field 'linear_right_search_all'"), R.id.linear_right_search_all, "field 'linear_right_search_all'");
        target.tv_right_search_all = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_search_all,
                "field 'tv_right_search_all'"), R.id.tv_right_search_all, "field 'tv_right_search_all'");

        target.tvTopSearchFixWidth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_search_fix_width,
                "field 'tvTopSearchFixWidth'"), R.id.tv_top_search_fix_width, "field 'tvTopSearchFixWidth'");

        // There is no castView here because the field is a plain View, so the result of
        // findRequiredView needs no type check.
        target.viewCutLine = (View) finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");

        target.layout_search_word_relative = (RelativeLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.layout_search_word_relative,
                        "field 'layout_search_word_relative'"), R.id.layout_search_word_relative, "field 'layout_search_word_relative'");

        // The activity exposes this ListView through getRelativeWordList, and the RelativeLayout
        // above through getResultLayout.
        target.list_relative_search_word = (ListView) finder.castView((View)
                finder.findRequiredView(source, R.id.list_relative_search_word,
                        "field 'list_relative_search_word'"), R.id.list_relative_search_word, "field 'list_relative_search_word'");

        // 中部分类布局
        target.relativeSearchResult = (RelativeLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.layout_search_result_list, "field 'relativeSearchResult'"),
                R.id.layout_search_result_list, "field 'relativeSearchResult'");
        // Bound to swipe_target rather than a result-named id, because SwipeToLoadLayout locates
        // its scrolling content by that id. Renaming it in the layout would break both this
        // binding and pull-to-refresh.
        target.recyResult = (RecyclerView) finder.castView((View)
                finder.findRequiredView(source, R.id.swipe_target, "field 'recyResult'"),
                R.id.swipe_target, "field 'recyResult'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        // The recommendation section and its grid are bound separately from the main results.
        // initViews later gives this grid a layout manager that does not scroll vertically.
        target.relativeSearchRecommend = (RelativeLayout) finder.castView((View)
                        finder.findRequiredView(source, R.id.layout_search_result_recommend,
                                "field 'relativeSearchRecommend'"),
                R.id.layout_search_result_recommend, "field 'relativeSearchRecommend'");
        target.recyclerViewSearchRecommend = (RecyclerView) finder.castView((View)
                        finder.findRequiredView(source, R.id.recycler_view_search_recommend,
                                "field 'recyclerViewSearchRecommend'"),
                R.id.recycler_view_search_recommend, "field 'recyclerViewSearchRecommend'");

        //悬浮按键
        target.relativeFloatBtn = (RelativeLayout) finder.castView((View)
                        finder.findRequiredView(source, R.id.relative_float_btn,
                                "field 'relativeFloatBtn'"),
                R.id.relative_float_btn, "field 'relativeFloatBtn'");
        // These are the float-button parts: a container for the current/total counters, the two
        // counter labels and a separate to-top container, each looked up by its own id.
        target.linearFloatBtnNum = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"),
                R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_float_btn_num_current,
                        "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_float_btn_num_total,
                        "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_float_btn_to_top,
                        "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");

        //重新加载按钮
        target.imageErrorReminder = (ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.image_error_reminder,
                        "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_error_reminder,
                        "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View)
                finder.findRequiredView(source, R.id.btn_error_reload,
                        "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_error_reload,
                        "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");


        target.linearLoading = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.linear_loading,
                        "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        // The loading text uses the id custom_dialog_progress_message, so whatever layout supplies
        // the loading panel must keep that exact id.
        target.tvLoadingMessage = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.custom_dialog_progress_message,
                        "field 'tvLoadingMessage'"), R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");


        // Custom sort-order bar; as with the edit text, castView checks that the layout declares
        // GoodsListOrderByView at this id.
        target.orderByView = (GoodsListOrderByView) finder.castView((View) finder.findRequiredView(source,
                R.id.order_view_search_result_list, "field 'orderByView'"),
                R.id.order_view_search_result_list, "field 'orderByView'");
    }

    /**
     * Drops every reference that bind set, so the activity no longer holds its views after
     * teardown. Any field added to bind needs a matching null here, or its view stays referenced.
     */
    @Override
    public void unbind(T target) {
        target.relativeSearchKeyWordBac = null;
        target.linearLeftBack = null;
        target.edtSearchKeyword = null;
        target.tvSearchKeyword = null;
        target.tvSearchResultNum = null;
        target.linearResultRemind = null;
        target.linearSearchKeywordAndResult = null;
        target.linearSearchKeywordAndResult1 = null;

        target.linear_right_search_dtk = null;
        target.tv_right_search_dtk = null;

        target.linear_right_search_all = null;
        target.tv_right_search_all = null;

        target.tvTopSearchFixWidth = null;

        target.viewCutLine = null;

        //中部区域
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.relativeSearchResult = null;
        target.recyResult = null;
        target.swipeToLoadLayout = null;
        target.relativeSearchRecommend = null;
        target.recyclerViewSearchRecommend = null;
        //悬浮按键
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

        target.linearLoading = null;
        target.tvLoadingMessage = null;

        // Last field cleared; after this, the activity's view getters return null until bind runs
        // again.
        target.orderByView = null;
    }
}

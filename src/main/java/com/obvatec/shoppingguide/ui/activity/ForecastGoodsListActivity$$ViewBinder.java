/*
 * Looks up each view the activity needs in its inflated layout, stores it in the matching field of
 * the target, and clears those fields again on unbind. Every lookup in bind is a pair of calls.
 * findRequiredView fetches the view by id from source, and castView converts it to the field's
 * declared type. Both calls take a description string that ButterKnife puts into the exception it
 * throws when the id is absent or the view has the wrong type. unbind sets the same 24 fields back
 * to null, so bind must run first and the fields must not be used after unbind.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pinniuniu.guide.R;

/**
 * T is bounded by ForecastGoodsListActivity so the assignments below can reach its fields, which
 * have no access modifier; that only works because this class is in the same package.
 */
public class ForecastGoodsListActivity$$ViewBinder<T extends ForecastGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries the uncast view from findRequiredView to the
        // castView call that follows it.
        View view;
        // A missing id makes bind throw at that lookup, so later fields stay unassigned while
        // fields set earlier keep their views; every id below must exist in the layout that source
        // contains.
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = (TextView) finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
        target.imageLeftBack = (ImageView) finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
        // The id linear_left_back is stored in the field linearRightBack, and the description
        // string names linearRightBack, so an error from this lookup mentions linearRightBack
        // rather than the id.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearRightBack'");
        target.linearRightBack = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.order_view_goods_list, "field 'orderByView'");
        target.orderByView = (GoodsListOrderByView) finder.castView(view, R.id.order_view_goods_list, "field 'orderByView'");
        // The goods grid is found under the id swipe_target, not under a goods-named id, so
        // renaming the id in the layout requires changing both calls of this pair.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = (RelativeLayout) finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        // The current and total number views are bound separately from their container
        // linearFloatBtnNum, so the activity can reach each one directly.
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        // The reload button is bound both as its own field and through its container
        // linearErrorReload, and both lookups must succeed.
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        // This id is searched in the same tree as the other views, so it must be inside the
        // activity's inflated layout; its presence in some other layout would not satisfy the
        // lookup.
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = (TextView) finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        view = finder.findRequiredView(source, R.id.linear_empty_recommend_top, "field 'linearEmptyRecommendTop'");
        target.linearEmptyRecommendTop = (LinearLayout) finder.castView(view, R.id.linear_empty_recommend_top, "field 'linearEmptyRecommendTop'");
        // The id names a button but the field is a TextView; castView still succeeds when the view
        // is a Button, because Button extends TextView.
        view = finder.findRequiredView(source, R.id.btn_empty_to_shopping1, "field 'btn_empty_to_shopping1'");
        target.btn_empty_to_shopping1 = (TextView) finder.castView(view, R.id.btn_empty_to_shopping1, "field 'btn_empty_to_shopping1'");
        view = finder.findRequiredView(source, R.id.linear_empty_recommend_tag, "field 'linearEmptyRecommendTag'");
        target.linearEmptyRecommendTag = (LinearLayout) finder.castView(view, R.id.linear_empty_recommend_tag, "field 'linearEmptyRecommendTag'");
        // The recommendation grid is a second RecyclerView, separate from the goods grid bound
        // from swipe_target.
        view = finder.findRequiredView(source, R.id.recycler_empty_recommend, "field 'recyclerEmptyRecommend'");
        target.recyclerEmptyRecommend = (RecyclerView) finder.castView(view, R.id.recycler_empty_recommend, "field 'recyclerEmptyRecommend'");
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'");
        target.relativeEmptyBase = (RelativeLayout) finder.castView(view, R.id.relative_empty_base, "field 'relativeEmptyBase'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tvEmptyReminder'");
        target.tvEmptyReminder = (TextView) finder.castView(view, R.id.tv_empty_reminder, "field 'tvEmptyReminder'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder_sub, "field 'tvEmptyReminderSub'");
        target.tvEmptyReminderSub = (TextView) finder.castView(view, R.id.tv_empty_reminder_sub, "field 'tvEmptyReminderSub'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigns is cleared here, so after unbind the activity holds no
        // references to the bound views.
        target.tvGoodsListTitle = null;
        target.imageLeftBack = null;
        target.linearRightBack = null;
        target.orderByView = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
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
        target.linearEmptyRecommendTop = null;
        target.btn_empty_to_shopping1 = null;
        target.linearEmptyRecommendTag = null;
        target.recyclerEmptyRecommend = null;
        target.relativeEmptyBase = null;
        target.tvEmptyReminder = null;
        target.tvEmptyReminderSub = null;
    }
}

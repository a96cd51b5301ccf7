/*
 * Butter Knife view binder for IndexActivity. bind looks up thirteen views by resource id in the
 * given source, casts each one to the field's widget type and writes it straight into the
 * activity's field, and unbind sets those same thirteen fields back to null. It sits in the
 * activity's package because the fields it assigns are package-private. It mirrors each @Bind
 * annotation in IndexActivity, so adding or removing a bound field means changing both bind and
 * unbind here.
 */
package com.obvatec.shoppingguide.page.index.aindex;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.NoScrollViewPager;
import com.obvatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.pinniuniu.guide.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_test_remove, "field 'btnRemoveTest'");
        // castView checks the found view against the field's declared type, so a layout that gives
        // btn_test_remove some other widget type fails here, at binding time, rather than later
        // when the field is used.
        target.btnRemoveTest = (Button) finder.castView(view, R.id.btn_test_remove, "field 'btnRemoveTest'");

        view = finder.findRequiredView(source, R.id.btn_test_add, "field 'btnAddTest'");
        target.btnAddTest = (Button) finder.castView(view, R.id.btn_test_add, "field 'btnAddTest'");

        view = finder.findRequiredView(source, R.id.index_view_pager, "field 'indexViewPager'");
        // IndexActivity.initViews also assigns indexViewPager from findViewById with the same id,
        // so this field is written on both paths.
        target.indexViewPager = (NoScrollViewPager) finder.castView(view, R.id.index_view_pager, "field 'indexViewPager'");

        view = finder.findRequiredView(source, R.id.frame_index_indicator_base, "field 'frameTabBac'");
        target.frameTabBac = (FrameLayout) finder.castView(view, R.id.frame_index_indicator_base, "field 'frameTabBac'");

        view = finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView(view, R.id.recycler_indicator, "field 'recIndicator'");

        view = finder.findRequiredView(source, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
        target.relativeIndexAdBase = (RelativeLayout) finder.castView(view, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");

        view = finder.findRequiredView(source, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
        target.imageIndexAdReminder = (ImageView) finder.castView(view, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");

        view = finder.findRequiredView(source, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
        target.linearIndexAdClose = (LinearLayout) finder.castView(view, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");


        view = finder.findRequiredView(source, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
        target.imageIndexAdClose = (ImageView) finder.castView(view, R.id.image_index_ad_close, "field 'imageIndexAdClose'");

        view = finder.findRequiredView(source, R.id.relative_tools_user_dialog_base, "field 'relative_tools_user_dialog_base'");
        target.relative_tools_user_dialog_base = (RelativeLayout) finder.castView(view, R.id.relative_tools_user_dialog_base, "field 'relative_tools_user_dialog_base'");

        view = finder.findRequiredView(source, R.id.image_tools_user_dialog_content, "field 'image_tools_user_dialog_content'");
        target.image_tools_user_dialog_content = (ImageView) finder.castView(view, R.id.image_tools_user_dialog_content, "field 'image_tools_user_dialog_content'");

        view = finder.findRequiredView(source, R.id.linear_tools_user_dialog_close, "field 'linear_tools_user_dialog_close'");
        target.linear_tools_user_dialog_close = (LinearLayout) finder.castView(view, R.id.linear_tools_user_dialog_close, "field 'linear_tools_user_dialog_close'");

        view = finder.findRequiredView(source, R.id.image_tools_user_dialog_close, "field 'image_tools_user_dialog_close'");
        target.image_tools_user_dialog_close = (ImageView) finder.castView(view, R.id.image_tools_user_dialog_close, "field 'image_tools_user_dialog_close'");

    }

    @Override
    public void unbind(T target) {
        target.btnRemoveTest = null;
        target.btnAddTest = null;

        target.indexViewPager = null;

        target.frameTabBac = null;

        target.recIndicator = null;

        target.relativeIndexAdBase = null;
        target.imageIndexAdReminder = null;
        target.linearIndexAdClose = null;
        target.imageIndexAdClose = null;

        target.relative_tools_user_dialog_base = null;
        target.image_tools_user_dialog_content = null;
        target.linear_tools_user_dialog_close = null;
        target.image_tools_user_dialog_close = null;
    }
}

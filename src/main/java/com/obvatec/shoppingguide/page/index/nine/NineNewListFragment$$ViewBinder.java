/*
 * Wires NineNewListFragment's view fields to the views of its inflated layout and clears them
 * again. ButterKnife.bind in the fragment's onCreateView leads to bind, and ButterKnife.unbind in
 * onDestroyView leads to unbind, so the fields are usable only between those two calls.
 */
package com.obvatec.shoppingguide.page.index.nine;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.pinniuniu.guide.R;

public class NineNewListFragment$$ViewBinder<T extends NineNewListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field follows the same two steps: findRequiredView looks the id up under source and
     * fails with an error naming the field if it is absent, then castView converts the view to the
     * field's declared type, again naming the field if the cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder , final T target , Object source) {
        View view;
        // The list field is bound to the swipe_target id, not to an id matching its own name.
        view = finder.findRequiredView(source , R.id.swipe_target , "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view , R.id.swipe_target , "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source , R.id.scroll_load_status_base , "field 'scrollLoadStatusBase'");
        target.scrollLoadStatusBase = finder.castView(view , R.id.scroll_load_status_base , "field 'scrollLoadStatusBase'");
        view = finder.findRequiredView(source , R.id.image_error_reminder , "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view , R.id.image_error_reminder , "field 'imageErrorReminder'");
        view = finder.findRequiredView(source , R.id.tv_error_reminder , "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view , R.id.tv_error_reminder , "field 'tvErrorReminder'");
        view = finder.findRequiredView(source , R.id.btn_error_reload , "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view , R.id.btn_error_reload , "field 'btnErrorReload'");
        view = finder.findRequiredView(source , R.id.linear_error_reload , "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view , R.id.linear_error_reload , "field 'linearErrorReload'");
        view = finder.findRequiredView(source , R.id.linear_loading , "field 'linearLoading'");
        target.linearLoading = finder.castView(view , R.id.linear_loading , "field 'linearLoading'");
        view = finder.findRequiredView(source , R.id.relative_empty_base , "field 'relativeEmptyBase'");
        target.relativeEmptyBase = finder.castView(view , R.id.relative_empty_base , "field 'relativeEmptyBase'");
    }

    /**
     * Clears every field set in bind, so the fragment keeps no reference to views after its view
     * is torn down.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.scrollLoadStatusBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}

/*
 * Binds the load-more holder's container and count text by resource id, and nulls both on unbind;
 * bindLoadMore needs both set before it resizes the container and writes the count.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecNineNewListHotNewAdapter$HotGoodsLoadMoreViewHolder$$ViewBinder<T extends RecNineNewListHotNewAdapter.HotGoodsLoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids must exist in the load-more layout, or the required lookup fails and names the
        // field.
        view = finder.findRequiredView(source, R.id.linear_load_more, "field 'linear_load_more'");
        target.linear_load_more = finder.castView(view, R.id.linear_load_more, "field 'linear_load_more'");
        view = finder.findRequiredView(source, R.id.item_look_more_total, "field 'item_look_more_total'");
        target.item_look_more_total = finder.castView(view, R.id.item_look_more_total, "field 'item_look_more_total'");
    }

    @Override
    public void unbind(T target) {
        target.linear_load_more = null;
        target.item_look_more_total = null;
    }
}

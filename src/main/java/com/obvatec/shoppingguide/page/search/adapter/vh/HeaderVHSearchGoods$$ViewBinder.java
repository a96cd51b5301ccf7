/*
 * Attaches the three view fields of HeaderVHSearchGoods to their resource ids and nulls them on
 * unbind. Each lookup is required, so the header layout must contain all three ids with matching
 * widget types.
 */
package com.obvatec.shoppingguide.page.search.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class HeaderVHSearchGoods$$ViewBinder<T extends HeaderVHSearchGoods> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // mRecyclerViewHot is paired with R.id.recycler_header_search, not with an id of its own
        // name.
        target.mRecyclerViewHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_header_search, "field 'mRecyclerViewHot'"), R.id.recycler_header_search, "field 'mRecyclerViewHot'");
        target.scroll_header_search = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_header_search, "field 'scroll_header_search'"), R.id.scroll_header_search, "field 'scroll_header_search'");
        target.linear_heard_sear_remind = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'"), R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields bind assigned.
        target.mRecyclerViewHot = null;
        target.scroll_header_search = null;
        target.linear_heard_sear_remind = null;

    }
}

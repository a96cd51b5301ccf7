/*
 * Connects GoodsDetailModule6HotSale2 to its layout. bind looks up the hot-sale container and the
 * grid by resource id in the source and stores them in the holder's package-private fields. unbind
 * clears both fields again. Bind has to run before the holder uses either view.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.pinniuniu.guide.R;

public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field name, when the id is absent, and castView
        // fails when the view is not a LinearLayout.
        view = (View) finder.findRequiredView(source, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        target.linear_hot_sale_base = (LinearLayout) finder.castView(view, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        view = (View) finder.findRequiredView(source, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
        target.hotRecyclerView = (BetterRecyclerView) finder.castView(view, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.linear_hot_sale_base = null;
        target.hotRecyclerView = null;
    }
}

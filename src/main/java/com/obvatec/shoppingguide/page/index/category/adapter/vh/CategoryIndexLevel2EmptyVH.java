/*
 * Shows a fixed layout for second-level items whose item_type is 4. It inflates the layout, binds
 * v_empty and sets a click listener on the root. The row has no data-driven content.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.pinniuniu.guide.R;

public class CategoryIndexLevel2EmptyVH extends ExRvItemViewHolderBase {

    @Bind(R.id.v_empty)
    View vEmpty;

    public CategoryIndexLevel2EmptyVH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level2_vh_empty);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onInitView(View root) {
        root.setOnClickListener(this);
    }

    /**
     * Left empty: the row looks the same for every item, including null.
     */
    public void bind(CategoryLevel2 data) {
    }
}

/*
 * Shows a section header for second-level items with item_type 0. It holds a title text and a
 * second text, mTvMore, which bind keeps invisible.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.page.index.category.util.ViewUtil;
import com.pinniuniu.guide.R;

public class CategoryIndexLevel2TitleVH extends ExRvItemViewHolderBase {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvMore)
    TextView mTvMore;

    public CategoryIndexLevel2TitleVH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level2_vh_title);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onInitView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel2 data) {
        // mTvMore is hidden before the null check, so both branches leave it invisible.
        mTvMore.setVisibility(View.INVISIBLE);
        if (data == null) {
            // A null item clears the title so that the header of a recycled holder is not shown.
            mTvTitle.setText("");
            ViewUtil.hideView(mTvMore);
        } else {
            mTvTitle.setText(data.getTitle());
        }
    }
}

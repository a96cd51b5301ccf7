/*
 * Holds one first-level category row: a name label, an indicator view and a background container.
 * bind sets the title and then applies one of two visual states. The adapter also calls
 * showSelected and showNormal directly for payload rebinds. So each of them sets every styled
 * property itself and does not rely on the state before.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.pinniuniu.guide.R;

public class CategoryIndexLevel1VH extends ExRvItemViewHolderBase {

    @Bind(R.id.rlRoot)
    RelativeLayout mRlRoot;
    @Bind(R.id.tvName)
    TextView mTvName;
    @Bind(R.id.vIndicator)
    View mIvTip;
    @Bind(R.id.linear_category_level1_root)
    LinearLayout linear_category_level1_root;





    public CategoryIndexLevel1VH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level1_vh);
        // ButterKnife.bind fills the @Bind fields from rootView through the matching ViewBinder.
        // The fields stay null until this call has run.
        ButterKnife.bind(this, rootView);

    }

    @Override
    protected void onInitView(View root) {
        // Clicks anywhere on the row go to this holder as its OnClickListener.
        root.setOnClickListener(this);

    }

    public void bind(CategoryLevel1 data, boolean isSelected) {
        // A null item shows an empty name but still gets the state styling.
        mTvName.setText(data == null ? "" : data.getTitle());
        if (isSelected) {
            showSelected();
        } else {
            showNormal();
        }
    }

    public void showSelected() {
        mIvTip.setVisibility(View.VISIBLE);
        // Selected text is drawn at 13.8 and normal text at 12.9, in setTextSize's default unit,
        // sp.
        mTvName.setTextColor(0xFFFF5046);
        mTvName.setTextSize(13.8f);
        linear_category_level1_root.setBackgroundColor(0xFFFFFFFF);


    }

    public void showNormal() {
        // INVISIBLE rather than GONE keeps the indicator's space, so the row does not shift when
        // the selection moves.
        mIvTip.setVisibility(View.INVISIBLE);
        mTvName.setTextColor(0xFF444444);
        mTvName.setTextSize(12.9f);
        linear_category_level1_root.setBackgroundColor(0xFFF4F4F4);
    }

}

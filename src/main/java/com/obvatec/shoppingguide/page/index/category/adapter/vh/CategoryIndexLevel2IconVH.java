/*
 * Shows a second-level category as an image together with its title. bind sets both from the item
 * and loads the picture through ImageLoader with the application context.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.GuideApplication;
import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

/**
 * 分类图标
 */
public class CategoryIndexLevel2IconVH extends ExRvItemViewHolderBase {

    @Bind(R.id.fivCover)
    ImageView mFivCover;
    @Bind(R.id.tvName)
    TextView mTvName;

    public CategoryIndexLevel2IconVH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level2_vh_icon);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onInitView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel2 data) {
        // A null item clears the name and passes a null URL to the loader, so a recycled holder
        // does not keep the text of its previous item.
        if (data == null) {
            mTvName.setText("");
            ImageLoader.loadImage(GuideApplication.getAppContext(), (String) null, mFivCover);
        } else {
            mTvName.setText(data.getTitle());
            ImageLoader.loadImage(GuideApplication.getAppContext(),  data.getPic(), mFivCover);
        }
    }
}

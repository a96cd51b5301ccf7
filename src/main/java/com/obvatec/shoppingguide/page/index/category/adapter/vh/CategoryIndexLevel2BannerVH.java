/*
 * Shows one banner image for a second-level item, sized to a width that is fixed when the holder
 * is created. bind first resizes the image view to that width at a 3.5:1 aspect ratio. It then
 * loads the picture through ImageLoader with the application context.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.GuideApplication;
import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class CategoryIndexLevel2BannerVH extends ExRvItemViewHolderBase {

    @Bind(R.id.fivCover)
    ImageView mAivCover;
    /**
     * Pixel width passed in by the adapter. It is reused for every item this holder binds.
     */
    private int imageWidth;

    public CategoryIndexLevel2BannerVH(ViewGroup parent, int realWidth) {
        super(parent, R.layout.item_category_index_level2_vh_banner);
        ButterKnife.bind(this, rootView);
        this.imageWidth = realWidth;

    }

    @Override
    protected void onInitView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel2 data) {
        // For a null item the loader is given a null URL and the view's size is left as it was.
        if (data == null) {
            ImageLoader.loadImage(GuideApplication.getAppContext(), (String) null, mAivCover);
        } else {
            ViewGroup.LayoutParams params = mAivCover.getLayoutParams();
            params.width = imageWidth;
            // Example: a width of 750 gives a height of (int)(750 / 3.5) = 214, with the fraction
            // truncated.
            params.height = (int) (imageWidth / 3.5);
            mAivCover.setLayoutParams(params);
            ImageLoader.loadImage(GuideApplication.getAppContext(),  data.getPic(), mAivCover);
        }
    }
}

/*
 * Shows a product's images in a swipeable pager with an indicator below it. The constructor binds
 * the views through ButterKnife and keeps the application context. bindItem passes the images to
 * bindPics, which builds the pager adapter and the page-change indicator once and decides whether
 * the indicator is shown.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.adapter.PagerGoodsMainPicAdapter;
import com.obvatec.shoppingguide.page.detail.model.DetailImages;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.ViewPagerIndicator;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class GoodsDetailModule0TopGoodsPic extends RecyclerView.ViewHolder {

    @Bind(R.id.viewpager_goods_details_pic)
    HackyViewPager viewpager_goods_details_pic;
    @Bind(R.id.linear_goods_pic_indicator_base)
    LinearLayout linear_goods_pic_indicator_base;
    private Activity activity;
    private Context context;
    private PagerGoodsMainPicAdapter pagerAdapter;

    public GoodsDetailModule0TopGoodsPic(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * A null or empty image list does nothing. The pager adapter is created only while
     * pagerAdapter is null, so the first non-empty list stays in the pager, and later calls on the
     * same holder leave the pages and the indicator unchanged.
     */
    private void bindPics(DetailImages images) {
        List<String> imgIds = images.getImageList();
        if (imgIds != null && imgIds.size() > 0) {
            if (pagerAdapter == null) {
                pagerAdapter = new PagerGoodsMainPicAdapter(activity, imgIds);
                viewpager_goods_details_pic.setAdapter(pagerAdapter);
                //指示器
                viewpager_goods_details_pic.setOnPageChangeListener(new ViewPagerIndicator(context,
                        viewpager_goods_details_pic, linear_goods_pic_indicator_base));
                // Two or more images show the indicator. A single image hides it with INVISIBLE,
                // which keeps its layout space.
                if (imgIds.size() > 1) {
                    linear_goods_pic_indicator_base.setVisibility(View.VISIBLE);
                } else {
                    linear_goods_pic_indicator_base.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void bindItem(DetailImages images, boolean visible) {
        // The visible flag is only logged and does not change what is drawn.
        LogUtil.logDebug("GoodsDetailModule0TopGoodsPic--bindItem-visible-->" + visible);
        bindPics(images);
    }
}

/*
 * Holds the half-fare list's top banner: the constructor finds the banner views and sizes the
 * banner to a quarter of the available width, and setBanners either fills it or hides its
 * container. Looping and the page indicator are turned on only when there are at least two
 * banners.
 */
package com.obvatec.shoppingguide.page.mrbj.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBannerBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * @desc 半价抢购列表Header
 */
public final class HalfFareHeaderVH extends RecyclerView.ViewHolder {
    private Context context;
    private List<HalfFareNewBannerBean> banners;
    private LinearLayout bannerContainer;
    private ConvenientBanner banner;

    public HalfFareHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        bannerContainer = (LinearLayout) itemView.findViewById(R.id.linear_half_fare_banner_base);
        banner = (ConvenientBanner) itemView.findViewById(R.id.convenient_banner_half_fare);
//控制banner高度
        int screenWith = DisplayUtil.getScreenWidth();
        LogUtil.logDebug("DiscountHeaderVH_DiscountHeaderVH" + "--" + "screenWith" + "-->" + screenWith);
        int bannerWith = screenWith - DisplayUtil.dpToPx(20.0);
        LogUtil.logDebug("DiscountHeaderVH_DiscountHeaderVH" + "--" + "bannerWith" + "-->" + bannerWith);
        // Height is a quarter of the screen width less DisplayUtil.dpToPx(20.0); if that call
        // returns 60 on a 1080-pixel screen, 1020 / 4 gives 255 pixels, and integer division drops
        // any remainder.
        int bannerHeight = bannerWith / 4;
        LogUtil.logDebug("DiscountHeaderVH_DiscountHeaderVH" + "--" + "bannerHeight" + "-->" + bannerHeight);
        // The cast needs the banner's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams bannerLP = (LinearLayout.LayoutParams) banner.getLayoutParams();
        bannerLP.width = LinearLayout.LayoutParams.MATCH_PARENT;
        bannerLP.height = bannerHeight;
        banner.setLayoutParams(bannerLP);
    }

    /***
     * @desc 设置Banners
     */
    public void setBanners(List<HalfFareNewBannerBean> banners) {
        this.banners = banners;
        // banners must not be null, since size() is read at once. An empty list hides the whole
        // container, and this method never makes it visible again.
        if (this.banners.size() > 0) {
            if (this.banners.size() > 1) {
                banner.setCanLoop(true); //加载轮播图
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected})//bannerIndicators
                ;
            } else {
                banner.setCanLoop(false); //数量为1，不轮播
            }
            // Each page holder gets a click listener that does nothing, so tapping a banner has no
            // effect here.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<HalfFareBannerHolder>() {
                @Override
                public HalfFareBannerHolder createHolder() {
                    HalfFareBannerHolder holder = new HalfFareBannerHolder();
                    holder.setClickListener(new HalfFareBannerHolder.OnBannerClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    return holder;
                }
            }, this.banners);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }
}

/*
 * Header row of the discount list that hosts the banner carousel. The constructor sizes the banner
 * to a quarter of (screen width minus 20 dp). bindData uses the first item's URL to decide whether
 * the header shows, and the item count to turn looping and the page indicator on or off. It then
 * hands the list to the banner with DiscountBannerHolder pages. Those pages get a click listener
 * that does nothing.
 */
package com.obvatec.shoppingguide.page.discount.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.obvatec.shoppingguide.model.RushBuyBannerBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public final class DiscountHeaderVH extends RecyclerView.ViewHolder {

    private Context context;

    private List<RushBuyBannerBean> bannerData;

    private ConvenientBanner banner;

    private LinearLayout bannerContainer;

    public DiscountHeaderVH(View itemView, Activity activity) {
        super(itemView);
        context = activity.getApplicationContext();
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.convenient_banner_discount);
        bannerContainer = (LinearLayout) itemView.findViewById(R.id.linear_banner_discount_base);
        int screenWidth = DisplayUtil.getScreenWidth();
        LogUtil.logDebug("DiscountHeaderVH_DiscountHeaderVH--screenWith-->" + screenWidth);
        // Worked example: on a 1080 px wide screen where dpToPx(20.0) gives 60, the width is 1020
        // and the height is 1020 / 4 = 255 px. Integer division drops any remainder.
        int bannerWith = screenWidth - DisplayUtil.dpToPx(20.0);
        LogUtil.logDebug("DiscountHeaderVH_DiscountHeaderVH--bannerWith-->" + bannerWith);
        int bannerHeight = bannerWith / 4;
        LogUtil.logDebug("DiscountHeaderVH_DiscountHeaderVH--bannerHeight-->" + bannerHeight);
        // The cast requires the banner's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // -1 is MATCH_PARENT, so the banner fills its parent's width and only its height is fixed
        // to the computed value.
        layoutParams.width = -1;
        layoutParams.height = bannerHeight;
        banner.setLayoutParams(layoutParams);
    }

    /**
     * @param banData 轮播数据集合
     */
    public void bindData(List<RushBuyBannerBean> banData) {
        // banData must not be null. The same list reference is stored and later passed to
        // setPages.
        bannerData = banData;
        // An empty list hides the whole container. A non-empty list whose first URL is null or
        // empty is hidden too. Later items' URLs are not checked.
        if (bannerData.size() > 0) {
            String imageUrl = bannerData.get(0).getUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                // With two or more items, looping is on and centred indicator dots use the normal
                // and selected drawables. A single item turns looping off and sets no indicator.
                if (bannerData.size() > 1) {
                    banner.setCanLoop(true);
                    banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setPageIndicator(new int[]{
                                R.drawable.shape_oval_radius_ad_normal,
                                R.drawable.shape_oval_radius_ad_selected
                            });
                } else {
                    banner.setCanLoop(false);
                }
                // The banner calls createHolder to get a fresh DiscountBannerHolder for its pages.
                banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return createBannerHolder();
                    }

                    public DiscountBannerHolder createBannerHolder() {
                        DiscountBannerHolder holder = new DiscountBannerHolder();
                        // The listener has an empty body, so clicks do nothing. It still has to be
                        // set, because DiscountBannerHolder calls it without a null check.
                        holder.setOnItemClickListener(new DiscountBannerHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                            }
                        });
                        return holder;
                    }
                }, bannerData);
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

}

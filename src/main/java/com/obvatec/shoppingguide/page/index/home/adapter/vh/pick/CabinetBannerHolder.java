/*
 * Builds and fills one banner page from a single ImgArrBean. createView inflates the page layout
 * and keeps its ImageView in a field, and UpdateUI then loads the record's URL into that same
 * view. On each instance, createView must therefore run before UpdateUI.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class CabinetBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<HomePageModulesDataBean.ImgArrBean> {
    private View bannerView;
    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        bannerView = LayoutInflater.from(context).
                inflate(R.layout.item_home_banner_cabinet_bac,null);
        bannerImage = (ImageView) bannerView.findViewById(R.id.img_cabinet_banner);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomePageModulesDataBean.ImgArrBean imgArrBean) {
        // The position is ignored, so the picture depends only on the record passed in.
        ImageLoader.loadImage(context,imgArrBean.getUrl(),bannerImage);
    }
}

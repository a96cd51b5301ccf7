/*
 * Banner page holder for whole module records. createView inflates the page and keeps its
 * ImageView. UpdateUI shows the first image of the record's img_arr and sends clicks on it to the
 * listener given through setItemClickListener. createView must run first on each instance.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 轮播banner  {@link HomePageModulesDataBean}
 */
public class NewBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<HomePageModulesDataBean> {
    private View bannerView;
    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        bannerView = LayoutInflater.from(context).
                inflate(R.layout.item_banner_new,null);
        bannerImage = (ImageView) bannerView.findViewById(R.id.img_new_banner);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, final int position, HomePageModulesDataBean homePageModulesDataBean) {
        // Each UpdateUI attaches a new click listener that replaces the last one, so a click
        // reports the position of the most recent bind. position is final so that the inner class
        // can capture it.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        List<HomePageModulesDataBean.ImgArrBean> img_arr = homePageModulesDataBean.getImg_arr();
        // Only index 0 is shown: with three images only the first loads. With an empty list no
        // load starts, and the view keeps whatever it showed before.
        if (img_arr.size() > 0 ){
            ImageLoader.loadImage(context,img_arr.get(0).getUrl(),bannerImage);
        }
    }

    /**==============================================
     *                  事件监听
     *===============================================
     */
    public  interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setItemClickListener runs, and onClick calls it without a check, so it must be
     * set before any click.
     */
    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}

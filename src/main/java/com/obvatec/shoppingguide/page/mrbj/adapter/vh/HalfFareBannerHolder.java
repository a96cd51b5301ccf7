/*
 * Acts as the page holder for a ConvenientBanner of HalfFareNewBannerBean items: createView
 * inflates one page and keeps its ImageView, then UpdateUI loads the bean's image into it and
 * sends taps, with the page position, to the listener given through setClickListener.
 */
package com.obvatec.shoppingguide.page.mrbj.adapter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBannerBean;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class HalfFareBannerHolder implements Holder<HalfFareNewBannerBean> {
    private View rootView;
    private ImageView bannerImage;
    private OnBannerClickListener clickListener;
    private Context context;

    @Override
    public View createView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_half_fare, null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_banner_half_fare);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, HalfFareNewBannerBean data) {
        // A new listener is attached on every update so the reported position is that of the
        // latest bound page; setClickListener has to be called before the first tap, since onClick
        // calls clickListener directly.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });

        ImageLoader.loadImage(context, data.getUrl(), bannerImage);
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnBannerClickListener {
        void onItemClick(View view, int position);
    }

}

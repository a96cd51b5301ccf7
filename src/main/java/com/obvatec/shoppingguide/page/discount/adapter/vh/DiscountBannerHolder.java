/*
 * Supplies one page of a ConvenientBanner carousel. createView inflates the page layout and keeps
 * its image view and context. UpdateUI then loads the item's URL into that image and wires clicks
 * to the registered listener. createView must run before UpdateUI, because UpdateUI uses the
 * stored context and image view.
 */
package com.obvatec.shoppingguide.page.discount.adapter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obvatec.shoppingguide.model.RushBuyBannerBean;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

public class DiscountBannerHolder implements Holder<RushBuyBannerBean> {

    private View itemView;
    private Context context;
    private ImageView itemImage;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        itemView = LayoutInflater.from(context).inflate(R.layout
                .item_banner_discount, null);
        itemImage = (ImageView) itemView.findViewById(R.id.img_banner_discount);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean data) {

        // Each rebind installs a new click listener, so a click reports the position from the most
        // recent UpdateUI call.
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have been called before the page is clicked,
                // since the listener is used without a check.
                itemClickListener.onItemClick(v, position);
            }
        });

        String imageUrl = data.getUrl();
        // Uses the context saved in createView, not the context parameter. The 10 is passed
        // unchanged to GlideOptions as the bitmap transform.
        Glide.with(this.context)
                .load(imageUrl)
                .asBitmap()
                .transform(new BitmapTransformation[]{new GlideOptions(this.context, 10)})
                .into(itemImage);
    }
}

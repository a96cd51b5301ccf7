/*
 * Shows one banner image inside a recycler list row. The constructor keeps the application context
 * and binds the annotated fields. bindBanner then sizes the image to a quarter of the screen width
 * less a margin and loads the URL into it.
 */
package com.obvatec.shoppingguide.page.pin.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

public final class PinModuleBannerVH extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_pin_banner_base)
    LinearLayout linear_pin_banner_base;
    @Bind(R.id.img_pin_banner)
    ImageView img_pin_banner;

    /**
     * The application context ties each Glide request to the application's lifecycle instead of
     * the activity's.
     */
    private Context appContext;

    public PinModuleBannerVH(View itemView, Activity activity) {
        super(itemView);
        this.appContext = activity.getApplicationContext();
        ButterKnife.bind(this, itemView);
    }


    public void bindBanner(String banner) {
        LogUtil.logDebug("PinModuleBannerVH---bindItem---banner->" + banner);
        // A null or empty URL leaves the row untouched, so it keeps whatever size and image it had
        // before.
        if (!TextUtils.isEmpty(banner)) {
            // Example: a 1080 px wide screen where 20 dp comes to 60 px gives (1080 - 60) / 4 =
            // 255 px; integer division drops any remainder.
            int itemHeight = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(20.0)) / 4;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_pin_banner.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = itemHeight;
            img_pin_banner.setLayoutParams(params);
            Glide.with(appContext)
              .load(banner)
              .into(img_pin_banner);
        }
    }
}

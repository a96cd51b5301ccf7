/*
 * Shows one picture of the goods graphic detail, scaled to the full screen width. bindPic takes
 * the picture's width and height from a DetailPicBean, sets the image view's height so the aspect
 * ratio is kept, and loads the URL at that size.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.obvatec.shoppingguide.page.detail.bean.DetailPicBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

/**
 * 描述 图文详情
 */

public class GoodsDetailModule5Graphic2 extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.item_graphic_pic) ImageView item_graphic_pic;

    int screenWidth;
    private boolean initialized = false;

    public GoodsDetailModule5Graphic2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // The screen width in pixels is read once here and used as the load width for every
        // picture.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void bindPic(DetailPicBean bean){
        // The cast requires the image view to sit inside a RelativeLayout parent.
        RelativeLayout.LayoutParams pLayoutParams = (RelativeLayout.LayoutParams) item_graphic_pic.getLayoutParams();
        int picWidth = bean.getWidth();
        int picHeight = bean.getHeight();
        //图片宽度缩放到当前手机屏幕的比例
        float adaptScreenRatio = (float)screenWidth / (float)picWidth;
        LogUtil.logDebug("RecGoodsDetailPicListAdapter-picWidth-->" + picWidth);
        LogUtil.logDebug("RecGoodsDetailPicListAdapter-screenWidth-->" + screenWidth);
        LogUtil.logDebug("RecGoodsDetailPicListAdapter-ratio-->" + adaptScreenRatio);
        //适配后的宽高
        int realLoadPicWidth = screenWidth;
        // Example: a 1080 px screen and a 750 x 1000 picture give a ratio of 1.44 and a height of
        // (int)(1000 * 1.44) = 1440.
        int realLoadPicHeight = (int) (picHeight * adaptScreenRatio);
        String picUrl = bean.getUrl();
        LogUtil.logDebug("RecGoodsDetailPicListAdapter-picUrl-->" + picUrl);
        // For this one fixed URL the view is collapsed to zero height and nothing is loaded. Every
        // other URL gets the scaled height and a sized load at low priority.
        if (picUrl.equals("https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif")) {
            pLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            pLayoutParams.height = 0;
            item_graphic_pic.setLayoutParams(pLayoutParams);
        } else {
            pLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            pLayoutParams.height = realLoadPicHeight;
            item_graphic_pic.setLayoutParams(pLayoutParams);
            ImageLoader.loadSizedWithPlaceholder(context,picUrl,realLoadPicWidth, realLoadPicHeight, Priority.LOW, item_graphic_pic);
        }
    }

}

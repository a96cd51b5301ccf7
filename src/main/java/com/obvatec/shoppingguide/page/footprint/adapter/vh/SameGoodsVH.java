/*
 * Fills one cell of a similar-goods list from a NormGoodsBean. The constructor binds the view
 * fields, keeps the activity and its application context, and works out a cell width. On each
 * call, bindItem writes the image, video tag, title, store label, original price, sales, price
 * tag, coupon price and coupon value into those views. Unlike the browsing-history row, it
 * computes no name padding and no expiry label.
 */
package com.obvatec.shoppingguide.page.footprint.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/**
 * 相似商品
 */

public class SameGoodsVH extends RecyclerView.ViewHolder{

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;//商品图片
    @Bind(R.id.item_normal_recycler_linear_video_tag)//视频标签
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_goods_name)//商品名称
    TextView item_recycler_goods_name;
    @Bind(R.id.linear_recycler_goods_coupon_base)//优惠券背景
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)//优惠券数额
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)//优惠券 图标
    TextView tv_recycler_coupon;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)//券后价
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_goods_price)//券后价
    TextView tv_recycler_goods_price_1;
    @Bind(R.id.tv_recycler_goods_price_original_remind)//原价提示语
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)//原价
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;//销量
    /**
     * Half the screen width in pixels after subtracting dpToPx(0); on a 1080 px wide screen with a
     * zero margin this gives 540.
     */
    int itemWidth;
    private Activity activity;
    /**
     * Application context taken from the activity in the constructor, used for resources and image
     * loading.
     */
    private Context appContext;
    private View rootView;

    public SameGoodsVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        // 单项宽度
        itemWidth =  (appContext.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(0)) / 2;
    }

    public void bindItem(NormGoodsBean bean) {
        // The image URL comes from getImage() here, not from getPic() as in the browsing list, and
        // is drawn with 4 dp rounded corners.
        ImageLoader.loadCropped(appContext, DisplayUtil.dpToPx(4), 0, GlideOptions.CornerType.ALL,bean.getImage(), item_recycler_goods_pic);
        // 视频标签
        if (bean.getIs_video() == 1) {
            // Visibility is set in both branches, so a reused holder never keeps a stale video
            // tag.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        String title = bean.getTitle();
        // 商品名称
        item_recycler_goods_name.setText(title);

        // 原价提示语
        if (bean.getIs_tmall() == 1) {// 天猫
            // Only an is_tmall value of 1 selects the 天猫 label; every other value falls through to
            // 淘宝价.
            tv_recycler_goods_price_original_remind.setText("天猫价");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        // 原价
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(bean.getOriginal_price()));
        // 销量
        String strSaleNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(bean.getSell_num()));
        // The sales text is sell_num parsed with parseIntSafe and then formatted by getSaleNum.
        // The price tag that follows is set straight from the bean.
        item_normal_recycler_tv_sale_num.setText(strSaleNum);
        // 商品标签
        item_normal_recycler_tv_goods_price_tag.setText(bean.getPrice_tag());
        // 券后价
        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(bean.getPrice()));
        // 优惠券数额
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(bean.getCoupon_value()));

    }
}

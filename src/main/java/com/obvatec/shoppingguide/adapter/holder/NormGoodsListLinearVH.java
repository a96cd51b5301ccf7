/*
 * Fills one linear list row with a product record. The constructor binds the row's views with
 * ButterKnife and stores the screen width in pixels. bindItem then fills the image, video badge,
 * title, prices, sales count and coupon value from a NormGoodsBean, using that stored width to
 * work out how far to shift the title tag. The video badge and the tag padding are set in both
 * branches, so a recycled holder never keeps the previous item's state for them.
 */
package com.obvatec.shoppingguide.adapter.holder;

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
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/**
 * 商品 线性
 */
public class NormGoodsListLinearVH extends RecyclerView.ViewHolder  {

    private Context context;
    /**
     * Width in pixels, read once in the constructor. It is the only input besides 14.f to the
     * title offset worked out in bindItem.
     */
    int screenWidth;

    @Bind(R.id.item_recycler_goods_pic)//商品主图
            ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)//视频角标
            LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_recycler_name_tag)//商品标签
            LinearLayout item_normal_recycler_name_tag;
    @Bind(R.id.item_recycler_goods_name)//商品标题
            TextView item_recycler_goods_name;
    @Bind(R.id.linear_recycler_goods_coupon_base)//商品优惠券
            LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)//商品优惠券额度
            TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)//券
            TextView tv_recycler_coupon;
    @Bind(R.id.linear_recycler_subtitle_base)//小编荐
            LinearLayout linear_recycler_subtitle_base;
    @Bind(R.id.tv_recycler_subtitle)//小编荐文案
            TextView tv_recycler_subtitle;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)//专享价
            TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_goods_price)//专享价
            TextView tv_recycler_goods_price_1;
    @Bind(R.id.tv_recycler_goods_price_original_remind)//淘宝价、天猫价
            TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)//原价
            TextView tv_recycler_goods_price_original;
    @Bind(R.id.tv_recycler_sale_num)//销量
            TextView item_normal_recycler_tv_sale_num;

    public NormGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Binding has to happen before bindItem runs, because the annotated view fields stay unset
        // until it does.
        ButterKnife.bind(this, itemView);
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * bindData
     *
     * @param dataBean
     */
    public void bindItem(NormGoodsBean dataBean) {
        // 头部展示
        //商品主图
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0), 0, GlideOptions.CornerType.ALL, dataBean.getImage(), item_recycler_goods_pic);
        //视频角标
        if(dataBean.getIs_video() == 1) {
            // Only an is_video value of exactly 1 shows the badge; any other value hides it with
            // GONE, so it takes no layout space.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        //商品标题
        String goodsName = dataBean.getTitle();
        item_recycler_goods_name.setText(goodsName);
// 标题偏移
        int paddingNormal = DisplayUtil.dpToPx(20.0);
        int rightNormal = DisplayUtil.dpToPx(6.0);;
        int topNormal = DisplayUtil.dpToPx(0.0);
        int bottomNormal = DisplayUtil.dpToPx(0.0);
        // Worked out again on every bind from the cached width, and used below as a count of dp
        // taken off the 20dp left padding.
        double offsetVal = NumUtil.goodsNameOffset(screenWidth, 14.f);
        LogUtil.logDebug("NormGoodsListLinearVH-bindItem---offsetVal->"+ offsetVal);
        // The title must not be null here, since startsWith is called on it directly.
        if(goodsName.startsWith("【")) {
            // 标题以【开头时减小左边距
            int left = DisplayUtil.dpToPx(20.0 - offsetVal);
            int right = rightNormal;
            int top = topNormal;
            int bottom = bottomNormal;
            // The padding goes on the tag container, not on the title TextView. Both branches
            // share the same top, right and bottom values.
            item_normal_recycler_name_tag.setPadding(left,top,right,bottom);
        }else {
            item_normal_recycler_name_tag.setPadding(paddingNormal,topNormal,rightNormal,bottomNormal);
        }
        //淘宝价、天猫价
        if(dataBean.getIs_tmall() == 1) {
            // Only is_tmall == 1 selects the Tmall label; every other value falls through to the
            // Taobao label.
            tv_recycler_goods_price_original_remind.setText("天猫价");
        }else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        //原价
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(dataBean.getOriginal_price()));
        //销量
        String monthSellNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(dataBean.getSell_num()));
        item_normal_recycler_tv_sale_num.setText(monthSellNum);
        //专享价
        String goodsPriceTag = dataBean.getPrice_tag();
        item_normal_recycler_tv_goods_price_tag.setText(goodsPriceTag);
        // The current price goes through the same zero-trimming as the original price, so the two
        // show in the same form.
        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(dataBean.getPrice()));
        // 展示优惠券
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(dataBean.getCoupon_value()));
    }
}

/*
 * Fills one goods row from a GoodsItem: a square picture sized from the screen width, a video
 * badge, the formatted title with adjusted padding, a price label chosen by mall type, prices, the
 * sale count and the coupon value. The constructor binds the views and measures the screen once,
 * so bindGoods only reads the stored sizes. bindGoods resets the picture size, the badge
 * visibility, the padding and every text it shows, so it can rebind a recycled holder.
 */
package com.obvatec.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.list.bean.GoodsItem;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.format.StringFormatUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class ModuleGoodsVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_normal_recycler_image_goods_pic) ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag) LinearLayout item_normal_recycler_linear_video_tag ;
    @Bind(R.id.item_normal_recycler_name_tag) LinearLayout item_normal_recycler_name_tag ;
    @Bind(R.id.item_normal_recycler_tv_goods_name) TextView item_recycler_goods_name ;
    @Bind(R.id.tv_recycler_goods_price_original_remind) TextView tv_recycler_goods_price_original_remind ;
    @Bind(R.id.tv_recycler_goods_price_original) TextView tv_recycler_goods_price_original ;
    @Bind(R.id.item_normal_recycler_tv_sale_num) TextView item_normal_recycler_tv_sale_num ;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag) TextView item_normal_recycler_tv_goods_price_tag ;
    @Bind(R.id.tv_recycler_money_flag) TextView tv_recycler_money_flag ;
    @Bind(R.id.item_normal_recycler_tv_goods_price) TextView tv_recycler_goods_price_1 ;
    @Bind(R.id.linear_recycler_goods_coupon_base) LinearLayout linear_recycler_goods_coupon_base ;
    @Bind(R.id.tv_recycler_goods_coupon_value) TextView tv_recycler_goods_coupon_value ;
    @Bind(R.id.tv_recycler_coupon) TextView tv_recycler_coupon ;
    private View rootView ;
    private Activity activity ;
    private Context context;
    /**
     * Both are set once in the constructor from the application context's display metrics and kept
     * for every bind.
     */
    int screenWidth, goodsImageSize;

    public ModuleGoodsVH(View view, Activity activity){
        super(view);
        ButterKnife.bind(this, view);
        rootView = view ;
        this.activity = activity ;
        context = this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Half of the screen width after subtracting dpToPx(0), using integer division. For
        // example, 1080 px and a zero result give 540.
        goodsImageSize = (screenWidth - DisplayUtil.dpToPx(0)) / 2;
    }

    public void bindGoods(GoodsItem goods){
        //设置商品图片大小
        RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        margins.height = goodsImageSize;
        margins.width = goodsImageSize;
        item_recycler_goods_pic.setLayoutParams(margins);
        ImageLoader.loadImage(context, goods.getImageUrl(), item_recycler_goods_pic);

        //视频素材显示处理
        int materials = goods.getVideoFlag() ;
        // Only a flag of exactly 1 shows the badge. For any other value, GONE hides it and also
        // frees its space in the row.
        if(materials == 1){
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        String goods_names = goods.getTitle();
        // The startsWith check below runs on the formatted title, not the raw one.
        goods_names = StringFormatUtil.formatTitle(goods_names);
        item_recycler_goods_name.setText(goods_names);
        int paddingLeft = DisplayUtil.dpToPx(10);
        int paddingRight = DisplayUtil.dpToPx(10);
        int paddingTop = DisplayUtil.dpToPx(8);
        int paddingBottom = DisplayUtil.dpToPx(8);
        // An offset in dp, subtracted from the 10 dp left padding for titles that begin with 【.
        // For example, a result of 3 leaves dpToPx(7) on the left, while the other sides keep 10,
        // 8 and 8 dp.
        double percentNum = NumUtil.goodsNameOffset(screenWidth, 12);
        if (goods_names.startsWith("【")) {
            int paddingLeft_temp = DisplayUtil.dpToPx(10 - percentNum);
            item_normal_recycler_name_tag.setPadding(paddingLeft_temp, paddingTop, paddingRight, paddingBottom);
        } else {
            item_normal_recycler_name_tag.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        int mall_type = goods.getMallType() ;
        // Only mall type 1 selects the first label. Every other value, including unknown ones,
        // falls through to the second.
        if(mall_type == 1){
            tv_recycler_goods_price_original_remind.setText("天猫价");
        }else{
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }

        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(goods.getOriginalPrice()));

        // NumUtil.parseIntSafe turns the raw sale count into an int, and NumUtil.getSaleNum then
        // formats it.
        String saleNumStr = NumUtil.getSaleNum(NumUtil.parseIntSafe(goods.getSaleNum()));
        item_normal_recycler_tv_sale_num.setText(saleNumStr);

        item_normal_recycler_tv_goods_price_tag.setText(goods.getPriceTag());

        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(goods.getPrice()));

        // linear_recycler_goods_coupon_base and tv_recycler_coupon are not touched here, so they
        // keep whatever state the layout gives them.
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(goods.getCouponValue()));
    }
}

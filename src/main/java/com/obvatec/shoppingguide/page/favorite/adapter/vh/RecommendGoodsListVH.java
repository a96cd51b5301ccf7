/*
 * Holder for one cell of the two-column grid of recommended goods under the favorites list. The
 * constructor binds the views and keeps the activity's application context for image loading.
 * bindGoods fills the cell from a CollectItem: it sizes the picture to a square, loads it, toggles
 * the video badge and sets the title with a padding adjustment. It then writes the price labels,
 * prices, sales count and coupon value through NumUtil.
 */
package com.obvatec.shoppingguide.page.favorite.adapter.vh;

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

import com.obvatec.shoppingguide.page.favorite.model.CollectItem;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

/**
 * 收藏夹底部推荐商品 2列网格
 */

public class RecommendGoodsListVH extends RecyclerView.ViewHolder {

    private View rootView;
    private Activity activity;
    private Context context;

    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_recycler_name_tag)
    LinearLayout item_normal_recycler_name_tag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_money_flag)
    TextView tv_recycler_money_flag;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView tv_recycler_goods_price_1;
    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;

    public RecommendGoodsListVH(View rootView, Activity activity) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * These field initializers run once when the holder is built. screenWidth and imageSize are
     * therefore fixed per holder and do not follow later changes to the screen width.
     */
    int screenWidth = DisplayUtil.getScreenWidth();
    /**
     * This is half the screen width minus a zero-dp margin. For example, with a 1080 px screen and
     * dpToPx(0) giving 0, each image is 540 px square.
     */
    int imageSize = (screenWidth - DisplayUtil.dpToPx(0)) / 2;

    public View getRootView() {
        return rootView;
    }

    public void bindGoods(CollectItem goodsItem) {
        // The cast requires the picture's parent in the layout to be a RelativeLayout; any other
        // parent makes this line throw a ClassCastException.
        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        ivParams.height = imageSize;
        ivParams.width = imageSize;
        item_recycler_goods_pic.setLayoutParams(ivParams);
        ImageLoader.loadImage(context, goodsItem.getPicUrl(), item_recycler_goods_pic);

        // Only a value of exactly 1 shows the video badge. Any other value hides it with GONE, so
        // it takes no space.
        if (goodsItem.getHasVideo() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        // The title must not be null, because startsWith is called on it below.
        String goodsNameStr = goodsItem.getTitle();
        item_recycler_goods_name.setText(goodsNameStr);

        item_recycler_goods_name.setText(goodsNameStr);
        int tagLeft = DisplayUtil.dpToPx(10);
        int tagRight = DisplayUtil.dpToPx(6);
        int tagTop = DisplayUtil.dpToPx(8);
        int tagBottom = DisplayUtil.dpToPx(8);
        // The result is used as dp and subtracted from the 10 dp left padding. For example, an
        // offset of 4 would give dpToPx(6) as the left padding.
        double textSize = NumUtil.goodsNameOffset(screenWidth, 12);
        // 标题以【开头时, 左内边距减去偏移量
        if (goodsNameStr.startsWith("【")) {
            int tagLeft_1 = DisplayUtil.dpToPx(10 - textSize);
            item_normal_recycler_name_tag.setPadding(tagLeft_1, tagTop, tagRight, tagBottom);
        } else {
            item_normal_recycler_name_tag.setPadding(tagLeft, tagTop, tagRight, tagBottom);
        }

        int priceType = goodsItem.getPriceType();
        // Only priceType 1 gets the first label; every other value, including unknown ones, falls
        // back to the second.
        if (priceType == 1) {
            tv_recycler_goods_price_original_remind.setText("天猫价");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }

        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(goodsItem.getOriginalPrice()));

        String saleNum = goodsItem.getSalesCount();
        // The sales count arrives as a string. It is parsed to an int here, and getSaleNum then
        // turns it into display text.
        int salesInt = NumUtil.parseIntSafe(saleNum);
        String salesStr = NumUtil.getSaleNum(salesInt);
        item_normal_recycler_tv_sale_num.setText(salesStr);

        item_normal_recycler_tv_goods_price_tag.setText("券后价");

        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(goodsItem.getPrice()));

        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(goodsItem.getCoupon()));
    }

}

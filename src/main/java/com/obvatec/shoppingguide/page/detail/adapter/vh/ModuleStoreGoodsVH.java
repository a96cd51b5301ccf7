/*
 * Shows one store goods item in a goods-detail list row: picture, video tag, title, price labels
 * and sales count. The constructor binds the views and works out a half-screen column width.
 * bindData then copies a StoreGoodsBean into the views, passing each numeric value through NumUtil
 * before display. Each view that bindData writes is set on every call, so a recycled row keeps
 * nothing from its previous item in those views.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

public class ModuleStoreGoodsVH extends RecyclerView.ViewHolder {

    // 全局必有
    private Activity activity;
    private Context context;
    /**
     * This private field hides the inherited ViewHolder.itemView; both refer to the same view
     * passed to the constructor.
     */
    private View itemView;
    int columnWidth;

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;//商品主图

    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;//视频标签

    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;//商品名称

    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;// 券信息

    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;// 券额度

    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;// 领券

    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;// 券后价标记

    @Bind(R.id.tv_recycler_goods_price)
    TextView tv_recycler_goods_price_1;// 券后价

    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;// 原价标注文字

    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;// 原价值

    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;// 销量

    public ModuleStoreGoodsVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.itemView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        // Uses integer division by 2. If dpToPx(0.0) gives 0 px, a display 1080 px wide yields
        // 540, and one 1081 px wide also yields 540.
        columnWidth = (context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(0.0)) / 2;

    }

    public void bindData(StoreGoodsBean storeGoodsBean) {

        // Loads the picture through the application context, rounding all corners with a radius of
        // 4 dp converted to pixels.
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0), 0, GlideOptions.CornerType.ALL, storeGoodsBean.getImage(), item_recycler_goods_pic);

        // Only the value 1 shows the tag. Any other value, 0 included, hides it with GONE, so it
        // takes no layout space.
        if (storeGoodsBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        String goodsTitle = storeGoodsBean.getTitle();

        item_recycler_goods_name.setText(goodsTitle);

        // Only 1 picks the first label; every other value gets the second.
        if (storeGoodsBean.getIs_tmall() == 1) {
            tv_recycler_goods_price_original_remind.setText("天猫价");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }

        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(storeGoodsBean.getOriginal_price()));

        // sell_num is parsed to an int with parseIntSafe before getSaleNum formats it for the
        // sales text.
        String goodsSaleNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(storeGoodsBean.getSell_num()));

        item_normal_recycler_tv_sale_num.setText(goodsSaleNum);

        item_normal_recycler_tv_goods_price_tag.setText(storeGoodsBean.getPrice_tag());

        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(storeGoodsBean.getPrice()));

        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(storeGoodsBean.getCoupon_value()));

    }
}

/*
 * Renders one HalfFareNewBean as a goods card in a RecyclerView row. The constructor binds the
 * row's views through the matching ViewBinder, then records the screen width and the title's left
 * margin from the layout; bindData reads both while it copies the bean's image, title, tags,
 * coupon, intro, sales and price into the views. Because a holder is reused for different beans,
 * bindData sets each visibility and style it touches in both directions instead of relying on
 * layout defaults. It ends by choosing one of two colour schemes and button states from the bean's
 * start time.
 */
package com.obvatec.shoppingguide.page.mrbj.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBean;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class HalfFareNewListVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_recycler_goods_pic) ImageView imgGoodsPic;//商品图片;
    @Bind(R.id.item_normal_recycler_linear_video_tag) LinearLayout linearVideoTag;

    @Bind(R.id.item_img_recycler_goods_tag1) ImageView item_img_recycler_goods_tag1;
    @Bind(R.id.item_recycler_goods_name) TextView tvGoodsName;//商品名称;
    @Bind(R.id.item_linear_recycler_goods_tag) LinearLayout item_linear_recycler_goods_tag;
    @Bind(R.id.item_linear_recycler_goods_tag_2_base) LinearLayout item_linear_recycler_goods_tag_2_base;
    @Bind(R.id.item_tv_recycler_goods_tag2) TextView item_tv_recycler_goods_tag2;
    @Bind(R.id.linear_recycler_goods_coupon_base) LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value) TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon) TextView tv_recycler_coupon;

    @Bind(R.id.item_tv_recycler_goods_intro) TextView item_tv_recycler_goods_intro;//商品简介
    @Bind(R.id.linear_recycler_sold_volume_base) LinearLayout linear_recycler_sold_volume_base;
    @Bind(R.id.tv_recycler_sold_volume) TextView tv_recycler_sold_volume;
    @Bind(R.id.tv_recycler_money_flag) TextView tv_recycler_money_flag;
    @Bind(R.id.tv_recycler_goods_price_1) TextView tv_recycler_goods_price_1;//价格


    @Bind(R.id.linear_recycler_goods_status) LinearLayout linear_recycler_goods_status;
    @Bind(R.id.tv_recycler_goods_status) TextView tv_recycler_goods_status;
    @Bind(R.id.img_recycler_goods_status_ing) ImageView img_recycler_goods_status_ing;


    private Context context;
    private Activity activity;
    /**
     * Display width in pixels, read once here and passed to NumUtil.goodsNameOffset when the title
     * margin is computed.
     */
    int screenWidth;
    /**
     * Left margin the title has in the inflated layout, saved before any bindData call changes it
     * so a later bean can get it back.
     */
    private int nameLeftMargin;

    public HalfFareNewListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        // Has to run first, since tvGoodsName stays null until binding and the margin read below
        // would throw.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // The cast holds only while the title's parent in the layout is a RelativeLayout; any
        // other parent makes construction throw a ClassCastException.
        nameLeftMargin = ((RelativeLayout.LayoutParams) tvGoodsName.getLayoutParams()).leftMargin;
    }

    /**
     * Expects a non-null title, since startsWith is called on it directly; an empty preferential
     * or word and a zero coupon are handled by hiding their views.
     */
    public void bindData(HalfFareNewBean bean) {

        ImageLoader.loadImage(context, bean.getPic(), imgGoodsPic);
        // The video tag is hidden for every row, and the tag icon is shown again because the
        // branch for other huodong_type values may have hidden it for the previous bean on this
        // holder.
        linearVideoTag.setVisibility(View.GONE);
        item_img_recycler_goods_tag1.setVisibility(View.VISIBLE);

//标题;
        String title = bean.getTitle();
        RelativeLayout.LayoutParams nameLP = (RelativeLayout.LayoutParams) tvGoodsName.getLayoutParams();
        // A title opening with the full-width bracket gets a 2 dp margin, any other title the
        // saved layout margin; this margin is the one that stays for huodong_type 2 and 3.
        if (title.startsWith("【")) {//设置商品名称左边
            nameLP.leftMargin = DisplayUtil.dpToPx(2.0);
        } else {
            nameLP.leftMargin = nameLeftMargin;
        }
        tvGoodsName.setLayoutParams(nameLP);
        if (bean.getHuodong_type() == 2) {//限时抢 设置Tag;
            item_img_recycler_goods_tag1.setImageResource(R.drawable.icon_qiang);
        } else if (bean.getHuodong_type() == 3) {//聚划算 设置Tag;
            item_img_recycler_goods_tag1.setImageResource(R.drawable.icon_ju);
        } else {
            // Any other huodong_type drops the tag icon and replaces the margin set above with a
            // new LayoutParams copy; setMargins also zeroes its top, right and bottom margins.
            item_img_recycler_goods_tag1.setVisibility(View.GONE);
            double offset = NumUtil.goodsNameOffset(screenWidth, 14.0F);
            if (title.startsWith("【")) {
                //设置左边间距
                RelativeLayout.LayoutParams goodsNameLP = new RelativeLayout.LayoutParams(tvGoodsName.getLayoutParams());
                // A bracket title is pulled left by the computed offset: with an offset of 4.0 the
                // margin becomes dpToPx(6.0), while other titles get a flat 10 dp.
                goodsNameLP.setMargins(DisplayUtil.dpToPx(10.0 - offset), 0,0,0);//设置标题左边间距
                tvGoodsName.setLayoutParams(goodsNameLP);
            } else {
                //设置左边间距
                RelativeLayout.LayoutParams goodsNameLP = new RelativeLayout.LayoutParams(tvGoodsName.getLayoutParams());
                goodsNameLP.setMargins(DisplayUtil.dpToPx(10.0), 0,0,0);//设置标题左边间距
                tvGoodsName.setLayoutParams(goodsNameLP);
            }
        }
        tvGoodsName.setText(title);
//优惠券;
        String preferential = bean.getPreferential();
        if (TextUtils.isEmpty(preferential)) {
            item_linear_recycler_goods_tag_2_base.setVisibility(View.GONE);
        } else {
            item_linear_recycler_goods_tag_2_base.setVisibility(View.VISIBLE);
            item_tv_recycler_goods_tag2.setText(preferential);
        }
//优惠券  减额;
        float coupon_amount = bean.getCoupon_amount();
        // Exact float comparison: any nonzero amount, even 0.01, shows the coupon. INVISIBLE keeps
        // the coupon's space in the row, unlike the GONE used for the preferential tag.
        if (coupon_amount == 0) {
            linear_recycler_goods_coupon_base.setVisibility(View.INVISIBLE);
        } else {
            linear_recycler_goods_coupon_base.setVisibility(View.VISIBLE);
            // Concatenating a float yields Java's float text, so 5f reaches trimTrailingZeros as
            // "5.0".
            tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(bean.getCoupon_amount() + ""));
        }
//无标签时隐藏标签栏;
        if (TextUtils.isEmpty(preferential) && coupon_amount == 0) {
            item_linear_recycler_goods_tag.setVisibility(View.GONE);
        } else {
            item_linear_recycler_goods_tag.setVisibility(View.VISIBLE);
        }
//商品简介;
        String word = bean.getWord();
        if (TextUtils.isEmpty(word)) {
            item_tv_recycler_goods_intro.setVisibility(View.GONE);
        } else {
            item_tv_recycler_goods_intro.setVisibility(View.VISIBLE);
            item_tv_recycler_goods_intro.setText(word);
        }

//销售量;
        tv_recycler_sold_volume.setText(NumUtil.getSaleNum(bean.getSold_num()));
//价格;
        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(bean.getPrice()));

//活动时间;
        if (bean.getStart_time() > TimeUtil.getCurrentTime()) {
            // Both branches set the same backgrounds, colours, button text, text size and
            // visibilities, so a recycled row never keeps the other state's styling.
            item_linear_recycler_goods_tag_2_base.setBackgroundResource(R.drawable.shape_re_half_fare_tag1_bac_not_start);
            item_tv_recycler_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            linear_recycler_goods_coupon_base.setBackgroundResource(R.drawable.coupon_bac_half_fare_not_start);
            tv_recycler_goods_coupon_value.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_coupon.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            item_tv_recycler_goods_intro.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_money_flag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_goods_price_1.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            linear_recycler_goods_status.setBackgroundResource(R.drawable.shape_gradient_radius_buy_bac_not_start);
            tv_recycler_goods_status.setText("即将开始");
            // The int goes to setTextSize as a size in scaled pixels, so the not-started label is
            // 12 sp against 14 sp for GO.
            tv_recycler_goods_status.setTextSize(12);
            img_recycler_goods_status_ing.setVisibility(View.GONE);

            // Sales are made invisible rather than gone before the start, so their space stays
            // reserved in the card.
            linear_recycler_sold_volume_base.setVisibility(View.INVISIBLE);
        } else {
            item_linear_recycler_goods_tag_2_base.setBackgroundResource(R.drawable.shape_re_half_fare_tag1_bac_ing);
            item_tv_recycler_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            item_tv_recycler_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            linear_recycler_goods_coupon_base.setBackgroundResource(R.drawable.coupon_bac_half_fare_ing);
            tv_recycler_goods_coupon_value.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_coupon.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            item_tv_recycler_goods_intro.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_money_flag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_goods_price_1.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            linear_recycler_goods_status.setBackgroundResource(R.drawable.shape_gradient_radius_buy_ing);
            tv_recycler_goods_status.setText("GO");
            tv_recycler_goods_status.setTextSize(14);
            // The ongoing icon appears only for items whose start time has passed.
            img_recycler_goods_status_ing.setVisibility(View.VISIBLE);

            linear_recycler_sold_volume_base.setVisibility(View.VISIBLE);
        }
    }
}

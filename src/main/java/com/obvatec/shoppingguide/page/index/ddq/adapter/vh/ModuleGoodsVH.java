/*
 * Fills one goods row of a list from a DdqNewListBean: its image, video badge, title, intro,
 * coupon, tag label, sold count, price and status button. The constructor must run
 * ButterKnife.bind first so the @Bind fields exist, and it caches the application context and
 * screen width that bindData uses later. bindData sets the row's views in one pass. It picks left
 * margins by whether the title or intro begins with '【', a tag label from the tag code, and one of
 * two colour schemes by comparing the start time with the current time.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter.vh;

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

import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

/**
 * description：商品ViewHolder
 */

public class ModuleGoodsVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.linear_recycler_tag1_base)
    LinearLayout linear_recycler_tag1_base;
    @Bind(R.id.tv_recycler_tag1)
    TextView tv_recycler_tag1;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_tv_recycler_goods_intro)
    TextView item_tv_recycler_goods_intro;
    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;
    @Bind(R.id.linear_recycler_sold_volume_base)
    LinearLayout linear_recycler_sold_volume_base;
    @Bind(R.id.tv_recycler_sold_volume)
    TextView tv_recycler_sold_volume;
    @Bind(R.id.tv_recycler_money_flag)
    TextView tv_recycler_money_flag;
    @Bind(R.id.tv_recycler_goods_price_1)
    TextView tv_recycler_goods_price_1;
    @Bind(R.id.tv_recycler_goods_price_tag)
    TextView tv_recycler_goods_price_tag;
    @Bind(R.id.linear_recycler_goods_status)
    LinearLayout linear_recycler_goods_status;
    @Bind(R.id.tv_recycler_goods_status)
    TextView tv_recycler_goods_status;
    @Bind(R.id.img_recycler_goods_status_ing)
    ImageView img_recycler_goods_status_ing;

    /**
     * Application context taken from the activity. bindData passes it to ImageLoader and uses it
     * for every getResources colour lookup.
     */
    private Context context;
    private Activity activity;
    /**
     * Screen width in pixels, read once here and reused on every bindData call to compute the
     * title offset.
     */
    int screenWidth;

    /**
     * activity must be non-null, since the constructor calls getApplicationContext on it straight
     * away.
     */
    public ModuleGoodsVH(View itemView, Activity activity) {
        super(itemView);
        // Binding has to come before anything touches the @Bind fields, because bindData assumes
        // all of them are set.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The bean's title and new_words must be non-null, since startsWith and replaceAll are called
     * on them directly. Visibility is set in both branches of each check, because a recycled
     * holder may still show the previous row's state.
     */
    public void bindData(DdqNewListBean newListBean) {
        ImageLoader.loadImage(context, newListBean.getImage(), item_recycler_goods_pic);

        // Only is_video == 1 shows the badge; any other value hides it.
        if (newListBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        String goodsName = newListBean.getTitle();
        item_recycler_goods_name.setText(goodsName);

        // Example: if goodsNameOffset returned 4.0, a title starting with '【' gets a left margin
        // of 16 dp, and any other title gets 20 dp.
        double offset = NumUtil.goodsNameOffset(screenWidth, 14f);//获取商品名称偏差值的dp值

        if (goodsName.startsWith("【")) {
            // The new params take their size from the current ones. setMargins then sets left to
            // the dp value and top, right and bottom to 0.
            RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(item_recycler_goods_name.getLayoutParams());
            lllp.setMargins(DisplayUtil.dpToPx(20.0 - offset), 0, 0, 0);
            item_recycler_goods_name.setLayoutParams(lllp);
        } else {
            RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(item_recycler_goods_name.getLayoutParams());
            lllp.setMargins(DisplayUtil.dpToPx(20.0), 0, 0, 0);
            item_recycler_goods_name.setLayoutParams(lllp);
        }

        // replaceAll treats its first argument as a regex, so this removes every plain space: "a b
        // c" becomes "abc". Tabs and full-width spaces are kept.
        String intro = newListBean.getNew_words().replaceAll(" ", "");

        // An intro starting with '【' gets 18 dp instead of 20 dp and a text scale of 1. The other
        // branch leaves the text scale at whatever value it already had.
        if (intro.startsWith("【")) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item_tv_recycler_goods_intro.getLayoutParams());
            lp.setMargins(DisplayUtil.dpToPx(18.0), 0, 0, 0);
            item_tv_recycler_goods_intro.setLayoutParams(lp);
            item_tv_recycler_goods_intro.setText(intro);
            item_tv_recycler_goods_intro.setTextScaleX(1f);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item_tv_recycler_goods_intro.getLayoutParams());
            lp.setMargins(DisplayUtil.dpToPx(20.0), 0, 0, 0);
            item_tv_recycler_goods_intro.setLayoutParams(lp);
            item_tv_recycler_goods_intro.setText(intro);
        }

        // Both the coupon value and the price (further down) go through NumUtil.trimTrailingZeros
        // before they are shown.
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(newListBean.getCoupon_value()));

        //tag 1:折上折 2:精选年货; 3:品牌抢购; 4:本场爆款
        if (newListBean.getTag() == 1) {
            // Codes 1, 2 and 4 share the tag2 background, and only code 3 uses tag1. Any other
            // code, including 0, hides the whole tag container.
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag2);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("折上折");

        } else if (newListBean.getTag() == 2) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag2);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("精选年货");

        } else if (newListBean.getTag() == 3) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag1);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("品牌抢购");

        } else if (newListBean.getTag() == 4) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag2);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("本场爆款");

        } else {
            linear_recycler_tag1_base.setVisibility(View.GONE);
        }

        tv_recycler_sold_volume.setText(newListBean.getSell_num());
        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(newListBean.getPrice()));

        // The two values are compared directly, so getStart_time and TimeUtil.getCurrentTime must
        // use the same unit. Equal times count as started and take the else branch.
        if (newListBean.getStart_time() > TimeUtil.getCurrentTime()) {
            /*商品项文字颜色*/
            item_tv_recycler_goods_intro.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));

            /*商品项优惠券*/
            linear_recycler_goods_coupon_base.setBackgroundResource(R.drawable.coupon_bac_half_fare_not_start);
            tv_recycler_goods_coupon_value.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_coupon.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            // INVISIBLE rather than GONE keeps the sold-volume block's space in the layout, so the
            // row does not shift between the two states.
            linear_recycler_sold_volume_base.setVisibility(View.INVISIBLE);

            /*商品项价格标志*/
            tv_recycler_goods_price_tag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_money_flag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_goods_price_1.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));

            /*抢购按钮文字与背景*/
            linear_recycler_goods_status.setBackgroundResource(R.drawable.shape_gradient_radius_buy_bac_not_start);
            // Both branches set the status background and label, so a recycled row never keeps the
            // previous item's button.
            tv_recycler_goods_status.setText("即将开始");
        } else {
            /*商品项文字颜色*/
            item_tv_recycler_goods_intro.setTextColor(context.getResources().getColor(R.color.color_ddq_tag_tv));
            /*商品项优惠券*/
            linear_recycler_goods_coupon_base.setBackgroundResource(R.drawable.coupon_bac_ddq_ing);
            tv_recycler_goods_coupon_value.setTextColor(context.getResources().getColor(R.color.color_sale_list_goods_sale_tag));
            tv_recycler_coupon.setTextColor(context.getResources().getColor(R.color.color_sale_list_goods_sale_tag));
            linear_recycler_sold_volume_base.setVisibility(View.VISIBLE);

            /*商品项价格标志*/
            tv_recycler_goods_price_tag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_money_flag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_goods_price_1.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_ing));

            /*抢购按钮文字与背景*/
            linear_recycler_goods_status.setBackgroundResource(R.drawable.icon_ddq_buy_bac);
            tv_recycler_goods_status.setText("马上抢");
        }
    }

}

/*
 * Binds one goods item: a square picture sized to half the screen width, a video tag, the
 * formatted title with its padding, price labels, the sales count and the coupon value. The
 * constructor computes the screen width and picture size once per holder, and bind applies them to
 * each bean it is given. Because the holder is recycled, every visibility and text is set on each
 * call, so no value from an earlier item carries over.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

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

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.format.StringFormatUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class ModuleGoodsVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    /**
     * Kept so that getItemView can return the row's root view.
     */
    private View itemView;

    int screenWidth;
    int imageSize;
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


    public ModuleGoodsVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width less dpToPx(0.0), with integer division. On a 1080-pixel-wide
        // screen, with dpToPx(0.0) giving 0, the picture is 540 pixels square, and a 1081-pixel
        // width also gives 540.
        imageSize = (screenWidth - DisplayUtil.dpToPx(0.0)) / 2;

    }

    public void bind(NineNewListDataBean goodsBean) {
        // The cast requires the picture's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        item_recycler_goods_pic.setLayoutParams(layoutParams);
        ImageLoader.loadImage(context,  goodsBean.getImage(),item_recycler_goods_pic);

        // Only an is_video value of exactly 1 shows the video tag. Any other value hides it, which
        // also clears a tag left visible by an earlier item.
        if (goodsBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);

        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        String title = StringFormatUtil.formatTitle(goodsBean.getTitle());
        item_recycler_goods_name.setText(title);
        int offsetLeft = DisplayUtil.dpToPx(10.0);
        int offsetRight = DisplayUtil.dpToPx(10.0);
        int offsetTop = DisplayUtil.dpToPx(8.0);
        int offsetBottom = DisplayUtil.dpToPx(8.0);
        // center is used as a dp amount taken off the 10dp left padding. For example, if it came
        // to 3.0, the left padding would be dpToPx(7.0), while the other sides stay at 10, 8 and 8
        // dp.
        double center = NumUtil.goodsNameOffset(screenWidth, 12f);
        // titles starting with 【 get a smaller left padding
        if (title.startsWith("【")) {
            offsetLeft = DisplayUtil.dpToPx(10.0 - center);
            item_normal_recycler_name_tag.setPadding(offsetLeft, offsetTop, offsetRight, offsetBottom);
        }else {
            item_normal_recycler_name_tag.setPadding(offsetLeft, offsetTop, offsetRight, offsetBottom);


        }

        // As with the video tag, only 1 picks the first label; every other value, 0 included,
        // picks the second.
        if (goodsBean.getIs_tmall() == 1) {
            tv_recycler_goods_price_original_remind.setText("天猫价");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        // The three money values go through trimTrailingZeros before display, while the sale count
        // is parsed with parseIntSafe and then formatted by getSaleNum.
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(goodsBean.getOriginal_price()));
        String saleNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(goodsBean.getSell_num()));
        item_normal_recycler_tv_sale_num.setText(saleNum);
        item_normal_recycler_tv_goods_price_tag.setText(goodsBean.getPrice_tag());
        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(goodsBean.getPrice()));
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(goodsBean.getCoupon_value()));
    }

    public View getItemView() {
        return itemView;
    }
}

/*
 * Holds the views of one goods card in a RecyclerView and fills them from a NormGoodsBean. The
 * constructor binds the views through ButterKnife and reads the screen width once; bindItem is
 * then called for each item shown, loading the image, toggling the video tag and writing the name,
 * price label, original price, sale count, current price and coupon value. Because holders are
 * reused, every view it touches is set on each call rather than only when a value is present.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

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
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.format.StringFormatUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/**
 * 功能描述：商品组件VH
 */
public class HomeModuleGoodsVH extends RecyclerView.ViewHolder {

    /**
     * Filled by the generated ViewBinder when the constructor calls ButterKnife.bind.
     */
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_recycler_name_tag)
    LinearLayout item_normal_recycler_name_tag;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_goods_price)
    TextView tv_recycler_goods_price_1;
    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;

    private View rootView;

    private Activity activity;
    private Context context;

    /**
     * Screen width in pixels, read once at construction, and the card width derived from it.
     */
    int screenWidth, itemWidth;

    /**
     * ButterKnife.bind must run before any bound field is read, and activity must be non-null
     * because its application context is taken right away.
     */
    public HomeModuleGoodsVH(View rootView, Activity activity) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;//设置跟视图
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // With a zero-dp gap the width is half the screen, so a 1080-pixel-wide screen gives an
        // itemWidth of 540.
        itemWidth = (screenWidth - DisplayUtil.dpToPx(0.0)) / 2;//设置条目的宽度
    }

    /**
     * Loads the image with 4-dp rounded corners on all sides, then writes every text field from
     * the bean, converting numeric strings through NumUtil.
     */
    public void bindItem(NormGoodsBean bean) {
        //商品图片
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0), 0, GlideOptions.CornerType.ALL,
                bean.getImage(), item_recycler_goods_pic);

        //设置视频标签
        if (bean.getIs_video() == 1) {
            // Shown only when is_video equals 1; any other value hides it.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE so the tag takes no space, and this branch also clears a
            // tag left visible by the previous item in a reused holder.
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        //商品名称
        String cleanTitle = StringFormatUtil.formatTitle(bean.getTitle());
        // The title passes through StringFormatUtil.formatTitle before display.
        item_recycler_goods_name.setText(cleanTitle);
        int leftMargin = DisplayUtil.dpToPx(20.0);
        int rightMargin = DisplayUtil.dpToPx(6.0);
        int offsetNum = DisplayUtil.dpToPx(0.0);

        int visibilityFix = DisplayUtil.dpToPx(0.0);

        // Logs only the value of NumUtil.goodsNameOffset for the current screen width and a 14f
        // size; nothing on screen uses it.
        LogUtil.logDebug("HomeModuleGoodsVH-bindItem---offsetVal->" + NumUtil.goodsNameOffset(screenWidth, 14.0F));

        // is_tmall equal to 1 selects the first of two fixed labels for the original price; every
        // other value selects the second.
        if (bean.getIs_tmall() == 1) {
            //原商品价格备注
            tv_recycler_goods_price_original_remind.setText("\u5929\u732b\u4ef7");
        } else {
            tv_recycler_goods_price_original_remind.setText("\u6dd8\u5b9d\u4ef7");
        }

        //价格
        //原商品价格
        tv_recycler_goods_price_original.setText(
                NumUtil.trimTrailingZeros(bean.getOriginal_price())
        );
        //商品销量
        String sellStr = NumUtil.getSaleNum(NumUtil.parseIntSafe(bean.getSell_num()));
        // sell_num is parsed with parseIntSafe, and the resulting number is passed to getSaleNum
        // to produce the displayed text.
        item_normal_recycler_tv_sale_num.setText(sellStr);
        //商品现价
        item_normal_recycler_tv_goods_price_tag.setText(bean.getPrice_tag());
        // Prices go through trimTrailingZeros before display, as the original price and the coupon
        // value do.
        tv_recycler_goods_price_1.setText(
                NumUtil.trimTrailingZeros(bean.getPrice())
        );

        //设置优惠券价格
        tv_recycler_goods_coupon_value.setText(
                NumUtil.trimTrailingZeros(bean.getCoupon_value())
        );

    }

}

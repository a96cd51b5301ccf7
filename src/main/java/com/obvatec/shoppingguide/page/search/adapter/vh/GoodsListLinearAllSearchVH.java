/*
 * Fills one row of a linear goods list in search results from a GoodsSearchAllBean. The
 * constructor binds the annotated fields and caches the application context and the screen width
 * in pixels. bindData then loads the rounded image, toggles the video tag, and pads the title tag
 * according to whether the title opens with a 【 bracket. It also writes the store label, prices,
 * sales and coupon text, all formatted through NumUtil. Rows are recycled, so both branches of
 * each visibility and padding choice are set explicitly on every call.
 */
package com.obvatec.shoppingguide.page.search.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.search.bean.GoodsSearchAllBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

public class GoodsListLinearAllSearchVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)    LinearLayout item_normal_recycler_linear_video_tag;//视频标签
    @Bind(R.id.item_normal_recycler_name_tag)    LinearLayout item_normal_recycler_name_tag;//商品标题标签
    @Bind(R.id.item_recycler_goods_name)    TextView item_recycler_goods_name;//商品名称
    @Bind(R.id.linear_recycler_goods_coupon_base)    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)    TextView tv_recycler_coupon;
    @Bind(R.id.linear_recycler_subtitle_base)     LinearLayout linear_recycler_subtitle_base;
    @Bind(R.id.tv_recycler_subtitle)     TextView tv_recycler_subtitle;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)    TextView item_normal_recycler_tv_goods_price_tag;//现价标志
    /**
     * The field name does not match its id; the binder pairs them by R.id.tv_recycler_goods_price.
     */
    @Bind(R.id.tv_recycler_goods_price)    TextView tv_recycler_goods_price_1;//商品现价
    @Bind(R.id.tv_recycler_goods_price_original_remind)   TextView  tv_recycler_goods_price_original_remind;//商品原价标识的文字
    @Bind(R.id.tv_recycler_goods_price_original)   TextView  tv_recycler_goods_price_original;//商品原价
    @Bind(R.id.tv_recycler_sale_num)   TextView  item_normal_recycler_tv_sale_num;//商品销量

    private Activity activity;
    private View itemRootView;
    private Context context;
    /**
     * Screen width in pixels, read once in the constructor and used only to work out the title
     * offset in bindData.
     */
    int  screenWidth;
    public GoodsListLinearAllSearchVH(View view, Activity activity){
        super(view);
        // Must run before any @Bind field is used, since it is what fills those fields from the
        // row view.
        ButterKnife.bind(this, view);
        this.itemRootView=view;
        this.activity=activity;
        // activity must be non-null, or this line throws. Image loading and resource reads use the
        // application context derived from it.
        context=this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 绑定数据
     * @param goods 单个商品数据
     */
    public void bindData(GoodsSearchAllBean goods){
        //商品图片
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0),
                0, GlideOptions.CornerType.ALL, goods.getImage(), item_recycler_goods_pic);
        //视频标签
        if(goods.getIs_video() ==1){
            // Both branches are needed: a recycled row that showed the tag for a video item would
            // otherwise keep it for the next item. Only the exact value 1 shows the tag.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        //商品名称以及修饰标签
        String goods_name=goods.getTitle();
        item_recycler_goods_name.setText(goods_name);
        // Default padding in dp is 20 on the left, 6 on the right, and 0 on top and bottom. Each
        // value is converted to pixels through DisplayUtil.dpToPx.
        int  item_normal_recycler_name_tag_paddingLeft =DisplayUtil.dpToPx(14.0+6.0);
        int  item_normal_recycler_name_tag_paddingRight =DisplayUtil.dpToPx(6.0);
        int  item_normal_recycler_name_tag_paddingTop =DisplayUtil.dpToPx(0.0);
        int  item_normal_recycler_name_tag_paddingBottom =DisplayUtil.dpToPx(0.0);
        // The offset depends on screen width and a 14.0 text size. It is subtracted in dp before
        // conversion, so an offset of 3.0 turns the left padding from dpToPx(20.0) into
        // dpToPx(17.0).
        double offset=NumUtil.goodsNameOffset(screenWidth,14.0F);//设置修饰标签后，针对不同字体大小商品名称的位置偏移
        // The title must be non-null: setText above accepts null, but startsWith here would throw
        // on it. Only titles starting with the full-width 【 get the reduced left padding.
        if(goods_name.startsWith("【")){
            int item_normal_recycler_name_tag_paddingLeft_modify=DisplayUtil.dpToPx(20.0-offset);
            item_normal_recycler_name_tag.setPadding(
                    item_normal_recycler_name_tag_paddingLeft_modify,
                    item_normal_recycler_name_tag_paddingTop,
                    item_normal_recycler_name_tag_paddingRight,
                    item_normal_recycler_name_tag_paddingBottom
            );
        }else {
            item_normal_recycler_name_tag.setPadding(
                    item_normal_recycler_name_tag_paddingLeft,
                    item_normal_recycler_name_tag_paddingTop,
                    item_normal_recycler_name_tag_paddingRight,
                    item_normal_recycler_name_tag_paddingBottom
            );
        }
        //商品原价
        if (goods.getIs_tmall() == 1){
            // A value of exactly 1 picks the first label; 0 or any other value falls to the
            // second.
            tv_recycler_goods_price_original_remind.setText("天猫价");
        }else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(goods.getOriginal_price()));//商品原价
        //商品销量
        String sale_num=NumUtil.trimTrailingZeros(NumUtil.getSaleNum(NumUtil.parseIntSafe(goods.getSell_num())));
        item_normal_recycler_tv_sale_num.setText(sale_num);
        item_normal_recycler_tv_goods_price_tag.setText(goods.getPrice_tag());//现价标志
        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(goods.getPrice()));//现价
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(goods.getCoupon_value()));
    }


}

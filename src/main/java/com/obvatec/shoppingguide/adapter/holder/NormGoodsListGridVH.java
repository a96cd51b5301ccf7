/*
 * Grid cell holder for ordinary goods. The constructor wires the child views through ButterKnife,
 * derives the application context from the activity, and fixes a cell side of half the screen
 * width. bindGoods copies one NormGoodsBean into the views. It logs the cell's grid span, sizes
 * the picture to a square of that side, and loads the image. It then toggles the video tag, pads
 * the title by its first character, and fills the price, sales, tag and coupon texts. Every text
 * it handles is rewritten on each bind, so a reused holder shows nothing from an earlier item.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class NormGoodsListGridVH extends RecyclerView.ViewHolder {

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

    /**
     * Holds the same view passed to super. bindGoods reads its layout params to learn the span
     * index.
     */
    private View itemView;
    private Activity activity;
    /**
     * Taken from the activity once in the constructor. It is used both for the display metrics and
     * for every image load.
     */
    private Context appContext;
    int screenWidth;
    int itemSize;

    public NormGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
        // Read from the application resources' display metrics in pixels. The forecast holder asks
        // DisplayUtil instead.
        screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
        // Integer division by two. If the subtracted amount converts to 0 px, a 1080 px screen
        // gives 540 and a 1081 px screen rounds down to 540.
        itemSize = (screenWidth - DisplayUtil.dpToPx(0)) / 2;
    }

    /**
     * Precondition: obj and its title are non-null, since the title's startsWith is called below.
     * The RecyclerView must use a GridLayoutManager and the picture must sit in a RelativeLayout,
     * or the layout-param casts fail.
     */
    public void bindGoods(final NormGoodsBean obj) {

        // The cast needs the list to use a GridLayoutManager. The params can be null before the
        // view has been laid out, so the span index is logged only when they exist.
        GridLayoutManager.LayoutParams layoutParams =
                (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        if (layoutParams != null) {
            LogUtil.logDebug("NormGoodsListGridVH--bindItem--spanIndex-->" + layoutParams.getSpanIndex());
        }


        // Width and height are both set to itemSize, so each cell's picture is a square half a
        // screen wide whatever the image's aspect ratio.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        params.height = itemSize;
        params.width = itemSize;
        item_recycler_goods_pic.setLayoutParams(params);


        ImageLoader.loadImage(appContext, obj.getImage(), item_recycler_goods_pic);


        // Only the value 1 shows the tag. Any other value hides it with GONE, removing the space
        // it would take.
        if (obj.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);

        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }



        String goodsName = obj.getTitle();
        item_recycler_goods_name.setText(goodsName);
        item_recycler_goods_name.setText(goodsName);

        int pl = DisplayUtil.dpToPx(10);
        int pr = DisplayUtil.dpToPx(6);
        int pt = DisplayUtil.dpToPx(8);
        int pb = DisplayUtil.dpToPx(8);
        // Computed from the screen width with a 12f argument. It is subtracted from the 10 dp
        // default left padding for bracketed titles.
        double goodsNameOffset = NumUtil.goodsNameOffset(screenWidth, 12f);
        // Titles opening with a full-width bracket get a smaller left padding
        if (goodsName.startsWith("【")) {
            // For example, an offset of 4 gives dpToPx(6), so a title opening with a full-width
            // bracket sits 4 dp further left than the 10 dp default.
            int nameRight = DisplayUtil.dpToPx(10 - goodsNameOffset);
            item_normal_recycler_name_tag.setPadding(nameRight, pt, pr, pb);
        } else {
            item_normal_recycler_name_tag.setPadding(pl, pt, pr, pb);
        }


        //天猫价
        if (obj.getIs_tmall() == 1) {
            // is_tmall equal to 1 picks the first fixed label. Every other value picks the second.
            tv_recycler_goods_price_original_remind.setText("天猫价");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(obj.getOriginal_price()));

        // The sell count is parsed to an int by NumUtil.parseIntSafe and then formatted for
        // display by NumUtil.getSaleNum.
        int sale = NumUtil.parseIntSafe(obj.getSell_num());
        String saleNum = NumUtil.getSaleNum(sale);
        item_normal_recycler_tv_sale_num.setText(saleNum);

        // Written unconditionally, so a null or empty tag clears whatever text an earlier item
        // left in a reused holder.
        item_normal_recycler_tv_goods_price_tag.setText(obj.getPrice_tag());

        tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(obj.getPrice()));

        // The coupon value gets the same trimTrailingZeros formatting as both prices.
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(obj.getCoupon_value()));


    }


}

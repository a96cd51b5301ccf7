/*
 * Fills one goods row of a snap-up ranking list from a SnapUpGoodsBean. The constructor binds the
 * view fields through ButterKnife and caches the screen width and the title's left margin from the
 * layout. bindGoods then sets the row's image, rank badge and background, video tag, title and its
 * margin, sales label and count, prices and price label. Each view is set on every call, so a
 * holder recycled from another row keeps no earlier state.
 */
package com.obvatec.shoppingguide.page.rank.adapter.vh;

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

import com.obvatec.shoppingguide.page.rank.bean.SnapUpGoodsBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

public class SnapUpNewListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.linear_recycler_rank_base)
    LinearLayout linear_recycler_rank_base;
    @Bind(R.id.img_recycler_rank_no1)
    ImageView img_recycler_rank_no1;
    @Bind(R.id.tv_recycler_rank)
    TextView tv_recycler_rank;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.tv_recycler_sale_num_remind)
    TextView tv_recycler_sale_num_remind;
    @Bind(R.id.tv_recycler_sale_num)
    TextView tv_recycler_sale_num;
    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.tv_recycler_goods_price)
    TextView tv_recycler_goods_price;
    @Bind(R.id.linear_recycler_goods_status)
    LinearLayout linear_recycler_goods_status;
    @Bind(R.id.tv_recycler_goods_status)
    TextView tv_recycler_goods_status;
    @Bind(R.id.img_recycler_goods_status_ing)
    ImageView img_recycler_goods_status_ing;

    private Context context;
    private Activity activity;
    /**
     * Read once from the display metrics and used only to compute the title offset in bindGoods.
     */
    int screenWidth;
    /**
     * The title's left margin as the layout defines it, captured before bindGoods changes it.
     * Titles that do not start with 【 restore this value, so a recycled holder does not keep a
     * shifted margin.
     */
    private int nameLeftMargin;

    public SnapUpNewListVH(View itemView, Context ctx, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = ctx;
        this.activity = activity;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The cast requires the title view's parent in the layout to be a RelativeLayout, or it
        // throws a ClassCastException.
        nameLeftMargin = ((RelativeLayout.LayoutParams) item_recycler_goods_name.getLayoutParams()).leftMargin;
    }

    /**
     * positon is the zero-based row index used for the rank, and pos selects the sales label.
     * goods and its title must not be null, because the title's startsWith call would throw.
     */
    public void bindGoods(int pos, int positon, final SnapUpGoodsBean goods) {

        String picUrl = goods.getImage();
        //设置图片
        ImageLoader.loadImage(context, picUrl, item_recycler_goods_pic);
        // The rank shown starts at 1. For example, positon 0 gives 1, and positon 5 gives 6, which
        // falls to the last branch with the no4 background.
        int currentIndex = positon + 1;

        // Every branch sets the no1 image's visibility, so a recycled holder that showed the
        // first-place badge hides it for the other ranks.
        if (currentIndex == 1) {
            img_recycler_rank_no1.setVisibility(View.VISIBLE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no1);
        } else if (currentIndex == 2) {
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no2);
        } else if (currentIndex == 3) {
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no3);
        } else {
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no4);
        }
        String rankNo = "NO." + currentIndex;
        String rank = currentIndex + "";
        tv_recycler_rank.setText(rank);
        linear_recycler_rank_base.setVisibility(View.VISIBLE);

        // Only the value 1 shows the video tag. Any other value hides it.
        if (goods.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }


        String goodsName = goods.getTitle();
        item_recycler_goods_name.setText(goodsName);
        // The offset comes from NumUtil using the screen width and 14.0. The new margin is
        // dpToPx(20.0 - x), so if x were 6.0 the margin would be dpToPx(14.0).
        double x = NumUtil.goodsNameOffset(screenWidth, 14.0F);
        // The same LayoutParams object is changed and then set back with setLayoutParams so the
        // new margin takes effect on layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_recycler_goods_name.getLayoutParams();
        if (goodsName.startsWith("【")) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(20.0 - x);
        } else {
            layoutParams.leftMargin = nameLeftMargin;
        }
        item_recycler_goods_name.setLayoutParams(layoutParams);

        //pos为-2时为24小时榜
        if (pos == -2) {
            tv_recycler_sale_num_remind.setText("近24小时疯抢");
        } else {
            // Any pos other than -2 gets the two-hour label.
            tv_recycler_sale_num_remind.setText("近2小时疯抢");
        }
        //设置抢购量
        tv_recycler_sale_num.setText(NumUtil.getSaleNum(goods.getSell_num()));
        // Both prices are strings in the bean and are only trimmed for display. No arithmetic is
        // done on them here.
        String goodsPrice = NumUtil.trimTrailingZeros(goods.getPrice());
        String goodsPriceOrigin = NumUtil.trimTrailingZeros(goods.getOriginal_price());
        tv_recycler_goods_price.setText(goodsPrice);
        tv_recycler_goods_price_original.setText(goodsPriceOrigin);

        if (goods.getIs_tmall() == 1) {//天猫
            tv_recycler_goods_price_original_remind.setText("天猫价：");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价：");
        }
    }
}

/*
 * Fills one ranked goods row from a data bean. The constructor binds the views, reads the screen
 * width in pixels and records the name view's starting left margin. bindData then loads the
 * picture, picks a rank badge from the position, shows or hides the video tag, and sets the name
 * with a margin that depends on its first character. It finishes by filling in the sales count and
 * both prices.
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
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

/**
 * 聚合商品列表 ViewHolder
 */
public class NineGatherGoodsListVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    /**
     * Screen width in pixels, passed to NumUtil.goodsNameOffset when the name is placed.
     */
    int screenWidth;
    /**
     * The layout's own left margin for the name, captured once so that rows whose name has no
     * leading bracket can get it back.
     */
    private int nameLeftMargin;

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.linear_recycler_rank_base)
    LinearLayout linear_recycler_rank_base;
    @Bind(R.id.img_recycler_rank_no1)
    ImageView img_recycler_rank_no1;
    @Bind(R.id.tv_recycler_rank)
    TextView tv_recycler_rank;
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

    public NineGatherGoodsListVH(View view, Context context, Activity activity) {

        super(view);

        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // The cast requires the name view's parent to be a RelativeLayout, and bind must already
        // have run or the field is null.
        nameLeftMargin = ((RelativeLayout.LayoutParams) item_recycler_goods_name.getLayoutParams()).leftMargin;

    }

    /**
     * Views are set in place on every call, so each visibility, background and margin branch below
     * also resets whatever a recycled row held before.
     */
    public void bindData(int position, NineNewListDataBean data){

        //商品主图
        ImageLoader.loadImage(context, data.getImage(), item_recycler_goods_pic);

        //热卖排序
        int rankHot = position + 1;
        // The position is zero-based, so the rank is one-based: position 0 gives rank 1. Ranks 1
        // to 3 each get their own background, and only rank 1 shows the extra image. Every rank
        // from 4 up shares no4; for example, position 6 gives rank 7 with no4.
        if(rankHot == 1){
            img_recycler_rank_no1.setVisibility(View.VISIBLE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no1);
        }else if(rankHot == 2){
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no2);
        }else if(rankHot == 3){
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no3);
        }else{
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no4);
        }

        String rankHotStr = "NO."+rankHot;
        String rankHotNumStr = ""+rankHot;

        tv_recycler_rank.setText(rankHotNumStr);
        linear_recycler_rank_base.setVisibility(View.VISIBLE);

        //是否包含视频
        if(data.getIs_video() == 1){
            // The tag is shown only when is_video equals 1; any other value hides it.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        //商品名称
        String good_name = data.getTitle();
        item_recycler_goods_name.setText(good_name);

        // The offset is derived from the screen width and a 14.0 size, and only the bracket case
        // below uses it.
        double lengthOffset = NumUtil.goodsNameOffset(screenWidth, 14.0F);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) item_recycler_goods_name.getLayoutParams();
        // The title must not be null. A name that starts with the full-width bracket gets a margin
        // of 20 minus the offset, in dp; for example, an offset of 4 gives dpToPx(16).
        if (good_name.startsWith("【")) {
            rl.leftMargin = DisplayUtil.dpToPx(20 - lengthOffset);
        } else {
            // Restores the original margin, since the same params object may still carry a bracket
            // margin from an earlier bind.
            rl.leftMargin = nameLeftMargin;
        }
        // The params are set again so the view applies the changed margin.
        item_recycler_goods_name.setLayoutParams(rl);

        // The label text is fixed, while the sales count below arrives as a string and passes
        // through parseIntSafe before getSaleNum formats it.
        tv_recycler_sale_num_remind.setText("近1小时疯抢");
        //销量
        tv_recycler_sale_num.setText(NumUtil.getSaleNum(NumUtil.parseIntSafe(data.getSell_num())));

        //券后价
        tv_recycler_goods_price.setText(NumUtil.trimTrailingZeros(data.getPrice()));

        //原价
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(data.getOriginal_price()));
        // Only is_tmall equal to 1 picks the first label; any other value picks the second.
        if (data.getIs_tmall() == 1) {
            tv_recycler_goods_price_original_remind.setText("天猫价：");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价：");
        }

    }

}

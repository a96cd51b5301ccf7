/*
 * Fills a browse-history row for goods shown in a failed state. It loads the picture, shows or
 * hides the video tag and always shows the failure status. It sets the title with a left tag
 * padding adjusted for a leading 【, hides the coupon and original-price rows, recolours the price
 * and wires the look-same area to the item listener. The @Bind fields are assigned when the
 * constructor calls ButterKnife.bind, so they are set before bindData runs.
 */
package com.obvatec.shoppingguide.page.footprint.adapter.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.footprint.adapter.RecBrowseGoodsListAdapter;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {

    private Context context;

    /**
     * Screen width in pixels, read once in the constructor and passed to NumUtil.goodsNameOffset
     * for the title tag padding.
     */
    int screenWidth;

    /**
     * The bound fields are package-private so that the ViewBinder in this package can assign them
     * directly.
     */
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;

    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;

    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;

    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;

    @Bind(R.id.item_normal_recycler_name_tag)
    LinearLayout item_normal_recycler_name_tag;

    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;

    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;

    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;

    @Bind(R.id.linear_recycler_subtitle_base)
    LinearLayout linear_recycler_subtitle_base;

    @Bind(R.id.tv_recycler_subtitle)
    TextView tv_recycler_subtitle;

    @Bind(R.id.tv_recycler_price_tag)
    TextView tv_recycler_price_tag;

    @Bind(R.id.tv_recycler_price_money_flag)
    TextView tv_recycler_price_money_flag;

    @Bind(R.id.tv_recycler_goods_price)
    TextView tv_recycler_goods_price;

    @Bind(R.id.linear_recycler_look_same)
    LinearLayout linear_recycler_look_same;

    @Bind(R.id.linear_original_price_sale)
    LinearLayout linear_original_price_sale;

    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;

    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;

    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;


    public BrowseGoodsListFailureVH(View itemView , Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * foot_goods_local and its title must be non-null. position is captured now and used later by
     * the click listener.
     */
    public void bindData(final int position,Foot_Goods_Local foot_goods_local, final RecBrowseGoodsListAdapter.BrowseGoodsItemClickListener listener){

        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0), 0, GlideOptions.CornerType.ALL, foot_goods_local.getPic(), item_recycler_goods_pic);
        // Visibility that depends on the item is set in both branches, because a recycled holder
        // keeps whatever the previous item left.
        if(foot_goods_local.getIs_video()==1){
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        item_linear_status_failure.setVisibility(View.VISIBLE);

        String name = foot_goods_local.getTitle();
        item_recycler_goods_name.setText(name);
        int tag_left = DisplayUtil.dpToPx(20.0);
        int tag_right = DisplayUtil.dpToPx(6.0);
        int tag_vertical = DisplayUtil.dpToPx(0.0);
        int tag_bottom = DisplayUtil.dpToPx(0.0);
        //标题以【开头时调整标签左边距
        double offset = NumUtil.goodsNameOffset(screenWidth,14.0F);
        // When the title starts with 【, the tag's left padding shrinks by offset dp: an offset of
        // 7.0 gives dpToPx(13.0) instead of dpToPx(20.0). Right padding stays 6dp, and top and
        // bottom stay 0.
        if (name.startsWith("【")){
            tag_left = DisplayUtil.dpToPx(20.0-offset);
            item_normal_recycler_name_tag.setPadding(tag_left,tag_vertical,tag_right,tag_bottom);
        }else{
            item_normal_recycler_name_tag.setPadding(tag_left,tag_vertical,tag_right,tag_bottom);
        }

        // The coupon row is hidden for every item in this holder, whatever the item holds.
        linear_recycler_goods_coupon_base.setVisibility(View.GONE);

        tv_recycler_price_tag.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
        tv_recycler_price_money_flag.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
        tv_recycler_goods_price.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));

        tv_recycler_goods_price.setText(NumUtil.trimTrailingZeros(foot_goods_local.getPrice()));

        linear_recycler_look_same.setVisibility(View.VISIBLE);
        // The listener gets the position passed to bindData, not one read at tap time, so it stays
        // what it was at the last bind even if the row moves.
        linear_recycler_look_same.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        linear_original_price_sale.setVisibility(View.GONE);

    }
}

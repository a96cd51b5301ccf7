/*
 * Binds one collected-goods row of the favorites list from a CollectItem. The constructor lets
 * ButterKnife fill the annotated view fields. bindItem then sets the edit-mode checkbox, picture,
 * video tag, title and its tag padding, price and the look-same callback, and finishes with
 * bindStatus. bindStatus switches the row between a valid look (expiry days, coupon, original
 * price, sales) and an invalid look (failure marker, muted price colors, optional look-same
 * button). Because holders are recycled, each visibility and price color it touches is set in both
 * branches, so no state carries over from a previous item.
 */
package com.obvatec.shoppingguide.page.favorite.adapter.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.favorite.adapter.RecCollectListAdapter;
import com.obvatec.shoppingguide.page.favorite.model.CollectItem;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/**
 * Fields are package-private so the ButterKnife binder in the same package can assign them.
 */
public class CollectGoodsListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.recycler_item_selected)
    CheckBox recycler_item_selected;
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    @Bind(R.id.linear_recycler_goods_expiry)
    LinearLayout linear_recycler_goods_expiry;
    @Bind(R.id.tv_recycler_goods_expiry)
    TextView tv_recycler_goods_expiry;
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
    /**
     * The field name differs from its id, tv_recycler_sale_num.
     */
    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    private Context context;
    /**
     * Width in pixels, read once per holder and used to compute the title tag offset.
     */
    int screenWidth;

    /**
     * context is the activity passed by the adapter. ButterKnife.bind must run before any field is
     * used.
     */
    public CollectGoodsListVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }


    public void bindItem(final int position, CollectItem item, final RecCollectListAdapter.ItemClickListener itemClickListener) {

        // The selection checkbox appears only when editMode is exactly 1.
        if (item.getEditMode() == 1) {
            recycler_item_selected.setVisibility(View.VISIBLE);
        } else {
            recycler_item_selected.setVisibility(View.GONE);
        }

        // The checked state is set both ways so a recycled row does not keep the previous item's
        // tick.
        if (item.getChecked() == 1) {
            recycler_item_selected.setChecked(true);
        } else {
            recycler_item_selected.setChecked(false);
        }

        // Loads picUrl into the goods image, passing 4 dp converted to pixels and CornerType.ALL
        // to the image loader.
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0), 0,
                GlideOptions.CornerType.ALL, item.getPicUrl(), item_recycler_goods_pic);

        // The video tag shows only when hasVideo is 1.
        if (item.getHasVideo() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        // The title must not be null, because startsWith below would throw NullPointerException.
        String goodsName = item.getTitle();
        item_recycler_goods_name.setText(goodsName);

        // Base padding for the name-tag layout: 20 dp left, 6 dp right, none above or below.
        int leftSrc = DisplayUtil.dpToPx(20.0);
        int rightSrc = DisplayUtil.dpToPx(6.0);
        int topSrc = DisplayUtil.dpToPx(0.0);
        int bottomSrc = DisplayUtil.dpToPx(0.0);

        // Offset in dp from NumUtil.goodsNameOffset for the screen width and a 14.0F size; it is
        // subtracted from the 20 dp left padding.
        double timeWidth = NumUtil.goodsNameOffset(screenWidth, 14.0F);
        // 标题以“【”开头时减小左边距
        if (goodsName.startsWith("\u3010")) {
            // For example, an offset of 8 gives a left padding of dpToPx(12.0) instead of
            // dpToPx(20.0).
            int dstLeft = DisplayUtil.dpToPx(20.0 - timeWidth);

            item_normal_recycler_name_tag.setPadding(dstLeft, topSrc, rightSrc, bottomSrc);
        } else {
            item_normal_recycler_name_tag.setPadding(leftSrc, topSrc, rightSrc, bottomSrc);
        }

        // The price string passes through NumUtil.trimTrailingZeros before display.
        tv_recycler_goods_price.setText(NumUtil.trimTrailingZeros(item.getPrice()));

        // A new listener is set on every bind, so the callback always carries this bind's list
        // index.
        linear_recycler_look_same.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the list index the adapter passed in, captured when the row was
                // bound.
                itemClickListener.onItemClick(v, position);
            }
        });

        // Runs last, choosing between the valid and invalid look of the row.
        bindStatus(item);


    }

    /**
     * Shows or hides the valid-goods and invalid-goods sections by the item's status.
     */
    private void bindStatus(CollectItem item) {
        // Only status 1 counts as valid; 0, the model's default, and any other value take the
        // invalid branch.
        if (item.getStatus() == 1) {
            item_linear_status_failure.setVisibility(View.GONE);

            long goodsTimeEnd = item.getEndTime();
            LogUtil.logDebug("BrowseGoodsListVH--bindItem--goodsTimeEnd-->" + goodsTimeEnd);
            // Time left is endTime minus TimeUtil.getCurrentTime(); DateOperateUtils.millsToDayUp
            // turns it into days, which go through trimTrailingZeros into the label.
            long goodsTimeLeft = goodsTimeEnd - TimeUtil.getCurrentTime();
            LogUtil.logDebug("BrowseGoodsListVH--bindItem--goodsTimeLeft-->" + goodsTimeLeft);
            String goodsExpiryTime = "剩余有效期 " + NumUtil.trimTrailingZeros("" + DateOperateUtils.millsToDayUp(goodsTimeLeft)) + " 天";
            linear_recycler_goods_expiry.setVisibility(View.VISIBLE);
            tv_recycler_goods_expiry.setText(goodsExpiryTime);

            linear_recycler_goods_coupon_base.setVisibility(View.VISIBLE);
            tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(item.getCoupon()));
            // Valid rows give the price label, currency sign and price the list-price color.
            tv_recycler_price_tag.setTextColor(context.getResources().getColor(R.color.color_snap_up_list_price));
            tv_recycler_price_money_flag.setTextColor(context.getResources().getColor(R.color.color_snap_up_list_price));
            tv_recycler_goods_price.setTextColor(context.getResources().getColor(R.color.color_snap_up_list_price));

            linear_original_price_sale.setVisibility(View.VISIBLE);
            // priceType 1 picks one original-price label; any other value picks the other.
            if (item.getPriceType() == 1) {
                tv_recycler_goods_price_original_remind.setText("天猫价");
            } else {
                tv_recycler_goods_price_original_remind.setText("淘宝价");
            }
            tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(item.getOriginalPrice()));

            // salesCount is a String, parsed with NumUtil.parseIntSafe before NumUtil.getSaleNum
            // formats it.
            String goodsSalesNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(item.getSalesCount()));
            item_normal_recycler_tv_sale_num.setText(goodsSalesNum);

            // Valid rows never show look-same.
            linear_recycler_look_same.setVisibility(View.GONE);
        } else {
            // Invalid rows hide the expiry, coupon and original-price sections and show the
            // failure marker.
            item_linear_status_failure.setVisibility(View.VISIBLE);
            linear_recycler_goods_expiry.setVisibility(View.GONE);
            linear_recycler_goods_coupon_base.setVisibility(View.GONE);
            linear_original_price_sale.setVisibility(View.GONE);
            // The price views switch to the tag text color so invalid prices look muted.
            tv_recycler_price_tag.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
            tv_recycler_price_money_flag.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
            tv_recycler_goods_price.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));

            // Look-same shows only when editMode is 0; in edit mode the checkbox takes its place.
            if (item.getEditMode() == 0) {
                linear_recycler_look_same.setVisibility(View.VISIBLE);
            } else {
                linear_recycler_look_same.setVisibility(View.GONE);
            }
        }
    }
}

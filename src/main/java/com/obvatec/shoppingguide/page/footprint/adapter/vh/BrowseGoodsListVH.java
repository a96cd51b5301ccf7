/*
 * Fills one row of a browsing-history goods list from a Foot_Goods_Local record. The constructor
 * binds the view fields through ButterKnife and caches the screen width. bindItem then writes the
 * image, title, coupon value, prices, sales and a remaining-days label into those views, and it
 * always hides the failure overlay and the find-similar entry. Because a RecyclerView reuses
 * holders, bindItem sets visibility and text again on every call instead of relying on what an
 * earlier row left behind.
 */
package com.obvatec.shoppingguide.page.footprint.adapter.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/**
 * 足迹 浏览商品
 */

public class BrowseGoodsListVH extends RecyclerView.ViewHolder{
    @Bind(R.id.recycler_item_base)
    RelativeLayout recycler_item_base;//整体布局
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;//商品图片
    @Bind(R.id.item_normal_recycler_linear_video_tag)//视频标签
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;//失效
    @Bind(R.id.linear_recycler_goods_expiry)
    LinearLayout linear_recycler_goods_expiry;//商品有效期
    @Bind(R.id.tv_recycler_goods_expiry)
    TextView tv_recycler_goods_expiry;//商品有效期
    /**
     * Container of the goods name; bindItem recomputes its left padding on every row, depending on
     * how the title starts.
     */
    @Bind(R.id.item_normal_recycler_name_tag)
    LinearLayout item_normal_recycler_name_tag;
    @Bind(R.id.item_recycler_goods_name)//商品名称
    TextView item_recycler_goods_name;
    @Bind(R.id.linear_recycler_goods_coupon_base)//优惠券背景
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)//优惠券数额
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)//优惠券 图标
    TextView tv_recycler_coupon;
    @Bind(R.id.tv_recycler_price_tag)//券后价
    TextView tv_recycler_price_tag;
    @Bind(R.id.tv_recycler_goods_price)//券后价
    TextView tv_recycler_goods_price;
    @Bind(R.id.linear_recycler_look_same)//看相似
    LinearLayout linear_recycler_look_same;
    @Bind(R.id.tv_recycler_goods_price_original_remind)//原价提示语
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)//原价
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;//销量
    private Context context;
    /**
     * Screen width in pixels, read once in the constructor and passed to NumUtil.goodsNameOffset
     * when the name padding is worked out.
     */
    int screenWidth;

    public BrowseGoodsListVH(View itemView, Context ctx) {
        super(itemView);
        // Binding comes first so that the view fields are set before any later code touches them.
        ButterKnife.bind(this, itemView);
        this.context = ctx;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }

    public void bindItem(Foot_Goods_Local bean) {
        // Loads bean.getPic() into the picture view, with 4 dp rounded corners on all sides.
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4), 0, GlideOptions.CornerType.ALL,bean.getPic(), item_recycler_goods_pic);
        // 视频标签
        if (bean.getIs_video() == 1) {
            // Both branches set visibility explicitly, so a recycled holder does not keep the tag
            // from an earlier video item.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        // 未失效
        item_linear_status_failure.setVisibility(View.GONE);

        // title must be non-null, because the startsWith check below would throw on null.
        String title = bean.getTitle();
        // 商品名称
        item_recycler_goods_name.setText(title);
        // Default name padding is 20 dp on the left, 6 dp on the right and none vertically.
        int paddingLeftTagName = DisplayUtil.dpToPx(20);
        int paddingRightTagName = DisplayUtil.dpToPx(6);
        int paddingTopTagName = DisplayUtil.dpToPx(0);
        int paddingBottomTagName = DisplayUtil.dpToPx(0);
        // Offset in dp, derived from the screen width and the 14.0f value; it is only applied to
        // bracketed titles.
        double tagWidth = NumUtil.goodsNameOffset(this.screenWidth, 14.0f);
        // A title opening with 【 has its left padding reduced by tagWidth dp. For example, a
        // tagWidth of 5 gives dpToPx(15) instead of dpToPx(20); any other title keeps the full 20
        // dp.
        if (title.startsWith("【")) {
            paddingLeftTagName = DisplayUtil.dpToPx(20-tagWidth);
            item_normal_recycler_name_tag.setPadding(paddingLeftTagName, paddingTopTagName, paddingRightTagName, paddingBottomTagName);
        } else {
            item_normal_recycler_name_tag.setPadding(paddingLeftTagName, paddingTopTagName, paddingRightTagName, paddingBottomTagName);
        }
        // 优惠券数额
        tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(bean.getCoupon_value()));

        // Remaining coupon time is the stored end stamp minus the current time, so both values
        // must use the same unit. An expired coupon yields zero or a negative value, and the
        // expiry row is still made visible below.
        long goodsTimeEnd = bean.getQuan_time_stamp();
        LogUtil.logDebug("BrowseGoodsListVH--bindItem--goodsTimeEnd-->" + goodsTimeEnd);
        long goodsTimeNow = TimeUtil.getCurrentTime();
        long goodsTimeLeft = goodsTimeEnd - goodsTimeNow;
        LogUtil.logDebug("BrowseGoodsListVH--bindItem--goodsTimeLeft-->" + goodsTimeLeft);
        // The day count from millsToDayUp is turned into a string so that trimTrailingZeros can
        // strip trailing zeros before it goes into the label.
        String strGoodsTimEnd = "剩余有效期 " + NumUtil.trimTrailingZeros(DateOperateUtils.millsToDayUp(goodsTimeLeft) + "") + " 天";
        linear_recycler_goods_expiry.setVisibility(View.VISIBLE);
        tv_recycler_goods_expiry.setText(strGoodsTimEnd);
        // 券后价
        tv_recycler_goods_price.setText(NumUtil.trimTrailingZeros(bean.getPrice()));
        // 看相似

        linear_recycler_look_same.setVisibility(View.GONE);

        // 原价提示语
        if (bean.getIs_tmall() == 1) {// 天猫
            // Only an is_tmall value of exactly 1 gets the 天猫 label; every other value, including
            // 0, is labelled 淘宝价.
            tv_recycler_goods_price_original_remind.setText("天猫价");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        // 原价
        tv_recycler_goods_price_original.setText(NumUtil.trimTrailingZeros(bean.getOriginal_price()));
        // 销量
        String strSaleNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(bean.getSell_num()));
        // sell_num is first parsed with parseIntSafe and then formatted by getSaleNum before it is
        // shown.
        item_normal_recycler_tv_sale_num.setText(strSaleNum);

    }
}

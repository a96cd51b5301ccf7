/*
 * Fills the goods-info row of the detail list from a DetailGoodsInfo. The holder is built with its
 * row view and an activity; bindItem passes the data to bindGoodsInfo, which writes the text
 * fields, a formatted sales count, a tag flow layout and the coupon amounts, then hands off to
 * bindCoupon. That method picks the coupon button's text from the goods' start and end times and,
 * only in the active state, attaches a click handler that reports the click and then opens the
 * goods link.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.model.DetailGoodsInfo;
import com.obvatec.shoppingguide.page.detail.presenter.GoodsDetailPresenter;
import com.obvatec.shoppingguide.page.index.category.util.TextUtil;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.DateOperateUtils;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.b.i;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsDetailModule2GoodsInfo extends RecyclerView.ViewHolder {

    /**
     * 商品来源标签布局
     */
    @Bind(R.id.linear_top_goods_from_tag)
    LinearLayout linear_top_goods_from_tag;
    /**
     * 商品来源标签
     */
    @Bind(R.id.tv_top_goods_from_tag)
    TextView tv_top_goods_from_tag;
    /**
     * 商品名称
     */
    @Bind(R.id.tv_top_goods_name)
    TextView tv_top_goods_name;
    /**
     * 券后价标签
     */
    @Bind(R.id.tv_top_goods_price_tag)
    TextView tv_top_goods_price_tag;
    /**
     * 券后价
     */
    @Bind(R.id.tv_top_goods_price)
    TextView tv_top_goods_price;
    /**
     * 销量
     */
    @Bind(R.id.tv_top_sales_volume)
    TextView tv_top_sales_volume;
    /**
     * 原价标签
     */
    @Bind(R.id.tv_top_goods_original_price_tag)
    TextView tv_top_goods_original_price_tag;
    /**
     * 原价
     */
    @Bind(R.id.tv_top_goods_original_price)
    TextView tv_top_goods_original_price;
    /**
     * 流式布局
     */
    @Bind(R.id.flow_layout_top_goods_tag)
    TagFlowLayout flow_layout_top_goods_tag;

    /**
     * 优惠券金额
     */
    @Bind(R.id.tv_top_goods_coupon)
    TextView tv_top_goods_coupon;
    /**
     * 优惠券期限
     */
    @Bind(R.id.tv_top_goods_coupon_deadline)
    TextView tv_top_goods_coupon_deadline;
    /**
     * 领券
     */
    @Bind(R.id.tv_top_get_coupon)
    TextView tv_top_get_coupon;
    /**
     * 编者按
     */
    @Bind(R.id.tv_top_editor)
    TextView tv_top_editor;

    /**
     * The activity serves the click handler's calls; the context is its application context, used
     * to inflate tag views and for tracking.
     */
    private Activity activity;
    private Context context;

    /**
     * The annotated fields are bound first, so they are set before any bindItem call; the activity
     * must be non-null, as its application context is read here.
     */
    public GoodsDetailModule2GoodsInfo(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * The visible flag is only logged; binding does not depend on it.
     */
    public void bindItem(DetailGoodsInfo detailGoodsInfo, boolean visible) {
        LogUtil.logDebug("DetailModule2GoodsInfo--bindItem-visible-->" + visible);
        bindGoodsInfo(detailGoodsInfo);
    }

    private void bindGoodsInfo(DetailGoodsInfo goodsInfo) {
        // Binding only happens when the info exists and has a non-empty shop name; otherwise every
        // view keeps what an earlier bind left, including the source-tag row's visibility.
        if (goodsInfo != null && !TextUtil.isEmpty(goodsInfo.getShopName())) {
            linear_top_goods_from_tag.setVisibility(View.VISIBLE);
            tv_top_goods_from_tag.setText(goodsInfo.getShopName());
            tv_top_goods_name.setText(goodsInfo.getShopLogo());
            tv_top_goods_price_tag.setText(goodsInfo.getPrice());
            tv_top_goods_price.setText(NumUtil.trimTrailingZeros(goodsInfo.getCoupon()));
            // Sales arrive as a string; parseIntSafe turns them into an int before getSaleNum
            // formats the count that is shown.
            int goodsSaleNum = NumUtil.parseIntSafe(goodsInfo.getSales());

            tv_top_sales_volume.setText(NumUtil.getSaleNum(goodsSaleNum));
            tv_top_goods_original_price_tag.setText(goodsInfo.getCommission());
            tv_top_goods_original_price_tag.setText(goodsInfo.getCommission());
            tv_top_goods_original_price.setText(NumUtil.trimTrailingZeros(goodsInfo.getBrand()));
            final List<String> tagList = goodsInfo.getImageUrls();

            // With a null list the flow layout keeps its previous adapter and tags.
            if (tagList != null) {
                flow_layout_top_goods_tag.setAdapter(new TagAdapter<String>(tagList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tag) {
                        // Inflating against the flow layout without attaching lets the tag item
                        // keep its layout parameters, while the flow layout adds the view itself.
                        final View tagView = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_new_goods_tag, flow_layout_top_goods_tag, false);
                        TextView mCategoryView = (TextView) tagView.findViewById(R.id.tv_item_flow_goods_tag_new);
                        // Concatenating with an empty string makes a null entry show as the text
                        // null rather than failing.
                        mCategoryView.setText(tag + "");
                        return tagView;
                    }
                });
            }
            tv_top_goods_coupon.setText(NumUtil.trimTrailingZeros(goodsInfo.getDetailUrl()));
            tv_top_goods_coupon_deadline.setText(goodsInfo.getShareUrl());
            bindCoupon(goodsInfo);
            tv_top_editor.setText(goodsInfo.getExtra());
        }
    }

    private void bindCoupon(final DetailGoodsInfo goodsInfo) {
        long timeStemp=goodsInfo.getStartTime();
        long time= TimeUtil.getNowSeconds();
        long endtimeStemp =goodsInfo.getEndTime();
        long remindTime=timeStemp-time;
        // Start, current and end times go to getGoodsStatus, whose result picks one of three
        // button states; any other value leaves the button untouched.
        int status = DateOperateUtils.getGoodsStatus(timeStemp, time,endtimeStemp);
        switch (status) {
            case 0:
                tv_top_get_coupon.setText("未开始");
                break;
            // Only the active state gets a click handler, and its button text comes from the goods
            // remark.
            case 1:
                final String couponText = goodsInfo.getRemark();
                tv_top_get_coupon.setText(couponText);
                tv_top_get_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = goodsInfo.getCategory();
                        // Without a link the click does nothing; with one, i.a, the presenter
                        // report and the tracking call all run first, so they are recorded before
                        // openByUrl leaves for the link.
                        if (link != null) {
                            i.a(activity, "btn_click_coupon_buy", link);
                            GoodsDetailPresenter.reportSavingMoney(activity, goodsInfo.getTitle(), goodsInfo.getSubtitle(),goodsInfo.getDetailUrl());
                            TrackUtil.trackCouponBuy(context, goodsInfo.getTitle(), goodsInfo.getDetailUrl());
                            TaobaoOpener.openByUrl(activity, link, 30000);
                        }
                    }
                });
                break;
            case 2:
                tv_top_get_coupon.setText("活动已结束");
                break;
            default:
                break;
        }

    }
}

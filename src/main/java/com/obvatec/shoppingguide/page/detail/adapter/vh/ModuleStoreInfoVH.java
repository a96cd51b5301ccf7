/*
 * Fills a store-info row in the goods-detail list from the DetailStoreBean nested in a
 * StoreGoodsBean. bindData hands the bean to bindStoreInfo. That method sets the logo, name and
 * type badge, hides the store-goods container and writes three score rows. Each row gets its score
 * text and, through setLevelIcon, a trend icon chosen by its level. When the nested bean is null,
 * nothing is touched and the row keeps whatever it showed before.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.bean.DetailStoreBean;
import com.obvatec.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

public class ModuleStoreInfoVH extends RecyclerView.ViewHolder {

    // 全局必有
    private Activity activity;
    private Context context;

    @Bind(R.id.iv_goods_detail_store_icon)
    ImageView iv_goods_detail_store_icon;// 店铺头像

    @Bind(R.id.tv_goods_detail_store_name)
    TextView tv_goods_detail_store_name;// 店铺名称

    @Bind(R.id.iv_goods_detail_store_type_icon)
    ImageView iv_goods_detail_store_type_icon;// 店铺类型（天貓 or 淘宝）

    @Bind(R.id.linear_goods_detail_to_store_goods_list)
    LinearLayout linear_goods_detail_to_store_goods_list;// 店铺商品列表

    @Bind(R.id.tv_goods_detail_store_kps_describe)
    TextView tv_goods_detail_store_kps_describe;// KPS描 标签 文字

    @Bind(R.id.iv_goods_detail_store_kps_describe_icon)
    ImageView iv_goods_detail_store_kps_describe_icon;// KPS描 高低走势 图标

    @Bind(R.id.tv_goods_detail_store_kps_service)
    TextView tv_goods_detail_store_kps_service;// KPS服 标签 文字

    @Bind(R.id.iv_goods_detail_store_kps_service_icon)
    ImageView iv_goods_detail_store_kps_service_icon;// KPS服 高低走势 图标

    @Bind(R.id.tv_goods_detail_store_kps_logistics)
    TextView tv_goods_detail_store_kps_logistics;// KPS物流 标签 文字

    @Bind(R.id.iv_goods_detail_store_kps_logistics_icon)
    ImageView iv_goods_detail_store_kps_logistics_icon;// KPS物流 高低走势 图标

    public ModuleStoreInfoVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The activity must be non-null, since getApplicationContext is called on it here;
        // bindStoreInfo passes that context to the image loader.
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 设置标签类型
     */
    private void setLevelIcon(int levelNum, ImageView ivDesc) {

        // Maps a level to an icon: -1 picks the low drawable, 0 the balanced one and 1 the high
        // one. Any other value, such as 2, leaves the background the view already had.
        if (levelNum == -1) {
            ivDesc.setBackgroundResource(R.drawable.icon_detail_point_low);
        } else if (levelNum == 0) {
            ivDesc.setBackgroundResource(R.drawable.icon_detail_point_blance);
        } else if (levelNum == 1) {
            ivDesc.setBackgroundResource(R.drawable.icon_detail_point_high);
        }
    }

    /**
     * 基础信息box
     */
    private void bindStoreInfo(StoreGoodsBean storeGoodsBean) {

        // getDict is read once, and every value below comes from this nested bean, not from
        // storeGoodsBean itself.
        DetailStoreBean detailStoreBean = storeGoodsBean.getDict();

        if (detailStoreBean != null) {

            String storeIcon = detailStoreBean.getShop_logo();

            // A null or empty logo skips the load and leaves the image view as it was.
            if (!TextUtils.isEmpty(storeIcon)) {
                // 店铺头像
                ImageLoader.loadCropped(context, DisplayUtil.dpToPx(2.0), 0, GlideOptions.CornerType.ALL, storeIcon, iv_goods_detail_store_icon);
            }

            // 店铺名称
            tv_goods_detail_store_name.setText(detailStoreBean.getShop_name());

            // 店铺类型
            if (detailStoreBean.getIs_tmall() == 1) {// 天猫
                // Only getIs_tmall() == 1 picks the first badge; every other value, including 0,
                // gets the second.
                iv_goods_detail_store_type_icon.setBackgroundResource(R.drawable.icon_detail_tmall);
            } else {// 淘宝
                iv_goods_detail_store_type_icon.setBackgroundResource(R.drawable.icon_detail_taobao);
            }

            // The store-goods container is hidden on every bind that has store data, and nothing
            // in this class shows it again.
            linear_goods_detail_to_store_goods_list.setVisibility(View.GONE);

            // KPS描
            tv_goods_detail_store_kps_describe.setText(NumUtil.trimTrailingZeros(detailStoreBean.getDsr()));
            // Each score row pairs a trimmed numeric string with the icon for its level. For
            // example, a dsr level of -1 puts the low icon next to the describe score.
            setLevelIcon(detailStoreBean.getDsr_level(), iv_goods_detail_store_kps_describe_icon);

            // KPS服
            tv_goods_detail_store_kps_service.setText(NumUtil.trimTrailingZeros(detailStoreBean.getService()));
            setLevelIcon(detailStoreBean.getService_level(), iv_goods_detail_store_kps_service_icon);

            // KPS物流
            tv_goods_detail_store_kps_logistics.setText(NumUtil.trimTrailingZeros(detailStoreBean.getDelivery()));
            setLevelIcon(detailStoreBean.getDelivery_level(), iv_goods_detail_store_kps_logistics_icon);

        }
    }

    public void bindData(StoreGoodsBean storeGoodsBean) {
        bindStoreInfo(storeGoodsBean);
    }

}

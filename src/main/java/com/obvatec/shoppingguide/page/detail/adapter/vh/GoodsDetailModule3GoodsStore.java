/*
 * Fills the store block of a goods detail list. bindItem hands a DetailStoreHolder to bindStore,
 * which hides the whole block when the store bean is null or has an empty seller id. Otherwise it
 * shows the logo, the name, a store-type badge and three scores with level icons, plus a link that
 * opens the store's goods list when enabled. ButterKnife injects the views in the constructor, and
 * the activity kept there is used later to start the goods list screen.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.StoreGoodsListActivity;
import com.obvatec.shoppingguide.page.detail.bean.DetailStoreBean;
import com.obvatec.shoppingguide.page.detail.model.DetailStoreHolder;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

public class GoodsDetailModule3GoodsStore extends RecyclerView.ViewHolder {

    /**
     * Kept for starting the store goods list screen; context holds its application context, which
     * is used for image loading.
     */
    private Activity activity;
    private Context context;

    @Bind(R.id.linear_goods_detail_store_base) LinearLayout linear_goods_detail_store_base;
    @Bind(R.id.iv_goods_detail_store_icon) ImageView iv_goods_detail_store_icon;
    @Bind(R.id.tv_goods_detail_store_name) TextView tv_goods_detail_store_name;
    @Bind(R.id.iv_goods_detail_store_type_icon) ImageView iv_goods_detail_store_type_icon;
    @Bind(R.id.linear_goods_detail_to_store_goods_list) LinearLayout linear_goods_detail_to_store_goods_list;
    @Bind(R.id.tv_goods_detail_store_kps_describe) TextView tv_goods_detail_store_kps_describe;
    @Bind(R.id.iv_goods_detail_store_kps_describe_icon) ImageView iv_goods_detail_store_kps_describe_icon;
    @Bind(R.id.tv_goods_detail_store_kps_service) TextView tv_goods_detail_store_kps_service;
    @Bind(R.id.iv_goods_detail_store_kps_service_icon) ImageView iv_goods_detail_store_kps_service_icon;
    @Bind(R.id.tv_goods_detail_store_kps_logistics) TextView tv_goods_detail_store_kps_logistics;
    @Bind(R.id.iv_goods_detail_store_kps_logistics_icon) ImageView iv_goods_detail_store_kps_logistics_icon;

    /**
     * The activity must not be null, because its application context is read right away.
     * ButterKnife.bind must run before any bound field is used.
     */
    public GoodsDetailModule3GoodsStore(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**************************************************************店铺基础数据*********************************************************************/
    private void setLevelIcon(int levelNum, ImageView iconImage) {
        // Maps a level of -1, 0 or 1 to the low, balanced or high icon. Any other value leaves the
        // icon's current background as it was, which in a reused holder is the previous store's
        // icon.
        if (levelNum == -1) {
            iconImage.setBackgroundResource(R.drawable.icon_detail_point_low);
        } else if (levelNum == 0) {
            iconImage.setBackgroundResource(R.drawable.icon_detail_point_blance);
        } else if (levelNum == 1) {
            iconImage.setBackgroundResource(R.drawable.icon_detail_point_high);
        }
    }

    private void bindStore(DetailStoreHolder detailStoreHolder) {
        final DetailStoreBean bean = detailStoreHolder.getStore();
        if (null != bean) {
            // The block is made visible first so that a holder which hid it earlier shows it
            // again. It is hidden once more just below when the seller id is empty.
            linear_goods_detail_store_base.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getSeller_id())) {
                linear_goods_detail_store_base.setVisibility(View.GONE);
            } else {
                String shopLogo = bean.getShop_logo();
                // With an empty logo URL nothing is loaded, and the icon keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(shopLogo)) {
                    ImageLoader.loadCropped(context, DisplayUtil.dpToPx(2.0), 0, GlideOptions.CornerType.ALL, shopLogo, iv_goods_detail_store_icon);
                }
                tv_goods_detail_store_name.setText(bean.getShop_name());
                // Only is_tmall equal to 1 picks the first badge; 0 or any other value picks the
                // second.
                if(bean.getIs_tmall() == 1){
                    iv_goods_detail_store_type_icon.setBackgroundResource(R.drawable.icon_detail_tmall);
                }else {
                    iv_goods_detail_store_type_icon.setBackgroundResource(R.drawable.icon_detail_taobao);
                }
                bean.getSeller_id();
                // Only show_button equal to 1 shows the link. Otherwise the link is made
                // INVISIBLE, which keeps its space in the row, unlike the GONE used for the whole
                // block.
                if ( bean.getShow_button() == 1) {
                    linear_goods_detail_to_store_goods_list.setVisibility(View.VISIBLE);
                    linear_goods_detail_to_store_goods_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The seller id and a title are passed as extras under the keys
                            // intent_tag and intent_title.
                            Intent goodsListIntent = new Intent(activity, StoreGoodsListActivity.class);
                            goodsListIntent.putExtra("intent_tag",bean.getSeller_id());
                            goodsListIntent.putExtra("intent_title",bean.getShop_name());
                            goodsListIntent.putExtra("intent_title","商家店铺");
                            activity.startActivity(goodsListIntent);
                        }
                    });
                }else {
                    linear_goods_detail_to_store_goods_list.setVisibility(View.INVISIBLE);
                }

                // Each score is shown through NumUtil.trimTrailingZeros, and its matching level
                // value picks the icon beside it, for description, service and delivery in turn.
                tv_goods_detail_store_kps_describe.setText(NumUtil.trimTrailingZeros(bean.getDsr()));
                setLevelIcon(bean.getDsr_level(),iv_goods_detail_store_kps_describe_icon);

                tv_goods_detail_store_kps_service.setText(NumUtil.trimTrailingZeros(bean.getService()));
                setLevelIcon(bean.getService_level(),iv_goods_detail_store_kps_service_icon);

                tv_goods_detail_store_kps_logistics.setText(NumUtil.trimTrailingZeros(bean.getDelivery()));
                setLevelIcon(bean.getDelivery_level(),iv_goods_detail_store_kps_logistics_icon);

            }
        } else {
            linear_goods_detail_store_base.setVisibility(View.GONE);
        }
    }


    /**
     * The visible flag is only written to the debug log; binding does not depend on it.
     */
    public void bindItem(DetailStoreHolder detailStoreHolder, boolean visible) {
        LogUtil.logDebug("GoodsDetailModule3GoodsStore--bindItem-visible-->" + visible);
        bindStore(detailStoreHolder);
    }
}

/*
 * Feeds a RecyclerView with a list of recommended goods, one row per DetailRecommendBean, all
 * drawn from the same item layout. onCreateViewHolder inflates the row, and its holder binds the
 * views through ButterKnife. onBindViewHolder hands the bean at that position to bindItem and
 * installs a click handler that reports the holder's current adapter position to the registered
 * OnItemClickListener. The adapter keeps the list reference it was given, and setGoods replaces it
 * wholesale and redraws every row.
 */
package com.obvatec.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 商品详情页-推荐商品
 */
public class RecGoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<DetailRecommendBean> goods;
    private OnItemClickListener listener;

    /**
     * Leaves goods unset, so setGoods must run before the RecyclerView asks for getItemCount.
     */
    public RecGoodsDetailRecommendAdapter() {
    }

    public RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> goods) {
        this.activity = activity;
        // bindItem loads images with this application context rather than with the activity
        // itself.
        context = this.activity.getApplicationContext();
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecommendGoodsListViewHolder) {
            DetailRecommendBean _goods = goods.get(position);
            ((RecommendGoodsListViewHolder) holder).bindItem(_goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so a row that has moved since binding reports where it is now. The
                    // listener must be set before any row is clicked, because it is called
                    // directly here.
                    int index = holder.getAdapterPosition();
                    listener.onItemClick(v, index);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setGoods(List<DetailRecommendBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public DetailRecommendBean getGoods(int position) {
        return goods.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position inside the list maps to type 1; for example, with 6 goods, positions 0 to
        // 5 all give 1. An out-of-range position returns itself, which onCreateViewHolder still
        // turns into the same row holder.
        if (position >= 0 && position < goods.size()) {
            return 1;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout without a parent, so any view type yields a
        // RecommendGoodsListViewHolder.
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_4_top_recycler_recommend_grid_horizontal_item, null);
            return new RecommendGoodsListViewHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_4_top_recycler_recommend_grid_horizontal_item, null);
            return new RecommendGoodsListViewHolder(view);
        }
    }

    class RecommendGoodsListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_news_hot_image_goods_pic)
        ImageView imageGoodsPic;
        @Bind(R.id.item_news_tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_recycler_goods_coupon_value)
        TextView tv_recycler_goods_coupon_value;
        @Bind(R.id.tv_recycler_money_flag)
        TextView tv_recycler_money_flag;
        @Bind(R.id.item_news_goods_price)
        TextView tvGoodsPrice;

        public RecommendGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(RecommendGoodsListViewHolder.this, view);
        }

        public void bindItem(DetailRecommendBean _goods) {
            // The image is loaded cropped into imageGoodsPic, using a 4dp value converted to
            // pixels and CornerType.ALL.
            ImageLoader.loadCropped(context, DisplayUtil.dpToPx(4.0), 0, GlideOptions.CornerType.ALL,
                    _goods.getImage(), imageGoodsPic);

            // The parsed sale count is only written to the debug log; no view in the row shows it.
            LogUtil.logDebug("RecNineNewListHotNewAdapter--bindItem--saleNumStr->" + NumUtil.getSaleNum(NumUtil.parseIntSafe(_goods.getSell_num())));
            // Coupon value and price pass through trimTrailingZeros before display, while the
            // title is shown as given.
            tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(_goods.getCoupon_value()));
            tvGoodsName.setText(_goods.getTitle());
            tvGoodsPrice.setText(NumUtil.trimTrailingZeros(_goods.getPrice()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

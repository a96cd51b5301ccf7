/*
 * Shows the hot-sale goods of a product detail page as a RecyclerView of product cards. The
 * constructor works out a square picture size from the screen width. The inner holder uses that
 * size and the application context when binding each DetailSalesBean into its card. Clicks go to a
 * HotSaleItemClickListener with the bound position, and getItem lets the listener turn that
 * position back into a bean. setSalesList swaps the list and redraws every row.
 */
package com.obvatec.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.detail.bean.DetailSalesBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 详情热销商品
 */
public class RecGoodsDetailHotSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be set through setOnItemClickListener before any card is tapped, since onClick calls it
     * without a check.
     */
    private HotSaleItemClickListener itemClickListener;
    private List<DetailSalesBean> salesList;
    private Activity activity;
    private Context context;
    /**
     * Edge length in pixels of every card's square picture, fixed at construction.
     */
    private int picSize;

    public RecGoodsDetailHotSaleAdapter() {
    }

    /**
     * activity and salesList must be non-null: the context is read from the activity, and size()
     * is called on the list here.
     */
    public RecGoodsDetailHotSaleAdapter(Activity activity, List<DetailSalesBean> salesList) {
        this.activity = activity;
        this.salesList = salesList;
        this.context = this.activity.getApplicationContext();
        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(0.0);
        // Half of the screen width left after subtracting DisplayUtil.dpToPx(0.0); a remaining
        // width of 1080 pixels gives 540.
        picSize = screenWidth / 2;
        System.out.println(salesList.size());
    }

    @Override
    public int getItemCount() {
        return salesList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HotSaleGoodsListViewHolder) {
            DetailSalesBean item = salesList.get(position);// 获取数据
            HotSaleGoodsListViewHolder holder = (HotSaleGoodsListViewHolder) viewHolder;
            // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
            // position while this flag is set.
            holder.setIsRecyclable(false);
            holder.bindData(item);// 绑定数据 显示
            // 设置条目的点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    // The position reported is the one captured when this row was last bound, not
                    // one read at click time.
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(HotSaleItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list by reference and redraws all rows; the new list must not be null, because
     * getItemCount calls size() on it.
     */
    public void setSalesList(List<DetailSalesBean> salesList) {
        this.salesList = salesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;
        // Every in-range position yields type 1; an out-of-range position returns itself as the
        // type, and onCreateViewHolder builds the same card for any type.
        if (position >= 0 && position < salesList.size()) {
            viewType = 1;
        } else {
            viewType = position;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both branches inflate the same grid card layout with a null parent, so every row is a
        // HotSaleGoodsListViewHolder whatever its type.
        if (viewType == 1) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
            holder = new HotSaleGoodsListViewHolder(itemView);
        } else {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
            holder = new HotSaleGoodsListViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Type: 1
     * 热销商品 ViewHolder
     * 加载数据显示
     */
    class HotSaleGoodsListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_normal_recycler_image_goods_pic)
        ImageView item_recycler_goods_pic;
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;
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

        public HotSaleGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads picSize and context from the enclosing adapter instance.
         */
        public void bindData(DetailSalesBean obj) {
            // 设置条目图片大小
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
            // The cast requires the picture's parent in the card layout to be a RelativeLayout;
            // width and height are both set to picSize, which makes the picture square.
            layoutParams.height = picSize;
            layoutParams.width = picSize;
            item_recycler_goods_pic.setLayoutParams(layoutParams);
            // 加载图片
            ImageLoader.loadSized(context, obj.getImage(), picSize, picSize, item_recycler_goods_pic);
            // 是否显示视频标签
            if (obj.getIs_video() == 1) {
                // Only is_video equal to 1 shows the tag; every other value hides it.
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            // 商品名
            String goods_name = obj.getTitle();
            item_recycler_goods_name.setText(goods_name);
            // 商品来源淘宝/天猫
            if (obj.getIs_tmall() == 1) {
                // Only is_tmall equal to 1 picks this label; any other value falls through to the
                // second label.
                tv_recycler_goods_price_original_remind.setText("天猫价");
            } else {
                tv_recycler_goods_price_original_remind.setText("淘宝价");
            }
            // 原价格
            String goods_price_original = NumUtil.trimTrailingZeros(obj.getOriginal_price());
            tv_recycler_goods_price_original.setText(goods_price_original);
            // 销售量
            String saleNum = NumUtil.getSaleNum(NumUtil.parseIntSafe(obj.getSell_num()));
            // parseIntSafe turns sell_num into an int before getSaleNum formats it for display.
            item_normal_recycler_tv_sale_num.setText(saleNum);
            // 价格
            String goods_price = NumUtil.trimTrailingZeros(obj.getPrice());
            tv_recycler_goods_price_1.setText(goods_price);
            // 优惠券数额
            String couponValue = NumUtil.trimTrailingZeros(obj.getCoupon_value());
            // Coupon value, price and original price all pass through NumUtil.trimTrailingZeros
            // before display.
            tv_recycler_goods_coupon_value.setText(couponValue);
        }
    }

    /**
     * 设置单个热销商品项目的点击事件
     */
    public interface HotSaleItemClickListener {
        /**
         * position is the adapter position at the time the row was bound; getItem(position)
         * returns the matching bean as long as the list has not changed.
         */
        void onItemClick(View v, int position);
    }

    public DetailSalesBean getItem(int position) {
        return salesList.get(position);
    }
}

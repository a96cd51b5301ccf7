/*
 * Feeds a list of GoodsItem.SubGoodsItem into a RecyclerView as rows that show a square picture, a
 * title, a price and a bought-count tag. The Activity constructor stores the application context,
 * which both the adapter and its inner holder use for sizing and image loading. Every row is a
 * HotGoodsListViewHolder, and its bindItem fills the views. onBindViewHolder maps the position to
 * a list index and wires a click handler that reports the clicked position to the registered
 * listener.
 */
package com.obvatec.shoppingguide.page.list.adapter;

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

import com.obvatec.shoppingguide.page.list.bean.GoodsItem;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecAPISubListHotNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity activity ;
    private Context context;
    private OnItemClickListener itemClickListener;
    private List<GoodsItem.SubGoodsItem> items;
    /**
     * Subtracted from adapter positions to get list indexes. Nothing in this class changes it from
     * 0, so position 3 reads items.get(3).
     */
    private int offset = 0 ;

    /**
     * Leaves items and context null. setItems must run before the list is shown, and a holder
     * created by this instance fails on the null context.
     */
    public RecAPISubListHotNewAdapter(){

    }

    public RecAPISubListHotNewAdapter(Activity activity, List<GoodsItem.SubGoodsItem> items) {
        this.activity = activity ;
        context = this.activity.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            GoodsItem.SubGoodsItem nlItem = items.get(position - offset);
            ((HotGoodsListViewHolder) holder).bindItem(nlItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is read when the click happens rather than taken from the bind-time
                    // position, so it stays correct after rows move without a rebind.
                    // itemClickListener must be set before any click, because it is called without
                    // a null check.
                    int trueIndex = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, trueIndex);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItems(List<GoodsItem.SubGoodsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Valid positions map to type 1 and any other position to its own number.
        // onCreateViewHolder still inflates the same layout and holder for every type.
        if (position >= 0 && position < items.size()) {
            return 1;
        } else {
            return position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_sub_module_gird_horizontal_item_goods,null);
            return new HotGoodsListViewHolder(v);
        } else {
            View v = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_sub_module_gird_horizontal_item_goods,null);
            return new HotGoodsListViewHolder(v);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**************
     * 内部类
     **************/
    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_recycler_ddq_trending_tag_base) LinearLayout linear_recycler_ddq_trending_tag_base ;
        @Bind(R.id.tv_recycler_ddq_trending_tag) TextView tv_recycler_ddq_trending_tag ;
        @Bind(R.id.item_news_hot_image_goods_pic) ImageView imageGoodsPic;
        @Bind(R.id.item_news_hot_tv_goods_name) TextView tvGoodsName;
        @Bind(R.id.tv_recycler_money_flag) TextView tv_recycler_money_flag ;
        @Bind(R.id.item_news_hot_goods_price) TextView tvGoodsPrice;
        private int itemSize ;
        public HotGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Side length of the square picture: the screen width minus dpToPx(26), split three
            // ways with integer division. For example, a width of 1080 px and a margin of 78 px
            // give (1080 - 78) / 3 = 334. It is computed once per holder and reused on every bind.
            itemSize = (context.getResources().getDisplayMetrics().widthPixels-DisplayUtil.dpToPx(26))/3 ;
        }

        public void bindItem(GoodsItem.SubGoodsItem nlItem) {
            // The cast requires the picture's parent in the row layout to be a RelativeLayout.
            RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams) imageGoodsPic.getLayoutParams();
            margins.height = itemSize ;
            margins.width = itemSize ;
            imageGoodsPic.setLayoutParams(margins);
            ImageLoader.loadImage(context, nlItem.getImageUrl(), imageGoodsPic);
            // NumUtil.parseIntSafe turns the raw sale count into an int, and NumUtil.getSaleNum
            // formats it. The tag line below then appends 人已买.
            String saleNumStr = NumUtil.getSaleNum(NumUtil.parseIntSafe(nlItem.getSaleNum()));
            LogUtil.logDebug("RecNineNewListHotNewAdapter--bindItem--saleNumStr->"+saleNumStr);
            linear_recycler_ddq_trending_tag_base.setVisibility(View.VISIBLE);
            tv_recycler_ddq_trending_tag.setText(saleNumStr+"人已买");
            tvGoodsName.setText(nlItem.getTitle());
            tvGoodsPrice.setText(NumUtil.trimTrailingZeros(nlItem.getPrice()));
        }
    }

    /**************
     * 接口
     **************/
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GoodsItem.SubGoodsItem getItem(int pos) {
        // Applies the same offset as onBindViewHolder, so callers can pass in the position that
        // onItemClick receives.
        return items.get(pos - offset);
    }

}

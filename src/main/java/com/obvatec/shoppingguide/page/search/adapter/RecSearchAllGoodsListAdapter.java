/*
 * Lists GoodsSearchAllBean results as full-width linear rows and appends one load-more footer
 * after them. getItemCount adds one slot for the footer. getItemViewType types the last position
 * as -1 (footer) and every earlier one as 0, and onCreateViewHolder turns those types into a
 * FooterViewHolder or a GoodsListLinearAllSearchVH. The footer's look comes from footerState;
 * setFooterState changes it and rebinds only the footer slot. Row taps report the adapter
 * position, which getItem turns back into a bean.
 */
package com.obvatec.shoppingguide.page.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.search.adapter.vh.GoodsListLinearAllSearchVH;
import com.obvatec.shoppingguide.page.search.bean.GoodsSearchAllBean;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 搜索全网搜索/淘口令  列表数据适配器
 */
public class RecSearchAllGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Subtracted from an adapter position to get a goods index. getItemViewType resets it to 0,
     * since goods rows start at position 0.
     */
    private int offset = 0;//偏移量
    /**
     * Passed to FooterViewHolder.setStatus whenever the footer binds. It starts at 5.
     */
    private int footerState = 5;//底部状态
    /**
     * The number of footer slots at the end of the list. It is set to 1 on every view type lookup.
     */
    private int footerShown = 0;//标志底部是否显示
    private Activity activity;
    private Context context;
    private List<GoodsSearchAllBean> goods;
    private OnItemClickListener listener;

    public RecSearchAllGoodsListAdapter() {
    }

    public RecSearchAllGoodsListAdapter(Activity activity, List<GoodsSearchAllBean> goods) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer. With 3 goods the count is 4 and position 3 is the
        // footer.
        return goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //footer
        footerShown = 1;
        // Example with 3 goods and a count of 4: position 3 gives 1 + 3 == 4, so it gets footer
        // type -1. Positions 0 to 2 fall to the next branch and get type 0.
        if (footerShown + position == getItemCount()) {
            position = -1;
        } else if (position <= goods.size()) {
            offset = 0;
            position = 0;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_linear, null);
            holder = new GoodsListLinearAllSearchVH(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListLinearAllSearchVH) {
            // Because offset is 0, position n binds goods index n.
            final GoodsSearchAllBean goodsBean = goods.get(position - offset);
            ((GoodsListLinearAllSearchVH) holder).bindData(goodsBean);
            //绑定条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after the list
                    // shifts.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    @SuppressWarnings("WeakerAccess")
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every row spans two columns, so in a two-column grid each result fills a
                    // whole row.
                    return 2;
                }
            });
        }

    }

    public void setGoods(List<GoodsSearchAllBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    /**
     * 设置底部状态
     *
     * @param state 底部状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // goods.size() + offset is the footer's position, so only that slot rebinds to show the
        // new state. For example, with 3 goods it is position 3.
        notifyItemChanged(goods.size() + offset);
    }

    /**
     * 获取指定位置的条目数据
     *
     * @param position 条目位置
     * @return 条目绑定的商品数据
     */
    public GoodsSearchAllBean getItem(int position) {
        // Expects a goods position below goods.size(). The footer position has no bean.
        return goods.get(position - offset);
    }
}

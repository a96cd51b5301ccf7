/*
 * Shows a flat list of NormGoodsBean goods as grid cells, one cell per bean, each bound through
 * NormGoodsListGridVH. Taps on a cell go to an OnItemClickListener. The adapter holds the bean
 * list by reference, and setGoods swaps in a new list and redraws every row. Binding and getItem
 * use the same mapping from adapter position to list index, so getItem can turn a position from a
 * click callback back into its bean.
 */
package com.obvatec.shoppingguide.page.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.NormGoodsListGridVH;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecAdapterSearchHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays 0 in this class, so adapter position n maps straight to goods index n.
     */
    private int headerOffset = 0;//由于添加header导致的偏移值
    private OnItemClickListener listener;
    private Activity activity;
    private Context context;
    private List<NormGoodsBean> goods;

    public RecAdapterSearchHead() {
    }

    public RecAdapterSearchHead(Activity activity, List<NormGoodsBean> goods) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // There are no extra rows, so the count is the list size. goods must be set before the
        // adapter is used, because the no-argument constructor leaves it null.
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only between rows at the
        // same index. Positions are never negative, so every row reaches the default branch in
        // onCreateViewHolder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case -1:
                break;
            case -2:
                break;
            default:
                View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
                holder = new NormGoodsListGridVH(view, activity);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormGoodsListGridVH) {
            // Because headerOffset is 0, position n binds goods index n.
            final NormGoodsBean goodsBean = goods.get(position - headerOffset);
            ((NormGoodsListGridVH) holder).bindGoods(goodsBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after inserts or removals. getItem maps it back to
                    // the bean.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(v, position);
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
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            // Every cell takes one span, so a grid with N columns shows N goods per row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }

    }

    public void setGoods(List<NormGoodsBean> goods) {
        this.goods = goods;
        // The old and new lists are not compared, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position - headerOffset);
    }
}

/*
 * Recycler adapter that lays goods out as content cells followed by one footer cell for an even
 * count or two for an odd count. getItemViewType maps positions to content (0), a footer (-1) or,
 * for the odd extra cell, the position itself; onCreateViewHolder turns these into
 * NormGoodsListGridVH, FooterViewHolder or FixFooterViewHolder, and onBindViewHolder fills content
 * and footer cells. tailCount, stored by getItemViewType, drives the grid span lookup, and
 * refreshAt saves a layout model to RecyclerLayoutPrefs before rebinding everything.
 */
package com.obvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.adapter.holder.NormGoodsListGridVH;
import com.obvatec.shoppingguide.adapter.holder.NormGoodsListLinearVH;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.prefs.RecyclerLayoutPrefs;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecNormalGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<NormGoodsBean> goods;

    /**
     * Leaves goods null, so setGoods must run before the list is measured.
     */
    public RecNormalGoodsListAdapter() {
    }

    public RecNormalGoodsListAdapter(Activity activity, List<NormGoodsBean> goods) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.goods = goods;
    }

    /**
     * headerCount is only ever 0 in this class, so adapter positions index goods directly.
     */
    private int headerCount = 0;//头布局的数量
    private int pageSize = 5;//一页加载的数量
    private int tailCount = 0;//尾布局的数量

    @Override
    public int getItemCount() {
        // 6 goods give 7 cells and 5 goods also give 7; the odd case carries an extra trailing
        // cell after the footer.
        return goods.size() % 2 == 0 ? goods.size() + 1 : goods.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormGoodsListGridVH) { //内容 宫格
            NormGoodsBean dataBean = goods.get(position - headerCount);
            ((NormGoodsListGridVH) holder).bindGoods(dataBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at click time, not the bound position; listener
                    // must be set beforehand, as it is called without a check.
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof NormGoodsListLinearVH) {//线形
            // A NormGoodsListLinearVH is filled through bindItem rather than bindGoods, with the
            // same click forwarding.
            NormGoodsBean dataBean = goods.get(position - headerCount);
            ((NormGoodsListLinearVH) holder).bindItem(dataBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof FooterViewHolder) {    //底部
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Rebinding the footer passes the current pageSize, which is how setPageSize updates
            // its status.
            viewHolder.setStatus(pageSize, "");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {    //表格布局
                @Override
                public int getSpanSize(int i) { //当前是尾部，则占2个单位
                    // tailCount is set only in getItemViewType, so before that runs it is 0 and
                    // nothing spans 2; with 6 goods tailCount is 1 and position 6 spans 2, with 5
                    // goods it is 2 and position 5 spans 2.
                    return tailCount + i == getItemCount() ? 2 : 1;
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

    @Override
    public int getItemViewType(int i) {
        // Even size: position goods.size() is the footer. Odd size, with 5 goods: 2 + 5 == 7 marks
        // position 5 as footer, positions 0 to 4 become 0, and position 6 is returned unchanged as
        // 6.
        if (goods.size() % 2 == 0) {
            tailCount = 1;
            if (tailCount + i == getItemCount()) {
                i = -1;
            } else if (i <= goods.size()) {
                headerCount = 0;
                i = 0;
            }
        } else {
            tailCount = 2;
            if (tailCount + i == getItemCount()) {
                i = -1;
            } else if (i <= goods.size()) {
                headerCount = 0;
                i = 0;
            }
        }
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == -1) { //底部
            View footView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(footView, activity);
        } else if (viewType == 0) { //内容
            View convertView = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
            viewHolder = new NormGoodsListGridVH(convertView, activity);
        } else { //尾部
            View footView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FixFooterViewHolder(footView, activity);
        }
        return viewHolder;
    }

    public void setGoods(List<NormGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    /**
     * Adds into the list object already held, which may be the caller's own list and must accept
     * add.
     */
    public void appendGoods(List<NormGoodsBean> goods) {
        for (NormGoodsBean x : goods) {
            this.goods.add(x);
        }
        notifyDataSetChanged();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;

        // goods.size() + headerCount is the footer position, e.g. 6 goods notify cell 6, so only
        // the footer rebinds.
        int count = this.goods.size() + headerCount;
        notifyItemChanged(count);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void refreshAt(int model) {
        // The model is saved through RecyclerLayoutPrefs before notifying, so anything reading
        // that preference during the rebind sees the new value.
        RecyclerLayoutPrefs.setLayoutManagerModel(model);
        notifyDataSetChanged();
    }

    public NormGoodsBean getGoodsAt(int position) {
        // No offset applies since headerCount stays 0; a footer position past the last good would
        // be out of range.
        return goods.get(position - headerCount);
    }

    //点击事件回调接口
    public interface NormalItemClickListener {
        void onItemClick(View view, final int index);
    }

    private NormalItemClickListener listener;

    public void setOnItemClickListener(NormalItemClickListener listener) {
        this.listener = listener;
    }
}

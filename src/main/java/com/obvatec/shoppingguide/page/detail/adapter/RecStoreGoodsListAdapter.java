/*
 * Lists a store's content in a RecyclerView. Each StoreGoodsBean becomes a store-info row or a
 * goods row depending on its type string, and one footer row follows the list; an empty list shows
 * a single empty-state row instead. getItemViewType chooses the type for each position,
 * onCreateViewHolder maps that type to a layout and holder, and onBindViewHolder binds the bean
 * and click handling for the holder it receives. headerCount offsets list indexes from adapter
 * positions, but getItemViewType sets it to 0 each time it resolves a list row, so the offsets
 * used in binding, appendGoods and getGoods are 0 in practice.
 */
package com.obvatec.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.obvatec.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.obvatec.shoppingguide.page.detail.adapter.vh.ModuleStoreInfoVH;
import com.obvatec.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecStoreGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<StoreGoodsBean> goods;
    private OnItemClickListener listener;
    /**
     * Passed to the footer holder on bind; setSpanCount redraws all rows so the footer picks up
     * the new value.
     */
    private int spanCount = 5;
    private int headerCount = 0;
    private int emptyFlag = 0;

    public RecStoreGoodsListAdapter() {
    }

    public RecStoreGoodsListAdapter(Activity activity, List<StoreGoodsBean> goods) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // Counts one row beyond the goods: the footer when goods exist, or the empty-state row
        // when they do not. With 3 goods and headerCount 0, this gives 4.
        return goods.size() + headerCount + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ModuleStoreGoodsVH) {
            StoreGoodsBean _goods = goods.get(position - headerCount);
            ((ModuleStoreGoodsVH) holder).bindData(_goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only goods rows report clicks to the listener, using the adapter position at
                    // click time. That position can be passed straight to getGoods, which removes
                    // headerCount. The listener must be set before a goods row is clicked.
                    int index = holder.getAdapterPosition();
                    listener.onItemClick(v, index);
                }
            });
        } else if (holder instanceof ModuleStoreInfoVH) {
            StoreGoodsBean _goods = goods.get(position - headerCount);
            ((ModuleStoreInfoVH) holder).bindData(_goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).updateEmptyState(goods, "\u5e97\u94fa\u5546\u54c1\u6570\u636e\u4e0d\u8db3(\uff61\uff65\u2200\uff65)\uff89");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof ModuleEmptyVH) {
            ModuleEmptyVH moduleEmptyVH = (ModuleEmptyVH) holder;
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(spanCount, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the new beans to the list the adapter holds, which is the same list object given to the
     * constructor or setGoods. It notifies one insertion per bean at its new adapter position. For
     * example, with 3 goods, appending 2 notifies positions 3 and 4 and pushes the footer to 5.
     */
    public void appendGoods(List<StoreGoodsBean> _goods) {
        int current = 0;
        for (StoreGoodsBean goods : _goods) {
            current = this.goods.size();
            this.goods.add(goods);
            notifyItemInserted(current + headerCount);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setGoods(List<StoreGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public StoreGoodsBean getGoods(int position) {
        return goods.get(position - headerCount);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * store -> 1, goods -> 2, other -> 4
     */
    private int resolveViewType(final StoreGoodsBean goodsBean) {
        // Each bean must carry a non-null type, since equals is called on it. Any value other than
        // store or goods maps to 4, which onCreateViewHolder sends to its default module-empty
        // layout.
        final String type = goodsBean.getType();
        int resultType = 4;
        if (type.equals("store")) {
            resultType = 1;
        } else if (type.equals("goods")) {
            resultType = 2;
        }
        return resultType;
    }

    @Override
    public int getItemViewType(int position) {
        // Traced with 3 goods: positions 0 to 2 resolve from each bean's type, and position 3
        // satisfies 3 + 1 == 3 + 0 + 1, so it becomes the footer (-2). With no goods, every
        // position returns -3, and getItemCount then reports the single empty-state row.
        emptyFlag = 1;
        if (goods.size() > 0) {
            if (position >= 0 && position < goods.size()) {
                int viewType = -1;
                // Resetting headerCount here makes adapter positions and list indexes coincide for
                // every row, and the offset arithmetic in the other methods reads this 0.
                headerCount = 0;
                StoreGoodsBean goods1 = goods.get(position - headerCount);
                viewType = resolveViewType(goods1);
                return viewType;
            } else if (position + emptyFlag == goods.size() + headerCount + 1) {
                return -2;
            }
        } else {
            return -3;
        }
        // Reached only for a position past the footer in a non-empty list; that position then
        // falls through to onCreateViewHolder's default branch.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_3_top_goods_store1, null);
            return new ModuleStoreInfoVH(view, activity);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_linear, null);
            return new ModuleStoreGoodsVH(view, activity);
        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            return new EmptyNormalVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_module_empty, null);
            return new GoodsDetailModuleEmptyVH(view, activity);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

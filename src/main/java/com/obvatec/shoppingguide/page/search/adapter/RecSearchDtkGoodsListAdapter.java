/*
 * Shows search results as a two-column grid, with a full-width header row at position 0 and a
 * full-width footer after the goods. The header is bound with both headerGoods and goods. When
 * headerGoods has 10 or more entries, it also serves as the goods list. getItemCount,
 * getItemViewType and the span lookup share trailingCount and offset. Positions 1 to goods.size()
 * are grid cells, shifted down by one for the header. When the goods count is odd, one filler slot
 * follows the footer. setFooterState rebinds only the footer, and addGoods appends a loaded page
 * into the held list.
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
import com.obvatec.shoppingguide.adapter.holder.NormGoodsListGridVH;
import com.obvatec.shoppingguide.adapter.holder.NormGoodsListLinearVH;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.page.search.adapter.vh.HeaderVHSearchGoods;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 大淘客各类数据搜索 结果列表适配器
 */
public class RecSearchDtkGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 1 when a goods row is typed, because the header sits at position 0. Adapter position
     * 1 maps to goods index 0.
     */
    private int offset = 0;//偏移量
    /**
     * Handed to FooterViewHolder.setStatus on binding. It starts at 5 and getFooterState reads it
     * back.
     */
    private int footerState = 5;//底部状态
    /**
     * How far from the end the footer sits: 1 for an even goods count, 2 for an odd one.
     * getItemViewType writes it and the span lookup reads it, so types must be computed before
     * spans reflect the current parity.
     */
    private int trailingCount = 0;//尾部数目
    private int reserved = 0;//预留
    private Activity activity;
    private Context context;
    private List<NormGoodsBean> headerGoods;//头部数据
    private List<NormGoodsBean> goods;
    private OnItemClickListener listener;

    public RecSearchDtkGoodsListAdapter() {
    }

    public RecSearchDtkGoodsListAdapter(Activity activity, List<NormGoodsBean> headerGoods, List<NormGoodsBean> goods) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.headerGoods = headerGoods;
        // With 10 or more header goods, the grid shows headerGoods and the goods argument is not
        // kept.
        if (headerGoods.size() >= 10) {
            this.goods = headerGoods;
        } else {
            this.goods = goods;
        }
    }

    @Override
    public int getItemCount() {
        // The header and footer add 2 slots, and an odd count adds a filler slot after the footer.
        // For example, 4 goods give 6 items and 5 goods give 8.
        if (goods.size() % 2 == 0) {
            return goods.size() + 2;
        } else {
            return goods.size() + 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (goods.size() % 2 == 0) {
            trailingCount = 1;
            // Even example with 4 goods and a count of 6: position 5 gives 1 + 5 == 6, so it gets
            // footer type -2. Position 0 gets header type -1, and positions 1 to 4 get type 0.
            if (trailingCount + position == getItemCount()) {
                position = -2;
            } else if (position == 0) {
                position = -1;
            } else if (position > 0 && position <= goods.size()) {
                offset = 1;
                position = 0;
            }
        } else {
            trailingCount = 2;
            // Odd example with 5 goods and a count of 8: position 6 gives 2 + 6 == 8, so it is the
            // footer. Position 7 matches no branch and keeps 7 as its type.
            if (trailingCount + position == getItemCount()) {
                position = -2;
            } else if (position == 0) {
                position = -1;
            } else if (position > 0 && position <= goods.size()) {
                offset = 1;
                position = 0;
            }
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
            holder = new NormGoodsListGridVH(view, activity);
        } else if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_search_result_head, null);
            holder = new HeaderVHSearchGoods(view, activity);
        } else {
            // Reached by the filler slot after the footer when the goods count is odd, whose type
            // is its own position.
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormGoodsListGridVH) {
            // Because offset is 1, position 1 binds goods index 0.
            final NormGoodsBean goodsBean = goods.get(position - offset);
            ((NormGoodsListGridVH) holder).bindGoods(goodsBean);
            //绑定条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. It includes the header slot, so it is
                    // one more than the goods index.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof HeaderVHSearchGoods) {
            ((HeaderVHSearchGoods) holder).bindData(headerGoods, goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (holder instanceof NormGoodsListLinearVH) {//liner
            final NormGoodsBean goodsBean = goods.get(position - offset);
            ((NormGoodsListLinearVH) holder).bindItem(goodsBean);
            //绑定条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // The header at position 0 and the footer at count minus trailingCount take both
            // columns, and every other slot takes one. For example, with 5 goods the count is 8,
            // so position 6 spans 2 while the filler at 7 spans 1.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //头部和尾部占两列，商品主体占一列
                    return position + trailingCount == getItemCount() || position == 0 ? 2 : 1;
                }
            });
        }

    }

    public void addGoods(List<NormGoodsBean> newGoods) {
        for (NormGoodsBean goodsBean : newGoods) {
            // Appends into the list object the adapter holds, which is headerGoods when that had
            // 10 or more entries. The parity, and with it the footer position, may change, hence
            // the full refresh.
            goods.add(goodsBean);
        }
        notifyDataSetChanged();
    }

    public void setData(List<NormGoodsBean> headerGoods, List<NormGoodsBean> goods) {
        this.headerGoods = headerGoods;
        // Same choice as the constructor: 10 or more header goods replace the goods list.
        if (this.headerGoods.size() >= 10) {
            this.goods = headerGoods;
        } else {
            this.goods = goods;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取底部状态
     *
     * @return 底部状态
     */
    public int getFooterState() {
        return footerState;
    }

    /**
     * 设置底部状态
     *
     * @param state 底部状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // goods.size() + 1 is the footer's position for both even and odd counts, so only the
        // footer rebinds.
        notifyItemChanged(goods.size() + 1);
    }

    /**
     * 获取指定位置的条目数据
     *
     * @param position 条目位置
     * @return 条目绑定的商品数据
     */
    public NormGoodsBean getItem(int position) {
        // offset is 1 once a goods row has been typed, so valid positions run from 1 to
        // goods.size().
        return goods.get(position - offset);
    }
}

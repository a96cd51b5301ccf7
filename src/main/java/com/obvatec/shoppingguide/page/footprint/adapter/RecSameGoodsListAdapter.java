/*
 * Lists goods from one list followed by a footer row, or shows a single empty-state row when the
 * list is empty. getItemViewType maps a position to 2 for goods, -2 for the footer and -3 for the
 * empty view. onCreateViewHolder inflates the holder for that type, and onBindViewHolder binds the
 * goods, the empty text or the stored footer state. The adapter works on the list it was given, so
 * addGoods appends to that same list and announces each insertion.
 */
package com.obvatec.shoppingguide.page.footprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.obvatec.shoppingguide.page.footprint.adapter.vh.SameGoodsVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecSameGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before a goods row is tapped, because onClick calls it without a null check.
     */
    private SameGoodsItemClickListener itemClickListener;
    /**
     * Footer state passed to FooterViewHolder on every bind; it is 5 until setFooterState changes
     * it.
     */
    private int footerState = 5;
    private Activity activity;
    private List<NormGoodsBean> goods;
    private Context context;
    /**
     * Offset between adapter positions and list indexes; getItemViewType resets it to 0 for each
     * goods row, so positions and indexes match.
     */
    private int headerCount = 0;  //header数量
    /**
     * Set to 1 on every getItemViewType call and used there to find the footer position.
     */
    private int emptyFlag = 0;


    public RecSameGoodsListAdapter() {
    }

    /**
     * The goods list must be non-null and able to grow for addGoods; it is kept by reference.
     */
    public RecSameGoodsListAdapter(Activity activity, List<NormGoodsBean> goods) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.goods = goods;
    }


    @Override
    public int getItemCount() {
        // One extra row: the footer when there are goods, or the empty view as the only row when
        // there are none. With 4 goods this returns 5.
        return goods.size() + headerCount + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        //goods
        if (holder instanceof SameGoodsVH) {

            // Converts the adapter position to a list index by removing header rows.
            final NormGoodsBean goodsBean = goods.get(position - headerCount);
            ((SameGoodsVH) holder).bindItem(goodsBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's current position at tap time, so rows inserted after
                    // binding do not change which goods is reported.
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickListener.onItemClick(view, adapterPosition);
                }
            });

        } // empty normal
        else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).updateEmptyState(goods, "未找到相似商品~(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getAdapterPosition();
                }
            });

        }
        // empty
        else if (holder instanceof ModuleEmptyVH) {
            final ModuleEmptyVH mHolder = (ModuleEmptyVH) holder;

        }  //footer
        else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getAdapterPosition();
                }
            });
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(SameGoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }



    /**
     * Appends each goods item to the adapter's list and announces it at its new index plus
     * headerCount. Existing rows stay in place and the footer moves down one row per item: with 4
     * goods and 2 new ones, rows 4 and 5 are inserted and the footer ends at 6.
     */
    public void addGoods(List<NormGoodsBean> goods) {
        for (NormGoodsBean normGoodsBean :
                goods) {
            int start = this.goods.size();
            this.goods.add(normGoodsBean);
            notifyItemInserted(start + headerCount);
        }
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the position, so any case the branches below miss returns a type that
        // onCreateViewHolder sends to its fallback branch.
        int viewType = position;
        emptyFlag = 1;
        //2:商品，-3:空布局，-2:footer
        if (goods.size() > 0) {
            //show normal
            if (position >= 0 && position < goods.size()) {
                headerCount = 0;
                viewType = 2;
            } //show footer
            else if (emptyFlag + position == goods.size() + headerCount + 1) {
                // With emptyFlag at 1, this tests position == goods.size() + headerCount, which is
                // the row right after the last goods; with 4 goods, position 4 gives 1 + 4 == 5.
                viewType = -2;
            }

        } else {  //show empty
            // An empty list returns -3 for its only row, so the empty view takes the footer's
            // place.
            viewType = -3;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types other than 2, -3 and -2 fall to the last branch, which builds a
        // GoodsDetailModuleEmptyVH.
        if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout
                    .item_recycler_norm_goods_list_linear, null);
            viewHolder = new SameGoodsVH(view, activity);
        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            viewHolder = new EmptyNormalVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout
                    .layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_module_empty, null);
            viewHolder = new GoodsDetailModuleEmptyVH(view, activity);
        }
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }



    /**
     * Replaces the list reference and rebinds all rows; later addGoods calls append to this new
     * list.
     */
    public void setGoods(List<NormGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Rebinds every row so the footer shows the new state at once.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    /**
     * Expects the adapter position of a goods row; the footer's position is one past the list and
     * throws from List.get.
     */
    public NormGoodsBean getGoodsItem(int position) {
        return goods.get(position - headerCount);
    }


    public interface SameGoodsItemClickListener {
        void onItemClick(View view, int position);
    }


}

/*
 * Feeds a RecyclerView with a favorites list built from one List<CollectItem>: collected goods
 * rows, recommended goods rows, a recommendation title, a collect-empty block, and one extra row
 * at the end. That extra row is a load-more footer, or a single empty-state row when the list is
 * empty. getItemViewType maps each position to an integer type, onCreateViewHolder inflates a
 * layout and holder for that type, and onBindViewHolder fills the holder by its class. The
 * look-same listener is handed to rows when they bind, while the click and long-click listener
 * fields are read only when a tap happens.
 */
package com.obvatec.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.obvatec.shoppingguide.page.favorite.adapter.vh.CollectGoodsListVH;
import com.obvatec.shoppingguide.page.favorite.adapter.vh.ModuleCollectEmpty;
import com.obvatec.shoppingguide.page.favorite.adapter.vh.ModuleRecommendTitle;
import com.obvatec.shoppingguide.page.favorite.adapter.vh.RecommendGoodsListVH;
import com.obvatec.shoppingguide.page.favorite.model.CollectItem;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecCollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer status handed to FooterViewHolder.setStatus on every footer bind; starts at 5 until
     * setFooterType replaces it.
     */
    private int footerType = 5;
    private Context context;
    private List<CollectItem> items;
    private Activity activity;
    /**
     * onItemClickListener serves taps on both collected and recommended rows;
     * onLookSameClickListener is passed into CollectGoodsListVH.bindItem.
     */
    private ItemClickListener onItemClickListener, onLookSameClickListener;
    private ItemLongClickListener onItemLongClickListener;
    /**
     * Subtracted from an adapter position to get the list index; getItemViewType resets it to 0,
     * so list index equals adapter position for item rows.
     */
    private int headerOffset=0;
    /**
     * Set to 1 by getItemViewType and used only in its footer test.
     */
    private int footerFlag=0;

    /**
     * Leaves items null, so setItems must run before the RecyclerView asks for getItemCount.
     */
    public RecCollectListAdapter() {
    }

    public RecCollectListAdapter(Activity activity, List<CollectItem> items) {
        super();
        this.activity = activity;
        // Only the application context is kept here; the holders receive the activity itself.
        this.context = activity.getApplicationContext();
        this.items = items;
    }

    public interface ItemClickListener {
        void onItemClick(View view, final int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, final int position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLookSameClickListener(ItemClickListener onLookSameClickListener) {
        this.onLookSameClickListener = onLookSameClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Keeps the caller's list by reference and rebinds every row.
     */
    public void setItems(List<CollectItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list but rebinds only the row at position, so it suits changes that keep the row
     * count the same.
     */
    public void setItemsFromPosition(List<CollectItem> items,int position){
            this.items = items;
            notifyItemChanged(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    // -2 底部加载更多, -3 无数据
    @Override
    public int getItemViewType(int position) {
        // With 3 items getItemCount is 4: positions 0 to 2 take their item's type, and position 3
        // meets 3+1 == 3+0+1 and becomes -2, the footer. With 0 items the count is 1 and position
        // 0 gives -3, so an empty list shows the empty view and no footer.
        int result = position;
        footerFlag=1;
        if (items.size() > 0) {
            if (position >= 0&&position<items.size()) {
                headerOffset=0;
                // The list index is position minus headerOffset, here the position itself.
                result=getItemType(items.get(position-headerOffset));
            } else if ((position + footerFlag) == (items.size() + headerOffset + 1)) {
                result=-2;
            }
        } else {
            result=-3;
        }

        return result;
    }

    /**
     * One row per item plus one trailing row, which is the footer or, for an empty list, the empty
     * view.
     */
    @Override
    public int getItemCount() {
        //数据条数 + 底部加载更多
        return items.size()+headerOffset + 1;
    }

    // 1收藏商品 2推荐商品 3推荐标题 4收藏为空 5其他
    private int getItemType(CollectItem collectItem) {
        // Any type string not matched below keeps 5, which onCreateViewHolder sends to its
        // fallback holder; the type must not be null, because a switch on a null String throws
        // NullPointerException.
        int result = 5;
        switch (collectItem.getType()) {
            // Both collected-goods strings share type 1; CollectGoodsListVH tells them apart by
            // status, not by type.
            case "type_valid":
            case "type_invalid":
                result = 1;
                break;
            case "type_recommend_title":
                result = 3;
                break;
            case "type_recommend":
                result = 2;
                break;

            case "type_collect_empty":
                result = 4;
                break;

        }
        return result;
    }

    public int getFooterType() {
        return footerType;
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
    }

    /**
     * 设定加载更多显示类型
     *
     * @param type 加载更多类型
     */
    public void setFooterType(int type) {
        // Rebinds the whole list so the footer picks up the new status.
        footerType = type;
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position to a list index; the footer position is past the list's end, and
     * List.get throws IndexOutOfBoundsException for it.
     */
    public CollectItem getItem(int position) {
        return items.get(position - headerOffset);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with a null root and gives the holder the activity, not the
        // parent's context.
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.layout_collect_module_goods_list_linear, null);
            holder = new CollectGoodsListVH(view, activity);
        } else if (viewType == 3) {
            view = View.inflate(parent.getContext(), R.layout.layout_collect_module_recommend_title, null);
            holder = new ModuleRecommendTitle(view, activity);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.layout_collect_module_goods_list_grid, null);
            holder = new RecommendGoodsListVH(view, activity);
        } else if (viewType == 4) {
            view = View.inflate(parent.getContext(), R.layout.layout_collect_module_empty, null);
            holder = new ModuleCollectEmpty(view, activity);
        } else if (viewType == -3) {
            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            holder = new EmptyNormalVH(view, activity);
        } else if (viewType == -2) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else{
            view = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_module_empty, null);
            holder = new GoodsDetailModuleEmptyVH(view, activity);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is on the holder's class, so each holder class must map to exactly one view
        // type in onCreateViewHolder.
        if (holder instanceof CollectGoodsListVH) {
            // The holder receives the list index, not the adapter position.
            final CollectItem item = items.get(position-headerOffset);
            ((CollectGoodsListVH) holder).bindItem(position-headerOffset, item,onLookSameClickListener);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time so the callback gets the row's current place;
                    // RecyclerView reports NO_POSITION (-1) while an update is pending.
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v,position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the position captured when this row was bound, not the position at
                    // press time.
                    onItemLongClickListener.onItemLongClick(v,position);
                    return true;
                }
            });

        } else if (holder instanceof ModuleRecommendTitle) {
            // The title row has no per-item data to bind.
            ModuleRecommendTitle moduleRecommendTitle = (ModuleRecommendTitle) holder;
        } else if (holder instanceof RecommendGoodsListVH) {
            final CollectItem item = items.get(position-headerOffset);
            ((RecommendGoodsListVH) holder).bindGoods(item);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v,position);
                }
            });
        } else if (holder instanceof ModuleCollectEmpty) {
            ((ModuleCollectEmpty) holder).initClickListener();
        }else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH)holder).updateEmptyState(items,"\u6ca1\u6709\u4efb\u4f55\u5185\u5bb9~(\uff61\uff65\u2200\uff65)\uff89");
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerType, "");
            // The footer's tap reads its current adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=holder.getAdapterPosition();
                }
            });
        }

    }
}

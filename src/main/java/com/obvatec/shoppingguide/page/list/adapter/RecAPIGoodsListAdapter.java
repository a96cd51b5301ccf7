/*
 * Supplies the goods list rows to a RecyclerView. Each GoodsItem's type string picks one of
 * several row layouts, and one footer row always follows the items. An empty list shows an
 * empty-state row in place of the footer. getItemViewType computes each row's type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from items. The
 * presenter side feeds data through setItems and appendItems, and sets the footer state through
 * setFooterStatus.
 */
package com.obvatec.shoppingguide.page.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.list.bean.GoodsItem;
import com.obvatec.shoppingguide.page.list.adapter.vh.ModuleEmptyVH;
import com.obvatec.shoppingguide.page.list.adapter.vh.ModuleGoodsTitleVH;
import com.obvatec.shoppingguide.page.list.adapter.vh.ModuleGoodsVH;
import com.obvatec.shoppingguide.page.list.adapter.vh.ModuleSubHotVH;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecAPIGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 5 and is passed unchanged to FooterViewHolder.setStatus each time the footer
     * binds.
     */
    private int footerStatus;
    /**
     * Number of rows before the first item. Every item lookup subtracts it, and getItemViewType
     * resets it to 0.
     */
    private int headerCount;
    /**
     * Set to 1 in getItemViewType so the footer position plus one equals getItemCount.
     */
    private int footerOffset;
    private Activity activity;
    private Context context;
    private List<GoodsItem> items;
    private OnItemClickListener listener;

    public RecAPIGoodsListAdapter() {
        footerStatus = 5;
        headerCount = 0;
        footerOffset = 0;
    }

    public RecAPIGoodsListAdapter(Activity activity, List<GoodsItem> items) {
        footerStatus = 5;
        headerCount = 0;
        footerOffset = 0;
        this.activity = activity;
        // Holds the application context rather than the activity's. The activity itself is kept
        // separately and passed to each view holder.
        this.context = this.activity.getApplicationContext();
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the items to the held list one by one, notifying each insertion at its own index. With
     * 3 existing items and 2 new ones, the notifications go to positions 3 and 4, and the footer
     * moves down.
     */
    public void appendItems(List<GoodsItem> items) {
        for (GoodsItem t : items) {
            int s = this.items.size();
            this.items.add(t);
            notifyItemInserted(s);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer or empty-state row. For example, 3 items give 4 rows, and 0
        // items give 1 row.
        return items.size() + headerCount + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ModuleGoodsVH) {
            GridLayoutManager.LayoutParams layoutParams= (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            if (layoutParams != null){
                LogUtil.logDebug("RecNineNewGatherGoodsListAdapter--spanIndex->"+layoutParams.getSpanIndex());

            }

            // Turns the adapter position into an index in items. With headerCount 0, both are the
            // same.
            GoodsItem item = items.get(position - headerCount);

            ((ModuleGoodsVH) holder).bindGoods(item);

            // click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, not the bound position, so the value stays
                    // right after later insertions. listener must be set through setListener
                    // before a goods row is clicked.
                    int position1 = holder.getAdapterPosition();
                    listener.onItemClick(v, position1);

                }
            });
        } else if (holder instanceof ModuleGoodsTitleVH) {
            GoodsItem item = items.get(position - headerCount);

            ((ModuleGoodsTitleVH) holder).bindTitle(item);

            // click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof ModuleSubHotVH) {
            GoodsItem item = items.get(position - headerCount);

            ((ModuleSubHotVH) holder).bindModule(item);

            // click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            EmptyNormalVH emptyNormalVH = (EmptyNormalVH) holder;
            // Passes the current items and a fixed message, and EmptyNormalVH decides what to
            // show.
            emptyNormalVH.updateEmptyState(items, "当场好货还在精心挑选中~(｡･∀･)ﾉ");
            // click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                }
            });

        }else if (holder instanceof ModuleEmptyVH) {
            ModuleEmptyVH moduleEmptyVH = (ModuleEmptyVH) holder;

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer status is rebound whenever the footer row is bound, so changing the
            // status needs a notify on that row.
            footerHolder.setStatus(footerStatus, "");

            // click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Maps the type string to a view type: "recommend" is 1, "goods" is 2, "goods_title" is 3, and
     * anything else is 4. The type must not be null, because equals is called on it.
     */
    private int getItemType(GoodsItem item) {
        String type = item.getType();
        int itemTypeInt;
        if (type.equals("recommend")) {
            itemTypeInt = 1;
        } else if (type.equals("goods_title")) {
            itemTypeInt = 3;
        } else if (type.equals("goods")) {
            itemTypeInt = 2;
        } else {
            itemTypeInt = 4;
        }
        LogUtil.logDebug("RecAPIGoodsListAdapter--itemTypeInt->" + itemTypeInt);
        return itemTypeInt;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 to size-1 is an item row, and the last row is the footer. For example, with 3
        // items, position 3 satisfies 3 + 1 == 3 + 0 + 1 and becomes -2. With no items, the single
        // row becomes -3, the empty-state row.
        footerOffset = 1;
        if (items.size() > 0) {
            if (position >= 0 && position < items.size()) {
                headerCount = 0;
                // The parameter position is reused to hold the result, so the value returned is a
                // view type, not a position.
                position = getItemType(items.get(position - headerCount));
            } else if (position + footerOffset == items.size() + headerCount + 1) {
                // footer
                position = -2;
            }
        } else {
            // empty list
            position = -3;
        }


        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type from getItemViewType gets its own layout and holder: 2 is goods, 1 is the
        // recommend module, 3 is the goods title, -3 is the empty state, and -2 is the footer.
        if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
            return new ModuleGoodsVH(view, activity);
        } else if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_sub_module_grid_horizontal, null);
            return new ModuleSubHotVH(view, activity);
        } else if (viewType == 3) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_module_goods_normal_title, null);
            return new ModuleGoodsTitleVH(view, activity);
        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            return new EmptyNormalVH(view, activity);
        }else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        } else {
            // Covers type 4, the items with an unrecognised type string, using a placeholder row.
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_module_empty, null);
            return new ModuleEmptyVH(view, activity);
        }

    }

    /**
     * Keeps the given list itself, so later appendItems calls add to the caller's list, and then
     * redraws every row.
     */
    public void setItems(List<GoodsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        // Position items.size() is the footer row while headerCount is 0. For example, with 3
        // items, row 3 is refreshed.
        notifyItemChanged(items.size());
    }

    /**
     * Uses the same position-to-index rule as onBindViewHolder, so callers pass adapter positions.
     */
    public GoodsItem getItem(int position) {
        return items.get(position - headerCount);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

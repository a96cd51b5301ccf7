/*
 * Builds a mixed RecyclerView list in which each bean's type string picks its row: a horizontal
 * recommend module, a section title, a goods cell or a fallback row, with a load-more footer after
 * the data. When the list is empty, the single slot becomes an empty-state view instead.
 * getItemViewType and getItemType produce a numeric view type, onCreateViewHolder maps that number
 * to a holder class, and onBindViewHolder dispatches on the holder class to bind the bean at that
 * position. Only goods cells report clicks to the registered listener; setFooterState refreshes
 * the footer slot.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleGoodsTitleVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleGoodsVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleSubHotVH;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 商品列表
 */
public class RecNineNewGatherGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NineNewListDataBean> dataList;
    private OnItemClickListener itemClickListener;
    private Activity activity;
    private Context context;

    /**
     * Status handed to the footer holder's setStatus on each bind.
     */
    private int footerState = 5;
    /**
     * Number of slots before the first bean; nothing here sets it above 0, so adapter and data
     * positions coincide.
     */
    private int headerCount = 0;
    private int footerShown = 0;

    public RecNineNewGatherGoodsListAdapter(Activity activity, List<NineNewListDataBean> dataList) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.dataList = dataList;
    }

    public RecNineNewGatherGoodsListAdapter() {

    }

    public void setData(List<NineNewListDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addData(List<NineNewListDataBean> lst) {
        for (NineNewListDataBean bean : lst) {
            int pos = dataList.size();
            dataList.add(bean);
            // pos is both the new data index and, with no header rows, the adapter position; the
            // footer moves down one slot per insert.
            notifyItemInserted(pos);
        }
    }
    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, or the empty view when dataList is empty, so the count is
        // never below 1.
        return dataList.size() + headerCount + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModuleGoodsVH) {
            // The cast expects the RecyclerView to use a GridLayoutManager; the span index is only
            // logged.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            if (params != null) {
                LogUtil.logDebug("RecNineNewGatherGoodsListAdapter--spanIndex->" + params.getSpanIndex());
            }
            position -= headerCount;
            final NineNewListDataBean currentBean = dataList.get(position);
            ((ModuleGoodsVH) holder).bind(currentBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position, so the caller gets the right
                    // slot even after addData inserted rows; the listener must already be set.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof ModuleGoodsTitleVH) {
            final NineNewListDataBean currentBean = dataList.get(position - headerCount);
            ((ModuleGoodsTitleVH) holder).bind(currentBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });

        } else if (holder instanceof ModuleSubHotVH) {
            final NineNewListDataBean currentBean = dataList.get(position - headerCount);
            ((ModuleSubHotVH) holder).bindData(currentBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).updateEmptyState(dataList, "当场好货还在精心挑选中~(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof ModuleEmptyVH) {
            // Rows with an unrecognised type string are created, but they get no data and no click
            // handling.
            ModuleEmptyVH emptyVH = (ModuleEmptyVH) holder;
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    public NineNewListDataBean getItem(int position) {
        return dataList.get(position - headerCount);
    }

    @Override
    public int getItemViewType(int position) {
        footerShown = 1;

        // -3 marks the empty view, -2 the load-more footer
        int itemResult = position;
        // Empty data yields -3 for every position, and since getItemCount is then 1, the list
        // shows exactly one empty view and no footer.
        if (dataList.size() > 0) {
            if (position >= 0 && position < dataList.size()) {
                headerCount = 0;
                // Inside the data range the bean's type string decides; headerCount is reset to 0
                // just before, so the index equals the position.
                itemResult = getItemType(dataList.get(position - headerCount));
            } else {
                // With footerShown at 1, this matches position == dataList.size() + headerCount,
                // the last slot: with 5 beans, position 5 becomes -2. Any position beyond that
                // keeps its own value as its type.
                if (footerShown + position == dataList.size() + headerCount + 1) {
                    itemResult = -2;
                }
            }
        } else {
            itemResult = -3;
        }
        return itemResult;
    }

    /**
     * Maps the type string to a view type: "recommend" to 1, "goods" to 2, "goods_title" to 3 and
     * anything else to 4. onCreateViewHolder must handle the same numbers, and any number it does
     * not list falls to its last branch.
     */
    private int getItemType(NineNewListDataBean nineNewListDataBean) {
        int itemTypeInt = 0;
        String typeStr = nineNewListDataBean.getType();
        if (typeStr.equals("recommend")) {
            itemTypeInt = 1;
        } else if (typeStr.equals("goods_title")) {
            itemTypeInt = 3;
        } else if (typeStr.equals("goods")) {
            itemTypeInt = 2;
        } else {
            itemTypeInt = 4;
        }
        LogUtil.logDebug("RecNineNewGatherGoodsListAdapter--itemTypeInt->" + itemTypeInt);
        return itemTypeInt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 2) {
            // With a null root, the XML root's layout attributes are not applied; RecyclerView
            // supplies default layout params when it adds the view.
            View root = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
            holder = new ModuleGoodsVH(root, activity);
        } else if (viewType == 1) {
            View root = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_sub_module_grid_horizontal, null);
            holder = new ModuleSubHotVH(root, activity);
        } else if (viewType == 3) {
            View root = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_module_goods_normal_title, null);
            holder = new ModuleGoodsTitleVH(root, activity);
        } else if (viewType == -3) {
            View root = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            holder = new EmptyNormalVH(root, activity);
        } else if (viewType == -2) {
            View root = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(root, activity);

        } else {
            // Reached for type 4 from getItemType and for any position-valued type that
            // getItemViewType passes through.
            View root = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_module_empty, null);
            holder = new ModuleEmptyVH(root, activity);
        }

        return holder;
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

    public void setFooterState(int state) {
        this.footerState = state;
        // While headerCount is 0, dataList.size() is the footer's adapter position, so only the
        // footer rebinds with the new state; with 8 beans, slot 8 is refreshed.
        notifyItemChanged(dataList.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

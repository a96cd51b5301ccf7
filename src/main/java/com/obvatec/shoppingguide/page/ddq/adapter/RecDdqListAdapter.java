/*
 * Shows a list of DdqNewListBean items in a RecyclerView and picks each row's layout and holder
 * from the item's own type. There is always one extra row after the list: the footer when there
 * are items, or the empty-state row when there are none. getItemViewType maps positions to types,
 * onCreateViewHolder maps types to holders, and onBindViewHolder picks its branch by holder class.
 * Only goods rows pass clicks to the listener from setOnItemClickListener. setItems and
 * setSpanCount both refresh the whole list.
 */
package com.obvatec.shoppingguide.page.ddq.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.ddq.adapter.vh.EmptyDdqVH;
import com.obvatec.shoppingguide.page.index.ddq.adapter.vh.ModuleGoodsVH;
import com.obvatec.shoppingguide.page.index.ddq.adapter.vh.ModuleHotVH;
import com.obvatec.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecDdqListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context appContext;
    private Activity activity;
    private List<DdqNewListBean> items;
    /**
     * Passed to the footer holder at bind time.
     */
    private int spanCount = 5;
    private OnItemClickListener listener;
    /**
     * Subtracted from each adapter position to get the list index; the shown code only ever sets
     * it to 0.
     */
    private int headerOffset = 0;
    /**
     * Set to 1 on each getItemViewType call and then added to the position in the footer check.
     */
    private int state = 0;

    public RecDdqListAdapter() {

    }

    public RecDdqListAdapter(Activity activity, List<DdqNewListBean> items) {
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Types 1 and 2 share ModuleHotVH but inflate different layouts. Any type not matched here
        // falls through to the module-empty holder. Views are inflated with a null parent, so they
        // get default RecyclerView layout params unless the holder replaces them.
        if (viewType == 0) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_new_goods_list, null);
            viewHolder = new ModuleGoodsVH(view, this.activity);
        } else if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_new_recommend_ac, null);
            viewHolder = new ModuleHotVH(view, this.activity);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_new_trending, null);
            viewHolder = new ModuleHotVH(view, this.activity);
        } else if (viewType == -3) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_status_empty, null);
            viewHolder = new EmptyDdqVH(view, this.activity);
        } else if (viewType == -2) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, this.activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_module_empty, null);
            viewHolder = new ModulesEmptyVH(view, this.activity);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerView.ViewHolder finalHolder = holder;
        // The branch is chosen by holder class, so a goods, hot or empty holder binds the same way
        // whatever type produced it.
        if (holder instanceof ModuleGoodsVH) {
            // 商品
            DdqNewListBean ddqNewListBean = this.items.get(position - this.headerOffset);
            ((ModuleGoodsVH) holder).bindData(ddqNewListBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it stays correct after rows
                    // move. With headerOffset at 0 it also equals the list index.
                    int position = finalHolder.getAdapterPosition();

                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof ModuleHotVH) {
            //活动运营和大家都在搜
            DdqNewListBean ddqNewListBean = this.items.get(position - this.headerOffset);
            ((ModuleHotVH) holder).setHotNewData(ddqNewListBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = finalHolder.getAdapterPosition();
                }
            });
        } else if (holder instanceof EmptyDdqVH) {
            LogUtil.logDebug("RecDdqListAdapter--onBindViewHolder---->EmptyDdqVH");
            ((EmptyDdqVH) holder).setReminderText("当场好货还在精心挑选中~(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = finalHolder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(spanCount, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = finalHolder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        state = 1;
        // With no items the count is 1, so position 0 is the only row and it becomes the empty
        // state (-3).
        if (this.items.size() == 0) {
            // -3: 空状态
            if (position == 0) {
                return -3;
            }
            return position;
        }
        // For example, with 3 items, positions 0 to 2 take their bean's type. At position 3, state
        // 1 + 3 equals 3 + 1, so it returns -2 for the footer.
        if (position >= 0 && position < this.items.size() + 0) {
            this.headerOffset = 0;
            int type = getItemType(position);
            LogUtil.logDebug("RecDdqListAdapter---->" + type);
            return type;
        }
        if (state + position == this.items.size() + 1) {
            // -2: 底部加载
            return -2;
        }
        return position;
    }

    /**
     * 得到条目类型
     */
    private int getItemType(int position) {
        LogUtil.logDebug("RecDdqListAdapter--getConfigItemViewType--goodsList-->" + this.items.size());
        // The size check returns -3 (empty state) for an empty list. getItemViewType only calls
        // this when the list is non-empty, so there the bean's type is used.
        return this.items.size() > 0 ? this.items.get(position - this.headerOffset).getType() : -3;
    }

    @Override
    public int getItemCount() {
        // One row more than the list holds, for the footer or the empty-state row.
        return this.items.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setItems(List<DdqNewListBean> ddqNewListBeen) {
        this.items = ddqNewListBeen;
        notifyDataSetChanged();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // Rebinding every row makes the footer pick up the new spanCount.
        notifyDataSetChanged();
        notifyItemChanged(this.items.size() + 1);
    }

    public DdqNewListBean getItem(int position) {
        // Expects the position of an item row. The trailing row has no bean, so List.get throws
        // IndexOutOfBoundsException for it.
        return this.items.get(position - this.headerOffset);
    }
}

/*
 * Lays out the ddq module list as one header row, one row for each DdqNewListBean and a trailing
 * footer row, so the count is the list size plus 2. Data rows choose their holder from the bean's
 * getType: 0 gives a goods list, 1 and 2 give ModuleHotVH with the recommend or trending layout,
 * and any other value gives an empty module row. Position 0 holds EmptyNormalVH, which receives
 * the whole list to show an empty state. Only goods rows send taps to the listener.
 * setFooterStatus redraws the footer with a new status.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.index.ddq.adapter.vh.ModuleGoodsVH;
import com.obvatec.shoppingguide.page.index.ddq.adapter.vh.ModuleHotVH;
import com.obvatec.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecIndexDdqListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    private List<DdqNewListBean> dataList;

    private OnItemClickListener listener;
    /**
     * Starts at 0 and only becomes 1 once getItemViewType has been asked about a data row;
     * onBindViewHolder and getItem subtract it to turn adapter positions into list indices.
     */
    private int headerOffset = 0;
    private int footerOffset = 0;

    // footer
    private int footerStatus = 5;

    public RecIndexDdqListAdapter(Activity activity, List<DdqNewListBean> dataList) {
        this.activity = activity;
        // Holders receive the Activity, while the application context is kept only in this field.
        context = this.activity.getApplicationContext();
        this.dataList = dataList;
    }

    /**
     * Leaves dataList null, so setData has to run before the first getItemCount.
     */
    public RecIndexDdqListAdapter() {

    }

    @Override
    public int getItemCount() {
        // One extra row for the header at position 0 and one for the footer at the end.
        return dataList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = position;
        // Set to 1 on every call, so the footer test below always compares position + 1 with size
        // + 2.
        footerOffset = 1;
        // 添加header和footer
        if (position == 0) {
            viewType = -3;
        } else if (position > 0 && position < dataList.size() + 1) {
            headerOffset = 1;
            viewType = dataList.get(position - headerOffset).getType();
            LogUtil.logDebug("RecIndexDdqListAdapter---->" + viewType);
        } else if (position + footerOffset == dataList.size() + 2) {
            viewType = -2;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModuleGoodsVH) {
            // Subtracting headerOffset (1 by now, since getItemViewType ran for this row) turns
            // adapter position 1 into list index 0.
            final DdqNewListBean bean = dataList.get(position - headerOffset);
            ((ModuleGoodsVH) holder).bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The listener receives the raw adapter position, header included; getItem
                    // subtracts the header offset to reach the bean.
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof ModuleHotVH) {
            final DdqNewListBean bean = dataList.get(position - headerOffset);
            ((ModuleHotVH) holder).setHotNewData(bean);
            // Taps on hot modules, the empty header and the footer only read the position and do
            // not reach the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            // 若没有数据则显示空布局
            ((EmptyNormalVH) holder).updateEmptyState(dataList, "\u5f53\u573a\u597d\u8d27\u8fd8\u5728\u7cbe\u5fc3\u6311\u9009\u4e2d~(\uff61\uff65\u2200\uff65)\uff89");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, "");
            // 点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // A bean type of 1 or 2 gives the same ModuleHotVH class, built on different layouts.
        if (viewType == 0) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_new_goods_list, null);
            viewHolder = new ModuleGoodsVH(view, activity);
        } else if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_new_recommend, null);
            viewHolder = new ModuleHotVH(view, activity);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_new_trending, null);
            viewHolder = new ModuleHotVH(view, activity);
        } else if (viewType == -3) {
            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            viewHolder = new EmptyNormalVH(view, activity);
        } else if (viewType == -2) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_module_empty, null);
            viewHolder = new ModulesEmptyVH(view, activity);
        }
        return viewHolder;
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

    public void setData(List<DdqNewListBean> beans) {
        this.dataList = beans;
        notifyDataSetChanged();
    }

    // rv footer
    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        notifyDataSetChanged();
        notifyItemChanged(dataList.size() + 1);
    }

    // rv footer get the pre footstatus
    public int getFooterStatus() {
        return footerStatus;
    }

    /**
     * Takes an adapter position, so a listener's position maps straight to its bean; position 1
     * returns dataList.get(0) once headerOffset is 1.
     */
    public DdqNewListBean getItem(int position) {
        return dataList.get(position - headerOffset);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, final int position);
    }
}

/*
 * Shows goods rows followed by one load-more footer in a RecyclerView. getItemCount is the data
 * size plus one, and getItemViewType marks the last slot -2 so that onCreateViewHolder builds a
 * footer there; any other type becomes a goods row holder. setData replaces the list and addData
 * appends to it, notifying each insertion. setFooterState pushes a new status into the footer. Row
 * clicks go to the registered listener with the holder's current adapter position.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.NineGatherGoodsListVH;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 商品列表
 */
public class RecNineGatherSnapGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NineNewListDataBean> dataList;
    private OnItemClickListener itemClickListener;
    private Activity activity;
    private Context context;

    private int footerShown = 0;
    private int headerCount = 0;
    /**
     * Initial status passed to the footer holder's setStatus on each bind.
     */
    private int footerState = 5;

    public RecNineGatherSnapGoodsListAdapter(Activity mActivity, List<NineNewListDataBean> dataList) {
        this.activity = mActivity;
        context = this.activity.getApplicationContext();
        this.dataList = dataList;
    }

    public RecNineGatherSnapGoodsListAdapter() {

    }

    public void setData(List<NineNewListDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addData(List<NineNewListDataBean> lst) {
        for (NineNewListDataBean bean : lst) {
            // pos is the index the bean lands at, so inserting three beans into a list of 10
            // notifies 10, 11 and 12 while headerCount is 0.
            int pos = dataList.size();
            dataList.add(bean);
            notifyItemInserted(pos + headerCount);
        }
    }
    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still yields one item: the footer at
        // position 0.
        return dataList.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NineGatherGoodsListVH) {
            // Turns the adapter position into a data index; headerCount stays 0 in this class, so
            // the two are equal.
            position -= headerCount;

                final NineNewListDataBean currentBean = dataList.get(position);
                ((NineGatherGoodsListVH) holder).bindData(position, currentBean);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position at click time rather than capturing the bound one, so
                        // it stays correct after rows are inserted above; setOnItemClickListener
                        // must have been called before any row is clicked.
                        int position=holder.getAdapterPosition();
                        itemClickListener.onItemClick(view, position);
                    }
                });

        }else if(holder instanceof FooterViewHolder){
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
        // Takes an adapter position, not a data index.
        return dataList.get(position - headerCount);
    }

    @Override
    public int getItemViewType(int position) {
        footerShown = 1;
        int itemResult = 0;
        // the last position is the load-more footer; other items use their position as view type
        if (footerShown + position == dataList.size() + 1) {
            itemResult = -2;
        } else {
            headerCount = 0;
            itemResult = position;
        }
        return itemResult;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // -2 comes only from the footer slot; every other value, including 0, inflates a goods
        // row.
        if (viewType == -2) {
            View root = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(root, activity);
        } else {
            View root = View.inflate(parent.getContext(), R.layout.item_recycler_sale_list, null);
            holder = new NineGatherGoodsListVH(root, context, activity);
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
        // notifyDataSetChanged rebinds every visible holder, including the footer, so the new
        // state reaches setStatus.
        notifyDataSetChanged();
        notifyItemChanged(dataList.size() + 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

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

public class RecIndexDdqListAdapter extends RecyclerView.a_2<RecyclerView.v> {

    private Context context;
    private Activity activity;
    private List<DdqNewListBean> dataList;

    private OnItemClickListener listener;
    private int headerOffset = 0;
    private int footerOffset = 0;

    // footer
    private int footerStatus = 5;

    public RecIndexDdqListAdapter(Activity activity, List<DdqNewListBean> dataList) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.dataList = dataList;
    }

    public RecIndexDdqListAdapter() {

    }

    @Override
    public int a() {
        return dataList.size() + 2;
    }

    @Override
    public int b(int position) {
        int viewType = position;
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
    public void a(final RecyclerView.v holder, int position) {
        if (holder instanceof ModuleGoodsVH) {
            final DdqNewListBean bean = dataList.get(position - headerOffset);
            ((ModuleGoodsVH) holder).bindData(bean);
            holder.a_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.d();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof ModuleHotVH) {
            final DdqNewListBean bean = dataList.get(position - headerOffset);
            ((ModuleHotVH) holder).setHotNewData(bean);
            holder.a_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.d();
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            // 若没有数据则显示空布局
            ((EmptyNormalVH) holder).updateEmptyState(dataList, "\u5f53\u573a\u597d\u8d27\u8fd8\u5728\u7cbe\u5fc3\u6311\u9009\u4e2d~(\uff61\uff65\u2200\uff65)\uff89");
            holder.a_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.d();
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, "");
            // 点击
            holder.a_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.d();
                }
            });

        }
    }

    @Override
    public RecyclerView.v b(ViewGroup parent, int viewType) {
        RecyclerView.v viewHolder;
        View view;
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
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
    }

    @Override
    public void b(RecyclerView recyclerView) {
        super.b(recyclerView);
    }

    @Override
    public void c(RecyclerView.v holder) {
    }

    @Override
    public void d(RecyclerView.v holder) {
    }

    public void setData(List<DdqNewListBean> beans) {
        this.dataList = beans;
        e();
    }

    // rv footer
    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        e();
        c(dataList.size() + 1);
    }

    // rv footer get the pre footstatus
    public int getFooterStatus() {
        return footerStatus;
    }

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

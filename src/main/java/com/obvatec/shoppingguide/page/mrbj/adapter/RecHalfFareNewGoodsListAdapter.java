/*
 * Feeds a RecyclerView a fixed layout: a banner header at position 0, an empty-state row at
 * position 1, the goods at positions 2 through size+1, and a load footer last. getItemViewType
 * picks the row kind and also sets headerCount, which onBindViewHolder and getBean subtract to
 * turn adapter positions into list indexes. setData replaces both lists, addBeans appends goods,
 * and updateLoadStatus refreshes the footer. Clicks on goods rows go to the registered
 * OnItemClickListener with the adapter position.
 */
package com.obvatec.shoppingguide.page.mrbj.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.mrbj.adapter.vh.HalfFareHeaderVH;
import com.obvatec.shoppingguide.page.mrbj.adapter.vh.HalfFareNewListVH;
import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBannerBean;
import com.obvatec.shoppingguide.page.mrbj.bean.HalfFareNewBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

/***
 * @desc 商品列表适配器
 */
public class RecHalfFareNewGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HalfFareNewBean> beans;
    private List<HalfFareNewBannerBean> bannerBeans;
    private Context context;
    private Activity activity;
    /**
     * Footer state handed to FooterViewHolder.setStatus; it is changed only through
     * updateLoadStatus.
     */
    private int loadStatus = 5;
    /**
     * Offset from adapter position to goods index; it stays 0 until getItemViewType first sees a
     * goods position, then becomes 2.
     */
    private int headerCount = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Leaves both lists null, so setData must run before the RecyclerView asks for getItemCount.
     */
    public RecHalfFareNewGoodsListAdapter() {
    }

    public RecHalfFareNewGoodsListAdapter(Activity activity, List<HalfFareNewBannerBean> bannerBeans, List<HalfFareNewBean> beans) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.beans = beans;
        this.bannerBeans = bannerBeans;
    }

    @Override
    public int getItemCount() {
        // Three fixed rows beyond the goods are the header, the empty-state row and the footer, so
        // 4 goods give 7 rows.
        return beans.size() + 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HalfFareNewListVH) {
            // RecyclerView asks getItemViewType for a position before binding it, so headerCount
            // is already 2 here and position 2 maps to index 0.
            HalfFareNewBean bean = beans.get(position - headerCount);
            HalfFareNewListVH vh = (HalfFareNewListVH) holder;
            vh.setIsRecyclable(false);
            vh.bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getAdapterPosition();
                    // The listener gets the adapter position, which still counts the two leading
                    // rows; getBean converts it back to a list index.
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            EmptyNormalVH vh = (EmptyNormalVH) holder;
            vh.setIsRecyclable(false);
            // The empty-state row is bound on every pass, even when goods exist, and receives the
            // current list together with the placeholder text.
            vh.updateEmptyState(beans, "当场好货还在精心挑选中~(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            vh.setStatus(loadStatus, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof HalfFareHeaderVH) {
            HalfFareHeaderVH vh = (HalfFareHeaderVH) holder;
            vh.setIsRecyclable(false);
            vh.setBanners(bannerBeans);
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

    /***
     * @desc 添加商品
     */
    public void addBeans(List<HalfFareNewBean> beans) {
        for (HalfFareNewBean bean : beans) {
            int position = this.beans.size();
            this.beans.add(bean);
            // New goods appear two rows after their list index: with 3 goods, the one added at
            // index 3 is announced at adapter position 5, pushing the footer from 5 to 6.
            notifyItemInserted(position + 2);
        }
    }

    /***
     * @desc 设置数据
     */
    public void setData(List<HalfFareNewBannerBean> bannerBeans, List<HalfFareNewBean> beans) {
        // The lists are kept by reference, so later addBeans calls add straight into the list
        // passed here.
        this.beans = beans;
        this.bannerBeans = bannerBeans;
        notifyDataSetChanged();
    }

    /***
     * @desc 获取加载状态
     */
    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 header, -3 empty view, -2 footer; goods items use their position as type
        int itemViewType;
        // With this offset the footer test reduces to position == beans.size() + 2; for 4 goods,
        // positions 0 to 6 are header, empty row, four goods and footer.
        int itemOffset = 1;
        if (position == 0) {
            itemViewType = -1;
        } else if (position == 1) {
            itemViewType = -3;
        } else if (itemOffset + position == beans.size() + 3) {
            itemViewType = -2;
        } else {
            // Each goods row uses its own position as view type, so no two goods rows share a type
            // in the RecyclerView's holder pool.
            itemViewType = position;
            headerCount = 2;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The negative types match those from getItemViewType; any other value is a goods row.
        if (viewType == -1) {
            View inflateView = View.inflate(parent.getContext(), R.layout.item_header_half_fare_new, null);
            viewHolder = new HalfFareHeaderVH(inflateView, activity);
        } else if (viewType == -2) {
            View inflateView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(inflateView, activity);
        } else if (viewType == -3) {
            View inflateView = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            viewHolder = new EmptyNormalVH(inflateView, activity);
        } else {
            View inflateView = View.inflate(parent.getContext(), R.layout.item_recycler_half_fare_new, null);
            viewHolder = new HalfFareNewListVH(inflateView, context, activity);
        }

        return viewHolder;
    }

    public void updateLoadStatus(int status) {
        this.loadStatus = status;
        LogUtil.logDebug("updateLoadStatus--->" + status);
        notifyDataSetChanged();
        // beans.size() + 2 is the footer's adapter position, so 10 goods put it at 12.
        notifyItemChanged(beans.size() + 2);
    }

    public HalfFareNewBean getBean(int position) {
        // Expects an adapter position such as the one passed to OnItemClickListener; until
        // headerCount becomes 2 the index is not shifted.
        HalfFareNewBean bean = beans.get(position - headerCount);
        return bean;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

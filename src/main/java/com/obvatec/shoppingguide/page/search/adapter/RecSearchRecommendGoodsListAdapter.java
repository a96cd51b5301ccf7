/*
 * Shows recommended goods as grid cells, one NormGoodsBean per position, bound through
 * NormGoodsListGridVH. Taps on a cell go to an OnItemClickListener. The goods list is fixed at
 * construction, since this class has no setter for it. getItem maps a clicked position back to its
 * bean with the same offset that binding uses.
 */
package com.obvatec.shoppingguide.page.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.NormGoodsListGridVH;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 搜索推荐商品列表
 */
public class RecSearchRecommendGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int offset = 0;//偏移量
    private Activity activity;
    private List<NormGoodsBean> goods;
    private Context context;
    private int itemWidth;//条目宽度
    private NormGoodsBean currentBean;
    private OnItemClickListener listener;

    public RecSearchRecommendGoodsListAdapter() {
    }

    public RecSearchRecommendGoodsListAdapter(Activity activity, List<NormGoodsBean> goods) {
        this.activity = activity;
        this.goods = goods;
        context = this.activity.getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Half the screen width in pixels, which suits two equal columns.
        itemWidth = (dm.widthPixels - DisplayUtil.dpToPx(0.0)) / 2;
        System.out.println(goods.size());
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so the count is the list size.
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // offset is reset to 0 and each position is returned as its own type. Every row therefore
        // reaches the default case, and holders are recycled only between rows at the same index.
        offset = 0;
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case -1:
                break;
            case -2:
                break;
            default:
                View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
                holder = new NormGoodsListGridVH(view, activity);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormGoodsListGridVH) {
            // currentBean is overwritten on every bind, so it holds the most recently bound bean,
            // which is not necessarily the one clicked.
            currentBean = goods.get(position - offset);
            ((NormGoodsListGridVH) holder).bindGoods(currentBean);
            //绑定条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                    // Passes the position captured when the row was last bound. getItem maps it
                    // back to the bean.
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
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

    public NormGoodsBean getItem(int position) {
        // Because offset is 0, position n returns goods index n.
        return goods.get(position - offset);
    }
}

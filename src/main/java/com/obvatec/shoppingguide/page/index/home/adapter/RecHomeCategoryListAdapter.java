/*
 * Feeds a two-column category goods grid. Row 0 is the category description header, bound from a
 * Today_Classify, and row 1 holds the sort-order tabs. Goods start at row 2 and a load-more footer
 * closes the list, with one extra filler cell after it when the goods count is odd. getItemCount
 * and getItemViewType work out this layout from the goods count alone. getItemViewType also sets
 * headerCount and trailingSlots, which onBindViewHolder, getItem and the span lookup read, so they
 * rely on RecyclerView having typed positions first. The sort tab's choice is read from and
 * written to a local table under the key "cid_" plus the category id.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.biz.GoodsListOrderByBiz;
import com.obvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.adapter.holder.NormGoodsListGridVH;
import com.obvatec.shoppingguide.biz.contract.IGoodsListOrderByBiz;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.category.TodayCategoryListHeader1VH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.category.TodayCategoryListHeader2VH;
import com.obvatec.shoppingguide.page.index.home.category.TodayCategoryPresenter;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表数据
 * <p>
 */

public class RecHomeCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    //商品数据
    private List<NormGoodsBean> goodsList;
    /**
     * Bound into the first header row on every bind, and replaced by setData.
     */
    private Today_Classify classify;
    /**
     * Reads and writes the stored sort order for this category. It is created per adapter in the
     * constructor.
     */
    private IGoodsListOrderByBiz dbHelper;
    private TodayCategoryPresenter callback;
    /**
     * Builds the "cid_" key that picks this category's sort-order rows in restoreSortOrder and
     * saveSortOrder.
     */
    private String categoryId;
    //商品项在列表中的起始偏移
    private int headerCount = 0;
    //底部视图刷新状态
    private int footerStatus = 5;
    //尾部视图被挤到下一行需要占用的位置数
    private int trailingSlots = 0;

    public RecHomeCategoryListAdapter() {
    }

    /**
     * goodsList is kept by reference, not copied, so appendGoods later adds into the caller's own
     * list. Holders get the Activity, while the context field holds the application context.
     */
    public RecHomeCategoryListAdapter(Activity activity, TodayCategoryPresenter callback, String cid, Today_Classify classify, List<NormGoodsBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
        this.classify = classify;
        this.callback = callback;
        this.categoryId = cid;
        this.dbHelper = new GoodsListOrderByBiz();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // -1, -2, -3 and 0 are the header, tab, footer and goods types from getItemViewType. Any
        // other value is the raw position that getItemViewType returns for the filler cell after
        // the footer, and it gets a FixFooterViewHolder.
        if (viewType == -1) {
            View root = View.inflate(parent.getContext(), R.layout.item_head_category_descpic, null);
            holder = new TodayCategoryListHeader1VH(root, activity);
        } else if (viewType == -2) {
            View root = View.inflate(parent.getContext(), R.layout.item_tab_order_by, null);
            holder = new TodayCategoryListHeader2VH(root, activity);
        } else if (viewType == -3) {
            View root = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(root, activity);
        } else {
            if (viewType == 0) {
                View root = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
                holder = new NormGoodsListGridVH(root, activity);
            } else {
                View root = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
                holder = new FixFooterViewHolder(root, activity);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormGoodsListGridVH) {
            // headerCount is 2 once getItemViewType has typed a goods row, so position 2 maps to
            // goods index 0 and position 7 to index 5.
            final NormGoodsBean bean = goodsList.get(position - headerCount);
            NormGoodsListGridVH goodsHolder = (NormGoodsListGridVH) holder;
            goodsHolder.bindGoods(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind, so it stays
                    // current after the list changes. It still counts the two header rows, so
                    // getItem must be used to turn it into a goods index.
                    int feedPosition = holder.getAdapterPosition();
                    itemClickListener.onItemClick(view, feedPosition);
                }
            });
        } else if (holder instanceof TodayCategoryListHeader1VH) {
            TodayCategoryListHeader1VH header1 = (TodayCategoryListHeader1VH) holder;
            header1.bindClassify(classify);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (holder instanceof TodayCategoryListHeader2VH) {
            TodayCategoryListHeader2VH header2 = (TodayCategoryListHeader2VH) holder;
            // Only makes the tabs visible here; the stored order and the change listener are
            // applied in onViewAttachedToWindow.
            header2.showOrderView();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        holder.itemView.setContentDescription("" + position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        //设置GridLayoutManager的跨度监听
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {

            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Headers and the footer fill both columns, while goods and the filler cell
                    // take one. The footer test uses trailingSlots from the last getItemViewType
                    // call. Example: with 4 goods the count is 7 and trailingSlots is 1, so
                    // position 6 spans 2.
                    if (position == 0 || position == 1 || trailingSlots + position == getItemCount()) {
                        //顶部头部 header view/ footer view
                        return 2;
                    } else {
                        //商品vh
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof TodayCategoryListHeader2VH) {
            final TodayCategoryListHeader2VH header2VH = (TodayCategoryListHeader2VH) holder;
            // Runs on every attach, so the tabs re-read the stored order each time the row scrolls
            // back into view.
            restoreSortOrder(header2VH.orderView);
            header2VH.orderView.setListener(new GoodsListOrderByView.OnOrderByChangeListener() {
                @Override
                public void onOrderChanged(String orderBy) {
                    saveSortOrder(orderBy);
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * 设置点击事件
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener ml) {
        this.itemClickListener = ml;
    }

    /**
     * post data
     */
    public void setData(Today_Classify classify, List<NormGoodsBean> goodsList) {
        this.classify = classify;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * append post data
     */
    public void appendGoods(List<NormGoodsBean> goodsList) {
        for (NormGoodsBean item : goodsList) {
            this.goodsList.add(item);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns footerStatus, the state value handed to FooterViewHolder.setStatus, not a grid span
     * count.
     */
    public int getSpanCount() {
        return footerStatus;
    }

    @Override
    public int getItemViewType(int position) {
        int basicItemType = position;
        // With an even goods count, e.g. 4, the count is 7: rows 0–1 are headers, 2–5 goods and 6
        // the footer. With an odd count, e.g. 3, the count is also 7 and trailingSlots is 2. Rows
        // 2–4 are goods and 5 the footer, and row 6 falls through every test and returns its raw
        // position 6.
        if (goodsList.size() % 2 == 0) {
            trailingSlots = 1;
            if (position == 0) {
                basicItemType = -1;
            } else if (position == 1) {
                basicItemType = -2;
            } else if (trailingSlots + position == getItemCount()) {
                //footer view
                basicItemType = -3;
            } else if (1 < position && position <= goodsList.size() + 1) {
                //中间数据内容
                headerCount = 2;
                basicItemType = 0;
            }
        } else {
            trailingSlots = 2;
            if (position == 0) {
                basicItemType = -1;
            } else if (position == 1) {
                basicItemType = -2;
            } else if (trailingSlots + position == getItemCount()) {
                //footer view
                basicItemType = -3;
            } else if (1 < position && position <= goodsList.size() + 1) {
                //中间数据内容
                headerCount = 2;
                basicItemType = 0;
            }
        }
        return basicItemType;
    }

    @Override
    public int getItemCount() {
        int count;
        // Even: two headers plus the footer. Odd: one more slot for the filler cell after the
        // footer.
        if (goodsList.size() % 2 == 0) {
            count = goodsList.size() + 3;
        } else {
            count = goodsList.size() + 4;
        }
        return count;
    }

    public void setSpanCount(int spanCount) {
        footerStatus = spanCount;
        //更新加载显示
        notifyItemChanged(goodsList.size() + 2);
    }

    public NormGoodsBean getItem(int position) {
        // Uses headerCount, which stays 0 until getItemViewType has typed a goods row; after that,
        // adapter position p maps to goods index p - 2.
        return goodsList.get(position - headerCount);
    }

    private void restoreSortOrder(GoodsListOrderByView orderByView) {
        List<Goods_List_Order_By> orderByList = new ArrayList<>();
        String goods_list = "cid_" + categoryId;
        Goods_List_Order_By orderByBean = new Goods_List_Order_By();
        // sqlEscapeString wraps the key in single quotes and escapes any quote in it, so the
        // category id is compared as a string literal. Only the first returned row is used.
        orderByList = dbHelper.findAll("goods_list=" + DatabaseUtils.sqlEscapeString(goods_list), "id");
        if (orderByList.size() > 0) {
            orderByBean = orderByList.get(0);
            // If there is no row, or its order is null, the tabs keep whatever selection they
            // already had.
            if (orderByBean.getListOrderBy() != null) {
                if (!orderByView.getOrderTag().equals(orderByBean.getListOrderBy())) {

                }
                orderByView.selectTab(true, orderByBean.getListOrderBy());
            }
        }
        LogUtil.logDebug("RecTodayCategoryListAdapter_onAttachedToWindow--Find-->" + orderByBean.getListOrderBy());
    }

    private void saveSortOrder(String orderBy) {
        //持久化存储排序
        LogUtil.logDebug("RecTodayCategoryListAdapter_onOrderSelectedChange-set-orderBy-->" + orderBy);
        // Uses the same key as restoreSortOrder, so the value saved here is the one read on the
        // next attach.
        String whereClause = "goods_list=" + DatabaseUtils.sqlEscapeString("cid_" + categoryId);
        ContentValues values = new ContentValues();
        values.put("list_order_by", orderBy);
        dbHelper.update(values, whereClause);

        //刷新cate数据
        callback.setData(70003);
    }


    public interface OnItemClickListener {
        /**
         * position is the adapter position, which includes the two header rows.
         */
        void onItemClick(View view, int position);
    }

}

/*
 * Feeds a RecyclerView with a list of NineNewListDataBean modules, framed by an empty-state row
 * and a footer row. Position 0 is the empty-state row, positions 1 through dataList.size() are
 * data rows, and the last position is the footer, so getItemCount is always two more than the list
 * size. getItemViewType turns each bean's type string into a view-type code. onCreateViewHolder
 * turns that code into a layout and holder, and onBindViewHolder chooses how to bind by the
 * holder's class. getItem and the bind path subtract headerOffset, which starts at 0 and becomes 1
 * only when getItemViewType meets a data position, so view types must be requested before
 * positions are mapped to list indexes.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.EmptyNormalVH;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleGoodsTitleVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleGoodsVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleHotVH;
import com.obvatec.shoppingguide.page.index.nine.adapter.vh.ModuleRecommendTitleVH;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 首页适配器
 */
public class RecNineNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Held by reference and never copied: addAll appends to the same list that was passed to the
   * constructor or to setData.
   */
  private List<NineNewListDataBean> dataList;
  private Activity activity;
  private Context context;
  private OnItemClickListener itemClickListener;

  /**
   * Passed unchanged to FooterViewHolder.setStatus as the footer's state value; setPageSize
   * changes it and rebinds only the footer row.
   */
  private int pageSize = 5;//底部加载状态
  /**
   * Set to 1 by getItemViewType at the first data position to skip the empty-state row at position
   * 0; until then getItem subtracts nothing.
   */
  private int headerOffset = 0;//dataList偏移量
  /**
   * Set to 1 in getItemViewType so the footer test matches position dataList.size() + 1.
   */
  private int footerOffset = 0;//底部偏移量

  /**
   * Leaves dataList and activity null, so setData must supply a list before getItemCount is
   * called, and holders created afterwards receive a null activity.
   */
  public RecNineNewListAdapter() {
  }

  public RecNineNewListAdapter(Activity activity, List<NineNewListDataBean> dataList) {
    this.activity = activity;
    // activity must be non-null here; holders get the Activity itself, while context keeps the
    // application context.
    this.context = this.activity.getApplicationContext();
    this.dataList = dataList;
  }

  /**
   * Produces the codes that onCreateViewHolder expects. Purchase maps to 0, recommend to 1, goods
   * to 2, goods_title to 3 and recommend_title to 4. Any other string maps to 5, which has no
   * branch of its own there and so gets the ModuleEmptyVH layout. Codes 0 and 1 inflate the same
   * horizontal layout with ModuleHotVH.
   */
  private int getBeanType(NineNewListDataBean bean) {
    int itemViewType;
    if (bean.getType().equals("purchase")) {
      itemViewType = 0;//横向商品模块
    } else if (bean.getType().equals("recommend")) {
      itemViewType = 1;//横向商品模块
    } else if (bean.getType().equals("goods_title")) {
      itemViewType = 3;//商品标题
    } else if (bean.getType().equals("recommend_title")) {
      itemViewType = 4;//推荐标题
    } else if (bean.getType().equals("goods")) {
      itemViewType = 2;//商品
    } else {
      itemViewType = 5;//空模块
    }

    return itemViewType;
  }

  @Override
  public int getItemCount() {
    // One slot is for the empty-state row at position 0 and one is for the footer. With 3 beans
    // the adapter shows 5 rows, and the footer is at position 4.
    return dataList.size() + 2;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ModuleGoodsVH) {
      // Data rows map an adapter position to a list index by subtracting headerOffset, so adapter
      // position 1 reads dataList.get(0).
      int realPosition = position - headerOffset;
      final NineNewListDataBean realDataSetPart = dataList.get(realPosition);
      ((ModuleGoodsVH) holder).bind(realDataSetPart);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener receives the adapter position read at click time, which counts the
          // empty-state row, so it must subtract one or use getItem to reach the bean.
          // setOnItemClickListener must be called before any goods row is tapped, because
          // itemClickListener is called directly.
          int realPosition = holder.getAdapterPosition();
          itemClickListener.onItemClick(v, realPosition);
        }
      });
    } else if (holder instanceof ModuleGoodsTitleVH) {
      int realPosition = position - headerOffset;
      final NineNewListDataBean realDataSetPart = dataList.get(realPosition);
      ((ModuleGoodsTitleVH) holder).bind(realDataSetPart);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int realPosition = holder.getAdapterPosition();
        }
      });
    } else if (holder instanceof ModuleRecommendTitleVH) {
      int realPosition = position - headerOffset;
      final NineNewListDataBean realDataSetPart = dataList.get(realPosition);
      ((ModuleRecommendTitleVH) holder).bindData(realDataSetPart);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int realPosition = holder.getAdapterPosition();
        }
      });
    } else if (holder instanceof ModuleHotVH) {
      int realPosition = position - headerOffset;
      final NineNewListDataBean realDataSetPart = dataList.get(realPosition);
      ((ModuleHotVH) holder).bind(realDataSetPart);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int realPosition = holder.getAdapterPosition();
        }
      });
    } else if (holder instanceof EmptyNormalVH) {
      ((EmptyNormalVH) holder).updateEmptyState(dataList,"当场好货还在精心挑选中~(｡･∀･)ﾉ");
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int realPosition = holder.getAdapterPosition();
        }
      });
    } else if (holder instanceof ModuleEmptyVH) {
      ModuleEmptyVH moduleEmptyVH = (ModuleEmptyVH) holder;
    } else if (holder instanceof FooterViewHolder) {
     ((FooterViewHolder) holder).setStatus(pageSize,"");
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int realPosition = holder.getAdapterPosition();
        }
      });
    }

  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  /**
   * Appends each bean and announces one insertion per bean. The adapter position of a new bean is
   * its list index plus one for the empty-state row: with 3 beans present, the next bean lands at
   * index 3 and is announced at position 4. The footer moves down one slot with each insertion.
   */
  public void addAll(List<NineNewListDataBean> temp) {
    for (NineNewListDataBean value : temp) {
      int preSize = dataList.size();
      dataList.add(value);
      notifyItemInserted(preSize + 1);
    }
  }

  /**
   * Turns an adapter position into a bean. It gives the right bean only after getItemViewType has
   * set headerOffset, so that position 1 yields index 0.
   */
  public NineNewListDataBean getItem(int position) {
    return dataList.get(position - headerOffset);
  }

  public int getPageSize() {
    return pageSize;
  }

  @Override
  public int getItemViewType(int position) {
    int itemViewType = position;
    footerOffset = 1;
    if (position == 0) {
      itemViewType = -3;//空数据提示
    } else if (position > 0 && position < (dataList.size() + 1)) {
      headerOffset = 1;
      itemViewType = getBeanType(getItem(position));
    } else if (position + footerOffset == dataList.size() + 2) {
      itemViewType = -2;//加载(底线)
    }
    return itemViewType;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any code not listed below, including 5 from getBeanType, gets the ModuleEmptyVH layout; -3
    // and -2 are the empty-state and footer rows from getItemViewType.
    RecyclerView.ViewHolder vh = null;
    if (viewType == 2) {
      View view =
              View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid, null);
      vh = new ModuleGoodsVH(view, activity);
    } else if (viewType == 0) {
      View view = View.inflate(parent.getContext(),
              R.layout.item_recycler_nine_new_module_grid_horizontal, null);
      vh = new ModuleHotVH(view, activity);
    } else if (viewType == 1) {
      View view = View.inflate(parent.getContext(),
              R.layout.item_recycler_nine_new_module_grid_horizontal, null);
      vh = new ModuleHotVH(view, activity);
    } else if (viewType == 3) {
      View view = View.inflate(parent.getContext(),
              R.layout.item_recycler_nine_new_module_goods_normal_title, null);
      vh = new ModuleGoodsTitleVH(view, activity);
    } else if (viewType == 4) {
      View view = View.inflate(parent.getContext(),
              R.layout.item_recycler_nine_new_module_recommend_title, null);
      vh = new ModuleRecommendTitleVH(view, activity);

    } else if (viewType == -3) {
      View view = View.inflate(parent.getContext(),
              R.layout.layout_status_empty_normal_goods_list, null);
      vh = new EmptyNormalVH(view, activity);

    } else if (viewType == -2) {
      View view = View.inflate(parent.getContext(),
              R.layout.layout_refresh_load_footer, null);
      vh = new FooterViewHolder(view, activity);

    } else {
      View view =
              View.inflate(parent.getContext(), R.layout.item_recycler_ddq_module_empty, null);
      vh = new ModuleEmptyVH(view, activity);
    }
    return vh;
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

  public void setData(List<NineNewListDataBean> data) {
    // Replaces the list reference and rebinds every row, the empty-state and footer rows included.
    this.dataList = data;
    notifyDataSetChanged();
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
    // The footer sits at dataList.size() + 1, so with 4 beans position 5 is rebound and its holder
    // receives the new value through setStatus.
    notifyItemChanged(dataList.size() + 1);
  }

  /**
   * Implemented by the screen to react to taps on goods rows; position is an adapter position, not
   * a list index.
   */
  public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
  }
}

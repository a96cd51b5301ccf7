/*
 * Drives one horizontal strip of goods followed by a single load-more cell. Positions 0 to
 * items.size() - 1 are goods cells bound from ListBean entries, and the final position is the
 * load-more cell, so the count is always one more than the number of items. displayMode sets the
 * image corner rounding, whether the sales tag shows and how tall the load-more cell is.
 * totalCount decides whether that cell is visible and whether tapping it opens a full list.
 * updateData swaps all of these settings at once and rebinds the strip.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.obvatec.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 新的首页列表适配器
 */

public class RecNineNewListHotNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Activity activity;
  private Context context;
  private String title;
  /**
   * tag and title travel as the intent_tag and intent_title extras to the list screen that the
   * load-more cell opens; a tag of "-1" selects NineGatherSnapGoodsListActivity.
   */
  private String tag;
  /**
   * Nothing in this class changes it, so a list index equals an adapter position.
   */
  private int headerOffset = 0;
  private int displayMode = 1;//0:顶部圆角并显示疯抢标签   1:四周圆角

  /**
   * Shown as text in the load-more cell. Above 10 the cell gets a visible size and opens a full
   * list when tapped; otherwise it is collapsed to zero size.
   */
  private int totalCount;
  private List<NineNewListDataBean.ListBean> items;

  private OnItemClickListener itemClickListener;

  public RecNineNewListHotNewAdapter() {

  }

  /**
   * activity must be non-null: its application context is read at once, and it later launches the
   * list screens.
   */
  public RecNineNewListHotNewAdapter(Activity activity, String tag,
                                     String title,
                                     int displayMode,
                                     List<NineNewListDataBean.ListBean> items,
                                     int totalCount) {
    this.activity = activity;
    this.context = this.activity.getApplicationContext();
    this.title = title;
    this.tag = tag;
    this.displayMode = displayMode;
    this.totalCount = totalCount;
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh = null;

    LogUtil.logDebug("RecNineNewListHotNewAdapter--onCreateViewHolder->" + viewType);

    // Code 1 and any unknown code share the goods layout; only -2 from getItemViewType gets the
    // load-more layout.
    if (viewType == 1) {
      View view = View.inflate(parent.getContext(),
              R.layout.item_recycler_nine_new_module_gird_horizontal_item_goods, null);
      vh = new HotGoodsListViewHolder(view);

    } else if (viewType == -2) {
      View view = View.inflate(parent.getContext(),
              R.layout.item_recycler_nine_new_module_gird_horizontal_item_load_more, null);
      vh = new HotGoodsLoadMoreViewHolder(view);
    } else {
      View view =
              View.inflate(parent.getContext(),
                      R.layout.item_recycler_nine_new_module_gird_horizontal_item_goods, null);
      vh = new HotGoodsListViewHolder(view);
    }

    return vh;
  }


  /**
   * Launches the general goods list, passing this strip's tag and title.
   */
  private void openGoodsList() {
    Intent intent = new Intent(activity, NineGatherGoodsListActivity.class);
    intent.putExtra("intent_tag", this.tag);
    intent.putExtra("intent_title", this.title);
    activity.startActivity(intent);
  }


  /**
   * Launches the snap goods list when tag is "-1", with the same extras as openGoodsList.
   */
  private void openSnapGoodsList() {
    Intent intent = new Intent(activity, NineGatherSnapGoodsListActivity.class);
    intent.putExtra("intent_tag", this.tag);
    intent.putExtra("intent_title", this.title);
    activity.startActivity(intent);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof HotGoodsListViewHolder) {
      // headerOffset is 0, so position 2 reads items.get(2).
      final NineNewListDataBean.ListBean bean = items.get(position - headerOffset);
      ((HotGoodsListViewHolder) holder).bindItem(bean);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int realPosition = holder.getAdapterPosition();
          // Reports the adapter position, which equals the items index because the strip has no
          // header; a listener must be set first.
          itemClickListener.onItemClick(v, realPosition);
        }
      });
    } else if (holder instanceof HotGoodsLoadMoreViewHolder) {

      ((HotGoodsLoadMoreViewHolder) holder).bindLoadMore();
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // Taps do nothing when totalCount is 10 or less, matching bindLoadMore, which collapses
          // the cell. tag must be non-null because equals is called on it. With totalCount 25 and
          // tag "-1", the snap list opens.
          if (totalCount > 10) {
            if (tag.equals("-1")) {
              openSnapGoodsList();
            } else {
              openGoodsList();
            }
          }
        }
      });
    }


  }

  public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  /**
   * Goods cell; it reads displayMode and context from the enclosing adapter, so a mode change made
   * through updateData takes effect at the next bind.
   */
  class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_news_hot_image_goods_pic)
    ImageView imageGoodsPic;
    @Bind(R.id.linear_recycler_ddq_trending_tag_base)
    LinearLayout linear_recycler_ddq_trending_tag_base;
    @Bind(R.id.tv_recycler_ddq_trending_tag)
    TextView tv_recycler_ddq_trending_tag;
    @Bind(R.id.item_news_hot_tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_recycler_money_flag)
    TextView tv_recycler_money_flag;
    @Bind(R.id.item_news_hot_goods_price)
    TextView tvGoodsPrice;

    public HotGoodsListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindItem(NineNewListDataBean.ListBean bean) {

      // sell_num is parsed to an int and reformatted by NumUtil.getSaleNum; the result appears
      // only in the mode-0 tag and in the debug log.
      int saleNumInt = NumUtil.parseIntSafe(bean.getSell_num());
      String saleNumStr = NumUtil.getSaleNum(saleNumInt);

      LogUtil.logDebug("RecNineNewListHotNewAdapter--bindItem--saleNumStr->" + saleNumStr);

      // Modes 0 and 1 each load the image with 2dp rounded corners, on the top edge or on all
      // edges. Any other mode skips both branches and leaves the recycled image and tag visibility
      // as they were.
      if (displayMode == 0) {
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(2.0), 0,
                GlideOptions.CornerType.TOP, bean.getImage(), imageGoodsPic);

        linear_recycler_ddq_trending_tag_base.setVisibility(View.VISIBLE);
        tv_recycler_ddq_trending_tag.setText("疯抢 " + saleNumStr + " 件");
      }
      if (displayMode == 1) {
        ImageLoader.loadCropped(context, DisplayUtil.dpToPx(2.0), 0,
                GlideOptions.CornerType.ALL, bean.getImage(), imageGoodsPic);

        linear_recycler_ddq_trending_tag_base.setVisibility(View.GONE);
      }
      // Name and price are set in every mode, the price after passing through
      // NumUtil.trimTrailingZeros.
      tvGoodsName.setText(bean.getTitle());
      tvGoodsPrice.setText(NumUtil.trimTrailingZeros(bean.getPrice()));
    }
  }

  /**
   * The trailing cell that shows totalCount; its size depends on totalCount and on the adapter's
   * displayMode.
   */
  class HotGoodsLoadMoreViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_load_more)
    LinearLayout linear_load_more;
    @Bind(R.id.item_look_more_total)
    TextView item_look_more_total;

    public HotGoodsLoadMoreViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindLoadMore() {

      // A new LayoutParams object is built from the current one, edited, and applied through
      // setLayoutParams.
      LinearLayout.LayoutParams linearParams4LoadMore =
              new LinearLayout.LayoutParams(linear_load_more.getLayoutParams());
      // The cell is 100dp wide, and its height is 160dp in mode 0 and 142dp in mode 1 or any other
      // mode, from the default set first. When totalCount is 10 or less it is collapsed, so the
      // strip shows no trailing cell.
      if (totalCount > 10) {

        linearParams4LoadMore.width = DisplayUtil.dpToPx(100.0);
        linearParams4LoadMore.height = DisplayUtil.dpToPx(142.0);

        if (displayMode == 0) {
          linearParams4LoadMore.height = DisplayUtil.dpToPx(160.0);
        }
        if (displayMode == 1) {
          linearParams4LoadMore.height = DisplayUtil.dpToPx(142.0);
        }
      } else {
        linearParams4LoadMore.width = DisplayUtil.dpToPx(0.0);
        linearParams4LoadMore.height = DisplayUtil.dpToPx(0.0);
      }
      linear_load_more.setLayoutParams(linearParams4LoadMore);
      // Appending to an empty string turns the int into text, so 25 becomes "25"; the count is
      // written even when the cell is collapsed.
      item_look_more_total.setText("" + totalCount);
    }
  }

  /**
   * Replaces every strip setting and the item list reference together, then rebinds every cell, so
   * the mode, tag and count from the next call apply at once.
   */
  public void updateData(String tag, String title,
                         int displayMode,
                         List<NineNewListDataBean.ListBean> items, int totalCount) {
    this.tag = tag;
    this.title = title;
    this.displayMode = displayMode;
    this.items = items;
    this.totalCount = totalCount;
    notifyDataSetChanged();
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

  }

  @Override
  public int getItemViewType(int position) {
    // With 5 items, positions 0 to 4 return 1 and position 5 returns -2; any other position
    // returns itself and gets the goods layout in onCreateViewHolder.
    int r = position;

    if (position == items.size()) {
      r = -2;
    } else if (position >= 0 && position < items.size()) {
      r = 1;
    }
    return r;
  }


  /**
   * Subtracts headerOffset, which is 0, so a position maps straight to its items index.
   */
  public NineNewListDataBean.ListBean getItem(int position) {
    return items.get(position - headerOffset);
  }

  @Override
  public int getItemCount() {
    // One extra slot for the load-more cell, counted even when the cell is collapsed to zero size.
    return items.size() + 1;
  }
}

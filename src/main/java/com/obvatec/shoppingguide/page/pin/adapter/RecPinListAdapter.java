/*
 * Feeds a RecyclerView a banner row at position 0, one row per PinGoods, and a footer at the last
 * position, so the item count is always the goods count plus two. getItemViewType picks the row
 * kind and, as a side effect, sets the offset that onBindViewHolder and getGoods subtract to turn
 * an adapter position into a list index. replaceData swaps the list, appendData inserts into it
 * row by row, and clicks reach an OnItemClickListener with the adapter position.
 */
package com.obvatec.shoppingguide.page.pin.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.pin.adapter.vh.PinModuleBannerVH;
import com.obvatec.shoppingguide.page.pin.model.PinGoods;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecPinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private OnItemClickListener itemClickListener;
	private AdapterCallback adapterCallback;
	private Activity activity;
	private Context appContext;
	private int channelId;

	private String bannerTitle;
	private List<PinGoods> goodsList;

	/**
	 * Set to 1 inside getItemViewType and read only there, when testing for the footer position.
	 */
	private int bannerCount = 0;
	/**
	 * Adapter-position-to-list-index offset: 0 until getItemViewType first sees a goods row, then
	 * 1 for good, which accounts for the banner.
	 */
	private int headerCount = 0;
	private int pageSize = 5;
	private boolean loadMoreEnabled = true;

	public RecPinListAdapter() {
		super();
	}

	/**
	 * Keeps the given list itself rather than a copy, so appendData adds to the caller's list; it
	 * must be non-null and mutable.
	 */
	public RecPinListAdapter(Activity activity, int channelId, String bannerTitle, List<PinGoods> goodsList) {
		super();
		this.activity = activity;
		appContext = this.activity.getApplicationContext();
		this.channelId = channelId;
		this.bannerTitle = bannerTitle;
		this.goodsList = goodsList;
	}

	/**
	 * View types -1 and -2 come from getItemViewType for the banner and footer; every other type
	 * is a goods position and gets a goods row.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// 如果是头部视图
		if (viewType == -1) {
			View view = View.inflate(parent.getContext(), R.layout.layout_pin_module_banner, null);
			return new PinModuleBannerVH(view, activity);
		} else if (viewType == -2) { // 如果是尾部加载更多视图
			View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
			return new FooterViewHolder(view, activity);
		} else {
			View view = View.inflate(parent.getContext(), R.layout.layout_pin_module_goods_list_item, null);
			return new PinModuleGoodsListVH(view, appContext, activity);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// 如果是正常视图
		if (holder instanceof PinModuleGoodsListVH) {
			// Adapter position minus headerCount gives the list index, e.g. position 1 with offset
			// 1 reads goodsList.get(0); getItemViewType has already set headerCount to 1 for this
			// position.
			int listPosition = position - headerCount;
			PinGoods pinGoods = goodsList.get(listPosition);
			((PinModuleGoodsListVH) holder).bindData(position, pinGoods);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read at click time because inserts above can move the row after binding; it
					// is an adapter position, banner included, and the listener must be set or
					// this throws.
					int position = holder.getAdapterPosition();
					itemClickListener.onItemClick(v, position);
				}
			});
		} else if (holder instanceof PinModuleBannerVH) {
			((PinModuleBannerVH) holder).setIsRecyclable(false);
			((PinModuleBannerVH) holder).bindBanner(bannerTitle);
		} else if (holder instanceof FooterViewHolder) { // 如果是footer布局
			((FooterViewHolder) holder).setStatus(pageSize, "");

			// Footer布局点击事件
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.getAdapterPosition();
				}
			});
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		LogUtil.logDebug("RecDiscountListAdapter_onViewAttachedToWindow---->");
		if (holder instanceof PinModuleGoodsListVH) {
			PinModuleGoodsListVH goodsHolder = (PinModuleGoodsListVH) holder;
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		LogUtil.logDebug("RecDiscountListAdapter_onViewDetachedFromWindow---->");
		if (holder instanceof PinModuleGoodsListVH) {
			PinModuleGoodsListVH goodsHolder = (PinModuleGoodsListVH) holder;
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		LogUtil.logDebug("RecDiscountListAdapter_onAttachedToRecyclerView---->");
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		LogUtil.logDebug("RecDiscountListAdapter_onDetachedFromRecyclerView---->");
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setAdapterCallback(AdapterCallback recyclerViewCallback) {
		adapterCallback = recyclerViewCallback;
	}

	/**
	 * 替换数据
	 */
	public void replaceData(String bannerTitle, List<PinGoods> newItems) {
		this.bannerTitle = bannerTitle;
		goodsList = newItems;
		notifyDataSetChanged();
	}

	public void appendData(List<PinGoods> newItems) {
		for (PinGoods item : newItems) {
			// Each item lands at list index size, which is adapter position size + 1 behind the
			// banner, e.g. with 3 goods the new one is index 3, position 4.
			int position = goodsList.size();
			goodsList.add(item);
			notifyItemInserted(position + 1);
		}
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	@Override
	public int getItemViewType(int position) {
		int viewType;

		bannerCount = 1;
		if (position == 0) {
			viewType = -1;
		} else if ((bannerCount + position) == goodsList.size() + 2) {
			viewType = -2;
		} else {
			// 普通商品项以位置作为视图类型
			viewType = position;
			// Since the type is the position itself, each goods row has its own type, so
			// RecyclerView only reuses a goods holder at the same position; setting headerCount
			// here precedes that row's bind.
			headerCount = 1;
		}
		return viewType;
	}

	@Override
	public int getItemCount() {
		// The banner and footer add two rows even when the list is empty, giving positions 0 and
		// 1.
		return goodsList.size() + 2;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 数据刷新
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		notifyDataSetChanged();
		// Index size + 1 is the footer position, the row whose setStatus reads pageSize; the full
		// refresh on the line above already rebinds it as well.
		notifyItemChanged(goodsList.size() + 1);
	}

	public PinGoods getGoods(int position) {
		// Takes an adapter position such as the one passed to onItemClick; headerCount must
		// already be 1 for the banner to be skipped.
		return goodsList.get(position - headerCount);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	class PinModuleGoodsListVH extends RecyclerView.ViewHolder {
		@Bind(R.id.item_recycler_goods_pic)
		ImageView item_recycler_goods_pic;
		@Bind(R.id.item_recycler_goods_name)
		TextView item_recycler_goods_name;

		@Bind(R.id.linear_recycler_countdown_base)
		LinearLayout linear_recycler_countdown_base;
		@Bind(R.id.linear_recycler_countdown_hour)
		LinearLayout linear_recycler_countdown_hour;
		@Bind(R.id.tv_recycler_countdown_hour)
		TextView tv_recycler_countdown_hour;
		@Bind(R.id.linear_recycler_countdown_minute)
		LinearLayout linear_recycler_countdown_minute;
		@Bind(R.id.tv_recycler_countdown_minute)
		TextView tv_recycler_countdown_minute;

		@Bind(R.id.tv_recycler_num_left)
		TextView tv_recycler_num_left;
		@Bind(R.id.tv_recycler_goods_price_ju)
		TextView tv_recycler_goods_price_ju;
		@Bind(R.id.tv_recycler_sold_volume)
		TextView tv_recycler_sold_volume;
		@Bind(R.id.tv_recycler_goods_price_ju_pin)
		TextView tv_recycler_goods_price_ju_pin;

		@Bind(R.id.linear_recycler_pin_do_base)
		LinearLayout linear_recycler_pin_do_base;
		@Bind(R.id.tv_recycler_pin_do)
		TextView tv_recycler_pin_do;

		private Context context;
		private Activity activity;
		int screenWidth;

		public PinModuleGoodsListVH(View view, Context context, Activity activity) {
			super(view);
			ButterKnife.bind(this, view);
			this.context = context;
			this.activity = activity;
			screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
		}

		public void bindData(int position, PinGoods pinGoods) {
			// 商品主图
			String picUrl = pinGoods.getPicUrl();

			ImageLoader.loadImage(context, picUrl, item_recycler_goods_pic);

			// 商品标题
			String goodsTitle = pinGoods.getTitle();
			item_recycler_goods_name.setText(goodsTitle);

			double goodsNameOffset = NumUtil.goodsNameOffset(screenWidth, 14f); // 根据商品名前面是否有【，设置偏移值（单位dp）
			// Only titles starting with this character get a new left margin of 20 dp minus the
			// offset, converted to pixels; bindData throws if the title is null.
			if (goodsTitle.startsWith("\u3010")) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(item_recycler_goods_name.getLayoutParams());
				params.setMargins(DisplayUtil.dpToPx(20f - goodsNameOffset), 0, 0, 0);
				item_recycler_goods_name.setLayoutParams(params);
			}

			// 已售件数
			tv_recycler_sold_volume.setText(NumUtil.getSaleNum(pinGoods.getSoldVolume()));

			// 拼团价
			tv_recycler_goods_price_ju_pin.setText(NumUtil.formatLongWithComma(pinGoods.getPinPrice()));
		}

	}

	public interface AdapterCallback {
	}
}

/*
 * Shows a banner header, one row per discount goods item and a trailing footer in a RecyclerView,
 * with live countdowns on goods whose activity end is near. Adapter position 0 is the header,
 * positions 1 to n are the goods in list order, and n+1 is the footer. getItemViewType must run
 * for a goods position before headerOffset becomes 1 and goods lookups line up. Each goods holder
 * owns at most one CountdownTimer: bind cancels the old one before starting another, detaching a
 * row cancels its timer and marks it paused, and reattaching rebinds it. countdownEnabled is
 * shared by all holders and read on every tick.
 */
package com.obvatec.shoppingguide.page.discount.adapter;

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
import com.obvatec.shoppingguide.model.RushBuyBannerBean;
import com.obvatec.shoppingguide.page.discount.adapter.vh.DiscountHeaderVH;
import com.obvatec.shoppingguide.page.discount.bean.DiscountGoodsData;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.timer.CountdownTimer;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * RecyclerView adapter for the discount recommendation page.
 */
public class RecDiscountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdapterListener listener;
    private int type;
    private Context context;
    private Activity activity;
    private List<DiscountGoodsData> goods;
    private List<RushBuyBannerBean> banners;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to 1 on every getItemViewType call and used there as the header row count when locating
     * the footer.
     */
    private int headerShown = 0;
    // 传给 footer 的值，footer 始终存在
    private int pageSize = 5;
    // 是否允许倒计时回调更新 UI
    private boolean countdownEnabled = true;

    /**
     * Leaves goods and banners null, so setData must supply a goods list before the adapter is
     * attached, since getItemCount reads its size.
     */
    public RecDiscountListAdapter() {
    }

    /**
     * activity must be non-null because its application context is taken at once. That context
     * goes to every goods holder for image loading and screen width, while the activity itself
     * goes to all three holder kinds. The lists are stored by reference, so appendGoods adds to
     * the caller's goods list.
     */
    public RecDiscountListAdapter(Activity activity, int type, List<RushBuyBannerBean> banners, List<DiscountGoodsData> goods) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.type = type;
        this.banners = banners;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // An empty goods list still yields a count of 2, showing only the header and the footer.
        return goods.size() + 2; // header and footer
    }

    /**
     * Starts at 0 and becomes 1 once getItemViewType sees a goods position. Subtracting it turns
     * an adapter position into a goods index; for example, position 3 maps to goods index 2.
     */
    private int headerOffset = 0;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        LogUtil.logDebug("RecDiscountListAdapter_onViewAttachedToWindow---->");
        if (holder instanceof DiscountListVH) {
            DiscountListVH holder1 = (DiscountListVH) holder;
            // Only a holder whose timer was cancelled on detach is rebound. Rebinding restarts the
            // countdown from the current time, since bind recomputes the remaining time.
            // NO_POSITION means the row is no longer laid out at a known position, and then no
            // goods can be looked up.
            if (holder1.timerPaused) {
                holder1.timerPaused = false;
                int pos = holder1.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    holder1.bind(pos, getGoodsAt(pos));
                }
            }

        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        LogUtil.logDebug("RecDiscountListAdapter_onViewDetachedFromWindow---->");
        if (holder instanceof DiscountListVH) {
            DiscountListVH holder1 = (DiscountListVH) holder;
            // Cancels the running timer so it stops updating views that are off screen.
            // timerPaused is set only when a timer existed, so rows without a countdown are not
            // rebound on reattach.
            if (holder1.timer != null) {
                holder1.timer.cancel();
                holder1.timer = null;
                holder1.timerPaused = true;
            }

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

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiscountListVH) {
            // By the time a goods holder is bound, getItemViewType has set headerOffset to 1, so
            // position 1 reads goods index 0.
            int itemType = position - headerOffset;
            final DiscountGoodsData goodsData = goods.get(itemType);
            final int position2 = position;
            ((DiscountListVH) holder).bind(position2, goodsData);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so rows shifted by
                    // appendGoods report where they are now. onItemClickListener must be set
                    // before any goods row is clicked.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof DiscountHeaderVH) {
            DiscountHeaderVH headerVH = (DiscountHeaderVH) holder;
            // Keeps the header out of the recycled pool, so its banner views are never handed to
            // another position.
            headerVH.setIsRecyclable(false);
            headerVH.bindData(this.banners);
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerVH = (FooterViewHolder) holder;
            // pageSize is passed with an empty text on every footer bind. setPageSize brings the
            // footer back here through its refresh calls.
            footerVH.setStatus(pageSize, "");
            footerVH.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = footerVH.getAdapterPosition();
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * 追加商品数据
     */
    public void appendGoods(List<DiscountGoodsData> goods) {
        // 追加数据
        for (DiscountGoodsData g : goods) {
            // Items are inserted one at a time, and goods index insertPos sits at adapter position
            // insertPos + 1 because of the header. With three goods, the first appended item
            // becomes index 3 at position 4, and the footer moves from 4 to 5.
            int insertPos = this.goods.size();
            this.goods.add(g);
            notifyItemInserted(insertPos + 1);
        }
    }

    /**
     * 设置新的横幅和商品数据并刷新
     */
    public void setData(List<RushBuyBannerBean> banners, List<DiscountGoodsData> goods) {
        // Both lists replace the old ones by reference. A full refresh follows because the row
        // count, the view types and the header banners may all change.
        this.banners = banners;
        this.goods = goods;
        this.notifyDataSetChanged();
    }

    /**
     * 控制倒计时回调是否允许更新 UI
     */
    public void setCountdownEnabled(boolean enabled) {
        // Every running timer reads this flag on each tick, so switching it off cancels timers at
        // their next tick. Switching it back on starts timers only as rows are bound again.
        this.countdownEnabled = enabled;
    }

    /**
     * 获取当前页大小（默认 5）
     */
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getItemViewType(int position) {
        headerShown = 1;
        // Goods rows return their own position as type, so each goods position gets its own holder
        // pool, and a holder is reused only at the position it was made for. With three goods,
        // position 0 gives -1 (header), 4 gives -2 (footer), and 1 to 3 give 1 to 3.
        if (position == 0) {
            return -1;
        } else if (position == headerShown + this.goods.size()) {
            return -2;
        } else {
            // Goods types are always at least 1, so they never collide with the header and footer
            // types.
            this.headerOffset = 1;
            // 商品项以位置作为类型
            return position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than -1 and -2 creates a goods holder, so all the per-position types
        // share one row layout.
        if (viewType == -1) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_header_discount, null);
            holder = new DiscountHeaderVH(inflate, activity);
        } else if (viewType == -2) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(inflate, activity);
        } else {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_recycler_discount_list, null);
            holder = new DiscountListVH(inflate, context, activity);
        }
        return holder;
    }

    /**
     * 设置页大小并刷新列表与 footer
     *
     * @param pageSize 每页大小
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyDataSetChanged();
        // Addresses the footer at goods.size() + 1, which is position 6 with five goods.
        notifyItemChanged(goods.size() + 1);
    }

    public DiscountGoodsData getGoodsAt(int position) {
        // Valid only for goods positions 1 to n once headerOffset is 1. Position 0 and the footer
        // position both give an index outside goods.
        return goods.get(position - headerOffset);
    }

    public interface AdapterListener {
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Holds one goods row's views, filled through ButterKnife.bind. It also holds the row's own
     * countdown timer and the pause flag that the adapter sets on detach and clears on attach.
     */
    class DiscountListVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycle_base2)
        LinearLayout item_recycle_base2;
        @Bind(R.id.item_recycler_goods_pic)
        ImageView item_recycler_goods_pic;
        @Bind(R.id.item_recycler_goods_name)
        TextView item_recycler_goods_name;
        @Bind(R.id.tv_recycler_hd_price)
        TextView tv_recycler_hd_price;
        @Bind(R.id.tv_recycler_sold_volume)
        TextView tv_recycler_sold_volume;
        @Bind(R.id.tv_recycler_goods_price_1)
        TextView tv_recycler_goods_price_1;
        @Bind(R.id.tv_recycler_goods_coupon_value)
        TextView tv_recycler_goods_coupon_value;
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;
        @Bind(R.id.linear_recycler_hd_price_base)
        LinearLayout linear_recycler_hd_price_base;
        @Bind(R.id.img_recycler_hd_pic)
        ImageView img_recycler_hd_pic;
        @Bind(R.id.linear_recycler_hd_pic_base)
        LinearLayout linear_recycler_hd_pic_base;
        @Bind(R.id.tv_recycler_countdown_hour)
        TextView tv_recycler_countdown_hour;
        @Bind(R.id.tv_recycler_countdown_minute)
        TextView tv_recycler_countdown_minute;
        @Bind(R.id.tv_recycler_countdown_second)
        TextView tv_recycler_countdown_second;
        @Bind(R.id.linear_recycler_countdown_minute)
        LinearLayout linear_recycler_countdown_minute;
        @Bind(R.id.linear_recycler_countdown_second)
        LinearLayout linear_recycler_countdown_second;
        @Bind(R.id.linear_recycler_countdown_hour)
        LinearLayout linear_recycler_countdown_hour;
        @Bind(R.id.linear_recycler_countdown_base)
        LinearLayout linear_recycler_countdown_base;

        @Bind(R.id.item_recycle_news)
        LinearLayout item_recycle_news;

        @Bind(R.id.tv_recycler_money_flag)
        TextView tv_recycler_money_flag;
        private Context context;
        private Activity activity;
        private CountdownTimer timer;
        boolean timerPaused;
        int screenWidth;
        /**
         * The name's left margin from the layout, read once so that bind can restore it for titles
         * that need no indent.
         */
        private int nameLeftMargin;

        public DiscountListVH(View inflate, Context context, Activity activity) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            this.context = context;
            this.activity = activity;
            // Taken once from the application context and fed to the name indent calculation on
            // every bind.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            nameLeftMargin = ((RelativeLayout.LayoutParams) item_recycler_goods_name.getLayoutParams()).leftMargin;
        }

        private void setBaseVisible(boolean isVisible) {
            if (isVisible) {
                item_recycle_base2.setVisibility(View.VISIBLE);
            } else {
                item_recycle_base2.setVisibility(View.GONE);
            }
        }

        public void bind(final int position, final DiscountGoodsData discountGoodsData) {
            // Cleared here because every bind either starts a fresh timer or starts none.
            timerPaused = false;

            ImageLoader.loadImage(context, discountGoodsData.getImage(), item_recycler_goods_pic);

            if (discountGoodsData.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            //商品名称
            String goods_name = discountGoodsData.getTitle();
            item_recycler_goods_name.setText(goods_name);

            double v = NumUtil.goodsNameOffset(screenWidth, 14.0F);
            //以【 标识的名称，名称有缩进。
            RelativeLayout.LayoutParams ps1 = (RelativeLayout.LayoutParams) item_recycler_goods_name.getLayoutParams();
            // For titles opening with 【, the margin becomes 20 minus the screen-width-based offset
            // from NumUtil, converted from dp to pixels. Other titles get the saved layout margin
            // back, so a reused holder loses any earlier indent.
            if (goods_name.startsWith("【")) {
                ps1.leftMargin = DisplayUtil.dpToPx((double) 20 - v);
            } else {
                ps1.leftMargin = nameLeftMargin;
            }
            item_recycler_goods_name.setLayoutParams(ps1);

            //促销信息
            int actv_type = discountGoodsData.getHuodong_type();
            tv_recycler_hd_price.setText(NumUtil.trimTrailingZeros(discountGoodsData.getOriginal_price()));
            switch (actv_type) {
                case 2://淘抢购
                    linear_recycler_hd_pic_base.setBackgroundResource(R.drawable.shape_radius_item_goods_img_bac_tqg);
                    img_recycler_hd_pic.setBackgroundResource(R.drawable.pic_tqg);
                    break;
                case 3://聚划算
                    linear_recycler_hd_pic_base.setBackgroundResource(R.drawable.shape_radius_item_goods_img_bac_jhs);
                    img_recycler_hd_pic.setBackgroundResource(R.drawable.pic_jhs);
                    break;
                default://默认为无活动
                    linear_recycler_hd_pic_base.setVisibility(View.GONE);
                    break;
            }
            // 销量
            tv_recycler_sold_volume.setText(NumUtil.getSaleNum(discountGoodsData.getSell_num()));

            // 价格与优惠券面额
            tv_recycler_goods_price_1.setText(NumUtil.trimTrailingZeros(discountGoodsData.getPrice()));
            tv_recycler_goods_coupon_value.setText(NumUtil.trimTrailingZeros(discountGoodsData.getCoupon_value()));

            // 活动已结束则隐藏
            long couponEndTime = discountGoodsData.getActivity_end_time();
            // The remaining time uses the same unit as the end time and TimeUtil.getCurrentTime.
            // The multiply by 1000 below and the onTick comparison with getCountdown() * 1000
            // treat it as seconds. For example, end 1000 and now 940 give 60, so the row is shown,
            // and the timer gets 60000 ms.
            long countdownTime = couponEndTime - TimeUtil.getCurrentTime();
            if (countdownTime > 0) {
                setBaseVisible(true);
            } else {
                setBaseVisible(false);
            }
            countdownTime = countdownTime * 1000;

            // 若开启了倒计时则运行，否则停止
            if (countdownEnabled) {
                // Cancelling first means a holder never has two timers writing to its views after
                // a rebind.
                if (timer != null) {
                    timer.cancel();
                }
                // A timer starts only when the remaining time is within getCountdown(). Activities
                // further off get no timer, and their countdown views are left as they were.
                if ((discountGoodsData.getActivity_end_time() - TimeUtil.getCurrentTime()) <= discountGoodsData.getCountdown()) {
                    // Runs for the full remaining milliseconds with a tick interval of 10 in the
                    // timer's own unit.
                    timer = new CountdownTimer(countdownTime, 10) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                            // 倒计时被关闭则取消计时器
                            if (!countdownEnabled) {
                                // Stops this row's countdown once the shared flag is off; no views
                                // change on that tick.
                                timer.cancel();
                            } else if (millisUntilFinished <= discountGoodsData.getCountdown() * 1000L) {
                                linear_recycler_countdown_base.setVisibility(View.VISIBLE);

                                long longTimeRest = millisUntilFinished * 1;
                                // Example split: 3,725,400 ms gives hours 1; 125,400 % 3,600,000 /
                                // 60,000 gives minutes 2; 5,400 / 1,000 gives seconds 5; the
                                // remainder is 400 ms.
                                int hours = (int) (longTimeRest / 3600000L);
                                int minutes = (int) ((longTimeRest % 3600000L) / 60000L);
                                int seconds = (int) ((longTimeRest % 60000L) / 1000L);
                                int milliseconds = (int) (longTimeRest % 1000L);

                                // 小时数为 0 则不展示
                                if (hours == 0) {
                                    linear_recycler_countdown_hour.setVisibility(View.GONE);
                                } else {
                                    linear_recycler_countdown_hour.setVisibility(View.VISIBLE);
                                }
                                tv_recycler_countdown_hour.setText(NumUtil.padZero(hours));
                                tv_recycler_countdown_minute.setText(NumUtil.padZero(minutes));
                                tv_recycler_countdown_second.setText(NumUtil.padZero(seconds));

                            } else {
                                // INVISIBLE rather than GONE keeps the countdown's space in the
                                // row while the time left is still beyond the countdown window.
                                linear_recycler_countdown_base.setVisibility(View.INVISIBLE);

                            }
                        }

                        @Override
                        public void onFinish() {
                            // Hides the whole base block, just as bind does when the end time has
                            // already passed.
                            setBaseVisible(false);
                        }
                    };
                    timer.start();
                }
            } else {
                // With countdowns disabled, any timer is cancelled and none is started, so the
                // countdown views keep whatever the last tick wrote.
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }
}

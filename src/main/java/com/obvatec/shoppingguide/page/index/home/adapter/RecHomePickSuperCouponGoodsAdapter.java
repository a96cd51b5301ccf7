/*
 * Shows the home page's super-coupon goods as a RecyclerView list in which every row uses one
 * layout and one holder class. onBindViewHolder turns an adapter position into a list index by
 * subtracting headerCount and lets the holder fill its views from that goods entry. It also
 * attaches a click listener that reports the live adapter position to the registered callback.
 * Each bind loads the picture, shows or hides the status strip, formats the prices and animates a
 * progress bar toward a computed percentage. setGoodsList swaps in a new list and refreshes every
 * row.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 首页-超级券商品适配器
 */
public class RecHomePickSuperCouponGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * header 数量
     */
    private int headerCount = 0;
    private List<HomePageModulesDataBean.NormGoodsBean> goods;
    private Activity activity;
    private Context context;

    /**
     * Sets neither list nor context, so setGoodsList must supply a list before the RecyclerView
     * asks for the item count.
     */
    public RecHomePickSuperCouponGoodsAdapter() {
    }

    public RecHomePickSuperCouponGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.activity = activity;
        context = activity.getApplicationContext();
        this.goods = goods;
    }


    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            HomePageModulesDataBean.NormGoodsBean item = goods.get(position - headerCount);
            ((HotGoodsListViewHolder) holder).bindItem(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured during bind, so it
                    // follows later moves; RecyclerView reports NO_POSITION (-1) if the row has
                    // been removed.
                    int position = holder.getAdapterPosition();
                    // The listener is invoked directly, so setOnItemClickListener must have been
                    // called before any row can be clicked.
                    itemClickListener.onItemClick(v, position);

                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position inside the list maps to type 1; with five goods, positions 0 to 4 all
        // return 1 and share recycled holders.
        if (position >= 0 && position < goods.size()) {
            return 1;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_home_modules_super_coupon_goods_item3, null);
            vh = new HotGoodsListViewHolder(view);
        } else {
            // Other types get the same layout and holder, so bindItem runs for every row whatever
            // type was reported.
            View view = View.inflate(parent.getContext(), R.layout.layout_home_modules_super_coupon_goods_item3, null);
            vh = new HotGoodsListViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * 获取商品列表数据
     */
    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goods.get(position - headerCount);
    }

    /**
     * 商品item
     */
    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.relative_super_coupon_pic_base)
        RelativeLayout relative_super_coupon_pic_base;
        @Bind(R.id.img_super_coupon_pic)
        ImageView img_super_coupon_pic;
        @Bind(R.id.linear_super_coupon_goods_status)
        LinearLayout linear_super_coupon_goods_status;
        @Bind(R.id.linear_super_coupon_tag1)
        LinearLayout linear_super_coupon_tag1;
        @Bind(R.id.tv_super_coupon_tag1_sale_num)
        TextView tv_super_coupon_tag1_sale_num;
        @Bind(R.id.tv_super_coupon_tag1_coupon_value)
        TextView tv_super_coupon_tag1_coupon_value;
        @Bind(R.id.tv_super_coupon_goods_name)
        TextView tv_super_coupon_goods_name;
        @Bind(R.id.tv_super_coupon_money_flag)
        TextView tv_super_coupon_money_flag;
        @Bind(R.id.item_super_coupon_goods_price)
        TextView item_super_coupon_goods_price;
        @Bind(R.id.tv_super_coupon_goods_price_original)
        TextView tv_super_coupon_goods_price_original;
        @Bind(R.id.progress_super_coupon)
        ProgressBar progress_super_coupon;

        private int itemWidth;


        public HotGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Width of one of three columns after subtracting dpToPx(30.0) from the screen width.
            // If that call returns 90, a 1080px screen gives (1080 - 90) / 3 = 330, and integer
            // division drops any remainder. This reads the adapter's context, which only the
            // two-argument constructor sets.
            itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(30.0)) / 3;
        }

        public void animateProgress(int target, final ProgressBar view) {
            // Each call starts a new animator from 0 to target over 1000 ms and writes every
            // intermediate value to the bar, so the bar refills from empty each time a row is
            // bound.
            ValueAnimator animator = ValueAnimator.ofInt(0, target);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int) animation.getAnimatedValue();
                    view.setProgress(progress);
                }
            });
            animator.start();
        }

        public void bindItem(HomePageModulesDataBean.NormGoodsBean item) {
            ImageLoader.loadCropped(context,
                    DisplayUtil.dpToPx(8.0), 0, GlideOptions.CornerType.ALL,
                    item.getImage(), img_super_coupon_pic);

            //1 商品已经下线

            int goodStatus = item.getOverdue();
            // An overdue value of 0 shows the status strip; any other value hides it.
            if (goodStatus == 0) {
                //0未过期
                linear_super_coupon_goods_status.setVisibility(View.VISIBLE);
            } else {
                //1下线
                linear_super_coupon_goods_status.setVisibility(View.GONE);
            }

            tv_super_coupon_goods_name.setText(item.getTitle());
            item_super_coupon_goods_price.setText(NumUtil.trimTrailingZeros(item.getPrice()));
            tv_super_coupon_goods_price_original.setText("¥" + NumUtil.trimTrailingZeros(item.getOriginal_price()));
            tv_super_coupon_goods_price_original.getPaint().setAntiAlias(true);
            // setFlags replaces all of the paint's flags, so the strike-through and anti-alias
            // bits are both passed together here.
            tv_super_coupon_goods_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //计算进度
            int total = item.getQuan_num();
            int left = item.getQuan_over();
            NumUtil.parseIntSafe(item.getSell_num());
            String quan_num_cal = NumUtil.getSaleNum(left);
            tv_super_coupon_tag1_sale_num.setText(quan_num_cal);
            tv_super_coupon_tag1_coupon_value.setText(NumUtil.trimTrailingZeros(item.getCoupon_value()));
            // Share of left in left plus total. With quan_num 300 and quan_over 100 this is 100 /
            // 400 = 0.25, which becomes 25 below. The 1.0 factor forces floating-point division,
            // and if both counts are 0 the result is NaN, which the int cast turns into 0.
            double dPercent = (left ) / (1.0 * (left + total));
            LogUtil.logDebug("HotGoodsListViewHolder-bindItem--dPercent-->" + dPercent);
            int percent = (int) (dPercent * 100);
            // Rows with overdue 0 always show a full bar of 100, whatever the counts gave.
            if(goodStatus ==0 ){
                percent = 100;
            }

            LogUtil.logDebug("HotGoodsListViewHolder-bindItem--percent-->" + percent);
            animateProgress(percent, progress_super_coupon);
        }
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    /**
     * 设置item点击回掉
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and rebinds every visible row, so later bindings index into the
     * new list.
     */
    public void setGoodsList(List<HomePageModulesDataBean.NormGoodsBean> list) {
        this.goods = list;
        notifyDataSetChanged();
    }
}

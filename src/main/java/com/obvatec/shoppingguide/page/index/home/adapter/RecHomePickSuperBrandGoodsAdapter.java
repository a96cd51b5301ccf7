/*
 * Supplies a RecyclerView with one card per goods entry of a super-brand module, sized so that
 * three cards fit across the screen. onCreateViewHolder inflates the same item layout for every
 * view type, and each holder computes its card width once from the screen width. onBindViewHolder
 * maps the adapter position to a list index through headerCount and hands the entry to bindData,
 * which sizes the card, picture and bottom tag, loads the image and fills the labels and prices.
 * Clicks reach the ItemClickListener with the position read at click time. setGoods swaps the list
 * and redraws all rows.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * des  引入推荐精选  超级大牌商品 适配器
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount needs it set, either by the two-argument
     * constructor or by setGoods.
     */
    private List<HomePageModulesDataBean.NormGoodsBean> goods;
    private Activity activity;
    //名字列表的头的添加个数
    private int headerCount = 0;
    private ItemClickListener listener;
    private Context context;

    public RecHomePickSuperBrandGoodsAdapter() {
    }

    /**
     * activity must be non-null, because its application context is taken here and later used by
     * every holder to read the screen width.
     */
    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // No header rows are added to the count, which matches headerCount staying 0 in this
        // class.
        return goods.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            // With headerCount 0, adapter position 3 reads list index 3; a non-zero headerCount
            // would shift every lookup down by that amount.
            HomePageModulesDataBean.NormGoodsBean entity = goods.get(position - headerCount);
            ((HotGoodsListViewHolder) holder).bindData(position - headerCount, entity);
            // The listener is read only when a tap happens, so setOnItemClickListener must be
            // called before any item is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading getAdapterPosition at click time, rather than using the bound
                    // position, gives the row's current place even if the list moved after
                    // binding.
                    final int position = holder.getAdapterPosition();
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener lis) {
        this.listener = lis;
    }

    public void setGoods(List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.goods = goods;
        // notifyDataSetChanged rebinds every visible row, because no finer change information is
        // available after the whole list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list get type 1. Any other value is returned as the type itself,
        // but onCreateViewHolder builds the same holder for every type.
        if (position >= 0 && position < goods.size()) {
            return 1;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Both branches inflate the same layout, so every holder is a HotGoodsListViewHolder and
        // the instanceof check in onBindViewHolder always passes.
        if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.layout_home_modules_super_brand_goods_item, null);
            holder = new HotGoodsListViewHolder(view);
        } else {
            view = View.inflate(parent.getContext(), R.layout.layout_home_modules_super_brand_goods_item, null);
            holder = new HotGoodsListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Uses the same position-to-index mapping as onBindViewHolder, so a position passed to
     * onItemClick can be turned back into its entry.
     */
    public HomePageModulesDataBean.NormGoodsBean getGoodsAt(int position) {
        return goods.get(position - headerCount);
    }

    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        //根布局
        @Bind(R.id.linear_super_brand_item_base)
        LinearLayout linear_super_brand_item_base;

        @Bind(R.id.relative_super_brand_base1)
        LinearLayout relative_super_brand_base1;

        //商品图片
        @Bind(R.id.relative_super_brand_pic_base)
        RelativeLayout relative_super_brand_pic_base;
        @Bind(R.id.img_super_brand_pic)
        ImageView img_super_brand_pic;
        //商品状态
        @Bind(R.id.linear_super_brand_goods_status)
        LinearLayout linear_super_brand_goods_status;
        //商品顶部标签1
        @Bind(R.id.linear_super_brand_tag1)
        LinearLayout linear_super_brand_tag1;
        @Bind(R.id.tv_super_brand_tag1)
        TextView tv_super_brand_tag1;
        //商品底部标签2
        @Bind(R.id.linear_super_brand_tag2)
        LinearLayout linear_super_brand_tag2;
        @Bind(R.id.tv_super_brand_tag2)
        TextView tv_super_brand_tag2;
        //商品标题
        @Bind(R.id.tv_super_brand_goods_name)
        TextView tv_super_brand_goods_name;
        //	商品单位  独立
        @Bind(R.id.tv_super_brand_money_flag)
        TextView tv_super_brand_money_flag;
        //	商品现价
        @Bind(R.id.item_super_brand_goods_price)
        TextView item_super_brand_goods_price;
        //	商品原价
        @Bind(R.id.item_super_brand_goods_price_original)
        TextView item_super_brand_goods_price_original;

        @Bind(R.id.view_super_brand_cut_line)
        View view_super_brand_cut_line;

        /**
         * Worked example: on a screen 1081 px wide with a margin of 0 px, integer division gives
         * (1081 - 0) / 3 = 360 px.
         */
        private int itemWidth;

        public HotGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Uses the adapter's context field, so holders can only be built after the Activity
            // constructor has run.
            itemWidth = (context.getResources().getDisplayMetrics().widthPixels -
                    DisplayUtil.dpToPx(0.0)) / 3;
        }

        public void bindData(final int position, HomePageModulesDataBean.NormGoodsBean
                entity) {
            // The cast requires the root item view to carry LinearLayout.LayoutParams; any other
            // type throws ClassCastException.
            LinearLayout.LayoutParams linearLayoutParamsItem = (LinearLayout.LayoutParams)
                    linear_super_brand_item_base.getLayoutParams();
            linearLayoutParamsItem.width = itemWidth;
            linearLayoutParamsItem.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linear_super_brand_item_base.setLayoutParams(linearLayoutParamsItem);


            RelativeLayout.LayoutParams relativeLayoutParamsPic = (RelativeLayout.LayoutParams)
                    img_super_brand_pic.getLayoutParams();
            // The picture is a square inset 20dp from the card width. With a 360 px card, it is
            // 360 minus dpToPx(20.0) on each side.
            relativeLayoutParamsPic.height = itemWidth - DisplayUtil.dpToPx(20.0);
            relativeLayoutParamsPic.width = itemWidth - DisplayUtil.dpToPx(20.0);
            img_super_brand_pic.setLayoutParams(relativeLayoutParamsPic);

            RelativeLayout.LayoutParams relativeLayoutParamsTag2 = (RelativeLayout.LayoutParams)
                    linear_super_brand_tag2.getLayoutParams();
            // The bottom tag strip is a fixed 21dp high and as wide as the picture, so it lines up
            // with the picture's edges.
            relativeLayoutParamsTag2.height = DisplayUtil.dpToPx(21.0);
            relativeLayoutParamsTag2.width = itemWidth - DisplayUtil.dpToPx(20.0);
            linear_super_brand_tag2.setLayoutParams(relativeLayoutParamsTag2);

            //图片
            ImageLoader.loadCropped(context, DisplayUtil.dpToPx(8.0), 0,
                    GlideOptions.CornerType.ALL, entity.getImage(), img_super_brand_pic);

            //商品状态
            if (entity.getOverdue() == 0) {
                // The status overlay takes the picture's own LayoutParams object, so it covers the
                // same square as the picture.
                linear_super_brand_goods_status.setLayoutParams(relativeLayoutParamsPic);
                linear_super_brand_goods_status.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set in both branches because recycled holders keep whatever state
                // was set for an earlier entry.
                linear_super_brand_goods_status.setVisibility(View.GONE);
            }
            //商品顶部标签1
            String tag1 = entity.getLabel_up();
            // TextUtils.isEmpty treats null and "" alike, so a missing label hides the whole tag
            // row.
            if (TextUtils.isEmpty(tag1)) {
                linear_super_brand_tag1.setVisibility(View.GONE);
            } else {
                linear_super_brand_tag1.setVisibility(View.VISIBLE);
                tv_super_brand_tag1.setText(tag1);
            }
            //商品底部标签2
            String tag2 = entity.getLabel_down();
            if (TextUtils.isEmpty(tag2)) {
                linear_super_brand_tag2.setVisibility(View.GONE);
            } else {
                linear_super_brand_tag2.setVisibility(View.VISIBLE);
                tv_super_brand_tag2.setText(tag2);
            }

            tv_super_brand_goods_name.setText(entity.getTitle());
            // The current price carries no currency sign because the separate money flag view
            // shows it. Only the original price gets the ¥ prefix.
            item_super_brand_goods_price.setText(NumUtil.trimTrailingZeros(entity.getPrice()));
            item_super_brand_goods_price_original.setText("¥" + NumUtil.trimTrailingZeros(entity.getOriginal_price()));
            item_super_brand_goods_price_original.getPaint().setAntiAlias(true);
            // setFlags replaces every paint flag, so anti-aliasing has to be set again here
            // alongside the strike-through.
            item_super_brand_goods_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // With headerCount 0, position 2 is the third card. INVISIBLE hides its cut line but
            // keeps the space it takes up.
            if (position == 2) {
                view_super_brand_cut_line.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * pos is the raw adapter position, not adjusted by headerCount; getGoodsAt converts it to the
     * matching entry.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}

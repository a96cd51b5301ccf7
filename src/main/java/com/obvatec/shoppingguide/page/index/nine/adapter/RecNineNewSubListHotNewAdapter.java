/*
 * Lists goods in a RecyclerView as cards, each with a square image, a sold-count tag, a title and
 * a price. Each holder works out its image side once from the screen width, and bind fills its
 * views from one ListBean. A click reports the holder's adapter position, which getItem maps back
 * to a bean by subtracting headerCount. setGoods replaces the list and rebinds all items.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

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

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecNineNewSubListHotNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NineNewListDataBean.ListBean> goods;
    private Context context;
    private Activity activity;

    private OnItemClickListener itemClickListener;

    /**
     * This offset is subtracted from adapter positions in onBindViewHolder and getItem. Nothing in
     * this class changes it, so positions map directly onto goods.
     */
    private int headerCount = 0;

    /**
     * This constructor leaves goods and context null. getItemCount needs goods from setGoods, and
     * holder creation needs context, which only the other constructor sets.
     */
    public RecNineNewSubListHotNewAdapter() {

    }

    public RecNineNewSubListHotNewAdapter(Activity activity, List<NineNewListDataBean.ListBean> goods) {

        this.activity = activity;
        context = this.activity.getApplicationContext();

        this.goods = goods;
    }

    @Override
    public int getItemCount() {

        return goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {

        if (rawHolder instanceof HotGoodsListViewHolder) {
            NineNewListDataBean.ListBean item = goods.get(position - headerCount);
            HotGoodsListViewHolder holder = (HotGoodsListViewHolder) rawHolder;

            holder.bind(item);

            rawHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a moved card reports where it is now;
                    // getItem undoes the headerCount offset.
                    int position = rawHolder.getAdapterPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        HotGoodsListViewHolder child = null;

        // Both branches inflate the same layout, so viewType does not change the card. With a null
        // root, the layout's root layout_ attributes are not applied.
        if (viewType == 1) {

            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_sub_module_gird_horizontal_item_goods, null);
            child = new HotGoodsListViewHolder(itemView);
        } else {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_nine_new_sub_module_gird_horizontal_item_goods, null);
            child = new HotGoodsListViewHolder(itemView);
        }

        return child;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }


    /**
     * 设置item汇总点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 向activity提供，获取item点击位置的item信息
     */
    public NineNewListDataBean.ListBean getItem(int position) {
        return goods.get(position - headerCount);
    }


    public void setGoods(List<NineNewListDataBean.ListBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Every index inside goods gets type 1. Any other index returns itself, and
        // onCreateViewHolder still builds a goods card for it.
        if ((position >= 0) && (position < goods.size())) {
            return 1;
        } else {
            return position;
        }
    }


    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        /**
         * 商品图
         */
        @Bind(R.id.item_news_hot_image_goods_pic)
        ImageView imageGoodsPic;

        /**
         * 热卖几人已买base
         */
        @Bind(R.id.linear_recycler_ddq_trending_tag_base)
        LinearLayout linear_recycler_ddq_trending_tag_base;
        /**
         * 热卖几人已买
         */
        @Bind(R.id.tv_recycler_ddq_trending_tag)
        TextView tv_recycler_ddq_trending_tag;

        /**
         * 描述
         */
        @Bind(R.id.item_news_hot_tv_goods_name)
        TextView tvGoodsName;

        /**
         * 货币符号
         */
        @Bind(R.id.tv_recycler_money_flag)
        TextView tv_recycler_money_flag;

        /**
         * 价格
         */
        @Bind(R.id.item_news_hot_goods_price)
        TextView tvGoodsPrice;


        /**
         * Side length, in pixels, of the square product image; it is fixed when the holder is
         * created.
         */
        private int itemWidth;


        public HotGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            // The screen width minus 26 dp is split into three. If dpToPx(26.0) returns 78 on a
            // 1080 px screen, each image is (1080 - 78) / 3 = 334 px.
            itemWidth = (screenWidth - DisplayUtil.dpToPx(26.0)) / 3;

        }

        public void bind(NineNewListDataBean.ListBean item) {

            // The cast requires the image's parent in the card layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageGoodsPic
                    .getLayoutParams();
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            imageGoodsPic.setLayoutParams(layoutParams);
            ImageLoader.loadImage(context, item.getImage(), imageGoodsPic);

            String saleNum = item.getSell_num();
            // sell_num arrives as a string. It is parsed with NumUtil.parseIntSafe, formatted by
            // NumUtil.getSaleNum, and then 人已买 is appended.
            String saleNumStr = NumUtil.getSaleNum(NumUtil.parseIntSafe(saleNum));

            LogUtil.logDebug("RecNineNewListHotNewAdapter--bindItem--saleNumStr->" + saleNumStr);

            String dealNumStr = saleNumStr + "人已买";

            // The tag is made visible on every bind, so a recycled card shows it regardless of the
            // state it was left in.
            linear_recycler_ddq_trending_tag_base.setVisibility(View.VISIBLE);
            tv_recycler_ddq_trending_tag.setText(dealNumStr);

            tvGoodsName.setText(item.getTitle());
            // The price string passes through NumUtil.trimTrailingZeros before it is displayed.
            tvGoodsPrice.setText(NumUtil.trimTrailingZeros(item.getPrice()));


        }

    }

}

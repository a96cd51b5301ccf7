/*
 * Lists DdqNewListBean.ListBean goods as rows inflated from item_recycler_ddq_module_hot, each
 * with a square image one third of the screen wide, a title, a price and a tag. The type given at
 * construction picks the tag. Type 1 shows the recommend tag and colours tag and price by whether
 * the goods' start time is still ahead of now. Type 2 shows the trending tag. Row taps go to the
 * listener set through setOnItemClickListener. getItemViewType returns the position itself, so
 * every row has its own view type and its own holder.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter;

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

import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecHotNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context         context;
    /**
     * Subtracted from adapter positions to get list indices; nothing in this class changes it from
     * 0, so position 3 reads items.get(3).
     */
    private int             offset = 0;
    private List<DdqNewListBean.ListBean> items;
    private OnItemClickListener listener;
    /**
     * 1 shows the recommend tag block and 2 the trending block in bindData; any other value sets
     * neither visible and leaves the inflated layout as it is.
     */
    private int type = 1;

    public RecHotNewAdapter(Context context, int type, List<DdqNewListBean.ListBean> items) {
        this.context = context;
        this.type = type;
        this.items = items;
    }

    /**
     * Leaves context and items null, so setData must supply a list before the adapter is counted,
     * and the holder constructor still needs context.
     */
    public RecHotNewAdapter() {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 yields type 0 and position 7 yields type 7, so real positions never produce
        // -1 or -2 and onCreateViewHolder always inflates a goods row.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            final DdqNewListBean.ListBean bean = items.get(position - offset);
            ((HotGoodsListViewHolder) holder).bindData(bean);
            // 点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows later inserts or removals; it is RecyclerView.NO_POSITION (-1) if
                    // the row has been removed.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // For -1 or -2 the method returns a null holder; the position-based types above keep these
        // branches from being reached.
        if (viewType == -1 || viewType == -2) {
        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_ddq_module_hot, null);
            viewHolder = new HotGoodsListViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public void setData(List<DdqNewListBean.ListBean> beans) {
        this.items = beans;
        notifyDataSetChanged();
    }

    public DdqNewListBean.ListBean getItem(int position) {
        return items.get(position - offset);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, final int position);
    }

    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_news_hot_image_goods_pic)
        ImageView imageGoodsPic;
        @Bind(R.id.item_news_hot_tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.item_news_hot_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_recycler_ddq_recommend_tag)
        TextView tv_recycler_ddq_recommend_tag;
        @Bind(R.id.linear_recycler_ddq_recommend_tag_base)
        LinearLayout linear_recycler_ddq_recommend_tag_base;

        @Bind(R.id.tv_recycler_ddq_trending_tag)
        TextView tv_recycler_ddq_trending_tag;
        @Bind(R.id.linear_recycler_ddq_trending_tag_base)
        LinearLayout linear_recycler_ddq_trending_tag_base;

        @Bind(R.id.tv_recycler_money_flag)
        TextView tv_recycler_money_flag;

        /**
         * Side length in pixels of the square goods image, computed once per holder from the
         * screen width.
         */
        private int itemSize;

        public HotGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            int spaceDp = 5;
            // spaceDp is multiplied by 0, so space is 0 px and itemSize is a plain third of the
            // width, e.g. 1080 px wide gives 360 px.
            int space = DisplayUtil.dpToPx(spaceDp * 0);
            // Reads the adapter's context field, so the holder can only be built after the
            // three-argument constructor has set it.
            int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
            itemSize = (windowWidth - space) / 3;
        }

        public void bindData(final DdqNewListBean.ListBean bean) {
            // The cast requires the image's parent in the row layout to be a RelativeLayout; width
            // and height are both forced to itemSize to keep the image square.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageGoodsPic.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            imageGoodsPic.setLayoutParams(layoutParams);
            ImageLoader.loadImage(context, bean.getImage(), imageGoodsPic);

            long start_time = bean.getStart_time();
            long current_time = TimeUtil.getCurrentTime();

            if (type == 1) {
                linear_recycler_ddq_recommend_tag_base.setVisibility(View.VISIBLE);
                tv_recycler_ddq_recommend_tag.setText(bean.getNew_words());
                // Strictly later start times count as not started; a start time equal to the
                // current time takes the started colours.
                if (start_time > current_time) {
                    // 未开始
                    linear_recycler_ddq_recommend_tag_base.setBackgroundResource(R.drawable.icon_ddq_recommend_tag_bac_not_start);
                    tv_recycler_ddq_recommend_tag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
                    tv_recycler_money_flag.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
                    tvGoodsPrice.setTextColor(context.getResources().getColor(R.color.color_half_fare_tag1_text_not_start));

                } else {
                    // 开始
                    linear_recycler_ddq_recommend_tag_base.setBackgroundResource(R.drawable.icon_ddq_recommend_tag_bac);
                    tv_recycler_ddq_recommend_tag.setTextColor(context.getResources().getColor(R.color.color_ddq_tag_tv));
                    tv_recycler_money_flag.setTextColor(context.getResources().getColor(R.color.color_snap_up_list_price));
                    tvGoodsPrice.setTextColor(context.getResources().getColor(R.color.color_snap_up_list_price));
                }
            }

            if (type == 2) {
                linear_recycler_ddq_trending_tag_base.setVisibility(View.VISIBLE);
                tv_recycler_ddq_trending_tag.setText(bean.getNew_words());
            }

            // Title and price are set for every type, after the tag handling.
            tvGoodsName.setText(bean.getTitle());
            tvGoodsPrice.setText(NumUtil.trimTrailingZeros(bean.getPrice()));
        }
    }
}

/*
 * RecyclerView adapter that lists home page module entries, each shown with the first image from
 * its image array and its title text. Every position reports itself as its own view type, so
 * onCreateViewHolder builds a separate holder for each position and rows are not reused across
 * positions. Binding subtracts headerCount from the position, fills the holder, and forwards
 * clicks to the listener only when one is set.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecHotNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 0;
    private List<HomePageModulesDataBean> modules;
    private Context context;

    @Override
    public int getItemCount() {
        // A null module list counts as empty, so the view shows no rows instead of failing.
        return modules == null ? 0 : modules.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            HomePageModulesDataBean dataBean = modules.get(position - headerCount);
            ((HotGoodsListViewHolder) holder).bindItem(dataBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 gets type 3 and position 4 gets type 4; RecyclerView pools holders by type,
        // so a holder is only recycled for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Types -1 and -2 get no holder and null is returned; since types equal positions, which
        // are never negative, every real row gets a holder.
        if (viewType != -1 && viewType != -2) {
            View view = View.inflate(parent.getContext(), R.layout.item_home_modules_recycler_goods_hot_grid, null);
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
     * 商品item
     */
    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_home_modules_hot_new_goods_pic)
        ImageView imageGoodsPic;
        @Bind(R.id.tv_home_modules_hot_new_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_home_modules_hot_new_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_home_modules_hot_new_price_tag)
        TextView tvGoodsPriceTag;
        @Bind(R.id.tv_home_modules_hot_new_goods_tag)
        TextView tvGoodsTag;

        public HotGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(HomePageModulesDataBean item) {
            List<HomePageModulesDataBean.ImgArrBean> img_arr = item.getImg_arr();
            // Only the first image is shown, and an empty array leaves whatever picture the view
            // already had.
            if (img_arr.size() > 0) {
                String url = img_arr.get(0).getUrl();
                ImageLoader.loadImage(context, url, imageGoodsPic);
            }

            HomePageModulesDataBean.TitleBean title = item.getTitle();
            // A missing title leaves the name view unchanged rather than clearing it.
            if (title != null) {
                String text = title.getText();
                tvGoodsName.setText(text);
            }

        }
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;
}

/*
 * Fills the six view fields of a HotGoodsListViewHolder from its item view, and clears them again.
 * bind looks up each view by resource id through the ButterKnife finder and casts it to the
 * field's declared type, in the order the fields are declared. unbind sets every one of those
 * fields back to null. The call ButterKnife.bind(this, itemView) in the holder's constructor runs
 * bind, so the fields are ready before bindItem uses them.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecNineNewListHotNewAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecNineNewListHotNewAdapter.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so each of
        // these ids must exist in item_recycler_nine_new_module_gird_horizontal_item_goods, the
        // only layout given to this holder.
        view = finder.findRequiredView(source, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
        target.imageGoodsPic = finder.castView(view, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
        view = finder.findRequiredView(source, R.id.linear_recycler_ddq_trending_tag_base, "field 'linear_recycler_ddq_trending_tag_base'");
        target.linear_recycler_ddq_trending_tag_base = finder.castView(view, R.id.linear_recycler_ddq_trending_tag_base, "field 'linear_recycler_ddq_trending_tag_base'");
        view = finder.findRequiredView(source, R.id.tv_recycler_ddq_trending_tag, "field 'tv_recycler_ddq_trending_tag'");
        target.tv_recycler_ddq_trending_tag = finder.castView(view, R.id.tv_recycler_ddq_trending_tag, "field 'tv_recycler_ddq_trending_tag'");
        view = finder.findRequiredView(source, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        target.tv_recycler_money_flag = finder.castView(view, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        view = finder.findRequiredView(source, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the views stay in the item view's hierarchy.
        target.imageGoodsPic = null;
        target.linear_recycler_ddq_trending_tag_base = null;
        target.tv_recycler_ddq_trending_tag = null;
        target.tvGoodsName = null;
        target.tv_recycler_money_flag = null;
        target.tvGoodsPrice = null;
    }
}

/*
 * Connects the fourteen view fields of a gathered goods row holder to views in its layout. bind
 * looks up each id in the source and casts the result to the field's type, and unbind nulls every
 * field. Every lookup is required, so a layout that lacks any of these ids fails during bind
 * instead of leaving a field null.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class NineGatherGoodsListVH$$ViewBinder<T extends NineGatherGoodsListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each found view is cast right away, before the
        // next lookup overwrites it.
        View view;
        // The picture and the video tag come first. Each description string names the field in the
        // error that is raised when its id is missing.
        view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        // Rank badge views: the container, the first-place image and the rank number text, which
        // the holder sets from the row position.
        view = finder.findRequiredView(source, R.id.linear_recycler_rank_base, "field 'linear_recycler_rank_base'");
        target.linear_recycler_rank_base = finder.castView(view, R.id.linear_recycler_rank_base, "field 'linear_recycler_rank_base'");
        view = finder.findRequiredView(source, R.id.img_recycler_rank_no1, "field 'img_recycler_rank_no1'");
        target.img_recycler_rank_no1 = finder.castView(view, R.id.img_recycler_rank_no1, "field 'img_recycler_rank_no1'");
        view = finder.findRequiredView(source, R.id.tv_recycler_rank, "field 'tv_recycler_rank'");
        target.tv_recycler_rank = finder.castView(view, R.id.tv_recycler_rank, "field 'tv_recycler_rank'");
        // Name and sales views. The holder reads the name view's layout params in its constructor
        // right after bind returns, so this field must be filled by then.
        view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_recycler_sale_num_remind, "field 'tv_recycler_sale_num_remind'");
        target.tv_recycler_sale_num_remind = finder.castView(view, R.id.tv_recycler_sale_num_remind, "field 'tv_recycler_sale_num_remind'");
        view = finder.findRequiredView(source, R.id.tv_recycler_sale_num, "field 'tv_recycler_sale_num'");
        target.tv_recycler_sale_num = finder.castView(view, R.id.tv_recycler_sale_num, "field 'tv_recycler_sale_num'");
        // Price views: the original price label and value, then the current price.
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
        target.tv_recycler_goods_price_original_remind = finder.castView(view, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        target.tv_recycler_goods_price_original = finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price'");
        target.tv_recycler_goods_price = finder.castView(view, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price'");
        // The status container, text and image are looked up as required views, the same as the
        // others.
        view = finder.findRequiredView(source, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
        target.linear_recycler_goods_status = finder.castView(view, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
        target.tv_recycler_goods_status = finder.castView(view, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
        // castView checks the found view against the field's declared type, here ImageView, so a
        // layout that uses another view kind under this id fails at bind time.
        view = finder.findRequiredView(source, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
        target.img_recycler_goods_status_ing = finder.castView(view, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
    }

    @Override
    public void unbind(T target) {
        // The same fourteen fields set in bind are cleared in the same order, dropping the
        // holder's references to the row's views.
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.linear_recycler_rank_base = null;
        target.img_recycler_rank_no1 = null;
        target.tv_recycler_rank = null;
        target.item_recycler_goods_name = null;
        target.tv_recycler_sale_num_remind = null;
        target.tv_recycler_sale_num = null;
        target.tv_recycler_goods_price_original_remind = null;
        target.tv_recycler_goods_price_original = null;
        target.tv_recycler_goods_price = null;
        target.linear_recycler_goods_status = null;
        target.tv_recycler_goods_status = null;
        target.img_recycler_goods_status_ing = null;
    }
}

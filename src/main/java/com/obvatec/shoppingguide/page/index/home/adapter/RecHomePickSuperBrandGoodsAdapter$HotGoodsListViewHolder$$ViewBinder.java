/*
 * Connects each view field of HotGoodsListViewHolder to its view in a super-brand goods item
 * layout. bind looks up fourteen views by resource id in source through the Finder, casts each to
 * its field type and stores it on the holder. unbind clears the same fourteen fields. The holder's
 * constructor calls ButterKnife.bind, which runs bind, so the fields can be used in bindData only
 * after the holder has been constructed.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

/**
 * The type parameter T lets the binder serve the holder or a subclass of it. Because it writes the
 * holder's package-private fields directly, it has to stay in the adapter's package.
 */
public class RecHomePickSuperBrandGoodsAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecHomePickSuperBrandGoodsAdapter.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is not found in
    // source, so every one of these views must exist in the inflated item layout. castView then
    // converts the view to the field's declared type, a LinearLayout here.
    view = finder.findRequiredView(source, R.id.linear_super_brand_item_base, "field 'linear_super_brand_item_base'");
    target.linear_super_brand_item_base = finder.castView(view, R.id.linear_super_brand_item_base, "field 'linear_super_brand_item_base'");
    view = finder.findRequiredView(source, R.id.relative_super_brand_base1, "field 'relative_super_brand_base1'");
    target.relative_super_brand_base1 = finder.castView(view, R.id.relative_super_brand_base1, "field 'relative_super_brand_base1'");
    view = finder.findRequiredView(source, R.id.relative_super_brand_pic_base, "field 'relative_super_brand_pic_base'");
    target.relative_super_brand_pic_base = finder.castView(view, R.id.relative_super_brand_pic_base, "field 'relative_super_brand_pic_base'");
    view = finder.findRequiredView(source, R.id.img_super_brand_pic, "field 'img_super_brand_pic'");
    target.img_super_brand_pic = finder.castView(view, R.id.img_super_brand_pic, "field 'img_super_brand_pic'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_goods_status, "field 'linear_super_brand_goods_status'");
    target.linear_super_brand_goods_status = finder.castView(view, R.id.linear_super_brand_goods_status, "field 'linear_super_brand_goods_status'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_tag1, "field 'linear_super_brand_tag1'");
    target.linear_super_brand_tag1 = finder.castView(view, R.id.linear_super_brand_tag1, "field 'linear_super_brand_tag1'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_tag1, "field 'tv_super_brand_tag1'");
    target.tv_super_brand_tag1 = finder.castView(view, R.id.tv_super_brand_tag1, "field 'tv_super_brand_tag1'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_tag2, "field 'linear_super_brand_tag2'");
    target.linear_super_brand_tag2 = finder.castView(view, R.id.linear_super_brand_tag2, "field 'linear_super_brand_tag2'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_tag2, "field 'tv_super_brand_tag2'");
    target.tv_super_brand_tag2 = finder.castView(view, R.id.tv_super_brand_tag2, "field 'tv_super_brand_tag2'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_goods_name, "field 'tv_super_brand_goods_name'");
    target.tv_super_brand_goods_name = finder.castView(view, R.id.tv_super_brand_goods_name, "field 'tv_super_brand_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_money_flag, "field 'tv_super_brand_money_flag'");
    target.tv_super_brand_money_flag = finder.castView(view, R.id.tv_super_brand_money_flag, "field 'tv_super_brand_money_flag'");
    view = finder.findRequiredView(source, R.id.item_super_brand_goods_price, "field 'item_super_brand_goods_price'");
    target.item_super_brand_goods_price = finder.castView(view, R.id.item_super_brand_goods_price, "field 'item_super_brand_goods_price'");
    view = finder.findRequiredView(source, R.id.item_super_brand_goods_price_original, "field 'item_super_brand_goods_price_original'");
    target.item_super_brand_goods_price_original = finder.castView(view, R.id.item_super_brand_goods_price_original, "field 'item_super_brand_goods_price_original'");
    // The cut line field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_super_brand_cut_line, "field 'view_super_brand_cut_line'");
    target.view_super_brand_cut_line = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the item's views. After this the holder
    // must be bound again before bindData can touch them.
    target.linear_super_brand_item_base = null;
    target.relative_super_brand_base1 = null;
    target.relative_super_brand_pic_base = null;
    target.img_super_brand_pic = null;
    target.linear_super_brand_goods_status = null;
    target.linear_super_brand_tag1 = null;
    target.tv_super_brand_tag1 = null;
    target.linear_super_brand_tag2 = null;
    target.tv_super_brand_tag2 = null;
    target.tv_super_brand_goods_name = null;
    target.tv_super_brand_money_flag = null;
    target.item_super_brand_goods_price = null;
    target.item_super_brand_goods_price_original = null;
    target.view_super_brand_cut_line = null;
  }
}

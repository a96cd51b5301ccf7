/*
 * Wires a goods row holder of RecPinListAdapter to its row layout: bind looks up each of thirteen
 * required views by resource id under the source view and casts it into the holder field of the
 * same name, and unbind sets those thirteen fields back to null. The holder's constructor calls
 * ButterKnife.bind(this, view), which runs bind, so the fields are filled before bindData uses
 * them. A missing id or a view of the wrong type makes bind throw instead of leaving a field null.
 */
package com.obvatec.shoppingguide.page.pin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class RecPinListAdapter$PinModuleGoodsListVH$$ViewBinder<T extends RecPinListAdapter.PinModuleGoodsListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local serves every lookup; each field takes a required lookup by id, then a checked
        // cast, with the quoted text naming the field if either step fails.
        View view;
        // Picture and name views, which bindData fills with the loaded image and the goods title.
        view = (View) finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = (ImageView) finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        view = (View) finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = (TextView) finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        // The countdown views come as an outer container plus an hour part and a minute part, each
        // part bound as a layout and its text view.
        view = (View) finder.findRequiredView(source, R.id.linear_recycler_countdown_base, "field 'linear_recycler_countdown_base'");
        target.linear_recycler_countdown_base = (LinearLayout) finder.castView(view, R.id.linear_recycler_countdown_base, "field 'linear_recycler_countdown_base'");
        view = (View) finder.findRequiredView(source, R.id.linear_recycler_countdown_hour, "field 'linear_recycler_countdown_hour'");
        target.linear_recycler_countdown_hour = (LinearLayout) finder.castView(view, R.id.linear_recycler_countdown_hour, "field 'linear_recycler_countdown_hour'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_countdown_hour, "field 'tv_recycler_countdown_hour'");
        target.tv_recycler_countdown_hour = (TextView) finder.castView(view, R.id.tv_recycler_countdown_hour, "field 'tv_recycler_countdown_hour'");
        view = (View) finder.findRequiredView(source, R.id.linear_recycler_countdown_minute, "field 'linear_recycler_countdown_minute'");
        target.linear_recycler_countdown_minute = (LinearLayout) finder.castView(view, R.id.linear_recycler_countdown_minute, "field 'linear_recycler_countdown_minute'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_countdown_minute, "field 'tv_recycler_countdown_minute'");
        target.tv_recycler_countdown_minute = (TextView) finder.castView(view, R.id.tv_recycler_countdown_minute, "field 'tv_recycler_countdown_minute'");
        // tv_recycler_num_left, tv_recycler_goods_price_ju, tv_recycler_sold_volume and
        // tv_recycler_goods_price_ju_pin are plain text views; bindData writes the sold volume and
        // the last of these.
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_num_left, "field 'tv_recycler_num_left'");
        target.tv_recycler_num_left = (TextView) finder.castView(view, R.id.tv_recycler_num_left, "field 'tv_recycler_num_left'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_ju, "field 'tv_recycler_goods_price_ju'");
        target.tv_recycler_goods_price_ju = (TextView) finder.castView(view, R.id.tv_recycler_goods_price_ju, "field 'tv_recycler_goods_price_ju'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        target.tv_recycler_sold_volume = (TextView) finder.castView(view, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_ju_pin, "field 'tv_recycler_goods_price_ju_pin'");
        target.tv_recycler_goods_price_ju_pin = (TextView) finder.castView(view, R.id.tv_recycler_goods_price_ju_pin, "field 'tv_recycler_goods_price_ju_pin'");
        // The pin_do container and its text are bound separately so each can be reached on its
        // own.
        view = (View) finder.findRequiredView(source, R.id.linear_recycler_pin_do_base, "field 'linear_recycler_pin_do_base'");
        target.linear_recycler_pin_do_base = (LinearLayout) finder.castView(view, R.id.linear_recycler_pin_do_base, "field 'linear_recycler_pin_do_base'");
        view = (View) finder.findRequiredView(source, R.id.tv_recycler_pin_do, "field 'tv_recycler_pin_do'");
        target.tv_recycler_pin_do = (TextView) finder.castView(view, R.id.tv_recycler_pin_do, "field 'tv_recycler_pin_do'");
    }

    /**
     * Clears the same thirteen fields in bind order so the holder's views can be released; the
     * holder must not be bound to data afterwards.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.linear_recycler_countdown_base = null;
        target.linear_recycler_countdown_hour = null;
        target.tv_recycler_countdown_hour = null;
        target.linear_recycler_countdown_minute = null;
        target.tv_recycler_countdown_minute = null;
        target.tv_recycler_num_left = null;
        target.tv_recycler_goods_price_ju = null;
        target.tv_recycler_sold_volume = null;
        target.tv_recycler_goods_price_ju_pin = null;
        target.linear_recycler_pin_do_base = null;
        target.tv_recycler_pin_do = null;
    }
}

/*
 * Grid adapter that shows one chip per goods property, labelled with its pro_name_ch text. A
 * property whose pro_value equals 1 gets the selected background, highlighted text and a visible
 * close icon; other values get the normal look with the icon gone. Inflated chips are reused
 * through a holder kept in the view's tag.
 */
package com.obvatec.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.pinniuniu.guide.R;

import java.util.List;

public class FilterPropertyAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<Filter_Goods_Property> properties;

    public FilterPropertyAdapter(Context context, List<Filter_Goods_Property> properties) {
        this.context = context;
        this.properties = properties;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    /**
     * Swaps the list reference and redraws; the adapter reads the caller's list directly, so it
     * must not be null.
     */
    public void setProperties(List<Filter_Goods_Property> properties) {
        this.properties = properties;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return properties.size();
    }

    @Override
    public Object getItem(int position) {
        return properties.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter's default gives a single view type, so every chip can be recycled for any
        // position.
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final FilterPropertyHolder holder;
        // Only a fresh view is inflated and has its children looked up; reused views bring their
        // holder back from the tag.
        if (v == null) {
            holder = new FilterPropertyHolder();
            v = this.inflater.inflate(R.layout.item_grid_search_filter, null);
            holder.nameView = (TextView) v.findViewById(R.id.tv_item_grid_filter);
            holder.closeIcon = (ImageView) v.findViewById(R.id.img_item_grid_filter_close);
            holder.container = (RelativeLayout) v.findViewById(R.id.relative_item_gird_filter_bac);
            v.setTag(holder);
        } else {
            holder = (FilterPropertyHolder) v.getTag();
        }

        Filter_Goods_Property property = properties.get(position);

        holder.nameView.setText(property.getPro_name_ch());

        // Every branch resets all three properties so a recycled chip never keeps the selected
        // look of an earlier row.
        if (property.getPro_value() == 1) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
            holder.container.setBackgroundResource(R.drawable.shape_search_filter_item_bac_selected);
            holder.closeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_big_title));
            holder.container.setBackgroundResource(R.drawable.shape_search_filter_item_bac_normal);
            holder.closeIcon.setVisibility(View.GONE);
        }

        return v;
    }

    private class FilterPropertyHolder {
        TextView nameView;
        ImageView closeIcon;
        RelativeLayout container;
    }
}

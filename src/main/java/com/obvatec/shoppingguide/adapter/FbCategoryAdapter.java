/*
 * Grid adapter that renders one tile per category, reusing inflated tiles through a holder stored
 * in each tile's tag. A category whose src_value equals 1 is drawn selected, with a highlighted
 * background and text color and a visible tag icon; any other value is drawn normal with the icon
 * gone. setCategories swaps the list and redraws.
 */
package com.obvatec.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.model.db.Fb_Category;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class FbCategoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<Fb_Category> categories;

    public FbCategoryAdapter(Context context, List<Fb_Category> categories) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller's later edits show on the next
     * redraw; a null list would fail in getCount.
     */
    public void setCategories(List<Fb_Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow a category when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter's default gives one view type, so any recycled tile can serve any row.
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final FbCategoryHolder holder;
        // Only a fresh tile is inflated and has its children looked up; a recycled tile brings its
        // holder back from the tag.
        if (v == null) {
            holder = new FbCategoryHolder();
            v = this.inflater.inflate(R.layout.item_grid_fb_category, null);
            holder.layout = (LinearLayout) v.findViewById(R.id.linear_item_fb_category_base);
            holder.label = (TextView) v.findViewById(R.id.tv_item_fb_category_value);
            holder.tagIcon = (ImageView) v.findViewById(R.id.iv_item_fb_selected_tag);
            v.setTag(holder);
        } else {
            holder = (FbCategoryHolder) v.getTag();
        }

        Fb_Category category = categories.get(position);

        // Size is reset on every bind, not only on inflation, fixing each tile at full width and
        // the height DisplayUtil.dpToPx returns for 35.0.
        ViewGroup.LayoutParams lp = holder.layout.getLayoutParams();
        lp.height = DisplayUtil.dpToPx(35.0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.layout.setLayoutParams(lp);

        // Concatenation turns the name into text, so a null name shows as the word null.
        holder.label.setText("" + category.getSrc_name());

        // Both branches set background, text color and icon visibility, because a recycled tile
        // still carries the styling of the row it showed before.
        if (category.getSrc_value() == 1) {
            holder.layout.setBackgroundResource(R.drawable.shape_item_fb_category_selected);
            holder.label.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
            holder.tagIcon.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setBackgroundResource(R.drawable.shape_item_fb_category_normal);
            holder.label.setTextColor(context.getResources().getColor(R.color.color_not_selected));
            holder.tagIcon.setVisibility(View.GONE);
        }

        return v;
    }

    private class FbCategoryHolder {
        TextView label;
        ImageView tagIcon;
        LinearLayout layout;
    }
}

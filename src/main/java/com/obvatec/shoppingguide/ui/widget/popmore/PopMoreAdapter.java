/*
 * Feeds a list of PopMoreNewBean entries into a list view, one inflated row per entry showing its
 * name and icon resource. Rows are recycled through a holder stored in the view tag, so
 * findViewById runs only when a row is first inflated. PopMoreWindow builds the list, and when a
 * row is clicked it reads the entry back through getBean.
 */
package com.obvatec.shoppingguide.ui.widget.popmore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.popmore.bean.PopMoreNewBean;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 更多弹窗-改版-Adapter
 */
public class PopMoreAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, not copied, so caller changes show on the next getCount or
     * getView; a null list makes getCount throw.
     */
    private List<PopMoreNewBean> items;

    public PopMoreAdapter(Context context, List<PopMoreNewBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Typed access used by PopMoreWindow's click handler; a position out of range throws from
     * List.get.
     */
    public PopMoreNewBean getBean(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopMoreViewHolder holder;
        // A null convertView means no row is available to recycle, so a new one is inflated and
        // its holder is stored in the tag for later reuse.
        if (convertView == null) {
            holder = new PopMoreViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_more_pop_new,
                    parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_pop_item_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_pop_item_name);
            convertView.setTag(holder);
        } else {
            holder = (PopMoreViewHolder) convertView.getTag();
        }
        String theName = items.get(position).getItemName();
        holder.name.setText(theName);
        int theIcon = items.get(position).getItemIconRes();
        // The icon is set as the view background, not the image source, so it fills the
        // ImageView's bounds.
        holder.icon.setBackgroundResource(theIcon);

        return convertView;
    }

    private class PopMoreViewHolder {

        ImageView icon;
        TextView name;

    }
}

/*
 * Binds PopShareBean entries to grid cells, each showing a label and an icon, and reuses inflated
 * cells through a holder stored in the view tag. The icon's drawable id is loaded through Glide
 * instead of being set directly. Each new cell's icon is resized to 50dp square on first
 * inflation, so recycled cells keep that size without resizing again.
 */
package com.obvatec.shoppingguide.ui.widget.popshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvatec.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * @description 分享弹窗适配器
 */
public class PopShareAdapter extends BaseAdapter {

    private Context context;
    private List<PopShareBean> items;

    public PopShareAdapter(Context context, List<PopShareBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; SharePopupWindow casts it back to PopShareBean in its click
        // handler.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, as in PopMoreAdapter.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PopShareViewHolder holder = null;

        // A null convertView means no cell is available to recycle, so one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            holder = new PopShareViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_share_pop, parent,
                    false);
            holder.container = (LinearLayout) convertView.findViewById(R.id.linear_item_base);
            holder.icon = (ImageView) convertView.findViewById(R.id.image_pop_share_icon);
            holder.label = (TextView) convertView.findViewById(R.id.tv_pop_share_txt);



            // The cast requires the icon's parent in the row layout to be a LinearLayout. Both
            // width and height are set on the same params object, which is then applied again so
            // the new size takes effect.
            LinearLayout.LayoutParams imageIconParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            //动态设置icon的宽高
            imageIconParams.width = imageIconParams.height =  DisplayUtil.dpToPx(50.0);
            holder.icon.setLayoutParams(imageIconParams);
            convertView.setTag(holder);
        } else {
            holder = (PopShareViewHolder) convertView.getTag();
        }



        String theName = items.get(position).getItemName();
        holder.label.setText(theName);
        int theIcon = items.get(position).getItemIcon();
        // The id is boxed to an Integer so Glide loads it as a resource id. Because Glide binds
        // the load to the target view, a recycled cell's earlier load is replaced when the cell is
        // bound to a new position.
        Glide.with(context)
                .load(Integer.valueOf(theIcon))
                .into(holder.icon);
        return convertView;
    }

    private class PopShareViewHolder {

        LinearLayout container;
        ImageView icon;
        TextView label;

    }
}

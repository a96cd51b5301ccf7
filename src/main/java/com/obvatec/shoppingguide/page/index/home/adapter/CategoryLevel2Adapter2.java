/*
 * Feeds a list or grid widget with sub-category tiles, each showing a name and an icon taken from
 * the list given to the constructor. getView inflates a tile only when no recycled view is
 * offered, keeps its three views in a ViewHolder stored as the view's tag, and sets the tile
 * container to full width and 85dp height at that moment. Text and image are set again on every
 * call, so a recycled tile never keeps the previous entry's content.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 说明：快捷导航栏
 */

public class CategoryLevel2Adapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;

    /**
     * Held by reference, so getCount and getView read the caller's list as it stands at each call.
     */
    private List<ResponseCategoryPro.DataBean.SubClassBean> subClasses;

    public CategoryLevel2Adapter2(Context context, List<ResponseCategoryPro.DataBean.SubClassBean> subClasses) {
        this.context = context;
        this.subClasses = subClasses;
        // The inflater comes from the application context, while the context passed in is kept for
        // image loading.
        inflater = LayoutInflater.from(context.getApplicationContext());
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public ResponseCategoryPro.DataBean.SubClassBean getSubClass(int index) {
        return subClasses.get(index);
    }


    @Override
    public int getCount() {
        return subClasses.size();
    }

    @Override
    public Object getItem(int position) {
        return getSubClass(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is just the position, so it matches an entry only while the list order stays
        // the same.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class ViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView name;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_category_level2, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);
            //item容器尺寸
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            layoutParams.height = DisplayUtil.dpToPx(85.0);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(subClasses.get(position).getName());
        ImageLoader.loadImage(context,subClasses.get(position).getIcon(), holder.icon);
        return convertView;
    }
}

/*
 * Supplies grid cells for today's classify records, each showing a title and an icon loaded from a
 * URL, with one position marked as selected by its title color. The icon size comes from a column
 * width computed once in the constructor from the screen width and is applied only when a cell is
 * first inflated; later calls reuse the cached views.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 今日推荐部分MdouleBean适配器
 */
public class TodayDeployGridAdapter extends BaseAdapter {
    private List<Today_Classify> items;
    private Context context;
    private LayoutInflater inflater = null;
    private int columnWidth;
    /**
     * Set only in the constructor and compared with each position in getView.
     */
    private int selectedPosition;// 选中的位置

    public TodayDeployGridAdapter(Context context,
                                  List<Today_Classify> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Screen width minus dpToPx(0.0), split into four columns with integer division; for a
        // 1080 px screen, with 0 px subtracted, each column is 270 px.
        columnWidth = (displayMetrics.widthPixels - DisplayUtil.dpToPx(0.0)) / 4;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_deploy_index_today, null);
            holder.title = (TextView) convertView.findViewById(R.id.item_tv_deploy_category);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_img_deploy_category);
            LogUtil.logDebug("GridTodayDeployAdapter_getView--columnWidth-->" + columnWidth);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            layoutParams.width = columnWidth;
            // The icon's height is the column width less 45 dp; at a density of 3, 270 - 135 gives
            // a 135 px tall icon.
            layoutParams.height = columnWidth - DisplayUtil.dpToPx(45.0);
            holder.icon.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(items.get(position).getTitle());
        final String imageUrl = items.get(position).getIcon();
        ImageLoader.loadImage(context,imageUrl,holder.icon);
        // Both branches set a color so that a recycled cell that once was the selected one does
        // not keep the theme color.
        if(position == selectedPosition){
            holder.title.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        }else{
            holder.title.setTextColor(context.getResources().getColor(R.color.color_refresh_load));
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView title;
    }

}
